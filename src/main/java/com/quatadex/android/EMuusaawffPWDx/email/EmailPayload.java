/*
 * Body provider that sends a single email field, as {"email": address}; it ignores the context and
 * passes a null address to JsonUtils.putString unchanged.
 */
package com.quatadex.android.EMuusaawffPWDx.email;

import android.content.Context;

import com.quatadex.android.api.BodyProvider;
import com.quatadex.android.api.JsonUtils;

import org.json.JSONObject;

public class EmailPayload implements BodyProvider {

    String email;
    public EmailPayload(String email) {
        this.email = email;
    }

    @Override
    public String buildBody(Context context) {
        JSONObject root = new JSONObject();
        JsonUtils.putString(root, "email", email);
        return root.toString();
    }
}
