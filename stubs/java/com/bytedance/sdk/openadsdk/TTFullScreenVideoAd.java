package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdStandIn;

/** Stand-in for Pangle's ad SDK (stubs/, not Pangle's code): see stubs/java/standin/AdStandIn. */
public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Show, complete and close fire at once here; the SDK follows real playback.
     */
    public void showFullScreenVideoAd(Activity activity) {
        AdStandIn.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }
}
