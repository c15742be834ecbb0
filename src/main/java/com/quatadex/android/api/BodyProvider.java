/*
 * Produces the request body text that ApiClientImpl.request posts for each call.
 */
package com.quatadex.android.api;

import android.content.Context;

public interface BodyProvider {
    String buildBody(Context context);
}
