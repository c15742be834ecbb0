// Stand-in for the in-app billing helper's result type (IabResult in Google's sample helper):
// a response code (0 = OK) and a message.
package com.android.billing.util;

public class PurchaseResult {
    private final int response;
    private final String message;

    public PurchaseResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
