package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import standin.AdStandIn;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class TTSplashAd {
    private final Activity activity;
    private final String unitId;
    private TTSplashAdListener listener;

    public TTSplashAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * timeoutMillis is ignored, so onAdLoadTimeout never fires, unlike the SDK.
     */
    public void loadAd(AdSlot slot, TTSplashAdLoadCallback callback, int timeoutMillis) {
        AdError error = TTMediationAdSdk.loadError(unitId);
        AdStandIn.post(() -> {
            if (error != null) {
                callback.onSplashAdLoadFail(error);
            } else {
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    /**
     * Puts a full-screen green view in container; once on screen it stays 3 s, then is dismissed.
     */
    public void showAd(ViewGroup container) {
        container.addView(AdStandIn.view(activity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 0xFF43A047, shown -> {
                    listener.onAdShow();
                    // Dismissal is a fixed 3000 ms after showing; the SDK also lets the user skip.
                    AdStandIn.postDelayed(listener::onAdDismiss, 3000);
                }));
    }
}
