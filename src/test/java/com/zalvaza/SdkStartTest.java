/*
 * Robolectric tests of how SdkManager starts up against a StubServer. init posts for the ad config
 * and fills the static stores AdConfigStore, TdConfig, ReportConfig and SpStorage from the answer.
 * It then hands app ids to each network SDK class, runs the load listeners and logs the game in.
 * Each check reads either those static fields or the request lines the server logged.
 * StubServerTest resets all static state before each test, so a field holds only what that test's
 * own init wrote.
 */
package com.zalvaza;

import static com.zalvaza.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwai.monitor.log.TurboAgent;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sas.sdk.ZTSdk;
import com.zalvaza.sdk.config.AdConfigStore;
import com.zalvaza.sdk.event.EventManager;
import com.zalvaza.sdk.init.SdkManager;
import com.zalvaza.sdk.kuaishou.KuaishouConfig;
import com.zalvaza.sdk.model.AdItem;
import com.zalvaza.sdk.model.AdUnion;
import com.zalvaza.sdk.report.ReportConfig;
import com.zalvaza.sdk.storage.SpStorage;
import com.zalvaza.sdk.td.TdConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest extends StubServerTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        // This is the application initSdk passes to init, so the SpStorage reads below see what
        // the SDK stored.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void configLoadFillsTheStoresInitialisesTheNetworksAndRunsListeners() throws Exception {
        SdkManager manager = SdkManager.getInstance();
        // One counter is for a listener added before init and one for a listener added after it.
        // Both ending at 1 shows that a late listener runs at once once the config is in, and that
        // neither runs twice.
        int[] completed = new int[2];
        manager.addSdkLoadResult(() -> completed[0]++);
        initSdk(APP_ID);
        manager.addSdkLoadResult(() -> completed[1]++);
        assertArrayEquals(new int[]{1, 1}, completed);
        // The config request is a POST carrying the app id and the channel "test" that initSdk
        // passes to init.
        assertTrue(logged("POST /api/ad_config/index {app_id=example-app, channel=test}"));

        assertEquals("5001001", AdConfigStore.ttAdAppId);
        assertEquals("td-example", TdConfig.tdAppId);
        assertEquals("66001", ReportConfig.turboAppId);
        // adItems is kept highest ecpm first: the example config yields 16 items, running from 50
        // at the head down to 5 at the end.
        assertEquals(16, AdConfigStore.adItems.size());
        assertEquals(50, AdConfigStore.adItems.get(0).ecpm, 0);
        assertEquals(5, AdConfigStore.adItems.get(15).ecpm, 0);
        assertEquals(Arrays.asList(AdUnion.GDT, AdUnion.PANGLE, AdUnion.KW, AdUnion.M), AdConfigStore.rewardedVideoTypes);
        // splash_data is stored as a JSON string of the two app ids and the splash unit of each
        // union.
        JSONObject splash = new JSONObject((String) SpStorage.getInstance(app).get("splash_data", ""));
        assertEquals("{\"bu_app_id\":\"5001001\",\"m_app_id\":\"5001002\",\"bu_splash\":\"887000001\",\"m_splash\":\"m-splash-1\"}",
                splash.toString());

        // Each network SDK class receives its app id from the config, and KuaishouConfig is marked
        // ready.
        assertEquals(Arrays.asList("5001001", "5001002", "1101152570", "90010"),
                Arrays.asList(TTAdSdk.appId, TTMediationAdSdk.appId, GDTAdSdk.appId, KsAdSDK.appId));
        assertTrue(KuaishouConfig.getInstance().ready);
    }

    @Test
    public void parseAdConfigSkipsIncompleteEntriesAndKeepsServerOrderForEqualEcpm() {
        SdkManager manager = SdkManager.getInstance();
        // parseAdConfig is called here without init, so the application it stores splash_data
        // through is set by hand.
        manager.app = app;
        // Of the five entries, the one with a null ad_union and the one with no ad_unit_id are
        // dropped. Sorting by ecpm puts c (5) first. Entry a has no ecpm and b has ecpm 0, so they
        // tie and keep server order, which gives "c@s a b@s".
        SdkManager.parseAdConfig(manager, "{\"code\":200,\"data\":{\"ad_id_list\":["
                + "{\"ad_union\":1,\"ad_type\":1,\"ad_unit_id\":\"a\"},"
                + "{\"ad_union\":null,\"ad_type\":1,\"ad_unit_id\":\"skipped\"},"
                + "{\"ad_union\":2,\"ad_type\":1},"
                + "{\"ad_id\":\"s\",\"ad_union\":2,\"ad_type\":6,\"ad_unit_id\":\"b\",\"ecpm\":0},"
                + "{\"ad_id\":\"s\",\"ad_union\":1,\"ad_type\":6,\"ad_unit_id\":\"c\",\"ecpm\":5}]}}");
        StringBuilder order = new StringBuilder();
        for (AdItem item : AdConfigStore.adItems) {
            // An entry without ad_id ends up with an empty adId, not null, since isEmpty is called
            // on it here.
            order.append(item.adUnitId).append(item.adId.isEmpty() ? "" : "@" + item.adId).append(' ');
        }
        assertEquals("c@s a b@s ", order.toString());
        // Only the ad_type 6 entries reach splash_data: union 1's unit c becomes bu_splash and
        // union 2's unit b becomes m_splash. No app-id keys are written because this answer
        // carries no app_info.
        assertEquals("{\"bu_splash\":\"c\",\"m_splash\":\"b\"}", SpStorage.getInstance(app).get("splash_data", ""));
    }

    @Test
    public void aNon200AnswerIsLoggedAndInitStillCompletes() {
        // No config file exists for "unknown-app", yet initSdk still returns, so init counts as
        // done even on a non-200 answer.
        initSdk("unknown-app");
        assertTrue(AdConfigStore.adItems.isEmpty());
        // "/rl" is the login path, so no login follows a config that failed.
        assertFalse(logged("/rl"));
    }

    @Test
    public void aFailedConfigRequestIsRetriedWithAnErrorEventFromTheThirdAttempt() {
        AtomicInteger attempts = new AtomicInteger();
        // This handler replaces the server's handler for the config path. The first three requests
        // get 503 with no body (length -1), and the fourth is handed to the normal handler.
        server.httpServer.createContext("/api/ad_config/index", exchange -> {
            if (attempts.incrementAndGet() <= 3) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            } else {
                server.handle(exchange);
            }
        });
        long start = System.currentTimeMillis();
        initSdk(APP_ID);
        assertEquals(4, attempts.get());
        // The three failed attempts take at least six seconds in all before the fourth succeeds,
        // so the SDK waits between tries.
        assertTrue(System.currentTimeMillis() - start >= 6000);
        // The error event is sent exactly once, on the third failure, and not again when the
        // fourth attempt succeeds.
        assertEquals(1, count("title=old config"));
        assertTrue(logged("errCode=503,errMsg=, 重试次数：3"));
    }

    @Test
    public void startRunsTheThirdPartySdksOnceBothItAndTheConfigHaveHappened() throws Exception {
        SdkManager manager = SdkManager.getInstance();
        int[] apps = new int[2];
        manager.addAppLoadResult(() -> apps[0]++);
        manager.start();
        // start before any config has arrived leaves ZTSdk unconfigured.
        assertNull(ZTSdk.config);
        initSdk(APP_ID);
        manager.start();
        manager.addAppLoadResult(() -> apps[1]++);
        // start is called twice, yet each app-load listener runs once, whether it was added before
        // or after.
        assertArrayEquals(new int[]{1, 1}, apps);
        assertEquals("test", ZTSdk.config.channel);
        assertTrue(EventManager.getInstance().initialized);
        // TurboAgent gets exactly one init event despite the two starts.
        assertEquals(1, TurboAgent.events.stream().filter(e -> e.startsWith("init ")).count());
    }

    @Test
    public void analyticsStaysOffWhenReportConfigIsNotZero() throws Exception {
        JSONObject config = exampleConfig();
        // Setting report_config on the first app_config entry to 1 keeps EventManager off, while
        // ZTSdk still starts.
        config.getJSONArray("app_config").getJSONObject(0).put("report_config", 1);
        writeConfig(APP_ID, config);
        initSdk(APP_ID).start();
        assertNotNull(ZTSdk.config);
        assertFalse(EventManager.getInstance().initialized);
    }

    @Test
    public void loginStoresTheGameUuidAndSendsItOnTheNextLogin() {
        SdkManager manager = SdkManager.getInstance();
        boolean[] loggedIn = new boolean[1];
        manager.addGameLoadResult(() -> loggedIn[0] = true);
        initSdk(APP_ID);
        // The login runs after init returns, so waitFor drives the main looper until the game-load
        // listener fires.
        waitFor(() -> loggedIn[0]);
        String uuid = manager.gameUuid;
        assertEquals(uuid, SpStorage.getInstance(app).get("game_uuid", ""));
        // The first login sends the OAID that init obtained and its MD5, and the gameUuid it gets
        // back is stored under game_uuid.
        assertTrue(logged("oaid=" + ZSUtils.oaid + ", oaid_md5=" + ZSUtils.MD5(ZSUtils.oaid)));

        // The second login sends the stored gameUuid in place of the OAID, and the server hands
        // back the same value.
        manager.login(0);
        waitFor(() -> logged("GET /rl {app=example-game, channel=test, gameUuid=" + uuid + ", os=0}"));
        assertEquals(uuid, manager.gameUuid);
    }

    @Test
    public void aDeviceWithoutIdentifiersLogsInWithAClientUuidKeptAcrossLogins() {
        // An empty MAC address on the Wi-Fi connection leaves the device with no MAC identifier.
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        SdkManager manager = SdkManager.getInstance();
        // init is called directly because initSdk would run the main looper, and with it perhaps
        // the login, before the OAID is cleared.
        manager.init(app, APP_ID, "test", true);
        ZSUtils.oaid = null;
        waitFor(() -> manager.gameInitDone);
        // The test relies on generateUuid returning the same value on every call for this app.
        String clientUuid = ZSUtils.generateUuid(app);
        assertTrue(logged("GET /rl {app=example-game, channel=test, clientUuid=" + clientUuid + ", os=0}"));
        // With game_uuid removed, the next login falls back to the same clientUuid, so it is
        // logged twice in all.
        SpStorage.getInstance(app).remove("game_uuid");
        manager.login(0);
        waitFor(() -> count("clientUuid=" + clientUuid) == 2);
    }

    @Test
    public void aRefusedLoginIsReportedAndNothingIsStored() {
        SdkManager manager = SdkManager.getInstance();
        boolean[] loggedIn = new boolean[1];
        manager.addGameLoadResult(() -> loggedIn[0] = true);
        // A game_uuid the server never issued is refused with code 1001, and the game-load
        // listener never runs.
        SpStorage.getInstance(app).put("game_uuid", "never-issued");
        initSdk(APP_ID);
        waitFor(() -> logged("title=SDK LOGIN ERROR"));
        assertTrue(logged("errCode=1001,errMsg=unknown gameUuid"));
        assertFalse(loggedIn[0]);
    }

    @Test
    public void reportEventReachesTheEventEndpoint() {
        SdkManager manager = initSdk(APP_ID);
        // The event line carries the SDK's own info fields (app name, channel, SDK version, uuid)
        // followed by the caller's info.
        manager.reportEvent("level up", "level=3");
        waitFor(() -> logged("title=level up"));
        assertTrue(logged("info=appName=example-game,channel=test,sdkVersion=1.3.1.2,uuid="));
        assertTrue(logged(",info=level=3, s=Eventalarm.report"));
    }
}
