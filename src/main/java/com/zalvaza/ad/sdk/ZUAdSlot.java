/*
 * Plain value holder for an ad request; clone gives each adapter its own shallow copy to change
 * without touching the game's slot.
 */
package com.zalvaza.ad.sdk;

/**
 * Where and what the game asks for: the ad id of the config (each adapter's copy carries its
 * network unit id instead), the place and size in pixels, and the banner refresh interval in
 * seconds.
 */
public class ZUAdSlot implements Cloneable {
    public String adUnitId = "";
    public int left;
    public int top;
    public int width;
    public int height;
    public int intervals;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
