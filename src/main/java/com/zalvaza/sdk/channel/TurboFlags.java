/*
 * Two static switches; EventManager.init sets both only when turboAppId is present.
 */
package com.zalvaza.sdk.channel;

/**
 * The Kuaishou Turbo channel: enabled once the config named it, initialized once it is up.
 */
public class TurboFlags {
    public static boolean enabled;
    public static boolean initialized;
}
