package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import standin.AdStandIn;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class TTBannerViewAd {
    private final Activity activity;
    private final String unitId;
    private TTAdBannerListener listener;
    private View bannerView;

    public TTBannerViewAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    /**
     * Empty here, so the banner never refreshes; the SDK rotates the banner at this interval.
     */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    /**
     * A green 320x50 dp banner.
     */
    public void loadAd(AdSlot slot, TTAdBannerLoadCallBack callback) {
        AdError error = TTMediationAdSdk.loadError(unitId);
        AdStandIn.post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                bannerView = AdStandIn.view(activity, 320, 50, 0xFF43A047, shown -> listener.onAdShow());
                callback.onAdLoaded();
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }
}
