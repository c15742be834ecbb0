/*
 * Reschedules stored local notifications after the device restarts. On shutdown, onReceive saves a
 * marker row with id 0 that holds the shutdown time, through NotificationDbHelper. On boot, it
 * loads every row, puts the marker first and passes each other row to scheduleNotification. That
 * method sets an AlarmManager alarm that starts LocalNotificationService. Rows that were due
 * before shutdown and have a count of zero or less are deleted instead of scheduled.
 */
package org.cocos2dx.lib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import org.cocos2dx.push.NotificationDbHelper;

public class BootBroadcast extends BroadcastReceiver {
	NotificationDbHelper store = null;
	List<CrashReport> pushes = null;
	LocalNotificationService notificationService = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		store = new NotificationDbHelper( context);
		notificationService = new LocalNotificationService();
		
		if(intent.getAction().equals("android.intent.action.ACTION_SHUTDOWN")){
			long l = System.currentTimeMillis();
			// Id 0 is reserved for the marker, and a later shutdown overwrites this row because
			// saveNotification updates an id that already exists.
			store.saveNotification(0, l, 0, 0, "", "关机时间");
			
		}else if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")){
			long curTimestamp = System.currentTimeMillis();
			pushes = store.loadNotifications();
			
			if (pushes.size() != 0) {
				
				// The shutdown marker (row 0) is put first, wherever the table keeps it.
				for (int i = 0; i < pushes.size(); ++i) {
					if (pushes.get(i).getIndex() == 0) {
						pushes.add(0, pushes.remove(i));
					}
				}
				// With no marker (a power loss, or no shutdown broadcast) the boot time stands for it.
				if (pushes.get(0).getIndex() != 0) {
					CrashReport marker = new CrashReport();
					marker.setTimestamp(curTimestamp);
					pushes.add(0, marker);
				}
				CrashReport firstData = pushes.get(0);
				long firstClosedTimestamp = firstData.getTimestamp();				
				
				if (firstClosedTimestamp >= 0){ // 关机时间
					for (int i = 1; i < pushes.size(); ++i) {
						
						CrashReport data = pushes.get(i);
						long curNofiTimestamp = data.getTimestamp();
						
						// The row was due before shutdown: a one-shot row (count zero or less) is
						// removed, and a repeating one is restarted at once.
						if (firstClosedTimestamp > curNofiTimestamp) {
							int index = data.getIndex();							
							if(data.getCount() <= 0){
								store.deleteNotification(index);
							}else{
								scheduleNotification(data.getIndex(),
										data.getLabel(), data.getText(), 0,
										data.getCount(), data.getLevel(),
										context);
							}							
							continue;
						}
						// A row that came due while the device was off fires now. Otherwise the
						// delay is in whole seconds: a row due at 1360000 ms with boot at 1300000
						// ms gets 60.
						if(curTimestamp > curNofiTimestamp){
							
							scheduleNotification(data.getIndex(),
									data.getLabel(), data.getText(), 0,
									data.getCount(), data.getLevel(), 
									context);
						}else{
							int delay = (int) ((curNofiTimestamp - curTimestamp) / 1000);
							scheduleNotification(data.getIndex(),
									data.getLabel(), data.getText(), delay,
									data.getCount(), data.getLevel(),
									context);
						}
					}
				}
			}
		}
	}

	public static void scheduleNotification(int id, String message, String title,
			int delay, int interval, int behavior,
			Context context) {

		Bundle b = new Bundle();
		b.putInt("id", id);
		b.putString("title", title);
		b.putString("message", message);
		b.putInt("behavior", behavior);
		b.putInt("intervalMillis", interval);
		// The request code is the notification id and the flag is FLAG_UPDATE_CURRENT, so one id
		// maps to one pending intent. The cancel below then drops its earlier alarm before the new
		// one is set.
		PendingIntent pendingIntent = PendingIntent
				.getService(
						context,
						id,
						new Intent()
								.putExtras(b)
								.setClass(context, LocalNotificationService.class)
								.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP),
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		AlarmManager am = (AlarmManager) context.getApplicationContext()
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pendingIntent);

		// delay and interval are in seconds, and multiplying by 1000L in long keeps large values
		// from overflowing int. An interval of 60 repeats every 60000 ms, and zero or less sets a
		// single alarm.
		long after = System.currentTimeMillis() + delay * 1000L;
		if (interval > 0) {
			am.setRepeating(AlarmManager.RTC_WAKEUP, after, interval * 1000L,
					pendingIntent);
		} else {
			am.set(AlarmManager.RTC_WAKEUP, after, pendingIntent);
		}
	}

}
