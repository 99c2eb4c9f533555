package com.bytedance.msdk.api.interstitial;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public interface TTInterstitialAdListener {
    void onInterstitialAdClick();

    void onInterstitialShow();

    void onInterstitialClosed();

    void onAdLeftApplication();

    void onAdOpened();
}
