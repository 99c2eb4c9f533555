package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdStandIn;

/** Stand-in for Pangle's ad SDK (stubs/, not Pangle's code): see stubs/java/standin/AdStandIn. */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdStandIn.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            // Always verified here; the SDK passes true only once the reward is earned.
            listener.onRewardVerify(true);
            listener.onAdClose();
        });
    }
}
