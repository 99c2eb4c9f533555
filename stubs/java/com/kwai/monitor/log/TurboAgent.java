package com.kwai.monitor.log;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kuaishou Turbo SDK (stubs/, not its maker's code): instead of sending, it logs
 * each call and keeps it in events.
 */
public class TurboAgent {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void init(Context context, String appId, String appName, String channel, boolean debug) {
        record("init appId=" + appId + ", appName=" + appName + ", channel=" + channel);
    }

    public static void onPageResume(Activity activity) {
        record("pageResume " + activity.getClass().getName());
    }

    public static void onPagePause(Activity activity) {
        record("pagePause " + activity.getClass().getName());
    }

    public static void onWeekStay() {
        record("weekStay");
    }

    public static void onEvent(String eventType, JSONObject values) {
        record(eventType + " " + values);
    }

    private static void record(String event) {
        events.add(event);
        Log.i("TurboAgent", event);
    }
}
