package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import android.widget.Toast;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Shows a tip from the game as a short toast; the key names the tip in the log.
 */
public final class TipShowRunnable implements Runnable {
    final String key;
    final String msg;

    public TipShowRunnable(String key, String msg) {
        this.key = key;
        this.msg = msg;
    }

    @Override
    public void run() {
        Logger.debug("ApplicationInfo", "showTip " + key);
        Toast.makeText(Cocos2dxActivity.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
