package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import app.platform.common.AppInfoUtils;

import com.facebook.FacebookActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"obveLia.nkiEndSearchRoutine.nkiGetterMo"}, shadows = {SharePluginTest.ShadowSharePlugin.class})
public class SharePluginTest {
    /** What the game's C++ side received. */
    static final StringBuilder game = new StringBuilder();

    @Implements(SharePlugin.class)
    public static class ShadowSharePlugin {
        @Implementation protected static void nkiBinaryRepresentGroup(String platform, int code, String msg) {
            game.append(platform).append(' ').append(code).append(';');
        }
        @Implementation protected static void nkiDesignPackage() { game.append("opened;"); }
    }

    private Cocos2dxActivity activity;

    private static void config(String key, String value) {
        org.cocos2dx.lib.VddIrmSTV.KRJ_8y1xBxT_E7Oe.h7Hwi(key, value);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        AppInfoUtils.getInfoByKey("myChannel");
        config("qq_app_id", "qq-id");
        config("qq_app_key", "qq-key");
        config("facebook_app_id", "fb-id");
        config("twitter_app_key", "");
        game.setLength(0);
        SharePlugin.initSocialSDK(activity);
        SharePlugin.selectPlatforms(new SHARE_MEDIA[] {SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.TWITTER, SHARE_MEDIA.QQ, SHARE_MEDIA.SMS});
        idle();
    }

    private ShadowAlertDialog openBoard(String text, String image) {
        SharePlugin.setShareText(text);
        SharePlugin.setImagePath(image);
        SharePlugin.openShare();
        idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    private String image() throws Exception {
        File file = new File(activity.getCacheDir(), "score.png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    @Test
    public void theBoardShowsTheConfiguredPlatformsAndAShareReachesTheGame() throws Exception {
        ShadowAlertDialog board = openBoard("my score", image());
        assertArrayEquals(new CharSequence[] {"FACEBOOK", "QQ", "SMS"}, board.getItems());
        board.clickOnItem(1);
        idle();
        assertEquals("opened;QQ 200;", game.toString());
        assertEquals("Shared", ShadowToast.getTextOfLatestToast());
        boolean shared = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMShare")) {
            shared |= item.msg.contains("share to QQ") && item.msg.contains("text=my score") && item.msg.contains("score.png");
        }
        assertTrue(shared);

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openBoard("again", "").clickOnItem(1);
        idle();
        assertEquals("Your network is not connected, please check your network configuration.", ShadowToast.getTextOfLatestToast());
        assertEquals("opened;QQ 200;opened;", game.toString());
    }

    @Test
    public void aFacebookPhotoShareFromAFileReportsSuccess() throws Exception {
        openBoard("my score", image()).clickOnItem(0);
        idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), request.intent.getComponent().getClassName());
        assertTrue(request.intent.getStringExtra(FacebookActivity.CONTENT).contains("photo 20x10"));
        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        idle();
        assertEquals("opened;facebook 200;", game.toString());
    }
}
