/*
 * Single-method callback that the SDK's caller supplies to be told of game initialisation through
 * onInit.
 */
package com.zalvaza.sdk.listener;

/**
 * Handed in by the SDK's caller; see SdkManager.addGameLoadResult.
 */
public interface GameLoadResult {
    void onInit();
}
