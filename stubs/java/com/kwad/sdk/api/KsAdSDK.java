package com.kwad.sdk.api;

import android.content.Context;

/** Stand-in for the Kuaishou ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class KsAdSDK {
    public static String appId;

    public static void init(Context context, String appId) {
        KsAdSDK.appId = appId;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
