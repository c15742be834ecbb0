package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import game.sdk.util.log.Logger;

/**
 * Hides the shared loading dialog if one exists; does nothing when none was ever created.
 */
final class CloseProgressTask implements Runnable {

    @Override
    public void run() {
        if (GameHelper.loadingDialog != null) {
            Logger.debug("测试", "关闭进度条");

            // The dialog object is kept, so a later show reuses it instead of rebuilding it.
            GameHelper.loadingDialog.VddIrmSTV();

        }
    }
}
