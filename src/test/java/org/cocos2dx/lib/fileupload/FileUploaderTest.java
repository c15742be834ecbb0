package org.cocos2dx.lib.fileupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import app.platform.common.AppInfoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.UploadServer;
import org.cocos2dx.lib.network.http.fileupload.callback.Callback2;
import org.cocos2dx.lib.network.http.fileupload.callback.ProgressCallback;
import org.cocos2dx.lib.network.http.fileupload.image.ImageResizer;
import org.cocos2dx.lib.network.http.fileupload.upload.ProgressRequestBody;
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
public class FileUploaderTest {
    private UploadServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        server = new UploadServer();
        url = server.url();
        FileUploader.getInstance().init2(new UploadConfiguration.UploadConfigBuilder(RuntimeEnvironment.getApplication())
                .setCorePoolSize(5).setMaxPoolSize(4).build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static File write(String name, byte[] data) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
        return file;
    }

    private static void waitFor(boolean[] done) throws Exception {
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no callback", done[0]);
    }

    private static class Recorder implements Callback2, ProgressCallback {
        final boolean[] done = {false};
        Object result;
        int code = -1;
        int lastPercent;

        @Override
        public void onSuccess(FileUploadInfo info, Object value) {
            result = value;
            done[0] = true;
        }

        @Override
        public void onError(FileUploadInfo info, int errorCode, String msg) {
            code = errorCode;
            done[0] = true;
        }

        @Override
        public void onProgress(long totalBytes, long writtenBytes, int percent) {
            lastPercent = percent;
        }
    }

    @Test
    public void helperUploadSendsFileAndFieldsThenArchivesIt() throws Exception {
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInfoUtils.getInfoByKey("myChannel");
        org.cocos2dx.lib.VddIrmSTV.KRJ_8y1xBxT_E7Oe.h7Hwi("uploadUrl", url);
        File log = write("log.zip", "crash-log-bytes".getBytes(StandardCharsets.UTF_8));

        AppInfoUtils.uploadFile(log.getPath(), RuntimeEnvironment.getApplication());
        for (int i = 0; i < 500 && !AppInfoUtils.isUploadEnabled(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(AppInfoUtils.isUploadEnabled());
        assertTrue(server.received.contains("crash-log-bytes"));
        assertTrue(server.received.contains("name=\"name\"\r\nContent-Length: 7\r\n\r\nlog.zip"));
        assertTrue(server.received.contains("name=\"pack\"\r\nContent-Length: 19\r\n\r\ncom.demostudio.kick"));
        assertTrue(server.received.contains("filename=\"log.zip\""));
        assertFalse(log.exists());
        File archived = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + AppInfoUtils.UPLOAD_DIR);
        assertEquals(1, archived.listFiles().length);
    }

    @Test
    public void uploadReportsProgressAndSuccessOrTheServerError() throws Exception {
        File file = write("data.bin", new byte[20000]);
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("udid", "u1");
        Recorder ok = new Recorder();
        FileUploader.getInstance().uploadWithListener(fields, "t1", file.getPath(), "application/octet-stream", url, ok, ok, null);
        waitFor(ok.done);
        assertEquals("stored", ok.result);
        assertEquals(100, ok.lastPercent);
        assertTrue(server.received.contains("name=\"udid\"\r\nContent-Length: 2\r\n\r\nu1"));

        Recorder log = new Recorder();
        FileUploader.getInstance().uploadWithListener(fields, "t4", write("game.log", "log-line".getBytes(StandardCharsets.UTF_8)).getPath(),
                AppInfoUtils.getMimeType("game.log"), url, log, log, null);
        waitFor(log.done);
        assertEquals("stored", log.result);
        assertTrue(server.received.contains("log-line"));

        server.status = 500;
        Recorder failed = new Recorder();
        FileUploader.getInstance().upload(fields, "t2", file.getPath(), "application/octet-stream", url, failed);
        waitFor(failed.done);
        assertEquals(1, failed.code);
    }

    @Test
    public void aRefusedUploadIsReportedAndLeavesNoTaskBehind() throws Exception {
        FileUploader.getInstance().init2(new UploadConfiguration.UploadConfigBuilder(RuntimeEnvironment.getApplication())
                .setExecutor(job -> { throw new RejectedExecutionException("shut down"); }).build());
        Recorder refused = new Recorder();
        FileUploader.getInstance().upload(null, "t5", write("refused.bin", new byte[10]).getPath(), "application/octet-stream", url, refused);
        assertEquals(FetchStatus.ERROR_GENERIC, refused.code);
        assertEquals(0, FileUploader.getInstance().countTasks(null));
    }

    @Test
    public void aResentBodyIsWrittenWholeToTheNewConnection() throws Exception {
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create((MediaType) null, "part".getBytes()), (written, total) -> { });
        body.writeTo(new Buffer());
        Buffer retry = new Buffer();
        body.writeTo(retry);
        assertEquals("part", retry.readUtf8());
    }

    @Test
    public void imageIsResizedBeforeUploadWhenOptionsAskForIt() throws Exception {
        Bitmap big = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        big.compress(Bitmap.CompressFormat.PNG, 100, png);
        File image = write("photo.png", png.toByteArray());
        File outDir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "resized");
        UploadOptions options = new UploadOptions.UploadOptionsBuilder()
                .setPrimaryConfig(new ImageResizer(outDir, 100, 100)).build();

        Recorder recorder = new Recorder();
        FileUploader.getInstance().uploadWithOptions(null, "t3", image.getPath(), "image/jpeg", url, recorder, options);
        waitFor(recorder.done);
        assertEquals("stored", recorder.result);
        File[] resized = outDir.listFiles();
        assertEquals(1, resized.length);
        assertTrue(server.received.contains("filename=\"" + resized[0].getName() + "\""));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(resized[0].getPath(), bounds);
        assertEquals(100, bounds.outWidth);
    }
}
