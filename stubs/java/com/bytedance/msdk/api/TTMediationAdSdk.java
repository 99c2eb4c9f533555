package com.bytedance.msdk.api;

import android.content.Context;

import java.util.ArrayList;

import standin.AdStandIn;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class TTMediationAdSdk {
    public static String appId;
    public static boolean configLoaded;
    public static final ArrayList<TTSettingConfigCallback> callbacks = new ArrayList<>();

    /**
     * Keeps the app id, then loads the mediation config and runs the callbacks waiting for it.
     */
    public static void initialize(Context context, String appId) {
        TTMediationAdSdk.appId = appId;
        AdStandIn.post(() -> {
            configLoaded = true;
            ArrayList<TTSettingConfigCallback> waiting = new ArrayList<>(callbacks);
            callbacks.clear();
            for (TTSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    /**
     * The load error for a unit id, or null when it loads.
     */
    public static AdError loadError(String unitId) {
        String error = AdStandIn.error(appId, unitId);
        return error == null ? null : new AdError(AdStandIn.ERROR, error);
    }
}
