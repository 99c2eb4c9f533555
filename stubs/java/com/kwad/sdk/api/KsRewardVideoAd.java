package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdStandIn;

/** Stand-in for the Kuaishou ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    private RewardAdInteractionListener listener;
    private boolean shown;

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        AdStandIn.post(() -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            // Reward always verifies here; the SDK verifies only once it is earned.
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }
}
