/*
 * Tests of ZUBannerAd's waterfall. The config's items for an ad id become adapters that load in
 * turn, and a failure passes the load on to the next adapter. When every adapter fails, the
 * listener gets -2000; when the id has no items, it gets -1. A load that comes before the config
 * or before the adapters exist starts once they do.
 */
package com.zalvaza;

import static com.zalvaza.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.zalvaza.ad.sdk.banner.ZUBannerAd;
import com.zalvaza.sdk.init.SdkManager;
import com.zalvaza.sdk.mediation.TouTiaoBannerAd;
import com.zalvaza.sdk.pangle.BannerAd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaterfallTest extends StubServerTest {
    /**
     * JUnit makes a new test instance per method, so every test records into empty lists.
     */
    Events events = new Events();

    @Test
    public void aNetworkThatFailsPassesOnToTheNextAdapter() throws Exception {
        JSONObject config = exampleConfig();
        // Without tt_ad_app_id, the first adapter cannot load, and the banner ends on
        // TouTiaoBannerAd.
        param(config).remove("tt_ad_app_id");
        writeConfig(APP_ID, config);
        initSdk(APP_ID);
        ZUBannerAd banner = new ZUBannerAd(activity(), slot("banner", 960, 150), events);
        banner.load();
        waitFor(() -> events.has("loaded"));
        assertTrue(banner.currentAd instanceof TouTiaoBannerAd);
        assertFalse(banner.adapters.get(0).loaded);
    }

    @Test
    public void whenEveryAdapterFailsTheLoadEndsWithMinus2000() throws Exception {
        JSONObject config = exampleConfig();
        param(config).remove("tt_ad_app_id");
        // Both entries use ad_union 1, which cannot load once tt_ad_app_id is gone, so no adapter
        // succeeds.
        config.put("ad_id_list", new JSONArray("[{\"ad_id\":\"banner\",\"ad_union\":1,\"ad_type\":1,\"ad_unit_id\":\"1\"},"
                + "{\"ad_id\":\"banner\",\"ad_union\":1,\"ad_type\":1,\"ad_unit_id\":\"2\"}]"));
        writeConfig(APP_ID, config);
        initSdk(APP_ID);
        ZUBannerAd banner = new ZUBannerAd(activity(), slot("banner", 960, 150), events);
        banner.load();
        waitFor(() -> !events.list.isEmpty());
        assertEquals("[error -2000]", events.list.toString());
        // loading is cleared after the last failure, so a later load may start again.
        assertFalse(banner.loading);
    }

    @Test
    public void aSlotWaitsOnceForTheConfigThenLoadsOrFailsWithMinus1() {
        Activity activity = activity();
        // init is not awaited, so both loads are issued before the config arrives.
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication(), APP_ID, "test", true);
        ZUBannerAd banner = new ZUBannerAd(activity, slot("banner", 960, 150), events);
        Events noItems = new Events();
        ZUBannerAd unknown = new ZUBannerAd(activity, slot("no-such-ad", 960, 150), noItems);
        banner.load();
        unknown.load();
        // No adapters exist right after load, since they wait for the config. Once it arrives,
        // "banner" loads and "no-such-ad", which has no items, fails with -1.
        assertTrue(banner.adapters.isEmpty());
        waitFor(() -> events.has("loaded") && noItems.has("error -1"));
        assertTrue(banner.currentAd instanceof BannerAd);
    }

    @Test
    public void aLoadedAdapterIsReusedWithoutANewRequest() {
        initSdk(APP_ID);
        ZUBannerAd banner = new ZUBannerAd(activity(), slot("banner", 960, 150), events);
        banner.load();
        waitFor(() -> events.has("loaded"));
        Object expressAd = ((BannerAd) banner.currentAd).expressAd;
        banner.load();
        // The second load reports loaded again but keeps the same expressAd, so no new ad was
        // requested.
        assertEquals(2, events.list.stream().filter("loaded"::equals).count());
        assertSame(expressAd, ((BannerAd) banner.currentAd).expressAd);
    }

    @Test
    public void aLoadCalledBeforeTheAdaptersAreBuiltStartsOnceTheyAre() throws Exception {
        initSdk(APP_ID);
        Activity activity = activity();
        ZUBannerAd[] banner = new ZUBannerAd[1];
        // The banner is built and loaded on a non-main thread. After join its adapters are still
        // not built; they come when waitFor runs the main looper, and the pending load then
        // starts.
        Thread game = new Thread(() -> {
            banner[0] = new ZUBannerAd(activity, slot("banner", 960, 150), events);
            banner[0].load();
        });
        game.start();
        game.join();
        assertFalse(banner[0].initialized);
        waitFor(() -> events.has("loaded"));
        assertTrue(banner[0].currentAd instanceof BannerAd);
    }
}
