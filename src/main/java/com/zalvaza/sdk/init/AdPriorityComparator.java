package com.zalvaza.sdk.init;

import com.zalvaza.sdk.model.AdItem;

import java.util.Comparator;

public class AdPriorityComparator implements Comparator {

  public AdPriorityComparator(SdkManager pInstance) {
  }

  @Override
  public int compare(Object o1, Object o2) {
    AdItem item1 = (AdItem) o1;
    AdItem item2 = (AdItem) o2;
    // The arguments are swapped so items sort by ecpm, highest first.
    return Double.compare(item2.ecpm, item1.ecpm);
  }

}
