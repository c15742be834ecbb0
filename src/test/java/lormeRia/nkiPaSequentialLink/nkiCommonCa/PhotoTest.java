package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.platform.common.AppInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.view.ClipImageActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    private Cocos2dxActivity activity;

    @Before
    public void startEngine() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
    }

    /** The last path the game's C++ side received. */
    private static String photoSentToGame() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cocos2dxHelper");
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).msg.startsWith("nativeSetPhotoData: ")) {
                return logs.get(i).msg.substring("nativeSetPhotoData: ".length());
            }
        }
        return null;
    }

    private static void writePng(OutputStream out, int width, int height) throws Exception {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private ShadowActivity.IntentForResult nextRequest() {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void aPickedImageIsScaledSavedAndSentAndACancelSendsNothing() throws Exception {
        File picked = new File(activity.getCacheDir(), "picked.png");
        writePng(new FileOutputStream(picked), 40, 30);
        AppInfoUtils.showPhotoSelector(0, 0);
        ShadowActivity.IntentForResult request = nextRequest();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();
        String path = photoSentToGame();
        assertTrue(path, path.startsWith(Environment.getExternalStorageDirectory().getCanonicalPath() + AppInfoUtils.PHOTO_DIR));
        assertEquals(40, BitmapFactory.decodeFile(path).getWidth());

        AppInfoUtils.showPhotoSelector(0, 0);
        shadowOf(activity).receiveResult(nextRequest().intent, Activity.RESULT_CANCELED, null);
        assertEquals("", photoSentToGame());
    }

    @Test
    public void aCompressedPhotoKeepsAUsableSize() throws Exception {
        File photo = new File(activity.getCacheDir(), "photo.png");
        writePng(new FileOutputStream(photo), 2400, 1600);
        AppInfoUtils.compressImage(photo.getPath(), 80);
        assertTrue(BitmapFactory.decodeFile(photo.getPath()).getWidth() >= 800);
    }

    @Test
    public void aCameraShotIsCroppedToTheAskedSizeOnTheCropScreen() throws Exception {
        AppInfoUtils.openCamera(64, 48);
        ShadowActivity.IntentForResult camera = nextRequest();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.demostudio.kick.activity.PhotoActivity/camera/output_image.jpg", output.toString());
        writePng(activity.getContentResolver().openOutputStream(output), 300, 200);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = nextRequest();
        assertEquals(ClipImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
        ShadowLooper.idleMainLooper();
        clip.findViewById(com.demostudio.kick.R.id.iv_select).performClick();
        assertTrue(clip.isFinishing());
        shadowOf(activity).receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        Bitmap cropped = BitmapFactory.decodeFile(photoSentToGame());
        assertEquals(64, cropped.getWidth());
        assertEquals(48, cropped.getHeight());
    }
}
