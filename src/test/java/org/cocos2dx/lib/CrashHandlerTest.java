package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import app.platform.common.AppInfoUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private UploadServer server;
    private final Throwable[] handedOn = {null};

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = new UploadServer();
        // The system's handler, which ends the app, stands behind the game's crash handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static File crashDir() throws Exception {
        return new File(Environment.getExternalStorageDirectory().getCanonicalPath() + AppInfoUtils.CRASH_DIR);
    }

    private void crashAThread() throws Exception {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom in level 3");
        }, "game-worker");
        thread.start();
        thread.join();
    }

    @Test
    public void uncaughtExceptionIsWrittenToTheCrashFolder() throws Exception {
        crashAThread();
        File[] logs = crashDir().listFiles((dir, name) -> name.startsWith("crash-java-"));
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()));
        assertTrue(log.contains("boom in level 3"));
        assertTrue(log.contains("thread: game-worker"));
        assertTrue(handedOn[0] instanceof IllegalStateException);
    }

    @Test
    public void pendingCrashLogsAreZippedAndUploadedOnce() throws Exception {
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        AppInfoUtils.getInfoByKey("myChannel");
        org.cocos2dx.lib.VddIrmSTV.KRJ_8y1xBxT_E7Oe.h7Hwi("uploadUrl", server.url());
        Application app = RuntimeEnvironment.getApplication();
        crashAThread();

        AppInfoUtils.zipAndUploadCrashLogs(app);
        for (int i = 0; i < 500 && !AppInfoUtils.isUploadEnabled(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, server.requests);
        assertTrue(server.received.contains("filename=\"log.zip\""));
        assertTrue(server.received.contains("crash-java-"));
        assertEquals(0, crashDir().listFiles().length);

        AppInfoUtils.zipAndUploadCrashLogs(app);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, server.requests);
        assertFalse(new File(Environment.getExternalStorageDirectory().getCanonicalPath() + AppInfoUtils.ZIP_DIR, "log.zip").exists());
    }
}
