/*
 * Forwards TTAdBannerListener events to the owning TouTiaoBannerAd: a show calls onShow and a
 * close clears loaded, while click, open and leave-application events are ignored.
 */
package com.zalvaza.sdk.mediation;

import com.bytedance.msdk.api.banner.TTAdBannerListener;

public class TouTiaoBannerListener implements TTAdBannerListener {

    public final TouTiaoBannerAd owner;

    public TouTiaoBannerListener(TouTiaoBannerAd ad) {
        this.owner = ad;
    }

    @Override
    public void onAdShow() {
        owner.onShow();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        owner.loaded = false;
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

}
