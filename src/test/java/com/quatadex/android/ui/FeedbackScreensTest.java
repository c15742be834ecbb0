package com.quatadex.android.ui;

import static com.quatadex.android.FeedbackTesting.await;
import static com.quatadex.android.FeedbackTesting.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quatadex.android.FeedbackTesting;
import com.quatadex.android.Prefs;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.core.Protocol;
import com.quatadex.android.core.ShakeDetector;
import com.quatadex.android.glcapture.CaptureOverlay;
import com.quatadex.android.lifecycle.ActivityFinder;
import com.quatadex.android.notification.NotificationHelper;
import com.quatadex.android.report.ReportBuilder;
import com.quatadex.android.ui.overlay.FeedbackPanel;
import com.quatadex.server.FeedbackServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FeedbackScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FeedbackServer server;

    @Before
    public void setUp() throws Exception {
        server = FeedbackTesting.server();
        FeedbackTesting.start(server, Prefs.Mode.QA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AlertDialog shake() throws InterruptedException {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Robolectric.buildActivity(Activity.class).setup();
        ShakeDetector.getInstance(app).enable();
        for (float force : new float[]{30f, -30f}) {
            Thread.sleep(200);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{force, force, force}).build());
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private File screenshot() throws Exception {
        File shot = new File(app.getFilesDir(), "QuataDex_screen_.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ReportBuilder.Attachment attachment = new ReportBuilder.Attachment();
        attachment.originalPath = shot.getPath();
        ReportBuilder.getInstance().addAttachment(attachment);
        return shot;
    }

    private FeedbackPanel editor(File shot) throws Exception {
        Intent intent = new Intent(app, FeedbackActivity2.class).putExtra(FeedbackActivity2.EXTRA_SCREENSHOT, shot.getPath())
                .putExtra(FeedbackActivity2.EXTRA_EDIT, true).putExtra("msgtype", "PROBLEM");
        FeedbackActivity2 activity = Robolectric.buildActivity(FeedbackActivity2.class, intent).setup().get();
        await(() -> activity.overlayView.getBitmap() != null);
        return (FeedbackPanel) activity.overlayView;
    }

    @Test
    public void shakeShowsTheReportPrompt() throws Exception {
        AlertDialog prompt = shake();
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.findViewById(ResourceIds.Ids.reportButton));
    }

    @Test
    public void reportingCapturesTheScreenIntoTheEditor() throws Exception {
        shake().findViewById(ResourceIds.Ids.reportButton).performClick();
        CaptureOverlay button = null;
        for (Object view : new ActivityFinder(app).getRootViews()) {
            button = view instanceof CaptureOverlay ? (CaptureOverlay) view : button;
        }
        button.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackActivity2.class.getName(), started.getComponent().getClassName());
        File shot = new File(started.getStringExtra(FeedbackActivity2.EXTRA_SCREENSHOT));
        assertEquals(new File(app.getFilesDir(), "QuataDex_screen_.png"), shot);
        assertTrue(shot.length() > 0);
    }

    @Test
    public void editorSendsTheIssueWithItsScreenshot() throws Exception {
        FeedbackPanel panel = editor(screenshot());
        panel.subjectField.setText("Ball goes through the wall");
        panel.messageField.setText("On level 2, after the third kick");
        panel.optionsView.performClick();

        await(() -> received(server, "Ball goes through the wall") != null);
        JSONObject keys = received(server, "Ball goes through the wall").getJSONObject("data").getJSONObject("keys");
        assertEquals(server.url() + "/files/0.png", keys.getJSONArray("modified").getString(0));
        assertEquals(1, server.files.size());
    }

    @Test
    public void editorRefusesAnEmptySubject() throws Exception {
        FeedbackPanel panel = editor(screenshot());
        panel.messageField.setText("On level 2, after the third kick");
        panel.optionsView.performClick();

        assertEquals(app.getString(ResourceIds.Strings.subjectRequired), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ReportBuilder.getInstance().attachments.size());
        Thread.sleep(300);
        assertTrue(server.messages.isEmpty());
    }

    @Test
    public void ratingFormSendsFeedback() throws Exception {
        NotificationHelper.getInstance(app).setUsername("tester");
        screenshot();
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((RatingBar) form.findViewById(ResourceIds.Ids.rating_bar)).setRating(4);
        ((TextView) form.findViewById(ResourceIds.Ids.messageInput)).setText("Kicking feels great on a tablet");
        form.findViewById(ResourceIds.Ids.submitButton).performClick();

        await(() -> received(server, "Kicking feels great") != null);
        JSONObject data = received(server, "Kicking feels great").getJSONObject("data");
        assertEquals("FEEDBACK", data.getString("type"));
        assertEquals(4, data.getInt(Protocol.IssueKeys.RATING));
        assertTrue(form.isFinishing());
        NotificationHelper.getInstance(app).onAllActivitiesStopped();
        NotificationHelper.getInstance(app).onActivitiesResumed();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void closingTheScreenshotPreviewKeepsTheFormsScreenshot() throws Exception {
        File shot = screenshot();
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        form.showScreenshotDialog();
        Intent preview = shadowOf(form).getNextStartedActivity();
        FeedbackActivity2 viewer = Robolectric.buildActivity(FeedbackActivity2.class, preview).setup().get();
        viewer.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(viewer.isFinishing());
        assertTrue(shot.exists());
        assertEquals(1, ReportBuilder.getInstance().attachments.size());
    }
}
