/*
 * Event reporting hub: payEvent, loginEvent and the others build a JSON event through event and
 * pass it to report. Until init, report only queues. init stores context and config, brings up
 * Turbo when turboAppId is set, switches on page tracking, then replays the queue. After init,
 * events go to Turbo, or are only logged when Turbo was never configured.
 */
package com.zalvaza.sdk.event;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.monitor.log.TurboAgent;
import com.zalvaza.dmp.sdk.ZDConfig;
import com.zalvaza.sdk.channel.LifecycleFlags;
import com.zalvaza.sdk.channel.TurboFlags;
import com.zalvaza.sdk.log.SdkLogger;
import com.zalvaza.sdk.page.PageLifecycle;
import com.zalvaza.sdk.page.PageReporter;
import com.zalvaza.sdk.page.PageTracker;
import com.zalvaza.sdk.report.ReportConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * ZDSdk's events. Before init each is queued in pendingEvents as {"type": name, values...};
 * init brings up the channels and replays the queue in order.
 */
public class EventManager {
    public static EventManager instance;

    public static synchronized EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    public boolean initialized;
    public final ArrayList<JSONObject> pendingEvents = new ArrayList<>();
    public Context context;
    public ZDConfig config;

    /**
     * The Turbo channel comes up only when the config gave turbo_app_id.
     */
    public void init(Context context, ZDConfig config) {
        this.context = context;
        this.config = config;
        // Without turboAppId both Turbo flags stay false, and later events are only logged, not
        // sent.
        if (!TextUtils.isEmpty(ReportConfig.turboAppId)) {
            TurboFlags.enabled = true;
            TurboAgent.init(context, ReportConfig.turboAppId, ReportConfig.turboAppName, config.channel, config.debug);
            TurboFlags.initialized = true;
        }
        LifecycleFlags.enabled = true;
        PageTracker.lifecycle = new PageLifecycle(new PageReporter());
        PageLifecycle.trackEnabled = true;
        LifecycleFlags.initialized = true;
        // Set before the replay so that report sends each queued event instead of adding it back
        // to the list being walked, which would throw ConcurrentModificationException.
        initialized = true;
        for (JSONObject event : pendingEvents) {
            report(event);
        }
        pendingEvents.clear();
    }

    public void payEvent(String orderId, String productId, String currency, int amount, String payType, String payChannel, boolean result, int status, boolean isTest) {
        report(event("payEvent", "orderId", orderId, "productId", productId, "currency", currency, "amount", amount,
                "payType", payType, "payChannel", payChannel, "result", result, "status", status, "isTest", isTest));
    }

    public void loginEvent(String loginType, String result, boolean isTest) {
        report(event("loginEvent", "loginType", loginType, "result", result, "isTest", isTest));
    }

    public void registerEvent(String registerType, String result, boolean isTest) {
        report(event("registerEvent", "registerType", registerType, "result", result, "isTest", isTest));
    }

    public void nextDayStayEvent() {
        report(event("nextDayStayEvent"));
    }

    public void customEvent(String eventType, JSONObject eventCustom) {
        report(event("customEvent", "eventType", eventType, "eventCustom", eventCustom));
    }

    /**
     * Queues the event before init; after it, sends it to the Turbo channel, or logs an error
     * where that channel is enabled but not initialized.
     */
    public void report(JSONObject event) {
        String type = event.optString("type");
        // Before init nothing is sent; each event keeps its place in the queue, so init replays
        // them in their original order.
        if (!initialized) {
            SdkLogger.getInstance().debug("SDK is init, %s after run", type);
            pendingEvents.add(event);
            return;
        }
        SdkLogger.getInstance().debug("%s", event);
        if (TurboFlags.initialized) {
            // weekStayEvent is the one type with its own Turbo call; every other type goes to
            // onEvent with the full JSON, type key included.
            if ("weekStayEvent".equals(type)) {
                TurboAgent.onWeekStay();
            } else {
                TurboAgent.onEvent(type, event);
            }
        } else if (TurboFlags.enabled) {
            SdkLogger.getInstance().error("SDK init error");
        }
    }

    /**
     * keyValues alternate key then value, so their count must be even and every even slot must
     * hold a String. For example, ("loginEvent", "result", "ok") gives
     * {"type":"loginEvent","result":"ok"}. A JSONException keeps the fields put so far and still
     * returns the event.
     */
    private static JSONObject event(String type, Object... keyValues) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", type);
            for (int i = 0; i < keyValues.length; i += 2) {
                event.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return event;
    }
}
