/*
 * One shared flag object that tells whether Kuaishou initialisation has finished. ready starts
 * false on every new instance, and nothing in this class ever sets it true.
 */
package com.zalvaza.sdk.kuaishou;

/**
 * Process-wide ready flag, set by ZUSdk once the Kuaishou SDK is initialised.
 */
public class KuaishouConfig {
    public static KuaishouConfig instance;

    /**
     * Lazily created with no locking, so the first call should come from a single thread.
     */
    public static KuaishouConfig getInstance() {
        if (instance == null) {
            instance = new KuaishouConfig();
        }
        return instance;
    }

    public boolean ready;

    public KuaishouConfig() {
        this.ready = false;
    }

}
