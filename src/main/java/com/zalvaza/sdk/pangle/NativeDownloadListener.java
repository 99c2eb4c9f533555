/*
 * Holds the NativeExpressAd it listens for. The final reference binds one listener to one ad.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download listener of a download-type ad of NativeExpressAd.
 */
public class NativeDownloadListener implements TTAppDownloadListener {
    public final NativeExpressAd nativeAd;

    public NativeDownloadListener(NativeExpressAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
