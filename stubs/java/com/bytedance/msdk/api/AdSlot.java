package com.bytedance.msdk.api;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class AdSlot {
    public int imageWidth;
    public int imageHeight;

    /**
     * Every setter but setImageAdSize drops its argument here, whereas the mediation SDK's builder
     * keeps each setting on the slot.
     */
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setTTVideoOption(TTVideoOption option) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdStyleType(int styleType) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setBannerSize(int size) {
            return this;
        }

        public Builder setImageAdSize(int widthPx, int heightPx) {
            slot.imageWidth = widthPx;
            slot.imageHeight = heightPx;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
