package com.quatadex.android.monitor;

import static com.quatadex.android.FeedbackTesting.PASSCODE;
import static com.quatadex.android.FeedbackTesting.TESTER;
import static com.quatadex.android.FeedbackTesting.await;
import static com.quatadex.android.FeedbackTesting.received;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;

import com.quatadex.android.FeedbackTesting;
import com.quatadex.android.Prefs;
import com.quatadex.android.QuataDex;
import com.quatadex.android.core.MultipartRequest;
import com.quatadex.android.core.Protocol;
import com.quatadex.android.logging.LogHelper;
import com.quatadex.android.report.ReportBuilder;
import com.quatadex.server.FeedbackServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FeedbackServer server;

    @Before
    public void setUp() throws Exception {
        server = FeedbackTesting.server();
        server.setPolicy("FULL", new JSONObject("{\"logging_level\":\"WARNING\",\"condition_filter\":{}}"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uncaughtExceptionReachesTheServerAsACrash() throws Exception {
        Throwable[] handedOn = {null};
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
        FeedbackTesting.start(server, Prefs.Mode.MARKET);
        QuataDex.instance.login(app, TESTER, PASSCODE);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in level 3");
        });
        worker.start();
        worker.join();

        await(() -> received(server, "boom in level 3") != null);
        JSONObject data = received(server, "boom in level 3").getJSONObject("data");
        assertEquals("CRASH", data.getString("type"));
        assertTrue(data.getString("debug_info").contains("IllegalStateException"));
        await(() -> handedOn[0] != null);
    }

    @Test
    public void logLinesGoOutOnlyAtTheServersLevel() throws Exception {
        FeedbackTesting.start(server, Prefs.Mode.MARKET);
        QuataDex.instance.login(app, TESTER, PASSCODE);
        String[][] lines = {{"ERROR", "save file unreadable"}, {"INFO", "level 3 started"}};
        for (String[] line : lines) {
            int level = line[0].equals("ERROR") ? Log.ERROR : Log.INFO;
            if (LogHelper.isLoggable("game", level)) {
                LogHelper.logWithError("game", line[0], line[1], null);
            }
        }
        QuataDex.instance.refresh();

        await(() -> received(server, "save file unreadable") != null);
        assertEquals("LOG", received(server, "save file unreadable").getString("group"));
        assertNull(received(server, "level 3 started"));
    }

    @Test
    public void issueArrivesOnceWithItsScreenshotAndTheStoredLogOnce() throws Exception {
        FeedbackTesting.start(server, Prefs.Mode.MARKET);
        QuataDex.instance.login(app, TESTER, PASSCODE);
        LogHelper.logWithError("game", "ERROR", "save file unreadable", null);
        File shot = new File(app.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] bytes = Files.readAllBytes(shot.toPath());
        ReportBuilder.Attachment attachment = new ReportBuilder.Attachment();
        attachment.originalPath = shot.getPath();
        ReportBuilder.getInstance().addAttachment(attachment);
        ReportBuilder.getInstance().title = "Ball stuck";
        QuataDex.instance.sendReport(ReportBuilder.getInstance().build(Protocol.IssueKeys.IssueType.PROBLEM));

        await(() -> received(server, "Ball stuck") != null);
        JSONObject data = received(server, "Ball stuck").getJSONObject("data");
        assertEquals(server.url() + "/files/0.png", data.getJSONObject("keys").getJSONArray("original").getString(0));
        assertArrayEquals(bytes, server.files.get(0));
        await(() -> received(server, "save file unreadable") != null);
        Thread.sleep(300);
        assertEquals(2, server.messages.size());
    }

    @Test
    public void packetsStoredBeforeSignInGoOutAfterIt() throws Exception {
        FeedbackTesting.start(server, Prefs.Mode.MARKET);
        QuataDex.instance.sendLog(0, "game", "shop failed to open", "ERROR", null);
        Thread.sleep(300);
        assertNull(received(server, "shop failed to open"));

        QuataDex.instance.login(app, TESTER, PASSCODE);
        await(() -> received(server, "shop failed to open") != null);
    }

    @Test
    public void packetsWaitWhileTheServerIsDownAndGoOnTheNextRefresh() throws Exception {
        FeedbackTesting.start(server, Prefs.Mode.MARKET);
        QuataDex.instance.login(app, TESTER, PASSCODE);
        server.stop();
        LogHelper.logWithError("game", "ERROR", "purchase not restored", null);
        QuataDex.instance.refresh();
        Thread.sleep(500);
        assertEquals(1, QuataDex.instance.getSession().getStorage().listPackets().length);

        server.start();
        QuataDex.instance.refresh();
        await(() -> received(server, "purchase not restored") != null);
        await(() -> QuataDex.instance.getSession().getStorage().listPackets().length == 0);
    }

    @Test
    public void aMultipartRequestSendsTheFileAsAFormPart() throws Exception {
        File shot = new File(app.getFilesDir(), "part.png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        MultipartRequest request = new MultipartRequest(new URLConnection(new URL("http://localhost/")) {
            @Override
            public void connect() {
            }

            @Override
            public OutputStream getOutputStream() {
                return sent;
            }

            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(new byte[0]);
            }
        });
        request.finish();
        request.send("screenshot", shot);
        assertTrue(sent.toString().contains("name=\"screenshot\"; filename=\"part.png\""));
    }
}
