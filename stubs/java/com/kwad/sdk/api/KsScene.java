package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class KsScene {
    public final long posId;

    public KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
