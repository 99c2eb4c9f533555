/*
 * Settings of app id, channel and debug flag, filled through a Builder that edits one ZDConfig in
 * place. build hands back that same object, so later setter calls still reach it.
 * EventManager.init reads channel and debug from it.
 */
package com.zalvaza.dmp.sdk;

/**
 * Settings for the SDK's initSdk.
 */
public class ZDConfig {
    public String appId;
    public String channel;
    public boolean debug;

    public static class Builder {
        private final ZDConfig config = new ZDConfig();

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

        public ZDConfig build() {
            return config;
        }
    }
}
