/*
 * Sample host screen that asks for a banner at once and for a rewarded video only after the game
 * reports its load result, printing every listener callback. Each ad shows itself as soon as its
 * onLoaded arrives. The video's onClose sets videoClosed, the flag ExampleHost polls to end its
 * run.
 */
package example;

import android.app.Activity;
import android.os.Bundle;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.banner.ZUBannerAd;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAd;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.init.SdkManager;

/**
 * The host game's screen: a banner at the top, and a rewarded video once the player has logged in.
 * It prints what the listeners receive.
 */
public class ExampleActivity extends Activity {
    public ZUBannerAd banner;
    public ZURewardedVideoAd rewardedVideo;
    /**
     * Set only by the rewarded video's onClose, whether or not the reward was earned; ExampleHost
     * waits for it.
     */
    public boolean videoClosed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // left and top keep their default 0, so the 960 by 150 banner sits at the activity's
        // top-left corner.
        ZUAdSlot bannerSlot = new ZUAdSlot();
        bannerSlot.adUnitId = "banner";
        bannerSlot.width = 960;
        bannerSlot.height = 150;
        banner = new ZUBannerAd(this, bannerSlot, new ZUBannerAdListener() {
            public void onLoaded() {
                print("banner loaded from " + banner.currentAd.getAdUnion());
                // Shows as soon as it loads, with no user action in between.
                banner.show();
            }

            public void onLoadError(int code, String msg) {
                print("banner load error " + code + " " + msg);
            }

            public void onShow() {
                print("banner shown");
            }

            public void onShowError(int code, String msg) {
                print("banner show error " + code + " " + msg);
            }

            public void onResize(int width, int height) {
                print("banner size " + width + "x" + height);
            }
        });
        // The banner request starts right away and does not wait for the game load result.
        banner.load();

        ZUAdSlot videoSlot = new ZUAdSlot();
        videoSlot.adUnitId = "reward";
        // Built now but not loaded; its load waits for the game load result below.
        rewardedVideo = new ZURewardedVideoAd(this, videoSlot, new ZURewardedVideoAdListener() {
            public void onLoaded() {
                print("rewarded video loaded from " + rewardedVideo.currentAd.getAdUnion());
                rewardedVideo.show();
            }

            public void onLoadError(int code, String msg) {
                print("rewarded video load error " + code + " " + msg);
            }

            public void onShow() {
                print("rewarded video playing");
            }

            public void onShowError(int code, String msg) {
                print("rewarded video show error " + code + " " + msg);
            }

            public void onClose(boolean isComplete) {
                print("rewarded video closed, reward=" + isComplete);
                videoClosed = true;
            }
        });
        // The video request runs only inside this callback, so it always follows the game load the
        // SDK reports, and gameUuid is printed at that point.
        SdkManager.getInstance().addGameLoadResult(() -> {
            print("logged in, gameUuid=" + SdkManager.getInstance().gameUuid);
            rewardedVideo.load();
        });
    }

    /**
     * All output goes to standard out with an [example] prefix, which is what a test run's log
     * shows.
     */
    static void print(String line) {
        System.out.println("[example] " + line);
    }
}
