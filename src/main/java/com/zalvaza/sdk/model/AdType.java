/*
 * Maps each ad format to its numeric server code. The static getType(int) does a linear search
 * over values(), so 5 gives REWARDED_VIDEO, while 0 or 8 gives null.
 */
package com.zalvaza.sdk.model;

/**
 * Ad formats, with the codes the config server uses for them.
 */
public enum AdType {
    BANNER(1), INTERSTITIAL(2), FULLSCREEN(3), NATIVE(4), REWARDED_VIDEO(5), SPLASH(6), BUTTON(7);

    public final int code;

    AdType(int code) {
        this.code = code;
    }

    /**
     * The instance getType returns the code, and the static overload goes the other way.
     */
    public int getType() {
        return code;
    }

    /**
     * The format of a server code, or null for a code it does not know.
     */
    public static AdType getType(int code) {
        for (AdType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
