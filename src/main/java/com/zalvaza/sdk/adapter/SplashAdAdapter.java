/*
 * Splash base whose init adds a full-screen container that stays visible from construction; finish
 * detaches it from its parent.
 */
package com.zalvaza.sdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.splash.ZUSplashAdListener;
import com.zalvaza.sdk.model.AdType;

/**
 * A splash ad, shown in a full-screen container that finish() takes off the screen.
 */
public abstract class SplashAdAdapter extends SdkAd<ZUSplashAdListener> {
    public FrameLayout container;

    public SplashAdAdapter(Activity activity, ZUAdSlot slot, ZUSplashAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdType getAdType() {
        return AdType.SPLASH;
    }

    @Override
    public void init() {
        container = new FrameLayout(activity);
        place(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void finish() {
        // A second call finds no parent and does nothing, so finish can be called more than once.
        if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}
