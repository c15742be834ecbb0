// Stand-in for the in-app billing helper's product details record, with the getters the game
// calls. The stand-in store lists no product details, so none are made outside a test.
package com.android.billing.util;

public class TimeoutManager {
    private final String productId;
    private final String json;

    public TimeoutManager(String productId, String json) {
        this.productId = productId;
        this.json = json;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseData() {
        return json;
    }

    public String getOrderId() {
        return "";
    }

    public String getSignature() {
        return "";
    }
}
