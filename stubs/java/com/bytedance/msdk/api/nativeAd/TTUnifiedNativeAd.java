package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.Collections;

import standin.AdStandIn;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class TTUnifiedNativeAd {
    private final Activity activity;
    private final String unitId;

    public TTUnifiedNativeAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void loadAd(AdSlot slot, TTNativeAdLoadCallback callback) {
        // Fails only when no app id was set or the unit id is empty, with no network request.
        AdError error = TTMediationAdSdk.loadError(unitId);
        AdStandIn.post(() -> {
            if (error != null) {
                callback.onAdLoadedFial(error);
            } else {
                callback.onAdLoaded(Collections.singletonList(new TTNativeAd(activity, slot)));
            }
        });
    }
}
