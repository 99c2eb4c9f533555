/*
 * Robolectric tests of banner and native ads against the stub server. Each test builds a ZU ad for
 * a named slot with an Events recorder, loads it and waits for the recorded events. It then checks
 * the chosen adapter, its container's visibility, parent and layout, and how position changes and
 * a dislike act on it.
 */
package com.zalvaza;

import static com.zalvaza.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.zalvaza.ad.sdk.banner.ZUBannerAd;
import com.zalvaza.ad.sdk.natived.ZUNativeAd;
import com.zalvaza.sdk.adapter.BannerSdkAd;
import com.zalvaza.sdk.adapter.NativeAdAdapter;
import com.zalvaza.sdk.baidu.BaiduButtonAd;
import com.zalvaza.sdk.mediation.TouTiaoNativeAd;
import com.zalvaza.sdk.pangle.BannerAd;
import com.zalvaza.sdk.pangle.NativeExpressAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerNativeAdTest extends StubServerTest {
    Events events = new Events();

    @Before
    public void setUp() throws Exception {
        initSdk(APP_ID);
    }

    @Test
    public void bannerLoadsShowsAtTheSlotResizesHidesAndMoves() {
        Activity activity = activity();
        ZUBannerAd banner = new ZUBannerAd(activity, slot("banner", 960, 150), events);
        banner.load();
        waitFor(() -> events.has("loaded"));
        BannerSdkAd ad = banner.currentAd;
        assertTrue(ad instanceof BannerAd);
        // A loaded banner stays invisible until show.
        assertEquals(View.INVISIBLE, ad.container.getVisibility());

        banner.show();
        waitFor(() -> events.has("show"));
        // The resize event reports the slot size, 960x150, and that width also reaches the
        // banner's view.
        assertTrue(events.has("resize 960x150"));
        // A shown banner hangs directly off the activity's content view.
        assertSame(activity.findViewById(android.R.id.content), ad.container.getParent());
        assertEquals(View.VISIBLE, ad.container.getVisibility());
        assertEquals(960, ad.container.getChildAt(0).getLayoutParams().width);

        banner.hide();
        assertEquals(View.INVISIBLE, ad.container.getVisibility());
        banner.setLeft(30);
        banner.setTop(40);
        // Position goes to every adapter, not only the current one; this config yields two.
        assertEquals(2, banner.adapters.size());
        for (BannerSdkAd each : banner.adapters) {
            assertEquals(30, each.layoutParams.leftMargin);
            assertEquals(40, each.layoutParams.topMargin);
        }
    }

    @Test
    public void nativeLoadsShowsMovesAndADislikeTakesItAway() {
        ZUNativeAd nativeAd = new ZUNativeAd(activity(), slot("native", 300, 200), events);
        // Positions 1 and 2 hold the TouTiaoNativeAd and BaiduButtonAd adapters, in the order the
        // config gives.
        assertTrue(nativeAd.adapters.get(1) instanceof TouTiaoNativeAd);
        assertTrue(nativeAd.adapters.get(2) instanceof BaiduButtonAd);
        nativeAd.setTop(5);
        nativeAd.load();
        waitFor(() -> events.has("loaded"));
        NativeAdAdapter ad = nativeAd.currentAd;
        assertTrue(ad instanceof NativeExpressAd);

        nativeAd.show();
        waitFor(() -> events.has("show"));
        assertTrue(events.has("resize 300x200"));
        assertTrue(ad.visible);
        nativeAd.setLeft(10);
        nativeAd.setTop(20);
        // New margins reach the current adapter's layout params at once.
        assertEquals(10, ad.layoutParams.leftMargin);
        assertEquals(20, ad.layoutParams.topMargin);

        // A long click on the ad view triggers a dislike, which empties the container and clears
        // loaded.
        ad.container.getChildAt(0).performLongClick();
        assertEquals(0, ad.container.getChildCount());
        assertFalse(ad.loaded);
        // hide still acts on the disliked ad and leaves its container invisible.
        nativeAd.hide();
        assertEquals(View.INVISIBLE, ad.container.getVisibility());
    }

    @Test
    public void mediationNativeAndBxmButtonFillTheirContainers() {
        ZUNativeAd nativeAd = new ZUNativeAd(activity(), slot("native", 300, 200), events);
        // subList(1, 3) takes the adapters at 1 and 2 and drives each one directly with startLoad
        // and show, bypassing the waterfall.
        for (NativeAdAdapter ad : nativeAd.adapters.subList(1, 3)) {
            ad.startLoad();
            ad.show();
        }
        // Two show events mean both adapters displayed.
        waitFor(() -> events.list.stream().filter("show"::equals).count() == 2);
        TouTiaoNativeAd mediation = (TouTiaoNativeAd) nativeAd.adapters.get(1);
        assertTrue(mediation.loaded && nativeAd.adapters.get(2).loaded);
        // The mediation ad reacts to a dislike the same way as the Pangle native ad.
        mediation.container.getChildAt(0).performLongClick();
        assertEquals(0, mediation.container.getChildCount());
        assertFalse(mediation.loaded);
    }
}
