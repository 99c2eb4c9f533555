/*
 * Banner base whose init, run from the SdkAd constructor, adds an invisible wrap-content container
 * at the slot's left and top; show only makes it visible.
 */
package com.zalvaza.sdk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.sdk.model.AdType;

/**
 * A banner: the network's view goes into container, which stays hidden until show().
 */
public abstract class BannerSdkAd extends SdkAd<ZUBannerAdListener> {
    /**
     * Assigned in init, which runs inside the super constructor. A field initializer added here
     * would run afterwards and wipe the value.
     */
    public FrameLayout container;
    public FrameLayout.LayoutParams layoutParams;

    public BannerSdkAd(Activity activity, ZUAdSlot slot, ZUBannerAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdType getAdType() {
        return AdType.BANNER;
    }

    @Override
    public void init() {
        container = new FrameLayout(activity);
        container.setVisibility(View.INVISIBLE);
        layoutParams = place(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        showing = true;
        container.setVisibility(View.VISIBLE);
    }
}
