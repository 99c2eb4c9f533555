/*
 * Translates splash events into calls on its SplashAd. A show is forwarded. Both skip and dismiss
 * call finish, clear loaded and close the listener, passing false for a skip and true for a
 * dismiss.
 */
package com.zalvaza.sdk.mediation;

import com.bytedance.msdk.api.splash.TTSplashAdListener;

public class SplashListener implements TTSplashAdListener {

    public final SplashAd splashAd;

    public SplashListener(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdShow() {
        splashAd.onShow();
    }

    @Override
    public void onAdSkip() {
        splashAd.finish();
        splashAd.loaded = false;
        if (splashAd.listener != null) {
            splashAd.listener.onClose(false);
        }

    }

    @Override
    public void onAdDismiss() {
        splashAd.finish();
        splashAd.loaded = false;

        if (splashAd.listener != null) {
            splashAd.listener.onClose(true);
        }
    }
}
