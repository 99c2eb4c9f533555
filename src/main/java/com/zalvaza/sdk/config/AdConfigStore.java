/*
 * Static store shared by the whole process: per-network app ids, the ad items and per-format lists
 * of AdUnion. getAdItems picks the items for one request.
 */
package com.zalvaza.sdk.config;

import android.text.TextUtils;

import com.zalvaza.sdk.model.AdItem;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnion;

import java.util.ArrayList;

/**
 * Process-wide ad config: the networks' app ids and the ad items from the server, plus the splash
 * items read from the splash cache.
 */
public class AdConfigStore {
    public static String ttAdAppId;
    public static String mAdAppId;
    public static String txAdAppId;
    public static String ksAdAppId;

    public static final ArrayList<AdItem> adItems = new ArrayList<>();
    public static final ArrayList<AdItem> splashAdItems = new ArrayList<>();

    public static final ArrayList<AdUnion> rewardedVideoTypes = new ArrayList<>();
    public static final ArrayList<AdUnion> bannerUnionTypes = new ArrayList<>();
    public static final ArrayList<AdUnion> interstitialUnionTypes = new ArrayList<>();
    public static final ArrayList<AdUnion> nativeUnionTypes = new ArrayList<>();
    public static final ArrayList<AdUnion> splashUnionTypes = new ArrayList<>();

    /**
     * The items of adItems, then splashAdItems, whose type is one of types and whose adId is empty
     * or equals adId.
     */
    public static ArrayList<AdItem> getAdItems(AdType[] types, String adId) {
        ArrayList<AdItem> result = new ArrayList<>();
        // The copy merges both lists, so adItems entries come first and splash entries after, and
        // the loop never walks the live lists.
        ArrayList<AdItem> all = new ArrayList<>(adItems);
        all.addAll(splashAdItems);
        for (AdItem item : all) {
            for (AdType type : types) {
                // An item with no adId matches any request, and a null adId argument matches only
                // those items. For example, with adId "banner", a BANNER item with adId "" or
                // "banner" is kept and one with "b2" is dropped.
                if (item.type == type && (TextUtils.isEmpty(item.adId) || item.adId.equals(adId))) {
                    result.add(item);
                    // The break adds each item only once, even if types repeats a type.
                    break;
                }
            }
        }
        return result;
    }
}
