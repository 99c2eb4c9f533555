package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

/** Stand-in for the Kuaishou ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class KsLoadManager {
    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    /**
     * A position id of 0 counts as an empty unit id.
     */
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        String error = AdStandIn.error(KsAdSDK.appId, scene.posId == 0 ? "" : String.valueOf(scene.posId));
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(AdStandIn.ERROR, error);
            } else {
                listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
            }
        });
    }
}
