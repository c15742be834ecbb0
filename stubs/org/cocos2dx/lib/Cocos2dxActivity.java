// Stand-in for the Cocos2d-x engine's activity (the host engine is not part of this project).
// Only the members the project calls; there is no GL thread, so runOnGLThread runs the task at once.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class Cocos2dxActivity extends Activity {

    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    public static int getWindowsWidth() {
        return sContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowsHeight() {
        return sContext.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        Cocos2dxHelper.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRealResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onRealPause();
    }

    public void onRealResume() {
    }

    public void onRealPause() {
    }

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    public void setEnabledMultiTouch(boolean enabled) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (PreferenceManager.OnActivityResultListener listener : Cocos2dxHelper.getOnActivityResultListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
