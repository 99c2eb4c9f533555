/*
 * Shared singleton that forwards to TTAdSdk. init starts the Pangle SDK with the app id, and
 * createAdNative gives the loader that each adapter uses.
 */
package com.zalvaza.sdk.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Pangle's entry point for the adapters of this package.
 */
public class PangleAdManager {
    public static PangleAdManager instance;

    public static synchronized PangleAdManager getInstance() {
        if (instance == null) {
            instance = new PangleAdManager();
        }
        return instance;
    }

    public void init(Context context, String appId) {
        TTAdSdk.init(context, appId);
    }

    /**
     * The adapters call this on every load, so no loader is cached here and each load gets a fresh
     * one.
     */
    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.createAdNative(context);
    }
}
