/*
 * Supplies a JSONObject through get(). EMPTY is one empty JSONObject shared as a constant.
 */
package com.quatadex.android.api;

import org.json.JSONObject;

public interface JsonSource {
   JSONObject EMPTY  = new JSONObject();
    JSONObject get();
}
