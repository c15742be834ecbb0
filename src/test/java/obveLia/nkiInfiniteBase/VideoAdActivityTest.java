package obveLia.nkiInfiniteBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;

import adapp.base.util.AdCache;

import com.pili.pldroid.player.widget.PLVideoView;

import java.io.File;

import game.sdk.myad.AdResources;

import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.VideoAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The game's own video ad: the files in the ad folder, played one after the other. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdActivityTest {
    private Cocos2dxActivity game;
    private File dir;

    @Before
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        game = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        MediationManager.activity = game;
        AdCache.playedFiles.clear();
        dir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + AdCache.dirPath);
    }

    private String showAndPlay() {
        VideoAd.postShowCheck();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(VideoAdActivity.class.getName(), started.getComponent().getClassName());
        VideoAdActivity ad = Robolectric.buildActivity(VideoAdActivity.class, started).setup().get();
        PLVideoView view = (PLVideoView) ad.findViewById(AdResources.Id.videoView);
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        ad.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ad.isFinishing());
        return shadowOf(view).getVideoPath();
    }

    @Test
    public void eachShowPlaysAFileNotYetPlayed() throws Exception {
        dir.mkdirs();
        new File(dir, "first.mp4").createNewFile();
        new File(dir, "second.mp4").createNewFile();
        assertTrue(VideoAd.isCustomAdReady());
        String first = showAndPlay();
        String second = showAndPlay();
        assertNotEquals(first, second);
        assertEquals(2, AdCache.playedFiles.size());
        assertTrue(AdCache.playedFiles.contains(new File(first).getName()));
        assertTrue(AdCache.playedFiles.contains(new File(second).getName()));
    }

    @Test
    public void withoutFilesNothingIsReadyAndTheScreenCloses() throws Exception {
        dir.mkdirs();
        assertFalse(VideoAd.isCustomAdReady());
        VideoAdActivity ad = Robolectric.buildActivity(VideoAdActivity.class).setup().get();
        assertTrue(ad.isFinishing());
    }
}
