package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class KsVideoPlayConfig {
    /**
     * Never read here; the SDK plays landscape when true.
     */
    public boolean showLandscape;

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean showLandscape) {
            config.showLandscape = showLandscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
