/*
 * Implements ProgressCallback with an empty onProgress, so every progress update passed to it is
 * discarded.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import org.cocos2dx.lib.network.http.fileupload.callback.ProgressCallback;

public final class NoOpProgressListener implements ProgressCallback {

        @Override
        public void onProgress(long total, long progress, int percent) {
        }
    }
