// Stand-in for the in-app billing helper's inventory: the purchases owned and the product details.
package com.android.billing.util;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    final List<TimeoutManager> skuDetails = new ArrayList<TimeoutManager>();
    final List<Purchase> purchases = new ArrayList<Purchase>();

    public List<TimeoutManager> getAllSkuDetails() {
        return skuDetails;
    }

    public List<Purchase> getAllPurchases() {
        return purchases;
    }
}
