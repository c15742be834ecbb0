// Stand-in for Umeng social's Weibo callback screen: the Weibo app returns here after a share; with no
// Weibo app there is nothing to hand back, so it closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
