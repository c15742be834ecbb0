// Stand-in for the Facebook SDK's callback manager: a share dialog registers its callback under its
// request code, and the app hands its activity results on; a result for that code reaches the callback
// (OK: success with the post id the share screen returned; otherwise: cancel).
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.Sharer;

import java.util.HashMap;
import java.util.Map;

public class CallbackManager {
    private final Map<Integer, FacebookCallback<Sharer.Result>> callbacks = new HashMap<Integer, FacebookCallback<Sharer.Result>>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void registerCallback(int requestCode, FacebookCallback<Sharer.Result> callback) {
        callbacks.put(requestCode, callback);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback<Sharer.Result> callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            callback.onSuccess(new Sharer.Result(data.getStringExtra(FacebookActivity.POST_ID)));
        } else {
            callback.onCancel();
        }
        return true;
    }
}
