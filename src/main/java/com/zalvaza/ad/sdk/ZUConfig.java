/*
 * Settings filled through a Builder that edits one ZUConfig in place; build returns that same
 * object, so setters called after build still change it.
 */
package com.zalvaza.ad.sdk;

/**
 * Settings for ZUSdk.initSdk.
 */
public class ZUConfig {
    public String appId;
    public boolean debug;

    public static class Builder {
        private final ZUConfig config = new ZUConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public ZUConfig build() {
            return config;
        }
    }
}
