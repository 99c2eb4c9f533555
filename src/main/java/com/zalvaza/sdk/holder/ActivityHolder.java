package com.zalvaza.sdk.holder;

/**
 * Holds the SDK's ActivityImpl, put here by SdkManager.init.
 */
public class ActivityHolder {
    public static Object holder;
}
