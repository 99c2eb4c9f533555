/*
 * Waterfall loader shared by ad formats: it holds a list of per-network adapters and tries them
 * one at a time until one loads. The constructor posts fillAdList to the UI thread and then sets
 * initialized. A load call made before that only sets loading, and the posted task then starts
 * tryLoadNext. tryLoadNext picks the preferred union and resets the round, and tryLoadCurrent
 * starts the adapter at currentIndex. That adapter's onLoadError or onLoaded callback then either
 * moves to the next index or ends the load, and results are forwarded to the caller's listener.
 */
package com.zalvaza.ad.sdk.base;

import android.app.Activity;
import android.util.Log;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.sdk.adapter.SdkAd;
import com.zalvaza.sdk.init.SdkManager;
import com.zalvaza.sdk.listener.SdkLoadResult;
import com.zalvaza.sdk.log.SdkLogger;
import com.zalvaza.sdk.model.AdUnion;

import java.util.ArrayList;

public abstract class BaseZUAd<UAd extends SdkAd<AdListener>, AdListener extends BaseZUAdListener>
        implements BaseZUAdListener {

    /**
     * Volatile because these flags are read and written both from the caller's thread and from the
     * UI thread.
     */
    public volatile boolean initialized = false;
    public volatile boolean loading = false;

    public Activity activity;
    public ZUAdSlot slot;
    public ArrayList<UAd> adapters = new ArrayList<>();
    /**
     * Index into unionTypes for the preferred union. It advances after each first-round success,
     * so the next load prefers the next union, and it wraps to zero.
     */
    public int priorityIndex = 0;
    public ArrayList<AdUnion> unionTypes = new ArrayList<>();
    /**
     * CPM means no preference: in the first round every adapter counts as priority.
     */
    public AdUnion currentBidType = AdUnion.CPM;
    public int currentIndex = 0;
    public boolean firstRound = true;
    public UAd currentAd = null;
    public AdListener listener;
    /**
     * Set once the SDK-load wait has fired, so an empty adapter list after that fails instead of
     * waiting again.
     */
    public boolean abortOnEmpty = false;

    public BaseZUAd(Activity activity, ZUAdSlot slot, AdListener listener) {
        this.activity = activity;
        this.slot = slot;
        this.listener = listener;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fillAdList();
                initialized = true;
                if (loading) {
                    tryLoadNext(BaseZUAd.this);
                }
            }
        });
    }

    public abstract void fillAdList();

    public void load() {
        // A second load while one is running is ignored; before initialization, the constructor's
        // posted task starts the load.
        if (loading) {
            return;
        }
        loading = true;
        if (!initialized) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < adapters.size(); i++) {
                    // An adapter that already holds a loaded ad is used directly, without a new
                    // request.
                    if (adapters.get(i).isReady()) {
                        currentAd = adapters.get(i);
                        loading = false;
                        if (listener != null) {
                            listener.onLoaded();
                        }
                        return;
                    }
                }
                tryLoadNext(BaseZUAd.this);
            }
        });
    }

    @Override
    public void onLoadError(int errCode, String errMsg) {
        SdkLogger logger = SdkLogger.getInstance();
        Object[] args = {currentAd.getAdUnion().getType(), currentAd.getAdType().getType(), errCode, errMsg};
        if (logger.enabled) {
            String message = String.format("adUnion=%d, adType=%d, errCode=%d, errMsg=%s", args);
            Log.w(logger.tag, SdkLogger.getCallerInfo() + "\n" + message);
        }
        // Moves to the next adapter; tryLoadCurrent wraps into the second round or reports failure
        // once both rounds are done.
        currentIndex++;
        tryLoadCurrent();
    }

    @Override
    public void onLoaded() {
        SdkLogger.getInstance().trace();
        // Only a success in the first round rotates the preferred union for the next load.
        if (firstRound) {
            priorityIndex++;
        }
        loading = false;
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public void onShow() {
        SdkLogger.getInstance().trace();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onShowError(int errCode, String errMsg) {
        SdkLogger.getInstance().trace();
        if (listener != null) {
            listener.onShowError(errCode, errMsg);
        }
    }

    public static void tryLoadNext(final BaseZUAd<?, ?> ad) {
        // An empty list can mean the SDK configuration was not ready when fillAdList ran.
        if (ad.adapters.size() == 0){
            // No adapters yet: wait once for the SDKs to finish loading, then rebuild the list
            if (!ad.abortOnEmpty){
                SdkManager.getInstance().addSdkLoadResult(new SdkLoadResult() {
                    @Override
                    public void complete() {
                        ad.abortOnEmpty = true;
                        ad.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ad.fillAdList();
                                tryLoadNext(ad);
                            }
                        });
                    }
                });
                return;
            } else {
                ad.loading = false;
                if (ad.listener != null) {
                    // The load ends with error code -1.
                    ad.listener.onLoadError(-1, "请检查广告位");
                }
                return;
            }
        }
        if (ad.unionTypes != null && !ad.unionTypes.isEmpty()) {
            if (ad.priorityIndex >= ad.unionTypes.size()) {
                ad.priorityIndex = 0;
            }
            // Example: with unionTypes [A, B] and priorityIndex 1, currentBidType is B, so round
            // one tries only the B adapters and round two only the others.
            ad.currentBidType = ad.unionTypes.get(ad.priorityIndex);
        }
        ad.currentIndex = 0;
        ad.firstRound = true;
        ad.tryLoadCurrent();
    }

    // First round tries the adapters matching the preferred union, second round the rest
    public final void tryLoadCurrent() {
        // Running past the end finishes round one and restarts at index zero; running past it
        // again fails the whole load with code -2000.
        if (currentIndex >= adapters.size()) {
            if (firstRound) {
                firstRound = false;
                currentIndex = 0;
            } else {
                loading = false;
                if (listener != null) {
                    listener.onLoadError(-2000, "所有广告层都加载失败");
                }
                return;
            }
        }
        currentAd = adapters.get(currentIndex);
        boolean isCurrentPriority = AdUnion.CPM == currentBidType || currentAd.getAdUnion() == currentBidType;
        if ((firstRound && isCurrentPriority) || (!firstRound && !isCurrentPriority)) {
            // While an adapter is already requesting, the chain pauses here, and that adapter's
            // own callback resumes it.
            if (currentAd.requesting) return;
            currentAd.requesting = true;
            // An uninitialized adapter reports -1 through its listener, which moves on to the next
            // index.
            if (!currentAd.initialized) {
                currentAd.requesting = false;
                if (currentAd.listener != null) {
                    currentAd.listener.onLoadError(-1, "请先初始化广告位");
                }
                return;
            }
            if (currentAd.isReady()) {
                currentAd.requesting = false;
                if (currentAd.listener != null) {
                    currentAd.listener.onLoaded();
                }
                return;
            }
            // Shown is cleared so that the freshly loaded ad can be displayed.
            currentAd.shown = false;
            currentAd.startLoad();
        } else {
            // Skipped because this adapter belongs to the other round; the recursion goes at most
            // adapters.size() deep per round.
            currentIndex++;
            tryLoadCurrent();
        }
    }
}
