package com.quatadex.android;

import android.app.Application;

import com.quatadex.android.auth.AuthStorage;
import com.quatadex.android.config.ReportConfig;
import com.quatadex.android.core.ShakeDetector;
import com.quatadex.android.dialog.DialogManager;
import com.quatadex.android.notification.NotificationHelper;
import com.quatadex.android.report.ReportBuilder;
import com.quatadex.server.FeedbackServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Starts the feedback SDK the way the app's start does, with settings pointing at the feedback
 * server's stand-in, which knows one tester.
 */
public final class FeedbackTesting {
    public static final String TESTER = "tester@example.com";
    public static final String PASSCODE = "1234";

    private FeedbackTesting() {
    }

    public static FeedbackServer server() throws Exception {
        FeedbackServer server = new FeedbackServer(0);
        server.addTester(TESTER, PASSCODE);
        return server;
    }

    /**
     * Lets the app start's own identify finish, then starts the SDK on the server, with the SDK's
     * single instances made anew as in a new process.
     */
    public static void start(FeedbackServer server, Prefs.Mode mode) throws Exception {
        awaitThreads("QuataDexIdentify");
        for (Class<?> type : new Class<?>[]{AuthStorage.class, ShakeDetector.class, DialogManager.class, NotificationHelper.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        AuthStorage.getInstance(app).clear();
        ReportBuilder.getInstance().reset();
        ReportConfig config = new ReportConfig.Builder(app).setApiKey("YOUR_APP_KEY")
                .setServerUrl(server.url()).setEnvironment(mode).build();
        config.fileServerUrl = server.url();
        QuataDex.init(app, config);
    }

    public static void awaitThreads(String name) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(name)) {
                thread.join(10000);
            }
        }
    }

    /** Waits up to ten seconds for the condition, running the main looper meanwhile. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static JSONObject received(FeedbackServer server, String text) {
        synchronized (server.messages) {
            for (JSONObject message : server.messages) {
                if (message.toString().contains(text)) {
                    return message;
                }
            }
        }
        return null;
    }
}
