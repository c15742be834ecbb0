package com.quatadex.android.dialog;

import static com.quatadex.android.FeedbackTesting.PASSCODE;
import static com.quatadex.android.FeedbackTesting.TESTER;
import static com.quatadex.android.FeedbackTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quatadex.android.FeedbackTesting;
import com.quatadex.android.Prefs;
import com.quatadex.android.QuataDex;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.HLhEFPF.session.TestCycle;
import com.quatadex.android.auth.AuthStorage;
import com.quatadex.android.common.ResultSink;
import com.quatadex.android.lifecycle.ActivityFinder;
import com.quatadex.server.FeedbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FeedbackServer server;

    @Before
    public void setUp() throws Exception {
        server = FeedbackTesting.server();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T shown(Class<T> type) {
        for (Object view : new ActivityFinder(app).getRootViews()) {
            if (type.isInstance(view)) {
                return (T) view;
            }
        }
        return null;
    }

    private LoginDialog identify() throws Exception {
        FeedbackTesting.start(server, Prefs.Mode.QA);
        await(() -> shown(LoginDialog.class) != null);
        return shown(LoginDialog.class);
    }

    private void signIn(LoginDialog dialog, String passcode) throws Exception {
        ((TextView) dialog.findViewById(ResourceIds.Ids.nameField)).setText(TESTER);
        ((TextView) dialog.findViewById(ResourceIds.Ids.passwordField)).setText(passcode);
        dialog.findViewById(ResourceIds.Ids.signInButton).performClick();
        FeedbackTesting.awaitThreads("QuataDexLogin");
    }

    @Test
    public void rightPasscodeKeepsTheSessionKeyAndTurnsShakeOn() throws Exception {
        LoginDialog dialog = identify();
        signIn(dialog, PASSCODE);
        await(() -> shown(LoginDialog.class) == null);

        ResultSink info = QuataDex.instance.getSession().getSink();
        assertFalse(info.isLocal());
        File infoFile = new File(new File(app.getFilesDir(), "QuataDex_sessions"), info.getKey() + "/session_info");
        assertEquals(info.getKey(), ResultSink.fromFile(infoFile).getKey());
        assertEquals(TESTER, AuthStorage.getInstance(app).getUsername());
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        await(() -> !shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void testerListedForTheDeviceSignsInByChoosingTheirName() throws Exception {
        signIn(identify(), PASSCODE);
        await(() -> shown(LoginDialog.class) == null);
        String firstKey = QuataDex.instance.getSession().getSink().getKey();
        AuthStorage.getInstance(app).clear();
        QuataDex.instance.start();
        await(() -> shown(UserSelectDialog.class) != null);
        ListView users = shown(UserSelectDialog.class).findViewById(ResourceIds.Ids.userList);
        assertEquals(1, users.getAdapter().getCount());
        users.performItemClick(users.getAdapter().getView(0, null, users), 0, 0);
        FeedbackTesting.awaitThreads("QuataDexLogin");

        await(() -> shown(UserSelectDialog.class) == null);
        assertFalse(firstKey.equals(QuataDex.instance.getSession().getSink().getKey()));
    }

    @Test
    public void wrongPasscodeShowsTheError() throws Exception {
        LoginDialog dialog = identify();
        signIn(dialog, "0000");
        await(() -> ((TextView) dialog.findViewById(ResourceIds.Ids.statusText)).getText().toString().contains("BAD_CREDENTIALS"));
        assertTrue(QuataDex.instance.getSession().getSink().isLocal());
        assertTrue(shown(LoginDialog.class) != null);
    }

    @Test
    public void forgottenPasscodeIsSentByMail() throws Exception {
        LoginDialog dialog = identify();
        dialog.findViewById(ResourceIds.Ids.forgotLink).performClick();
        ((TextView) dialog.findViewById(ResourceIds.Ids.emailField)).setText(TESTER);
        dialog.findViewById(ResourceIds.Ids.submitButton).performClick();
        await(() -> app.getString(ResourceIds.StringIds.recoverySentMessage).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(TESTER, server.resets.get(0));

        dialog.findViewById(ResourceIds.Ids.forgotLink).performClick();
        server.stop();
        dialog.findViewById(ResourceIds.Ids.submitButton).performClick();
        await(() -> app.getString(ResourceIds.StringIds.recoveryEmailModeMessage).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chosenTestCycleIsKeptInTheSession() throws Exception {
        server.addCycle(3, "Smoke");
        server.addCycle(4, "Release candidate");
        signIn(identify(), PASSCODE);
        await(() -> shown(ReportDialog.class) != null);
        ListView list = shown(ReportDialog.class).findViewById(ResourceIds.Ids.cycle_list);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 4);

        TestCycle chosen = new TestCycle(4, "Release candidate");
        assertEquals(chosen, QuataDex.instance.getSession().getSink().getTestCycle());
        String key = QuataDex.instance.getSession().getSink().getKey();
        File infoFile = new File(new File(app.getFilesDir(), "QuataDex_sessions"), key + "/session_info");
        assertEquals(chosen, ResultSink.fromFile(infoFile).getTestCycle());
    }

    @Test
    public void buildThatMayNotBeTestedShowsTheExitDialog() throws Exception {
        server.setPolicy("NONE", null);
        FeedbackTesting.start(server, Prefs.Mode.QA);
        await(() -> shown(ExitDialog.class) != null);
        assertNull(shown(LoginDialog.class));
    }
}
