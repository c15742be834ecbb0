/*
 * Records the start of a page view. It calls the main analytics SDK, then WelriTix if that is
 * initialized, then optionally logs process memory, then ReYun and Tapjoy. The page name is used
 * as the event id for ReYun and Tapjoy.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import android.app.Activity;

import com.reyun.inter.tracking.sdk.iwYeLw;
import com.tapjoy.Tapjoy;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

final class PageStartTask implements Runnable {
    final Activity activity;
    final String pageName;

    PageStartTask(String pageName, Activity activity) {
        this.pageName = pageName;
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.log("测试", "beginLogPageView" + this.pageName);
        // This call, WelriTix and the memory log sit outside any try, so an exception in them
        // skips ReYun and Tapjoy.
        MobclickAgent.onPageStart(this.pageName);
        if (AppInfoUtils.isWelriTixInit) {
            TCAgent.onPageStart(this.activity, this.pageName);
        }
        // Putting the literal first avoids an exception when the key is absent. Only the exact
        // lowercase "true" turns memory logging on.
        if ("true".equals(AppInfoUtils.getInfoByKey("isShowMemory"))) {
            AppInfoUtils.logProcessMemory(this.activity, this.pageName, "open");
        }
        try {
            if (UMMobclickController.isReyunInit) {
                iwYeLw.VddIrmSTV(this.pageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(UMMobclickController.TAG, e.getMessage());
        }
        try {
            Tapjoy.trackEvent("game", this.pageName, "", "");
        } catch (Exception e2) {
            e2.printStackTrace();
            Logger.log(UMMobclickController.TAG, e2.getMessage());
        }
    }
}
