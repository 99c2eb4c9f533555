package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.AdStandIn;

/** Stand-in for Pangle's ad SDK (stubs/, not Pangle's code): see stubs/java/standin/AdStandIn. */
public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdTimeOver();
    }

    private final Context context;
    private AdInteractionListener listener;

    public TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * A full-screen blue view; once on screen it stays 3 s, then its time is over.
     */
    public View getSplashView() {
        return AdStandIn.view(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                0xFF1E88E5, shown -> {
                    listener.onAdShow();
                    AdStandIn.postDelayed(listener::onAdTimeOver, 3000);
                });
    }
}
