package com.bianxianmao.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import standin.AdStandIn;

/** Stand-in for the BXM ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class BDAdvanceButtonAd {
    private final Activity activity;
    private final ViewGroup container;
    private final String adSpotId;
    private BDAdvanceButtonListener listener;

    public BDAdvanceButtonAd(Activity activity, ViewGroup container, String adSpotId) {
        this.activity = activity;
        this.container = container;
        this.adSpotId = adSpotId;
    }

    public void setBdAdvanceButtonListener(BDAdvanceButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Puts an orange 60x60 dp button in the container; BXM needs no app id.
     */
    public void loadAd() {
        String error = AdStandIn.error("bxm", adSpotId);
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onAdFailed();
            } else {
                container.removeAllViews();
                container.addView(AdStandIn.view(activity, 60, 60, 0xFFFB8C00, shown -> listener.onAdShow()));
            }
        });
    }
}
