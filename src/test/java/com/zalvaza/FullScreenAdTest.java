/*
 * Robolectric tests of interstitial, rewarded-video and splash ads against the stub server. They
 * cover which adapter the config order picks and the event sequence a caller sees. They also cover
 * the rewarded-view report sent to the server and a Kuaishou ad missing its app id. Finally, they
 * cover a splash served from the stored config on a later launch, and a splash failing without its
 * app id.
 */
package com.zalvaza;

import static com.zalvaza.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.constants.AdPatternType;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAd;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAd;
import com.zalvaza.ad.sdk.splash.ZUSplashAd;
import com.zalvaza.sdk.adapter.SplashAdAdapter;
import com.zalvaza.sdk.config.AdConfigStore;
import com.zalvaza.sdk.gdt.GdtInterstitialAd;
import com.zalvaza.sdk.gdt.GdtRewardVideoAd;
import com.zalvaza.sdk.init.SdkManager;
import com.zalvaza.sdk.pangle.FullScreenVideoAd;
import com.zalvaza.sdk.pangle.PangleRewardedVideoAd;
import com.zalvaza.sdk.pangle.PangleSplashAd;
import com.zalvaza.sdk.storage.SpStorage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest extends StubServerTest {
    Events events = new Events();

    @Test
    public void interstitialLoadsShowsAndClosesWithTheVideoCompletion() {
        initSdk(APP_ID);
        ZUInterstitialAd ad = new ZUInterstitialAd(activity(), slot("interstitial", 0, 0), events);
        // The config lists five interstitial adapters, and the Pangle full-screen video wins the
        // load.
        assertEquals(5, ad.adapters.size());
        ad.load();
        waitFor(() -> events.has("loaded"));
        assertTrue(ad.currentAd instanceof FullScreenVideoAd);
        ad.show();
        waitFor(() -> events.has("close true"));
        // The caller sees exactly three events: loaded, show, and a close carrying the video
        // completion as true.
        assertEquals("[loaded, show, close true]", events.list.toString());
    }

    @Test
    public void anImageOnlyGdtInterstitialLoadsWithNoVideoToCache() {
        initSdk(APP_ID);
        // The stub serves an image-only pattern, so the GDT ad has no video to cache and must
        // still report loaded.
        UnifiedInterstitialAD.servedPatternType = AdPatternType.NATIVE_2IMAGE_2TEXT;
        ZUInterstitialAd ad = new ZUInterstitialAd(activity(), slot("interstitial", 0, 0), events);
        // Only the GDT adapter is started, bypassing the waterfall.
        ad.adapters.stream().filter(each -> each instanceof GdtInterstitialAd).findFirst().get().startLoad();
        waitFor(() -> events.has("loaded"));
    }

    @Test
    public void rewardedVideoFollowsTheConfigOrderRewardsAndReportsTheView() {
        SdkManager manager = initSdk(APP_ID);
        // Waits for game init so a gameUuid exists for the rewarded-view report.
        waitFor(() -> manager.gameInitDone);
        ZURewardedVideoAd ad = new ZURewardedVideoAd(activity(), slot("reward", 0, 0), events);
        ad.load();
        waitFor(() -> events.has("loaded"));
        // The config order puts GDT first for this slot.
        assertTrue(ad.currentAd instanceof GdtRewardVideoAd);
        ad.show();
        waitFor(() -> events.has("close true"));
        // A rewarded close sends GET /rv with app, channel and gameUuid, and the stub then counts
        // one view for that uuid.
        waitFor(() -> logged("GET /rv {app=example-game, channel=test, gameUuid=" + manager.gameUuid + "}"));
        assertEquals(Integer.valueOf(1), server.rewardedViews.get(manager.gameUuid));

        // The second load waits for a fourth event after loaded, show and close true; by then the
        // current ad is the Pangle one.
        ad.load();
        waitFor(() -> events.list.size() == 4);
        assertTrue(ad.currentAd instanceof PangleRewardedVideoAd);
    }

    @Test
    public void aKuaishouVideoWithoutItsAppIdFailsItsLoad() throws Exception {
        JSONObject config = exampleConfig();
        param(config).remove("ks_ad_app_id");
        // The list keeps one entry. Union code 4 is AdUnion.KW and type code 5 is
        // AdType.REWARDED_VIDEO, so only that adapter can serve.
        config.put("ad_id_list", new JSONArray("[{\"ad_id\":\"reward\",\"ad_union\":4,\"ad_type\":5,\"ad_unit_id\":\"90010001\"}]"));
        writeConfig(APP_ID, config);
        initSdk(APP_ID);
        ZURewardedVideoAd ad = new ZURewardedVideoAd(activity(), slot("reward", 0, 0), events);
        ad.load();
        waitFor(() -> !events.list.isEmpty());
        // The load error with code -2000 is the only event.
        assertEquals("[error -2000]", events.list.toString());
    }

    @Test
    public void noRewardedViewIsReportedWithoutARewardOrAGameUuid() {
        SdkManager manager = initSdk(APP_ID);
        waitFor(() -> manager.gameInitDone);
        ZURewardedVideoAd ad = new ZURewardedVideoAd(activity(), slot("reward", 0, 0), events);
        // A close without a reward still reaches the caller but sends no view report.
        ad.onClose(false);
        // With gameUuid cleared, even a rewarded close skips the report.
        manager.gameUuid = null;
        ad.onClose(true);
        // A later event acts as a fence: once its log appears, any /rv request made before it
        // would already have been logged.
        manager.reportEvent("fence", "");
        waitFor(() -> logged("title=fence"));
        assertFalse(logged("/rv"));
        assertEquals("[close false, close true]", events.list.toString());
    }

    @Test
    public void splashOnALaterLaunchLoadsFromTheCacheShowsAndCloses() {
        initSdk(APP_ID);
        // Clears state between the two inits, so the second init runs as on a later launch.
        reset();
        Activity activity = activity();
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication(), APP_ID, "test", true);
        ZUSplashAd splash = new ZUSplashAd(activity, slot("splash", 0, 0), events);
        // After the second init the Pangle app id is already known while adItems is still empty,
        // and the splash gets two adapters.
        assertEquals("5001001", AdConfigStore.ttAdAppId);
        assertEquals(2, splash.adapters.size());
        assertTrue(AdConfigStore.adItems.isEmpty());
        splash.load();
        waitFor(() -> events.has("loaded"));
        SplashAdAdapter ad = splash.currentAd;
        assertTrue(ad instanceof PangleSplashAd);
        splash.show();
        waitFor(() -> events.has("show"));
        assertSame(activity.findViewById(android.R.id.content), ad.container.getParent());
        waitFor(() -> events.has("close true"));
        // Once the splash closes with true, its container is detached from the content view.
        assertNull(ad.container.getParent());
    }

    @Test
    public void aSplashCacheWithoutTheAppIdFailsTakesTheSplashAwayAndReportsIt() {
        // Only a splash entry is stored, and the SDK is set up for an app id the stub does not
        // know.
        SpStorage.getInstance(RuntimeEnvironment.getApplication()).put("splash_data", "{\"bu_splash\":\"887000001\"}");
        Activity activity = activity();
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "unknown-app", "test", true);
        ZUSplashAd splash = new ZUSplashAd(activity, slot("splash", 0, 0), events);
        splash.load();
        waitFor(() -> events.has("error -2000"));
        // The failed splash's container has been taken off the screen.
        assertNull(splash.adapters.get(0).container.getParent());
    }
}
