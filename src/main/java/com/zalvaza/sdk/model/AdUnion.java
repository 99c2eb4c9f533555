/*
 * Maps each ad network to its numeric server code and back. The static getType scans values(), so
 * 3 gives GDT and an unknown code such as 9 gives null.
 */
package com.zalvaza.sdk.model;

/**
 * Ad networks, with the codes the config server uses for them. CPM is the waterfall's "any union".
 */
public enum AdUnion {
    CPM(0), PANGLE(1), M(2), GDT(3), KW(4), BXM(5);

    public final int code;

    AdUnion(int code) {
        this.code = code;
    }

    /**
     * Returns the same value as code, mirroring the static lookup.
     */
    public int getType() {
        return code;
    }

    /**
     * The union of a server code, or null for a code it does not know.
     */
    public static AdUnion getType(int code) {
        for (AdUnion union : values()) {
            if (union.code == code) {
                return union;
            }
        }
        return null;
    }
}
