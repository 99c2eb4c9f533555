/*
 * Settings of app id, channel and debug flag, filled through a Builder that edits one ZTConfig in
 * place; build returns that same object, so setters called after build still change it.
 */
package com.zalvaza.sas.sdk;

/**
 * Settings for the SDK's initSdk.
 */
public class ZTConfig {
    public String appId;
    public String channel;
    public boolean debug;

    public static class Builder {
        private final ZTConfig config = new ZTConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public ZTConfig build() {
            return config;
        }
    }
}
