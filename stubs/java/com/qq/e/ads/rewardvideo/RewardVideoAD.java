package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Collections;

import standin.AdStandIn;

/** Stand-in for the GDT ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class RewardVideoAD {
    /** How long a loaded video may be shown. */
    public static final long VALID_MILLIS = 30 * 60 * 1000;

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        String error = AdStandIn.error(GDTAdSdk.appId, posId);
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(new AdError(AdStandIn.ERROR, error));
            } else {
                shown = false;
                expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        // Fires every callback at once and plays no video, unlike the real SDK. It also passes the
        // pos id as transId, where the real SDK gives a transaction id for each reward.
        AdStandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(Collections.<String, Object>singletonMap("transId", posId));
            listener.onADClose();
        });
    }
}
