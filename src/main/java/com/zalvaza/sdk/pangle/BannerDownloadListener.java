/*
 * Ties a download listener to the BannerAd it was made for, keeping only that final reference.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download listener of a download-type ad of BannerAd.
 */
public class BannerDownloadListener implements TTAppDownloadListener {
    public final BannerAd bannerAd;

    public BannerDownloadListener(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }
}
