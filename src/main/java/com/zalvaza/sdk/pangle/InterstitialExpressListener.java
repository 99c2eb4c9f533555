/*
 * Maps template interstitial events onto its InterstitialExpressAd. A show is forwarded, and a
 * render failure becomes a show error carrying the SDK code and message. A dismiss clears loaded
 * and closes the listener with false. A successful render adds nothing to any container; the ad is
 * displayed through showInteractionExpressAd instead.
 */
package com.zalvaza.sdk.pangle;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 模板插屏广告监听器
 */
public class InterstitialExpressListener implements TTNativeExpressAd.AdInteractionListener {

    public final InterstitialExpressAd interstitialAd;

    public InterstitialExpressListener(InterstitialExpressAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdClicked(View view, int i) {

    }

    @Override
    public void onAdShow(View view, int i) {
        interstitialAd.onShow();
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        interstitialAd.onShowError(code, message);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {

    }

    @Override
    public void onAdDismiss() {
        interstitialAd.loaded = false;
        if (interstitialAd.listener != null) {
            interstitialAd.listener.onClose(false);
        }

    }
}
