package org.cocos2dx.lib;

import android.content.Intent;

/**
 * Posts the notification an alarm asked for, off the service's main thread.
 */
final class NotificationRunnable implements Runnable {
    final LocalNotificationService service;
    final Intent intent;

    NotificationRunnable(LocalNotificationService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void run() {
        service.showNotificationCompat(intent);
    }
}
