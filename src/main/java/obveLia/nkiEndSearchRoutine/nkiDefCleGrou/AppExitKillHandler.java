/*
 * When the app exits, tells Umeng the process is ending, using the current Cocos2d-x activity.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import game.base.util.app.ExitListenerRegistry;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * App 退出时通知友盟进程即将结束。
 */
final class AppExitKillHandler implements ExitListenerRegistry.AppExitCallback {
    @Override
    public void onAppExit() {
        Activity activity = Cocos2dxHelper.getActivity();
        // With no activity the report is skipped, and any exception is printed and swallowed so
        // the exit goes on.
        if (activity != null) {
            try {
                MobclickAgent.onKillProcess(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
