/*
 * Pairs a reply message with the emailMode flag that is parsed from a response body.
 */
package com.quatadex.android.EMuusaawffPWDx.email;

import org.json.JSONObject;

public class DeliveryResult {

    public String message;
    public boolean emailMode;

    public DeliveryResult(String message, boolean emailMode) {
        this.message = message;
        this.emailMode = emailMode;
    }

    /**
     * For {"email":["Enter a valid email"]} the result is that first entry with emailMode true.
     * Without an email array, detail is used with emailMode false. An empty array or a missing
     * detail gives an empty message.
     */
    public static DeliveryResult fromJson(JSONObject body) {
        DeliveryResult result;
        if (body.optJSONArray("email") != null) {
            result = new DeliveryResult(body.optJSONArray("email").optString(0, ""), true);
        } else {
            result = new DeliveryResult(body.optString("detail", ""), false);
        }

        return result;
    }
}
