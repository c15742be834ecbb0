// Stand-in for Chartboost's errors.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        INTERNAL, INTERNET_UNAVAILABLE, NO_AD_FOUND, INTERNET_UNAVAILABLE_AT_SHOW
    }

    public enum CBClickError {
        URI_INVALID, URI_UNRECOGNIZED, INTERNAL
    }
}
