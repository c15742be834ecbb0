/*
 * Creates the shared progress object in AppInfoUtils.crashReportThread on first use, then calls
 * KRJ_8y1xBxT_E7Oe on it unless h7Hwi returns true. The loding_mode setting chooses the asset: "1"
 * selects img/common_icon_b01.png with mode "1". Any other value, including a missing one, selects
 * img/loading with mode "0". CloseProgressTask calls VddIrmSTV on the same object.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.InputStream;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.view.iwYeLw;

public final class ShowProgressTask implements Runnable {

        final Activity activity;

        public ShowProgressTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            Logger.debug("测试", "显示进度条");
            // The object is created only once and later runs reuse it, so changing loding_mode
            // after the first run has no effect.
            if (AppInfoUtils.crashReportThread == null) {
                AssetManager assetManager = activity.getAssets();
                if ("1".equals(AppInfoUtils.getInfoByKey("loding_mode"))) {
                    try {
                        // Opening the asset serves as an existence check: if the file is missing,
                        // open throws, the exception is printed, and the field stays null.
                        InputStream ims = assetManager.open("img/common_icon_b01.png");
                        if(ims == null) {
                            Logger.debug("ApplicationInfo", "common_icon_b01.png is not exist");
                        } else {
                            AppInfoUtils.crashReportThread = new iwYeLw(activity, "img/common_icon_b01.png", "1");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        InputStream ims = assetManager.open("img/loading");
                        if(ims == null) {
                            Logger.debug("ApplicationInfo", "loading is not exist");
                        } else {
                            AppInfoUtils.crashReportThread = new iwYeLw(activity, "img/loading", "0");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // The null check covers the case where the asset could not be opened above, and it
            // skips the call.
            if (AppInfoUtils.crashReportThread != null && !AppInfoUtils.crashReportThread.h7Hwi()) {
                Logger.debug("测试", "进度条不是正在显示");
                AppInfoUtils.crashReportThread.KRJ_8y1xBxT_E7Oe();
            } else {
                Logger.debug("测试", "进度条正在显示");
            }
        }
    }
