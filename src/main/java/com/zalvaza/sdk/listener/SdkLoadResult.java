/*
 * Single-method callback that the SDK's caller supplies; the SDK signals completion through
 * complete.
 */
package com.zalvaza.sdk.listener;

/**
 * Handed in by the SDK's caller; see SdkManager.addSdkLoadResult.
 */
public interface SdkLoadResult {
    void complete();
}
