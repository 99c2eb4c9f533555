/*
 * Links native template ad events to its NativeExpressAd. Shows are forwarded, and a render
 * failure only clears loaded, without notifying the listener. A successful render puts the view
 * into the ad's container and reports its size.
 */
package com.zalvaza.sdk.pangle;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 原生模板广告事件监听器
 */
public class NativeExpressListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final NativeExpressAd nativeAd;

    public NativeExpressListener(NativeExpressAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdClicked(View view, int i) {
    }

    @Override
    public void onAdShow(View view, int i) {
        nativeAd.onShow();
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        nativeAd.loaded = false;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Old views are removed first so that one ad view remains. The sizes are truncated to int,
        // so 300.9 becomes 300.
        if (nativeAd.container != null) {
            nativeAd.container.removeAllViews();
        }
        if (nativeAd.container != null) {
            nativeAd.container.addView(view);
        }
        if (nativeAd.listener != null) {
            nativeAd.listener.onResize((int) width, (int) height);
        }
    }
}
