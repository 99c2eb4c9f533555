package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

/** Stand-in for Pangle's ad SDK (stubs/, not Pangle's code): see stubs/java/standin/AdStandIn. */
public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    /**
     * All three kinds share this one load here, while the SDK fetches banner, native and
     * interaction ads as different types.
     */
    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        String error = AdStandIn.error(TTAdSdk.appId, slot.codeId);
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(AdStandIn.ERROR, error);
            } else {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        String error = AdStandIn.error(TTAdSdk.appId, slot.codeId);
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(AdStandIn.ERROR, error);
            } else {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                listener.onFullScreenVideoCached();
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String error = AdStandIn.error(TTAdSdk.appId, slot.codeId);
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(AdStandIn.ERROR, error);
            } else {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        String error = AdStandIn.error(TTAdSdk.appId, slot.codeId);
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(AdStandIn.ERROR, error);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }
}
