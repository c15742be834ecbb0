// Stand-in for Google Play services' API result type.
package com.google.android.gms.common.api;

public interface Result {
    String getStatus();
}
