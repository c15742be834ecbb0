// Stand-in for the Facebook SDK's share dialog. With no Facebook app here, it can always show through
// the SDK's own share screen (FacebookActivity, declared in the manifest): show starts that screen for
// a result, and the result reaches the registered callback once the app hands it to the CallbackManager.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    public static final int REQUEST_CODE = 0xface;

    public enum Mode {
        AUTOMATIC
    }

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback);
    }

    public void show(ShareContent content) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class)
                .putExtra(FacebookActivity.CONTENT, String.valueOf(content)), REQUEST_CODE);
    }

    public void show(ShareContent content, Mode mode) {
        show(content);
    }
}
