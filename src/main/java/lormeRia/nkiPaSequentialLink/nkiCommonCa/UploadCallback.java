/*
 * Handles the outcome of uploading one file. Errors are only logged. On success, it calls
 * AppInfoUtils.writeFile with isUpload1, BASE_DIR and UPLOAD_PREFS_FILE. It then passes the file's
 * canonical path, UPLOAD_DIR and a timestamp to h7Hwi_2.h7Hwi.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.network.http.fileupload.callback.Callback2;
import org.cocos2dx.lib.KRJ_8y1xBxT_E7Oe.h7Hwi.KRJ_8y1xBxT_E7Oe.mijDI.h7Hwi_2;
import org.cocos2dx.lib.fileupload.FileUploadInfo;

public final class UploadCallback implements Callback2 {

        final File file;

        public UploadCallback(File file) {
            this.file = file;
        }

        @Override
        public void onError(FileUploadInfo info, int error, String e) {
            Log.e("测试",error+"");
            Log.e("测试",e+"");
            Log.e("测试","传输失败");
        }

        @Override
        public void onSuccess(FileUploadInfo info, Object result) {
            // Any exception, including one from getCanonicalPath or a null result, is caught and
            // printed. A failure after writeFile leaves that write in place.
            try {
                Log.e("测试","传输成功"+result.toString());
                AppInfoUtils.writeFile("isUpload1", AppInfoUtils.BASE_DIR, AppInfoUtils.UPLOAD_PREFS_FILE);
                // Uses the device's default time zone and dashes only, so the stamp has no spaces
                // or colons.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                Date curDate = new Date(System.currentTimeMillis());
                String currentTime = formatter.format(curDate);
                h7Hwi_2.h7Hwi(file
                        .getCanonicalPath(), AppInfoUtils.UPLOAD_DIR, currentTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
