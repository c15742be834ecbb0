/*
 * The game's Cocos2d-x activity, which ties platform services to the Android lifecycle. onCreate
 * registers for exit handling, loads install info, sets up sharing, reads the ad push flag and
 * builds the Play Games client. The start, stop, resume, pause and destroy callbacks then forward
 * to MediationManager, the leaderboard, push and billing. Activity results go to the leaderboard,
 * then to billing, and reach the engine only when billing does not take them.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;

import obveLia.nkiEndSearchRoutine.nkiGetterMo.SharePlugin;
import game.base.util.app.ExitListenerRegistry;
import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;

public class MainActivity extends Cocos2dxActivity {

    private boolean inBackground = false;
    /**
     * Static, so it is shared across instances. It is true unless the install info key
     * adpush_noshow_in_startup equals "true".
     */
    static boolean showAdPushInStartup = true;

    GooglePlayLeaderboard leaderboard;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        ExitListenerRegistry.getInstance().register(this);
        setEnabledMultiTouch(true);
        AppInfoUtils.setInstallInfo(AppInfoUtils.loadInstallInfo());
        this.initShareSdk();
        readAdPushConfig();
        MediationManager.onCreate();
        // The leaderboard must be built here, because onStart, onStop and onActivityResult
        // dereference it.
        this.leaderboard = GooglePlayLeaderboard.getInstance(this);
        leaderboard.buildApiClient();
        Logger.v("AppActivity", "编译Simple_gp库-------------ABC");
    }

    protected void initShareSdk(){
        SharePlugin.initSocialSDK(this);
        SharePlugin.selectPlatforms(new SHARE_MEDIA[] {
                SHARE_MEDIA.FACEBOOK , SHARE_MEDIA.TWITTER ,
                SHARE_MEDIA.SMS , SHARE_MEDIA.EMAIL, SHARE_MEDIA.SINA });
    }

    /**
     * The comparison is exact and case-sensitive, so "TRUE" or "yes" still shows the push.
     * getInfoByKey must not return null for this key, or equals throws.
     */
    protected void readAdPushConfig() {
        // 读取是否在启动时显示广告推送
        showAdPushInStartup = !AppInfoUtils.getInfoByKey("adpush_noshow_in_startup").equals("true");
        Logger.d("AppActivity", "s_bShowAdpushInStartup = " + String.valueOf(showAdPushInStartup));
        if (nkiImmResDisk.checkPlayServices(this)) {
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        MediationManager.onStart();
        leaderboard.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MediationManager.onStop();
        inBackground = GooglePlayLeaderboard.isAppInForeground(this);
        MediationManager.updateForegroundState(this);
        leaderboard.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediationManager.onDestroy();
        nkiImmResDisk.destroy();
        ExitListenerRegistry.getInstance().unregister(this);
    }


    /**
     * The engine pauses and resumes through these methods. Pause goes through the onRealPause
     * override, while resume calls the superclass directly, so both end in Cocos2dxActivity's
     * handling.
     */
    public void pauseFromEngine() {
        onRealPause();
    }

    public void resumeFromEngine() {
        super.onRealResume();
    }

    @Override
    public void onRealResume() {
        super.onRealResume();
    }

    @Override
    public void onRealPause() {
        super.onRealPause();
    }

    protected void onResume(){
        super.onResume();
        MediationManager.onResume();
        // Foreground state is refreshed both here and in onStop, so the mediation layer sees both
        // transitions.
        MediationManager.updateForegroundState(this);
        JPushInterface.onResume(this);
    }

    protected void onPause(){
        super.onPause();
        MediationManager.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The leaderboard sees every result, including ones that billing then handles.
        leaderboard.onActivityResult(requestCode, resultCode, intent);
        if (nkiImmResDisk.handleActivityResult(requestCode, resultCode, intent)) {
        }
        else {
            // When billing does not handle the result, the engine's listeners get it.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // started the activity.
        setIntent(intent);
    }

    @Override

    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the back key-down can open the exit dialog, and only when isSetWeviewHiddenSuccess
        // returns false. Back key-up is consumed without any action.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if(!Cocos2dxWebViewHelper.isSetWeviewHiddenSuccess())
            {
                Logger.d("oneline.AppActivity", "---------- getExitDialog ");
                AppInfoUtils.showExitDialog();
            }
        }

        // Back is kept from the default dispatch, which would close the game; every other key
        // reaches the engine.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
    }

}
