package com.quatadex.android.HLhEFPF.session;

import android.app.Application;
import android.app.Activity;

import com.quatadex.android.common.ResultSink;
import com.quatadex.android.config.ReportConfig;
import com.quatadex.android.core.IoUtils;
import com.quatadex.android.core.StringUtils;
import com.quatadex.android.report.LogReport;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sessionInfoIsReadBackFromItsFile() {
        File file = new File(app.getFilesDir(), "session_info");
        ResultSink info = new ResultSink("k42");
        info.setSelectedCycle(new TestCycle(7, "Smoke"));
        info.setError("BAD_CREDENTIALS");
        info.writeTo(file);

        ResultSink read = ResultSink.fromFile(file);
        assertEquals("k42", read.getKey());
        assertFalse(read.isLocal());
        assertEquals(new TestCycle(7, "Smoke"), read.getTestCycle());
        assertEquals("BAD_CREDENTIALS", read.getError());
        ResultSink missing = ResultSink.fromFile(new File(app.getFilesDir(), "none"));
        assertTrue(missing.isLocal());
        assertEquals(TestCycle.empty(), missing.getTestCycle());
    }

    @Test
    public void packetsAreListedInTheOrderTheyWereWritten() {
        SessionStorage storage = SessionStorage.createSession(app, new ResultSink("ordered"));
        String[] texts = {"first", "second", "third", "fourth"};
        for (String text : texts) {
            LogReport report = new LogReport();
            report.setLevel("INFO");
            report.setMessage(text);
            storage.addPacket(report);
            storage.listPackets();
        }
        File[] packets = storage.listPackets();
        assertEquals(texts.length, packets.length);
        for (int i = 0; i < texts.length; i++) {
            assertTrue(IoUtils.readFile(packets[i], 0).contains(texts[i]));
        }
    }

    @Test
    public void contactChecksAcceptAndRefuse() {
        assertTrue(StringUtils.isEmail("tester@example.com"));
        assertFalse(StringUtils.isEmail("tester@"));
        assertTrue(StringUtils.isPhoneNumber("+49 30 1234567"));
        assertFalse(StringUtils.isPhoneNumber("call me"));
        assertFalse(StringUtils.randomId().contains("_"));
    }

    @Test
    public void testCyclesAreParsedAndBrokenEntriesSkipped() throws Exception {
        List cycles = TestCycle.listFromJson(new JSONArray(
                "[{\"id\":1,\"name\":\"Smoke\"},{\"name\":\"no id\"},{\"id\":2,\"name\":\"Release\"}]"));
        assertEquals(2, cycles.size());
        assertEquals(new TestCycle(2, "Release"), cycles.get(1));
    }

    @Test
    public void activityLogKeepsTheLastHundredAndDrainsOnce() {
        ReportConfig config = new ReportConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        for (int i = 0; i < 105; i++) {
            config.logActivityEvent(activity, i % 2 == 0);
        }
        JSONArray logs = config.drainLogs();
        assertEquals(100, logs.length());
        assertTrue(logs.optString(0).endsWith("was finished"));
        assertEquals(0, config.drainLogs().length());
    }
}
