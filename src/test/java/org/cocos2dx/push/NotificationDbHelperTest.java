package org.cocos2dx.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.cocos2dx.lib.CrashReport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationDbHelperTest {

	@Test
	public void savesUpdatesAndDeletesNotificationRows() {
		NotificationDbHelper store = new NotificationDbHelper(RuntimeEnvironment.getApplication());
		store.saveNotification(7, 1000L, 60, 2, "title", "message");
		store.saveNotification(7, 2000L, 0, 1, "title2", "message2");
		List<CrashReport> rows = store.loadNotifications();
		assertEquals(1, rows.size());
		CrashReport row = rows.get(0);
		assertEquals(7, row.getIndex());
		assertEquals(2000L, row.getTimestamp());
		assertEquals("title2", row.getText());
		assertEquals("message2", row.getLabel());
		assertTrue(store.exists(7));
		store.deleteNotification(7);
		assertFalse(store.exists(7));
	}
}
