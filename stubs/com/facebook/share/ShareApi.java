// Stand-in for the Facebook SDK's direct (Graph API) share, used with a token that may publish: with
// no Facebook server here, the post is logged under the tag "FacebookShare" and succeeds on the main looper.
package com.facebook.share;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareContent;

import java.util.UUID;

public class ShareApi {
    public static void share(final ShareContent content, final FacebookCallback<Sharer.Result> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("FacebookShare", "posted " + content);
                callback.onSuccess(new Sharer.Result(UUID.randomUUID().toString()));
            }
        });
    }
}
