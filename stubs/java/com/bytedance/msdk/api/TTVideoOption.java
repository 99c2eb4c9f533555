package com.bytedance.msdk.api;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class TTVideoOption {

    public static class Builder {
        /**
         * Setters ignore their values here; the SDK applies them to playback.
         */
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            return this;
        }

        public Builder setGDTExtraOption(GDTExtraOption option) {
            return this;
        }

        public Builder setBaiduExtraOption(BaiduExtraOptions options) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
