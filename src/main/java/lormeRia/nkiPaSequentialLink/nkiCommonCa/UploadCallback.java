package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.KRJ_8y1xBxT_E7Oe.h7Hwi.KRJ_8y1xBxT_E7Oe.h7Hwi.KRJ_8y1xBxT_E7Oe;
import org.cocos2dx.lib.KRJ_8y1xBxT_E7Oe.h7Hwi.KRJ_8y1xBxT_E7Oe.mijDI.h7Hwi_2;
import org.cocos2dx.lib.KRJ_8y1xBxT_E7Oe.h7Hwi.KRJ_8y1xBxT_E7Oe.mijDI_2;

/**
 * Handles the result of uploading the given file; the file is only used after a successful upload.
 */
final class UploadCallback implements KRJ_8y1xBxT_E7Oe {

        final File file;

        UploadCallback(File file) {
            this.file = file;
        }

        @Override
        public void h7Hwi(mijDI_2 info, int error, String e) {
            Log.e("测试",error+"");
            Log.e("测试",e+"");
            Log.e("测试","传输失败");
        }

        @Override
        public void h7Hwi(mijDI_2 info, Object result) {
            try {
                Log.e("测试","传输成功"+result.toString());
                // The flag is written before the file is moved, so a failure in the move still
                // leaves the upload recorded.
                GameHelper.writeFlag("isUpload1", "/com/examplegames", "/upload_prefs.txt");
                // A timestamp such as 2024-01-31-09-05-07 names the archived copy, so repeated
                // uploads do not collide within one second.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                Date curDate = new Date(System.currentTimeMillis());
                String currentTime = formatter.format(curDate);
                h7Hwi_2.h7Hwi(file
                        .getCanonicalPath(), "/com/examplegames/upload", currentTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
