// Stand-in for the Facebook SDK's own share screen (the web dialog used when no Facebook app is
// installed). It posts the content it was given: it logs it under the tag "FacebookShare" and returns
// OK with a new post id.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class FacebookActivity extends Activity {
    public static final String CONTENT = "com.facebook.share.CONTENT";
    public static final String POST_ID = "com.facebook.share.POST_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("FacebookShare", "posted " + getIntent().getStringExtra(CONTENT));
        setResult(RESULT_OK, new Intent().putExtra(POST_ID, UUID.randomUUID().toString()));
        finish();
    }
}
