package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

/** Stand-in for the GDT ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class UnifiedInterstitialAD {
    /** The creative kind that the next loads receive: a video, which is then cached, or images. */
    public static int servedPatternType = AdPatternType.NATIVE_VIDEO;

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private int patternType;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Ignores the option, unlike the real SDK, which applies it to the ad's video.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        String error = AdStandIn.error(GDTAdSdk.appId, posId);
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onNoAD(new AdError(AdStandIn.ERROR, error));
            } else {
                patternType = servedPatternType;
                listener.onADReceive();
                if (patternType == AdPatternType.NATIVE_VIDEO) {
                    listener.onVideoCached();
                }
            }
        });
    }

    public int getAdPatternType() {
        return patternType;
    }

    public void show() {
        // Fires open, exposure and close at once and draws nothing, unlike the real SDK, which
        // displays the ad first.
        AdStandIn.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }
}
