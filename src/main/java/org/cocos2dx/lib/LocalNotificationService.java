/*
 * Schedules local notifications with AlarmManager and posts them when an alarm starts this
 * service. schedule puts the id, title, message, behavior and interval into a service
 * PendingIntent keyed by the request code, stores a row through NotificationDbHelper, and sets a
 * one-shot or repeating alarm. unschedule cancels the alarm, the posted notification and the row
 * for the same code. When an alarm fires, onStartCommand deletes the row of a one-shot alarm and
 * runs a NotificationRunnable on a new thread with the intent. showNotificationCompat builds and
 * posts the notification under the package-name tag and the request code, choosing a builder by
 * API level.
 */
package org.cocos2dx.lib;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import obveLia.nkiInfiniteBase.nkiModiDerived.MainActivity;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.push.NotificationDbHelper;

public class LocalNotificationService extends Service {

    /**
     * Static store handle shared by the static schedule and unschedule calls and by the running
     * service. Each schedule or unschedule call replaces it with a new helper, while
     * onStartCommand creates one only when none exists.
     */
    private static NotificationDbHelper dbUtil;
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(LocalNotificationService.class.getName(), "333333333333 ");
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // Runs for each alarm delivery. A null intent skips the row cleanup but still reaches the
        // runnable. A non-null intent must carry extras, since getInt is called on the bundle
        // directly. The return value is the base Service's default start mode.
        Logger.debug(LocalNotificationService.class.getName(), "22222222222 ");
        // After a process restart the store is opened here, so a fired one-shot row is still removed.
        if (dbUtil == null) {
            dbUtil = new NotificationDbHelper(this);
        }
        if (intent != null)
        {
            Log.d(LocalNotificationService.class.getName(), "onStartCommand : "+startId);
            Bundle bundle = intent.getExtras();
            int id = bundle.getInt("id");
            int intervalMillis = bundle.getInt("intervalMillis");
            // A non-positive interval marks a one-shot alarm, so its stored row is deleted once it
            // fires. Repeating alarms keep their rows.
            if (intervalMillis <= 0)
            {
                Log.d(LocalNotificationService.class.getName(), "intervalMillis : "+intervalMillis);
                dbUtil.deleteNotification(id);
            }
        }
        // A new thread is started for each start request, so this work runs off the main thread.
        new Thread(new NotificationRunnable(this,intent)).start();

        return super.onStartCommand(intent, flags, startId);
    }
    final void showNotificationCompat(final Intent intent)
    {
        // Reads back the extras that schedule put in and posts the notification. A null intent
        // posts nothing. A missing id falls back to 0 and a missing behavior to -1, which is
        // Notification.DEFAULT_ALL; the behavior is passed to setDefaults in every branch.
        Log.d(LocalNotificationService.class.getName(), "showNotificationCompat : "+intent);
        if (null == intent)
        {
            return;
        }
        int icon = getApplicationInfo().icon;
        int id = intent.getIntExtra("id", 0);
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        int behavior = intent.getIntExtra("behavior", -1);
        Log.d(LocalNotificationService.class.getName(), "icon : "+icon);
        Log.d(LocalNotificationService.class.getName(), "id : "+id);
        Log.d(LocalNotificationService.class.getName(), "title : "+title);
        Log.d(LocalNotificationService.class.getName(), "message : "+message);
        Log.d(LocalNotificationService.class.getName(), "behavior : "+behavior);

        Log.d(LocalNotificationService.class.getName(), "TaskStackBuilder create");
        Log.d(LocalNotificationService.class.getName(), "Notification.DEFAULT_ALL : -1");
        Log.d(LocalNotificationService.class.getName(), "Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE : 3");
        Log.d(LocalNotificationService.class.getName(), "Notification.DEFAULT_SOUND|Notification.DEFAULT_LIGHTS : 5");
        Context context = getApplicationContext();
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(MainActivity.class);
        Intent notificationIntent = new Intent(context, MainActivity.class);

        taskStackBuilder.addNextIntent(notificationIntent);
        Intent launch = new Intent("android.intent.action.AppActivity");
        launch.addCategory(Intent.CATEGORY_DEFAULT);
        launch.setClass(context,MainActivity.class);
        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The notification id doubles as the request code, so each id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes an existing one for that id, and FLAG_IMMUTABLE stops the
        // system from filling it in.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Logger.debug(LocalNotificationService.class.getName(), "NotificationCompat builder");
        // From Android O a channel is required. Channel "1" is created on every post, and creating
        // a channel whose id already exists does not add a second one.
        if (android.os.Build.VERSION. SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Log.d(LocalNotificationService.class.getName(), "notification notify");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            final String channelId ="1";
            NotificationChannel channel = new NotificationChannel(
                    channelId, "simplegame",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);

            //是否在久按桌面图标时显示此渠道的通知
            channel.setShowBadge(true);

            notificationManager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(context, channelId);
            builder.setSmallIcon(icon);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setDefaults(behavior);
            builder.setContentIntent(contentIntent);
            builder.setAutoCancel(true);
            // The tag plus id pair means a later post with the same id replaces this notification,
            // and unschedule cancels it by the same pair.
            notificationManager.notify(context.getPackageName(), id, builder.build());
        }else if(!(android.os.Build.VERSION. SDK_INT == 21 || android.os.Build.VERSION. SDK_INT == 22)) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            builder.setSmallIcon(icon);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setDefaults(behavior);
            builder.setContentIntent(contentIntent);
            builder.setAutoCancel(true);
            Log.d(LocalNotificationService.class.getName(), "notificationManager notify");

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(context.getPackageName(), id, builder.build());
        }else{
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            // getIdentifier returns 0 when there is no icon_notify drawable, which sends the code
            // to the app icon fallback.
            int resId = context.getResources().getIdentifier("icon_notify", "drawable", context.getPackageName());
            Log.d(LocalNotificationService.class.getName(), "resId "+resId);
            if (resId > 0) {
                builder.setSmallIcon(resId);
            } else {
                builder.setSmallIcon(icon);
            }

            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setDefaults(behavior);
            builder.setContentIntent(contentIntent);
            builder.setAutoCancel(true);
            Log.d(LocalNotificationService.class.getName(), "notificationManager notify");

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(context.getPackageName(), id, builder.build());
        }
    }


    /**
     * Sets or replaces the alarm for requestCode. It first fires after secs seconds and then
     * repeats every interval seconds when interval is positive. A requestCode of zero or below
     * does nothing. Any exception, including one from fetching the MainActivity context, is caught
     * and logged, so callers get no failure signal.
     */
    public static void schedule (int requestCode, String text, int secs,int interval,int behavior) {
        try {
            Logger.debug(LocalNotificationService.class.getName(), "11111111111111111 ");
            if (requestCode > 0) {
                String ticker = AppInfoUtils.getAppName();
                Logger.debug(LocalNotificationService.class.getName(), "schedule requestCode : " + requestCode);
                Bundle bundle = new Bundle();
                bundle.putInt("id", requestCode);
                bundle.putString("title", ticker);
                bundle.putString("message", text);
                bundle.putInt("behavior", behavior);
                bundle.putInt("intervalMillis", interval);
                Logger.debug(LocalNotificationService.class.getName(), "title : " + ticker);
                Logger.debug(LocalNotificationService.class.getName(), "message : " + text);
                Logger.debug(LocalNotificationService.class.getName(), "behavior : " + behavior);
                Context context = MainActivity.getContext().getApplicationContext();
                Intent intent = new Intent().putExtras(bundle).setClass(context, LocalNotificationService.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                Logger.debug(LocalNotificationService.class.getName(), "AlarmManager cancel");
                AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                // Extras are not part of PendingIntent matching. This therefore cancels any alarm
                // already set for the same request code before the new one is set.
                alarmManager.cancel(pendingIntent);
                Logger.debug(LocalNotificationService.class.getName(), "AlarmManager set");
                // Long arithmetic, so delays past 24.8 days (2,147,483 s) do not overflow; for
                // example 3600 gives 3,600,000 ms.
                long timeInMillis = System.currentTimeMillis() + secs * 1000L;
                // The row is written before the alarm is set, and it stores the absolute fire
                // time.
                dbUtil = new NotificationDbHelper(context);
                dbUtil.saveNotification(requestCode, timeInMillis, interval, behavior, ticker, text);
                if (interval > 0) {
                    // interval is in seconds here, so 60 becomes a 60,000 ms period, with the
                    // first fire at timeInMillis.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, interval * 1000L, pendingIntent);
                } else {
                    // One-shot alarms use the most exact call the API level offers:
                    // setExactAndAllowWhileIdle from M (which also fires while the device is
                    // idle), setExact from KitKat, and plain set before that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Logger.debug(LocalNotificationService.class.getName(), "setExactAndAllowWhileIdle");
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Logger.debug(LocalNotificationService.class.getName(), "setExact");
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
                    } else {
                        Logger.debug(LocalNotificationService.class.getName(), "set");
                        alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            Logger.error("schedule", e.getMessage());
        }
    }

    /**
     * Undoes schedule for requestCode by cancelling the alarm, removing a posted notification and
     * deleting the stored row. The intent has no extras, but PendingIntent matching ignores
     * extras, so the class and request code find the alarm schedule set. Unlike schedule,
     * exceptions here reach the caller, and MainActivity.getContext() must return a context.
     */
    public static void unschedule(int requestCode)
    {
        Logger.debug(LocalNotificationService.class.getName(), "unschedule requestCode : "+requestCode);
        Context context = MainActivity.getContext().getApplicationContext();
        Intent intent = new Intent().setClass(context, LocalNotificationService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Logger.debug(LocalNotificationService.class.getName(), "alarmManager cancel");
        Context context1 =context.getApplicationContext();
        AlarmManager alarmManager = (AlarmManager) context1.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        Logger.debug(LocalNotificationService.class.getName(), "notificationManager cancel");
        NotificationManager notificationManager = (NotificationManager) context1.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelled with the package name as tag, the tag the service posts with.
        notificationManager.cancel(context1.getPackageName(), requestCode);
        dbUtil = new NotificationDbHelper(context1);
        dbUtil.deleteNotification(requestCode);

    }

}
