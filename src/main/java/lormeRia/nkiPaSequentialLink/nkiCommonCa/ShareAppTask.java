/*
 * Forwards an action string to the registered AppInfoUtils.resultCallback. For three fixed action
 * names, it then launches a matching third-party app by package and launcher activity if that app
 * is installed. Otherwise it shows a short toast saying the client is missing. Any other action
 * only reaches the callback. The checks are separate if statements, but one action can equal at
 * most one of the names.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import android.widget.Toast;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class ShareAppTask implements Runnable {

        final String action;
        final Cocos2dxActivity activity;

        public ShareAppTask(String action, Cocos2dxActivity activity) {
            this.action = action;
            this.activity = activity;
        }

        @Override
        public void run() {
            Logger.debug("测试", "dosonthingbyLUa：" + action);
            // The callback receives every action, including the three handled below, and is
            // skipped when none is registered.
            if (AppInfoUtils.resultCallback != null) {
                AppInfoUtils.resultCallback.onResult(action);
            }
            // 直接使用name方式唤起应用
            if ("start_app_wx".equals(action)) {
                Logger.debug("测试", "11111111111111");
                boolean isInstall = AppInfoUtils.isPackageInstalled(activity, "com.tencent.mm");
                Logger.debug("测试", "222222222" + isInstall);
                // The install check comes first, so a missing app produces the toast rather than a
                // launch attempt.
                if (isInstall) {
                    AppInfoUtils.launchApp("com.tencent.mm",
                            "com.tencent.mm.ui.LauncherUI");
                } else {
                    Toast.makeText(activity, "微信客户端不存在，请安装。", Toast.LENGTH_SHORT).show();
                }
            }
            if ("start_app_qq".equals(action)) {
                boolean isInstall = AppInfoUtils.isPackageInstalled(activity, "com.tencent.mobileqq");
                if (isInstall) {
                    AppInfoUtils.launchApp("com.tencent.mobileqq",
                            "com.tencent.mobileqq.activity.SplashActivity");

                } else {
                    Toast.makeText(activity, "QQ客户端不存在，请安装。", Toast.LENGTH_SHORT).show();
                }
            }
            if ("start_app_alipay".equals(action)) {
                boolean isInstall = AppInfoUtils.isPackageInstalled(activity, "com.eg.android.AlipayGphone");
                if (isInstall) {
                    AppInfoUtils.launchApp("com.eg.android.AlipayGphone",
                            "com.eg.android.AlipayGphone.AlipayLogin");

                } else {
                    Toast.makeText(activity, "支付宝客户端不存在，请安装。", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
