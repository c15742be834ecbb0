package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OnlineConfigUpdateTaskTest {

	@Test
	public void gameLoggerReachesLogcatWithItsTag() {
		new OnlineConfigUpdateTask().run();
		boolean found = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMMobclickController")) {
			found |= item.type == Log.INFO && item.msg.equals("updateOnlineConfig start");
		}
		assertTrue(found);
	}
}
