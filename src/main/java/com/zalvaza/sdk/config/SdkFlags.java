/*
 * Holds a single global on/off switch in a public static field.
 */
package com.zalvaza.sdk.config;

public class SdkFlags {
    public static boolean enabled;
}
