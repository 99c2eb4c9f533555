/*
 * Native ad base laid out like a banner: init adds an invisible wrap-content container at the
 * slot's left and top, and show makes it visible.
 */
package com.zalvaza.sdk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.sdk.model.AdType;

/**
 * A native ad: the network's view goes into container, which stays hidden until show().
 */
public abstract class NativeAdAdapter extends SdkAd<ZUNativeAdListener> {
    public FrameLayout container;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Its initializer runs after the super constructor has run init, so init must not set it; show
     * sets it together with showing.
     */
    public boolean visible = false;

    public NativeAdAdapter(Activity activity, ZUAdSlot slot, ZUNativeAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdType getAdType() {
        return AdType.NATIVE;
    }

    @Override
    public void init() {
        container = new FrameLayout(activity);
        container.setVisibility(View.INVISIBLE);
        layoutParams = place(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        // Unlike onShow, this does not set shown.
        visible = true;
        showing = true;
        container.setVisibility(View.VISIBLE);
    }
}
