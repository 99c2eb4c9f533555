/*
 * Keeps one lazily created TouTiaoConfig, returned by getInstance, with a public ready flag that
 * starts false.
 */
package com.zalvaza.sdk.mediation;

public class TouTiaoConfig {
    public static TouTiaoConfig instance;

    public static TouTiaoConfig getInstance() {
        if (instance == null) {
            instance = new TouTiaoConfig();
        }
        return instance;
    }

    public boolean ready;

    public TouTiaoConfig() {
        this.ready = false;
    }

}
