package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's ad SDK (stubs/, not Pangle's code): see stubs/java/standin/AdStandIn. */
public interface TTAppDownloadListener {
}
