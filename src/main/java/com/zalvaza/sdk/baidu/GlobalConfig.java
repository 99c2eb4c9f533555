/*
 * Lazily creates one shared GlobalConfig through getInstance, holding a public ready flag that
 * starts false.
 */
package com.zalvaza.sdk.baidu;

public class GlobalConfig {
    public static GlobalConfig instance;

    public static GlobalConfig getInstance() {
        if (instance == null) {
            instance = new GlobalConfig();
        }
        return instance;
    }

    public boolean ready;

    public GlobalConfig() {
        this.ready = false;
    }

}
