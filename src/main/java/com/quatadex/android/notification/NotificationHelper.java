package com.quatadex.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.quatadex.android.EMuusaawffPWDx.config.ConfigResponse;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.api.policy.UpdateInfo;
import com.quatadex.android.common.AppInfo;
import com.quatadex.android.lifecycle.ActivityFinder;
import com.quatadex.android.lifecycle.LifecycleTracker;

/**
 * The QA session's notifications: one naming the signed-in tester (or the server's message before
 * a sign-in, with the number of sign-in dialogs shown), and one for an available update.
 */
public class NotificationHelper extends BaseNotification {
    private static final String CHANNEL = "quatadex";
    private static final int SESSION_ID = 0x5144;
    private static final int UPDATE_ID = 0x5145;
    private static NotificationHelper instance;

    private final Context context;
    private final NotificationManager manager;
    private String username = "";
    private String message = "";
    private int dialogCount;

    private NotificationHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "QuataDex", NotificationManager.IMPORTANCE_LOW));
        }
        new LifecycleTracker(context, new ActivityFinder(context)).register(this);
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context.getApplicationContext());
        }
        return instance;
    }

    private void post(int id, String text, PendingIntent action) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(AppInfo.getAppName(context))
                .setContentText(text)
                .setNumber(dialogCount)
                .setContentIntent(action);
        manager.notify(id, builder.build());
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void showReport(ConfigResponse response) {
        this.message = response.getMessage().content;
    }

    public void show() {
        post(SESSION_ID, TextUtils.isEmpty(username) ? message
                : context.getString(ResourceIds.Strings.signedInAs, username), null);
    }

    @Override
    public void showOngoing() {
        if (!TextUtils.isEmpty(username)) {
            show();
        }
    }

    /**
     * Shows the session notification again while a sign-in dialog is still waiting.
     */
    public void showReminder() {
        if (dialogCount > 0) {
            show();
        }
    }

    @Override
    public void cancelOngoing() {
        manager.cancel(SESSION_ID);
    }

    public void dismiss(String username) {
        if (username.equals(this.username)) {
            cancelOngoing();
        }
    }

    public void showUpdate(UpdateInfo update) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(update.link));
        post(UPDATE_ID, context.getString(ResourceIds.Strings.updateAvailable, update.currentVersion.getName()),
                PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
    }

    public void onDialogShown() {
        dialogCount++;
    }

    public void clearCounter() {
        dialogCount = 0;
    }

    public void reset() {
        username = "";
        message = "";
    }

    /**
     * Called as a feedback screen closes, after the notifications were shown again: the counted
     * sign-in dialogs are cleared, while the tester and message stay for the next showOngoing.
     */
    public void clearAll() {
        clearCounter();
    }

    public void cancelAll() {
        manager.cancelAll();
    }
}
