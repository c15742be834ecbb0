package cn.jpush.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import obveLia.nkiInfiniteBase.nkiModiDerived.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Push: the game's alias and tags reach the push service, and an opened notification reaches the game. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"cn.jpush.android.api"}, shadows = {BroadcastReceiverTest.ShadowReceiver.class})
public class BroadcastReceiverTest {
    /** The extras the game's C++ side received. */
    static final List<String> opened = new ArrayList<String>();

    @Implements(BroadcastReceiver.class)
    public static class ShadowReceiver {
        @Implementation protected static void OnReportNotificationOpened(String extra) {
            synchronized (opened) {
                opened.add(extra);
            }
        }
    }

    private Application app;
    private Thread.UncaughtExceptionHandler previous;
    private final List<Throwable> crashes = new ArrayList<Throwable>();

    @Before
    public void startGame() {
        Robolectric.buildActivity(MainActivity.class).setup();
        app = RuntimeEnvironment.getApplication();
        opened.clear();
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    private static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    private static void waitFor(String tag, String start) throws Exception {
        for (int i = 0; i < 300 && !logged(tag, start); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(start, logged(tag, start));
    }

    @Test
    public void aliasAndTagsReachThePushServiceAndItsAnswer() throws Exception {
        BroadcastReceiver.initSDK();
        ShadowLooper.idleMainLooper();
        assertEquals(JPushInterface.getRegistrationID(app), BroadcastReceiver.getRegistrationID());
        BroadcastReceiver.setAlias("player-1");
        BroadcastReceiver.setTag("vip|beta");
        ShadowLooper.idleMainLooper();
        assertTrue(logged("JPushInterface", "setAlias player-1"));
        waitFor("JPushInterface", "setTags [vip, beta, country_");
        assertTrue(logged("JPushInterface", "setTags") && ShadowLog.getLogsForTag("JPushInterface").toString().contains("channel_googleplay"));
        waitFor("Platform", "Set tag and alias success");
    }

    private void receive(Intent intent) throws Exception {
        new BroadcastReceiver().onReceive(app, intent);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void anOpenedNotificationStartsTheGameAndHandsItsExtraToTheEngine() throws Exception {
        receive(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.MSG_ID", "m1").putExtra("cn.jpush.android.EXTRA", "{\"gift\":\"gems\"}"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logged("JPushInterface", "reportNotificationOpened m1"));
        assertEquals("{\"gift\":\"gems\"}", opened.get(0));
    }

    @Test
    public void broadcastsWithoutExtrasDoNotCrash() throws Exception {
        receive(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED"));
        receive(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.MSG_ID", "m2"));
        assertTrue(crashes.isEmpty());
        assertNull(opened.get(0));
    }
}
