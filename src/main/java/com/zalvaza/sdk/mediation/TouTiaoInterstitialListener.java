/*
 * Relays TTInterstitialAd events to TouTiaoInterstitialAd: a show calls onShow, and a close
 * captures rewarded, clears loaded and reports the close to the listener when one is set. Nothing
 * in this listener sets rewarded, so the close passes on the owner's current value.
 */
package com.zalvaza.sdk.mediation;

import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;

public class TouTiaoInterstitialListener implements TTInterstitialAdListener {

    public final TouTiaoInterstitialAd owner;

    public TouTiaoInterstitialListener(TouTiaoInterstitialAd ad) {
        this.owner = ad;
    }

    @Override
    public void onInterstitialAdClick() {
    }

    @Override
    public void onInterstitialShow() {
        owner.onShow();
    }

    @Override
    public void onInterstitialClosed() {
        boolean reward = owner.rewarded;
        owner.loaded = false;
        if (owner.listener != null) {
            owner.listener.onClose(reward);
        }
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

}
