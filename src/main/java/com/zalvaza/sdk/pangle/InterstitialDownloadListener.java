/*
 * Holds the InterstitialExpressAd whose download-type ad it listens to. The reference is final, so
 * one listener serves one ad for its whole life.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download listener of a download-type ad of InterstitialExpressAd.
 */
public class InterstitialDownloadListener implements TTAppDownloadListener {
    public final InterstitialExpressAd interstitialAd;

    public InterstitialDownloadListener(InterstitialExpressAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
