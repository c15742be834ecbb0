package com.quatadex.android.monitor;

import static com.quatadex.android.FeedbackTesting.PASSCODE;
import static com.quatadex.android.FeedbackTesting.TESTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.quatadex.android.FeedbackTesting;
import com.quatadex.android.Prefs;
import com.quatadex.android.QuataDex;
import com.quatadex.android.core.IoUtils;
import com.quatadex.server.FeedbackServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConditionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent offline = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
            .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
    private final Intent localeChanged = new Intent(Intent.ACTION_LOCALE_CHANGED);
    private FeedbackServer server;

    @Before
    public void setUp() throws Exception {
        server = FeedbackTesting.server();
        server.setPolicy("FULL", new JSONObject("{\"condition_filter\":{\"networking\":true,\"system\":true}}"));
        FeedbackTesting.start(server, Prefs.Mode.MARKET);
        QuataDex.instance.login(app, TESTER, PASSCODE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String storedPackets() {
        StringBuilder text = new StringBuilder();
        for (File packet : QuataDex.instance.getSession().getStorage().listPackets()) {
            text.append(IoUtils.readFile(packet, 0));
        }
        return text.toString();
    }

    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    public void snapshotHoldsTheDevicesSections() throws Exception {
        JSONObject conditions = ConditionManager.collectConditions(app);
        assertTrue(conditions.getJSONObject("networking").has("interfaces"));
        assertEquals(35, conditions.getJSONObject("system").getJSONObject("os").getInt("version"));
        assertTrue(conditions.getJSONObject("telephony").has("network-type"));
        assertTrue(conditions.getJSONObject("screen").getInt("width") > 0);
        assertTrue(conditions.getJSONObject("power").has("charging"));
    }

    @Test
    public void lostConnectivitySendsOneNetworkCondition() {
        app.sendBroadcast(offline);
        ShadowLooper.idleMainLooper();
        String packets = storedPackets();
        assertEquals(1, count(packets, "\"group\":\"CONDITION\""));
        assertTrue(packets.contains("\"active-interface\":\"none\""));
    }

    @Test
    public void localeChangeSendsASystemCondition() {
        app.sendBroadcast(localeChanged);
        ShadowLooper.idleMainLooper();
        assertTrue(storedPackets().contains("\"system\":{\"locale\""));
    }

    @Test
    public void stoppedWatchersListenNoMore() {
        assertTrue(shadowOf(app).hasReceiverForIntent(offline));
        QuataDex.instance.conditions.unhookAll();
        assertFalse(shadowOf(app).hasReceiverForIntent(offline));
        assertFalse(shadowOf(app).hasReceiverForIntent(localeChanged));
        app.sendBroadcast(offline);
        ShadowLooper.idleMainLooper();
        assertFalse(storedPackets().contains("CONDITION"));
    }
}
