/*
 * Two static switches that EventManager.init sets to true.
 */
package com.zalvaza.sdk.channel;

/**
 * The page-tracking channel: enabled once asked for, initialized once it is up.
 */
public class LifecycleFlags {
    public static boolean enabled;
    public static boolean initialized;
}
