package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import org.cocos2dx.lib.KRJ_8y1xBxT_E7Oe.h7Hwi.KRJ_8y1xBxT_E7Oe.h7Hwi.VddIrmSTV;

/**
 * Upload progress listener that ignores every update.
 */
final class NoOpProgressListener implements VddIrmSTV {

        @Override
        public void h7Hwi(long total, long progress, int percent) {
        }
    }
