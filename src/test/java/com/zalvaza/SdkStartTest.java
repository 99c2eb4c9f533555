package com.zalvaza;

import static com.zalvaza.TestSupport.*;
import static org.junit.Assert.*;

import com.zalvaza.sdk.config.AdConfigStore;
import com.zalvaza.sdk.init.SdkManager;
import com.zalvaza.sdk.model.AdItem;
import com.zalvaza.sdk.model.AdUnion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void configLoadFillsTheStoresAndRunsListeners() {
        SdkManager manager = SdkManager.getInstance();
        int[] completed = new int[2];
        manager.addSdkLoadResult(() -> completed[0]++);
        manager.init(org.robolectric.RuntimeEnvironment.getApplication(), APP_ID, "test", true);
        waitFor(() -> manager.initialized);
        assertEquals(1, completed[0]);
        manager.addSdkLoadResult(() -> completed[1]++);
        assertEquals(1, completed[1]);

        assertEquals("5001001", AdConfigStore.ttAdAppId);
        assertEquals(16, AdConfigStore.adItems.size());
        double last = Double.MAX_VALUE;
        for (AdItem item : AdConfigStore.adItems) {
            assertTrue(item.ecpm <= last);
            last = item.ecpm;
        }
        assertEquals(Arrays.asList(AdUnion.GDT, AdUnion.PANGLE, AdUnion.KW, AdUnion.M), AdConfigStore.rewardedVideoTypes);
        assertTrue(logged("POST /api/ad_config/index {app_id=example-app, channel=test}"));
    }
}
