package com.bytedance.msdk.api;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class GDTExtraOption {

    /**
     * Setters ignore their values and build gives an empty option, unlike the real builder.
     */
    public static class Builder {
        public Builder setGDTAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setGDTDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setGDTEnableDetailPage(boolean enable) {
            return this;
        }

        public Builder setGDTEnableUserControl(boolean enable) {
            return this;
        }

        public Builder setGDTMaxVideoDuration(int seconds) {
            return this;
        }

        public Builder setGDTMinVideoDuration(int seconds) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public GDTExtraOption build() {
            return new GDTExtraOption();
        }
    }
}
