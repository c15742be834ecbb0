/*
 * Calls VddIrmSTV on the shared AppInfoUtils.crashReportThread object that ShowProgressTask
 * creates. It does nothing while that field is null.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import game.sdk.util.log.Logger;

public final class CloseProgressTask implements Runnable {

    @Override
    public void run() {
        if (AppInfoUtils.crashReportThread != null) {
            Logger.debug("测试", "关闭进度条");

            AppInfoUtils.crashReportThread.VddIrmSTV();

        }
    }
}
