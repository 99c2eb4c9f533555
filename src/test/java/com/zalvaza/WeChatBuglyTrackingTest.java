/*
 * Tests of the SDK's WeChat, Bugly and activity tracking. With a wx_app_id in the config, init
 * builds WxHolder.api, registers the app and listens for the refresh broadcast, which registers
 * again. WXEntryActivity passes its intent to that api. A bugly_app_id configures CrashReport, and
 * ActivityTracker and ActivityHolder follow the current activity. recordWeChat wraps WxHolder.api
 * in a proxy so the tests can see the calls the SDK makes.
 */
package com.zalvaza;

import static com.zalvaza.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zalvaza.cgdyj.wxapi.WXEntryActivity;
import com.zalvaza.sdk.activity.ActivityTracker;
import com.zalvaza.sdk.holder.ActivityHolder;
import com.zalvaza.sdk.impl.ActivityImpl;
import com.zalvaza.sdk.init.SdkManager;
import com.zalvaza.sdk.wx.WxHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeChatBuglyTrackingTest extends StubServerTest {
    static final String WX_APP_ID = "wx0123456789abcdef";
    Application app;
    JSONObject config;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every test's config carries the WeChat app id; the Bugly test adds its own key and
        // writes it again.
        config = exampleConfig();
        param(config).put("wx_app_id", WX_APP_ID);
        writeConfig(APP_ID, config);
    }

    /** The WeChat API made by the SDK, with its calls recorded and handleIntent answered as WeChat would. */
    private static List<Object[]> recordWeChat() {
        // The api the SDK built is kept so that the proxy can pass on every call other than
        // handleIntent.
        IWXAPI real = WxHolder.api;
        List<Object[]> calls = new ArrayList<>();
        WxHolder.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // Each call is recorded as its method name and its first argument.
                    calls.add(new Object[]{method.getName(), args[0]});
                    if (method.getName().equals("handleIntent")) {
                        ((IWXAPIEventHandler) args[1]).onResp(new SendAuth.Resp());
                        return true;
                    }
                    return method.invoke(real, args);
                });
        return calls;
    }

    @Test
    public void wxAppIdRegistersOnceAndTheRefreshBroadcastRegistersAgain() {
        SdkManager manager = initSdk(APP_ID);
        assertNotNull(WxHolder.api);
        assertTrue(WxHolder.registered);
        // Recording starts after init, so the first registration is not recorded; only the
        // broadcast's new registration is.
        List<Object[]> calls = recordWeChat();
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        waitFor(() -> calls.size() == 1);
        assertArrayEquals(new Object[]{"registerApp", WX_APP_ID}, calls.get(0));

        IWXAPI api = WxHolder.api;
        // Parsing the same config a second time keeps the same api and registers neither the app
        // nor a second receiver.
        SdkManager.parseAdConfig(manager, "{\"code\":200,\"data\":" + config + "}");
        assertSame(api, WxHolder.api);
        assertEquals(1, calls.size());
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")).count());
    }

    @Test
    public void theEntryActivityHandsItsIntentToWeChatAndClosesOnceAnswered() {
        initSdk(APP_ID);
        List<Object[]> calls = recordWeChat();
        // The extra marks the intent, so the test can check that this same intent reaches
        // handleIntent.
        Intent intent = new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", 1);
        // Only create() runs, so handing on the intent and finishing both happen in onCreate.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        assertEquals("handleIntent", calls.get(0)[0]);
        assertEquals(1, ((Intent) calls.get(0)[1]).getIntExtra("_wxapi_command_type", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buglyAppIdStartsCrashReportsWithChannelAndVersion() throws Exception {
        // versionName is set before init, since the CrashReport version is built from it: "2.5."
        // followed by Build.DISPLAY.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.5";
        param(config).put("bugly_app_id", "bugly-example");
        writeConfig(APP_ID, config);
        initSdk(APP_ID);
        assertEquals("bugly-example", CrashReport.getAppID());
        assertEquals("test", CrashReport.getAppChannel());
        assertEquals("2.5." + Build.DISPLAY, CrashReport.getAppVer());
    }

    @Test
    public void createdAndResumedActivitiesBecomeTheCurrentActivity() {
        initSdk(APP_ID);
        // ActivityTracker picks up the activity as soon as it is created; ActivityHolder's
        // activity is checked only after resume.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        assertSame(first.get(), ActivityTracker.getInstance().activity);
        first.start().resume();
        assertSame(first.get(), ((ActivityImpl) ActivityHolder.holder).activity);
        // A newer activity brought up through setup replaces the first in both holders.
        Activity second = activity();
        assertSame(second, ActivityTracker.getInstance().activity);
        assertSame(second, ((ActivityImpl) ActivityHolder.holder).activity);
    }
}
