/*
 * Sets channel and version on a Bugly user strategy and starts crash reporting with it. debug is
 * passed through to Bugly as its debug-mode switch.
 */
package com.zalvaza.third.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts Bugly's crash reports for the app.
 */
public class BuglyAgent {

    public static void init(Context context, String appId, String channel, String version, boolean debug) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channel);
        strategy.setAppVersion(version);
        CrashReport.initCrashReport(context, appId, debug, strategy);
    }
}
