/*
 * Base of every network adapter, generic in the listener type. The constructor stores activity,
 * slot and listener before calling init, so init can use them. startLoad and load begin a request.
 * The network's answers come through onLoaded, onLoadError, onShow and onShowError, which update
 * the state flags first and then forward to a non-null listener.
 */
package com.zalvaza.sdk.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.base.BaseZUAdListener;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnion;

/**
 * One ad network's ad of one format, as BaseZUAd's waterfall drives it. The constructor runs
 * init(); the on* methods keep the flags and pass on to listener, the ZU*Ad that built the adapter.
 */
public abstract class SdkAd<L extends BaseZUAdListener> {
    public Activity activity;
    public ZUAdSlot slot;
    public L listener;

    public boolean initialized = false;
    public boolean requesting = false;
    public boolean loading = false;
    public boolean loaded = false;
    public boolean showing = false;
    public boolean shown = false;
    public boolean rewarded = false;

    public SdkAd(Activity activity, ZUAdSlot slot, L listener) {
        this.activity = activity;
        this.slot = slot;
        this.listener = listener;
        // init runs before subclass constructors and field initializers, so a subclass field set
        // in init must have no initializer of its own.
        init();
        initialized = true;
    }

    public abstract AdUnion getAdUnion();

    public abstract AdType getAdType();

    public void init() {
    }

    public abstract void load();

    public abstract void show();

    /**
     * Starts a fresh request; a reward of an earlier ad does not carry over.
     */
    public void startLoad() {
        loading = true;
        rewarded = false;
        load();
    }

    /**
     * Only loaded counts: onLoaded sets it and onLoadError clears it.
     */
    public boolean isReady() {
        return loaded;
    }

    public void onLoaded() {
        requesting = false;
        loading = false;
        loaded = true;
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public void onLoadError(int code, String msg) {
        requesting = false;
        loading = false;
        loaded = false;
        if (listener != null) {
            listener.onLoadError(code, msg);
        }
    }

    public void onShow() {
        showing = true;
        shown = true;
        if (listener != null) {
            listener.onShow();
        }
    }

    public void onShowError(int code, String msg) {
        // shown keeps its value, so an ad that once reached onShow still reads as shown.
        showing = false;
        if (listener != null) {
            listener.onShowError(code, msg);
        }
    }

    /**
     * Puts container on the activity at the slot's place and gives back its layout params.
     */
    public FrameLayout.LayoutParams place(FrameLayout container, int width, int height) {
        // Top-left gravity makes the margins count from the content's top-left corner; for
        // example, left 20 and top 40 put the container 20 px right and 40 px down.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
        params.leftMargin = slot.left;
        params.topMargin = slot.top;
        activity.addContentView(container, params);
        return params;
    }
}
