/*
 * Robolectric tests of event and page tracking against a stub server. They check three things.
 * Events sent before the SDK starts are held in EventManager's pending list and reach the
 * TurboAgent stub in order once it starts. An enabled but uninitialized Turbo channel logs an
 * error instead of sending. Page changes set referrer and newPage and produce pause, resume and
 * end reports.
 */
package com.zalvaza;

import static com.zalvaza.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.kwai.monitor.log.TurboAgent;
import com.zalvaza.dmp.sdk.ZDSdk;
import com.zalvaza.sdk.channel.TurboFlags;
import com.zalvaza.sdk.event.EventManager;
import com.zalvaza.sdk.page.PageLifecycle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends StubServerTest {

    public static class FirstActivity extends Activity {
    }

    public static class SecondActivity extends Activity {
    }

    @Test
    public void eventsAreHeldUntilTheSdkIsUpThenReachTurboWithTheirValues() throws Exception {
        // initSdk alone does not start the SDK, so both events below stay pending and nothing
        // reaches TurboAgent.
        initSdk(APP_ID);
        ZDSdk.payEvent("order-1", "gems", "CNY", 600, "wx", "official", true, 1);
        ZDSdk.weekStayEvent();
        assertEquals(2, EventManager.getInstance().pendingEvents.size());
        assertTrue(TurboAgent.events.isEmpty());

        // start drains the pending list; every later event goes straight through.
        com.zalvaza.sdk.init.SdkManager.getInstance().start();
        ZDSdk.payEvent("order-2", "gems", "CNY", 100, "ali", "official", false, 2, true);
        ZDSdk.loginEvent("wx", "ok", false);
        ZDSdk.registerEvent("phone", "ok", true);
        ZDSdk.nextDayStayEvent();
        ZDSdk.customEvent("level", new JSONObject().put("n", 3));

        // Index 0 is Turbo's init and 1 and 2 are the held pay and weekStay events, so holding
        // keeps their order. Indexes 3 to 7 follow the calls made after start.
        assertEquals("init appId=66001, appName=example-game, channel=test", TurboAgent.events.get(0));
        assertTrue(TurboAgent.events.get(1).startsWith("payEvent "));
        JSONObject pay = new JSONObject(TurboAgent.events.get(1).substring("payEvent ".length()));
        assertEquals("order-1", pay.getString("orderId"));
        assertEquals(600, pay.getInt("amount"));
        // order-1 was sent without the trailing test argument, so isTest is false. The extra true
        // given with order-2 shows up as isTest true in the next event.
        assertFalse(pay.getBoolean("isTest"));
        assertEquals("weekStay", TurboAgent.events.get(2));
        assertTrue(TurboAgent.events.get(3).contains("\"orderId\":\"order-2\"") && TurboAgent.events.get(3).contains("\"isTest\":true"));
        assertTrue(TurboAgent.events.get(4).startsWith("loginEvent ") && TurboAgent.events.get(4).contains("\"loginType\":\"wx\""));
        assertTrue(TurboAgent.events.get(5).startsWith("registerEvent ") && TurboAgent.events.get(5).contains("\"registerType\":\"phone\""));
        assertTrue(TurboAgent.events.get(6).startsWith("nextDayStayEvent "));
        assertTrue(TurboAgent.events.get(7).contains("\"eventType\":\"level\"") && TurboAgent.events.get(7).contains("{\"n\":3}"));
        assertTrue(EventManager.getInstance().pendingEvents.isEmpty());
    }

    @Test
    public void anEnabledButUninitializedTurboChannelLogsAnErrorInstead() {
        initSdk(APP_ID).start();
        // Clearing the flag after start leaves the channel enabled but uninitialized.
        TurboFlags.initialized = false;
        TurboAgent.events.clear();
        ShadowLog.clear();
        ZDSdk.loginEvent("wx", "ok", false);
        ZDSdk.weekStayEvent();
        assertTrue(TurboAgent.events.isEmpty());
        // One error log per event, each ending in "SDK init error", and nothing reaches
        // TurboAgent.
        assertEquals(2, ShadowLog.getLogs().stream().filter(log -> log.msg.endsWith("SDK init error")).count());
    }

    @Test
    public void pagesGetTheirReferrerAndANewPageFlag() {
        initSdk(APP_ID).start();
        ActivityController<FirstActivity> first = Robolectric.buildActivity(FirstActivity.class).setup();
        // The first page has no previous page, so its referrer is empty and it counts as new.
        assertPage(FirstActivity.class, "", 1);
        first.pause();
        ActivityController<SecondActivity> second = Robolectric.buildActivity(SecondActivity.class).setup();
        assertPage(SecondActivity.class, FirstActivity.class.getName(), 1);
        second.pause();
        // Resuming the paused first activity gives newPage 0, because its hash code is in the
        // paused set. Its referrer is the second page, which was paused just before.
        first.resume();
        assertPage(FirstActivity.class, SecondActivity.class.getName(), 0);
        // Each pause and resume is also forwarded to TurboAgent with the activity's class name,
        // and the resume comes last.
        assertTrue(TurboAgent.events.contains("pagePause " + FirstActivity.class.getName()));
        assertEquals("pageResume " + FirstActivity.class.getName(), TurboAgent.events.get(TurboAgent.events.size() - 1));
        // The second page's end line carries the first page as its referrer.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(
                "page end: page=" + SecondActivity.class.getName() + ", referrer=" + FirstActivity.class.getName())));
    }

    /**
     * Compares the name, referrer and newPage of the static currentPage.
     */
    private static void assertPage(Class<?> page, String referrer, int newPage) {
        assertEquals(page.getName(), PageLifecycle.currentPage.name);
        assertEquals(referrer, PageLifecycle.currentPage.referrer);
        assertEquals(newPage, PageLifecycle.currentPage.newPage);
    }
}
