package com.qq.e.ads.cfg;

/** Stand-in for the GDT ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class VideoOption {

    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
