/*
 * Value holder for one ad-list entry. The constructor copies its five arguments into public fields
 * with no checks, so nulls and any ecpm pass through as given.
 */
package com.zalvaza.sdk.model;

/**
 * One entry of the server's ad list: the SDK's ad id, the network and format, the network's unit
 * id and the entry's ecpm.
 */
public class AdItem {
    public String adId;
    public AdUnion union;
    public AdType type;
    public String adUnitId;
    public double ecpm;

    public AdItem(String adId, AdUnion union, AdType type, String adUnitId, double ecpm) {
        this.adId = adId;
        this.union = union;
        this.type = type;
        this.adUnitId = adUnitId;
        this.ecpm = ecpm;
    }
}
