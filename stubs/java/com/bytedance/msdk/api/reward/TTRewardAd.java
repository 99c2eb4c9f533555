package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import standin.AdStandIn;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class TTRewardAd {
    private final String unitId;

    public TTRewardAd(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void loadRewardAd(AdSlot slot, TTRewardedAdLoadCallback callback) {
        AdError error = TTMediationAdSdk.loadError(unitId);
        AdStandIn.post(() -> {
            if (error != null) {
                callback.onRewardVideoLoadFail(error);
            } else {
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            }
        });
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        AdStandIn.post(() -> {
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            // Always verified here; the SDK verifies only once the user earns the reward.
            listener.onRewardVerify(() -> true);
            listener.onRewardedAdClosed();
        });
    }
}
