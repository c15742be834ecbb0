package obveLia.nkiInfiniteBase.nkiModiDerived;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billing.util.CrashReportThread;
import com.android.billing.util.Purchase;
import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"obveLia.nkiInfiniteBase.nkiModiDerived"},
        shadows = {BillingAndLeaderboardTest.ShadowBilling.class, BillingAndLeaderboardTest.ShadowLeaderboard.class})
public class BillingAndLeaderboardTest {
    /** What the game's C++ side received, in order. */
    static final StringBuilder game = new StringBuilder();

    @Implements(nkiImmResDisk.class)
    public static class ShadowBilling {
        @Implementation protected static void nkiDebugSe(int code, String message) { game.append("initFailed ").append(code).append(';'); }
        @Implementation protected static void nkiMostPerformanceOper() { game.append("initOk;"); }
        @Implementation protected static void nkiParallelExMaintain() { game.append("queryOk;"); }
        @Implementation protected static void nkiCharacterOverride(int code, String message) { game.append("queryFailed ").append(message).append(';'); }
        @Implementation protected static void nkiImpBesSubroutine(int code, String message) { game.append("payFailed ").append(code).append(';'); }
        @Implementation protected static void nkiAssiOb(String orderId, String data, String signature, String productId, String payload) {
            game.append("verify ").append(orderId).append(' ').append(productId).append(' ').append(payload).append(';');
        }
        @Implementation protected static void nkiScreenRecordset(String orderId, String packageName, String productId) {
            game.append("provisioned ").append(orderId).append(' ').append(productId).append(';');
        }
        @Implementation protected static void nkiPriImmutableCreate(int code, String message) { game.append("consumeFailed;"); }
    }

    @Implements(GooglePlayLeaderboard.class)
    public static class ShadowLeaderboard {
        @Implementation protected static void onAuthenticationChanged(boolean connected) { game.append("signedIn ").append(connected).append(';'); }
    }

    private Cocos2dxActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        game.setLength(0);
        nkiImmResDisk.destroy();
        nkiImmResDisk.checkPlayServices(activity);
        nkiImmResDisk.nkiInstantiationInte();
        ShadowLooper.idleMainLooper();
        nkiImmResDisk.nkiImmutableGlo("gems_100");
        ShadowLooper.idleMainLooper();
    }

    private static final String GEMS = "{\"orderId\":\"GPA.1\",\"packageName\":\"com.demostudio.kick\",\"productId\":\"gems_100\",\"developerPayload\":\"p1\"}";

    @Test
    public void unpaidStoreOwnsNothingAndEveryPurchaseFails() throws Exception {
        nkiImmResDisk.nkiCoPane();
        ShadowLooper.idleMainLooper();
        assertTrue(nkiImmResDisk.nkiQuContText("gems_100", "p1"));
        ShadowLooper.idleMainLooper();
        assertEquals("initOk;queryOk;payFailed 1;", game.toString());

        nkiImmResDisk.nkiDirectoryLocAssembly();
        ShadowLooper.idleMainLooper();
        assertTrue(game.toString().endsWith("queryFailed item is none;"));

        Method verified = nkiImmResDisk.class.getDeclaredMethod("verifyPurchase", String.class, String.class, String.class, String.class, String.class);
        verified.setAccessible(true);
        verified.invoke(null, GEMS, "sig", "gems_100", "0", "0");
        ShadowLooper.idleMainLooper();
        assertTrue(game.toString().endsWith("consumeFailed;"));
    }

    @Test
    public void aPaidPurchaseIsVerifiedByTheGameThenConsumedAndProvisioned() throws Exception {
        CrashReportThread.setNextPurchase(new Purchase("inapp", GEMS, "sig"));
        nkiImmResDisk.nkiQuContText("gems_100", "p1");
        ShadowLooper.idleMainLooper();
        assertEquals("initOk;verify GPA.1 gems_100 p1;", game.toString());

        Method verified = nkiImmResDisk.class.getDeclaredMethod("verifyPurchase", String.class, String.class, String.class, String.class, String.class);
        verified.setAccessible(true);
        verified.invoke(null, GEMS, "sig", "gems_100", "0", "0");
        ShadowLooper.idleMainLooper();
        assertEquals("initOk;verify GPA.1 gems_100 p1;provisioned GPA.1 gems_100;", game.toString());

        nkiImmResDisk.nkiCoPane();
        ShadowLooper.idleMainLooper();
        assertTrue(game.toString().endsWith("provisioned GPA.1 gems_100;queryOk;"));
    }

    @Test
    public void leaderboardNeedsSignInThenTakesScores() {
        GooglePlayLeaderboard.getInstance(activity).buildApiClient();
        GooglePlayLeaderboard.showLeaderboard("lb_best");
        ShadowLooper.idleMainLooper();
        assertEquals("no_sing_in", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(com.demostudio.kick.R.string.not_signed_in),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        GooglePlayLeaderboard.signIn();
        ShadowLooper.idleMainLooper();
        assertTrue(game.toString().endsWith("signedIn false;"));

        GoogleApiClient.setSignedInAccount("player@example.com");
        try {
            GooglePlayLeaderboard.signIn();
            ShadowLooper.idleMainLooper();
            assertTrue(GooglePlayLeaderboard.isAuthenticated());
            assertTrue(game.toString().endsWith("signedIn true;"));
            GooglePlayLeaderboard.reportScore(120, "lb_best");
            GooglePlayLeaderboard.showLeaderboard("lb_best");
            ShadowLooper.idleMainLooper();
            Intent shown = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals("lb_best", shown.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
            shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.GET_ACCOUNTS);
            GooglePlayLeaderboard.showAchievement("lb_best", 0, 0);
            ShadowLooper.idleMainLooper();
            boolean scoreRead = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GooglePlayLeaderboard")) {
                scoreRead |= item.msg.equals("++++++++mAccountScore:120");
            }
            assertTrue(scoreRead);

            GooglePlayLeaderboard.unlockAchievement("ach_first");
            boolean unlocked = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Games")) {
                unlocked |= item.msg.equals("unlock ach_first");
            }
            assertTrue(unlocked);
            GooglePlayLeaderboard.signOut();
            assertFalse(GooglePlayLeaderboard.isAuthenticated());
        } finally {
            GoogleApiClient.setSignedInAccount(null);
        }
    }
}
