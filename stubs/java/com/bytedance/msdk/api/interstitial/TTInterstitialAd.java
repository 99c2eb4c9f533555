package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import standin.AdStandIn;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class TTInterstitialAd {
    private final String unitId;
    private TTInterstitialAdListener listener;
    private boolean ready;

    public TTInterstitialAd(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot slot, TTInterstitialAdLoadCallback callback) {
        AdError error = TTMediationAdSdk.loadError(unitId);
        AdStandIn.post(() -> {
            if (error != null) {
                callback.onInterstitialLoadFail(error);
            } else {
                ready = true;
                callback.onInterstitialLoad();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Show and close fire at once here, never a click; the SDK closes only when the user does.
     */
    public void showAd(Activity activity) {
        ready = false;
        AdStandIn.post(() -> {
            listener.onInterstitialShow();
            listener.onInterstitialClosed();
        });
    }
}
