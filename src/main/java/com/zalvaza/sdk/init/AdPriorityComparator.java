/*
 * Orders ad items by descending eCPM, so the highest-paying item sorts first.
 */
package com.zalvaza.sdk.init;

import com.zalvaza.sdk.model.AdItem;

import java.util.Comparator;

public class AdPriorityComparator implements Comparator<AdItem> {

  public AdPriorityComparator(SdkManager manager) {
  }

  @Override
  public int compare(AdItem item1, AdItem item2) {
    // The arguments are swapped: for ecpm 2.5 against 1.0 this returns a positive value, placing
    // 2.5 first.
    return Double.compare(item2.ecpm, item1.ecpm);
  }

}
