/*
 * Keeps the context and config of the last initSdk call in static fields, overwriting earlier
 * ones. config must not be null, since its channel is logged.
 */
package com.zalvaza.sas.sdk;

import android.content.Context;

import com.zalvaza.sdk.log.SdkLogger;

/**
 * The SAS part, started by SdkManager.initThirdPartySdk: it keeps its context and settings.
 */
public class ZTSdk {
    public static Context context;
    public static ZTConfig config;

    public static void initSdk(Context context, ZTConfig config) {
        ZTSdk.context = context;
        ZTSdk.config = config;
        SdkLogger.getInstance().debug("ZTSdk init, channel=%s", config.channel);
    }
}
