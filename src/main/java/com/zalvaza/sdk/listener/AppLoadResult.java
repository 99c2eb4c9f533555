/*
 * Single-method callback that the SDK's caller supplies to be told of app initialisation through
 * onInit.
 */
package com.zalvaza.sdk.listener;

/**
 * Handed in by the SDK's caller; see SdkManager.addAppLoadResult.
 */
public interface AppLoadResult {
    void onInit();
}
