/*
 * Routes express ad events to the TouTiaoNativeAd it wraps. A show is forwarded, and a successful
 * render places the view in the ad's container and reports its size. A failed render drops the
 * native ad reference.
 */
package com.zalvaza.sdk.mediation;

import android.view.View;

import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;

/**
 * 原生模板广告监听器
 */
public class ExpressAdListener implements TTNativeExpressAdListener {
    public final TouTiaoNativeAd expressAd;

    public ExpressAdListener(TouTiaoNativeAd expressAd) {
        this.expressAd = expressAd;
    }


    @Override
    public void onAdShow() {
        expressAd.onShow();
    }

    @Override
    public void onAdClick() {}

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Clearing the container first leaves only the newly rendered view in it. The float sizes
        // are truncated for onResize, so 320.7 becomes 320.
        if (expressAd.container != null) {
            expressAd.container.removeAllViews();
        }
        if (expressAd.container != null) {
            expressAd.container.addView(view);
        }
        if (expressAd.listener != null) {
            expressAd.listener.onResize((int) width, (int) height);
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        expressAd.nativeAd = null;
    }
}
