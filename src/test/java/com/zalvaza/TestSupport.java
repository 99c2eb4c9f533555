/*
 * Shared test helpers. startServer resets the SDK's static state, writes the example config into a
 * new temporary directory, starts a StubServer and points HttpClient at it through a system
 * property. initSdk and waitFor advance Robolectric's main looper until a condition holds. logged
 * and count search the server's request log. Events records an ad listener's callbacks as short
 * strings.
 */
package com.zalvaza;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.StubServer;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwai.monitor.log.TurboAgent;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.ad.sdk.splash.ZUSplashAdListener;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.activity.ActivityTracker;
import com.zalvaza.sdk.channel.LifecycleFlags;
import com.zalvaza.sdk.channel.TurboFlags;
import com.zalvaza.sdk.config.AdConfigStore;
import com.zalvaza.sdk.event.EventManager;
import com.zalvaza.sdk.http.HttpClient;
import com.zalvaza.sdk.init.SdkManager;
import com.zalvaza.sdk.kuaishou.KuaishouConfig;
import com.zalvaza.sdk.page.PageLifecycle;
import com.zalvaza.sdk.page.PageTracker;
import com.zalvaza.sdk.report.ReportConfig;
import com.zalvaza.sas.sdk.ZTSdk;
import com.zalvaza.sdk.wx.WxHolder;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stub server with the example config, clears the SDK's process-wide state between
 * tests, and waits on the main looper.
 */
public final class TestSupport {
    /**
     * Used both as the config file name and as the app_id the server receives.
     */
    public static final String APP_ID = "example-app";
    public static StubServer server;
    public static File configDir;

    public static StubServer startServer() throws Exception {
        // The reset comes first, so nothing from the previous test in the same JVM leaks into this
        // one.
        reset();
        configDir = Files.createTempDirectory("configs").toFile();
        writeConfig(APP_ID, exampleConfig());
        // The server is given port 0, and its real port is read only after start, which is why the
        // property is set last.
        server = new StubServer(0, configDir);
        server.start();
        System.setProperty(HttpClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        return server;
    }

    public static JSONObject exampleConfig() throws Exception {
        // The path is relative to the working directory, so tests must run from the project root.
        // Each call parses afresh, so callers may edit the result.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/configs/example-app.json")),
                StandardCharsets.UTF_8));
    }

    public static JSONObject param(JSONObject config) throws Exception {
        return config.getJSONObject("app_info").getJSONObject("param");
    }

    public static void writeConfig(String appId, JSONObject config) throws Exception {
        // A config is found by file name, so an app id with no file written, as in the non-200
        // test, gets no config.
        Files.write(new File(configDir, appId + ".json").toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** SdkManager.init against the stub server, waiting until the config is in. */
    public static SdkManager initSdk(String appId) {
        SdkManager manager = SdkManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), appId, "test", true);
        // Returns only once initialized is true; waitFor fails after 20 seconds otherwise.
        waitFor(() -> manager.initialized);
        return manager;
    }

    public static Activity activity() {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static ZUAdSlot slot(String adId, int width, int height) {
        ZUAdSlot slot = new ZUAdSlot();
        // The given id goes into adUnitId and is matched against the config's ad_id entries, such
        // as "banner".
        slot.adUnitId = adId;
        slot.width = width;
        slot.height = height;
        return slot;
    }

    /** Records what an ad's listener receives. */
    public static class Events implements ZUBannerAdListener, ZUNativeAdListener, ZUInterstitialAdListener,
            ZURewardedVideoAdListener, ZUSplashAdListener {
        public final List<String> list = new ArrayList<>();

        public void onLoaded() {
            list.add("loaded");
        }

        public void onLoadError(int code, String msg) {
            // The message is dropped so that tests compare codes only, e.g. "error -2000".
            list.add("error " + code);
        }

        public void onShow() {
            list.add("show");
        }

        public void onShowError(int code, String msg) {
            list.add("show error " + code);
        }

        public void onResize(int width, int height) {
            list.add("resize " + width + "x" + height);
        }

        public void onClose(boolean flag) {
            list.add("close " + flag);
        }

        public boolean has(String event) {
            return list.contains(event);
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        // The condition is tested before anything runs, so one already true returns at once.
        // Otherwise each pass advances the main looper by 50 ms of Robolectric time, then sleeps
        // 10 ms of real time so that background threads can move on.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop and the test.
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static boolean logged(String part) {
        // The log is locked while it is streamed, because the server handles requests on other
        // threads that may append to it meanwhile.
        synchronized (server.log) {
            return server.log.stream().anyMatch(line -> line.contains(part));
        }
    }

    public static long count(String part) {
        // Counts matching lines, not matches within a line.
        synchronized (server.log) {
            return server.log.stream().filter(line -> line.contains(part)).count();
        }
    }

    /** What a new process starts with. */
    public static void reset() {
        // The SDK and the library classes keep their state in static fields, which outlive a test.
        // Each is put back to the value a new process starts with, so assertions see only the
        // current test's work.
        SdkManager.instance = null;
        AdConfigStore.ttAdAppId = AdConfigStore.mAdAppId = AdConfigStore.txAdAppId = AdConfigStore.ksAdAppId = null;
        AdConfigStore.adItems.clear();
        AdConfigStore.splashAdItems.clear();
        AdConfigStore.rewardedVideoTypes.clear();
        ReportConfig.reportConfig = ReportConfig.reportChannel = 0;
        ReportConfig.turboAppId = ReportConfig.turboAppName = null;
        ZSUtils.oaid = null;
        ZTSdk.config = null;
        WxHolder.api = null;
        WxHolder.registered = false;
        EventManager.instance = null;
        TurboFlags.enabled = TurboFlags.initialized = LifecycleFlags.enabled = LifecycleFlags.initialized = false;
        PageTracker.lifecycle = null;
        PageLifecycle.currentPage = PageLifecycle.lastPage = null;
        PageLifecycle.pausedPages.clear();
        ActivityTracker.instance = null;
        KuaishouConfig.instance = null;
        // The app ids and callbacks recorded by the network SDK classes are cleared so
        // SdkStartTest sees only this test's init.
        TTAdSdk.appId = TTMediationAdSdk.appId = GDTAdSdk.appId = KsAdSDK.appId = null;
        TTMediationAdSdk.configLoaded = false;
        TTMediationAdSdk.callbacks.clear();
        TurboAgent.events.clear();
        // The served pattern type goes back to NATIVE_VIDEO for any test that changed it.
        UnifiedInterstitialAD.servedPatternType = AdPatternType.NATIVE_VIDEO;
    }
}
