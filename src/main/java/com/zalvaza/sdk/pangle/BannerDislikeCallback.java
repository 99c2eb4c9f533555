/*
 * When the user picks a dislike reason, the banner's views are removed and its loaded flag is
 * cleared; cancel and refuse change nothing, so the banner stays on screen.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * 横幅广告 dislike 回调
 */
public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final BannerAd bannerAd;

    public BannerDislikeCallback(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void onSelected(int i, String s) {
        bannerAd.container.removeAllViews();
        bannerAd.loaded = false;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
