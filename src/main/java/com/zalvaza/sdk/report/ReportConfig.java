/*
 * Static fields only, so these reporting settings are process-wide and read as 0 or null until
 * assigned.
 */
package com.zalvaza.sdk.report;

/**
 * Reporting settings from the server config. ZDSdk starts only while reportConfig is 0.
 */
public class ReportConfig {
    public static int reportConfig;
    public static int reportChannel;
    public static String oceanEngineId;
    public static String turboAppId;
    public static String turboAppName;
    public static String gdtActionSetId;
    public static String gdtSecretKey;
}
