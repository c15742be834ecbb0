package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.demostudio.kick.R;

import java.util.List;

import obveLia.nkiInfiniteBase.nkiModiDerived.MainActivity;

import org.cocos2dx.push.NotificationDbHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Local notifications: scheduled by the game, posted on the alarm, re-armed after a reboot. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationServiceTest {
    private Context app;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;
    private NotificationDbHelper store;

    @Before
    public void startGame() {
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        store = new NotificationDbHelper(app);
    }

    private CrashReport row(int id) {
        for (CrashReport report : store.loadNotifications()) {
            if (report.getIndex() == id) {
                return report;
            }
        }
        return null;
    }

    private static int alarmId(ShadowAlarmManager.ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", -1);
    }

    @Test
    public void aScheduledNotificationIsPostedOnItsAlarmOpensTheGameAndCanBeCancelled() throws Exception {
        long before = System.currentTimeMillis();
        LocalNotificationService.schedule(7, "Your energy is full", 40 * 24 * 3600, 0, -1);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(7, alarmId(alarm));
        assertTrue(alarm.triggerAtTime >= before + 40L * 24 * 3600 * 1000);
        assertEquals(alarm.triggerAtTime, row(7).getTimestamp());

        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        Robolectric.buildService(LocalNotificationService.class, fired).create().startCommand(0, 1);
        Notification posted = null;
        for (int i = 0; i < 200 && posted == null; i++) {
            Thread.sleep(10);
            posted = shadowOf(notifications).getNotification(app.getPackageName(), 7);
        }
        assertEquals("Your energy is full", shadowOf(posted).getContentText().toString());
        assertEquals(R.drawable.icon, posted.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNull(row(7));

        LocalNotificationService.schedule(7, "Your energy is full", 60, 0, -1);
        LocalNotificationService.unschedule(7);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, shadowOf(notifications).size());
        assertNull(row(7));
    }

    @Test
    public void aRebootReArmsComingNotificationsAndDropsExpiredOnes() {
        long now = System.currentTimeMillis();
        store.saveNotification(8, now + 3600000, 0, -1, "Kick", "coming");
        store.saveNotification(9, now - 3600000, 0, -1, "Kick", "expired");
        store.saveNotification(10, now - 3600000, 86400, -1, "Kick", "daily");
        new BootBroadcast().onReceive(app, new Intent("android.intent.action.ACTION_SHUTDOWN"));
        new BootBroadcast().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));

        List<ShadowAlarmManager.ScheduledAlarm> armed = alarms.getScheduledAlarms();
        assertEquals(2, armed.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : armed) {
            int id = alarmId(alarm);
            assertTrue(id == 8 || id == 10);
            if (id == 8) {
                assertTrue(Math.abs(alarm.triggerAtTime - (now + 3600000)) < 2000);
            } else {
                assertEquals(86400000L, alarm.interval);
                assertEquals(86400, shadowOf(alarm.operation).getSavedIntent().getIntExtra("intervalMillis", 0));
            }
        }
        assertNull(row(9));
        assertFalse(row(10) == null);
    }

    @Test
    public void aRebootWithNoShutdownMarkerReArmsEveryComingRow() {
        long now = System.currentTimeMillis();
        store.saveNotification(301, now + 3600000, 0, -1, "Kick", "coming");
        store.saveNotification(302, now + 7200000, 0, -1, "Kick", "later");
        store.saveNotification(303, now - 3600000, 0, -1, "Kick", "expired");
        new BootBroadcast().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));

        List<ShadowAlarmManager.ScheduledAlarm> armed = alarms.getScheduledAlarms();
        assertEquals(2, armed.size());
        assertEquals(603, alarmId(armed.get(0)) + alarmId(armed.get(1)));
        assertNull(row(303));
    }
}
