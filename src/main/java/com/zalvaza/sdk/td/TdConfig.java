/*
 * One static slot for the app id, null until assigned.
 */
package com.zalvaza.sdk.td;

/**
 * The td_app_id of the server config.
 */
public class TdConfig {
    public static String tdAppId;
}
