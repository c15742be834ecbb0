/*
 * Bridges the Cocos2d-x game to Google Play Games sign-in, leaderboards and achievements through
 * one static instance whose activity and GoogleApiClient are shared with the package's task
 * classes. getInstance with the activity and then buildApiClient must run before the static
 * helpers, which dereference activity and apiClient directly. The show, report and signIn calls
 * post a Runnable to the UI thread, while signOut and unlockAchievement call the API on the
 * caller's thread. Connection outcomes reach native code through onAuthenticationChanged, and a
 * failure that has a resolution launches a resolution activity whose result only takes effect if
 * the host passes it to onActivityResult.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.util.List;

import com.demostudio.kick.R;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GooglePlayLeaderboard implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = "GooglePlayLeaderboard";

    /**
     * Factor that turns a float progress value into whole increment steps in
     * AchievementIncrementTask; 0.5f becomes 50 steps.
     */
    static int achievementScale =100;
    /**
     * Private and never reassigned, so isGameCenterAvailable always returns true.
     */
    private static boolean gameCenterAvailable = true;

    /**
     * Read by the task classes for their toasts; replaced on every getInstance call.
     */
    static Cocos2dxActivity activity = null;
    /**
     * Built eagerly with the no-argument constructor, so it exists before any activity is known
     * and the null check in getInstance always passes.
     */
    private static GooglePlayLeaderboard instance = new GooglePlayLeaderboard();
    /**
     * Null until buildApiClient runs; isAuthenticated treats null the same as not connected.
     */
    static GoogleApiClient apiClient = null;
    private boolean signInRequested = false;
    private boolean autoStartSignIn = true;
    private boolean resolvingError = false;
    /**
     * Request code for the resolution activity; onActivityResult ignores results carrying any
     * other code.
     */
    private static int REQUEST_CODE_RESOLUTION=9001;
    private static final int REQUEST_RESOLVE_ERROR = 1000;
    private static final int REQUEST_LEADERBOARD = 1001;

    /**
     * Implemented in native game code; receives true from onConnected and false from
     * onConnectionFailed.
     */
    private static native void onAuthenticationChanged(boolean isConnected);
    private static native void onAuthenticationError(int errorCode);

    private GooglePlayLeaderboard(){
    }

    private GooglePlayLeaderboard(Cocos2dxActivity activity)
    {
        GooglePlayLeaderboard.activity = activity;
    }

    /**
     * Returns the shared instance after replacing the stored activity, so the activity from the
     * most recent call is the one all tasks use.
     */
    public static GooglePlayLeaderboard getInstance(Cocos2dxActivity activity){
        if(instance != null){
            Logger.i(TAG,"++++++++SetActivity");
            instance.setActivity(activity);
        }
        return instance;
    }

    public void setActivity(Cocos2dxActivity _activity){
        GooglePlayLeaderboard.activity = _activity;
    }

    /**
     * Registers this shared instance for both connection callbacks and requests the Games and Plus
     * APIs with their scopes; connect is not called here, so the client stays disconnected until a
     * later connect.
     */
    public void buildApiClient(){
        Logger.i(TAG,"+++++++onCreate");
        apiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();
        Logger.w(TAG,"+++++++onCreate"+apiClient);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Logger.i(TAG,"+++++++onConnected");
        onAuthenticationChanged(true);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.i(TAG,"+++++++onConnectionSuspended");
        // Asks the client to reconnect right after a suspension.
        apiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Native code hears false before any resolution is tried, so a resolution that later
        // succeeds shows up as a fresh onConnected and a true notification.
        onAuthenticationChanged(false);
        Logger.i(TAG,"onConnectionFailed  getErrorCode:"+connectionResult.getErrorCode());
        Logger.i(TAG,"onConnectionFailed  getErrorMessage:"+connectionResult.getErrorMessage());
        if(connectionResult.hasResolution()){//if the connectionResult has resolution, startResolutionForResult() works like startActivityForResult
            try {
                Logger.i(TAG,"connectionResult.hasResolution()+++"+connectionResult.hasResolution());
                connectionResult.startResolutionForResult(activity, REQUEST_CODE_RESOLUTION);
            }catch (IntentSender.SendIntentException e){
                // If the resolution intent cannot be sent, the connection is retried directly; a
                // failure without a resolution ends after the false notification and the logs.
                apiClient.connect();
            }
        }
    }

    /**
     * The host activity must forward its own results here; both flags are cleared for either
     * outcome, RESULT_OK retries the connection, and any other result shows an error using the
     * signin_failure string.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i(TAG, "+++++++onActivityResult++++requestCode:"+requestCode+"resultCode"+resultCode);
        if (requestCode == REQUEST_CODE_RESOLUTION) {
            resolvingError = false;
            signInRequested = false;
            if (resultCode == Activity.RESULT_OK) {
                apiClient.connect();
            } else {
                // show the error
                BaseGameUtils.showActivityResultError(activity,requestCode,resultCode, R.string.signin_failure);
            }
        }
    }

    public  static  boolean isGameCenterAvailable(){
        Logger.i(TAG, "+++++++isGameCenterAvailable");
        return gameCenterAvailable;
    }

    /**
     * Posts ConnectTask to the UI thread, so activity must already be set.
     */
    public static void signIn(){
        activity.runOnUiThread(new ConnectTask());
    }

    /**
     * Does nothing unless connected; otherwise signs out of Games while the client is still
     * connected, then disconnects it.
     */
    public static void signOut(){
        if (isAuthenticated()) {
            Games.signOut(apiClient);
            apiClient.disconnect();
        }
    }

    /**
     * Logs whether the client exists and whether it is connected, then returns false before
     * buildApiClient, while connecting and after a failure.
     */
    public static boolean isAuthenticated(){
        Logger.i(TAG,apiClient!=null?"+++++++不空":"+++++空");
        Logger.i(TAG,"+++++++isAuthenticated+++"+(apiClient != null && apiClient.isConnected()));
        return apiClient != null && apiClient.isConnected();
    }

    public static void showLeaderboard(String leaderboardId) {
        activity.runOnUiThread(new ShowLeaderboardTask(leaderboardId));
    }

    /**
     * Argument order is score then leaderboardId here, the reverse of the LeaderboardSubmitTask
     * constructor.
     */
    public static void reportScore(int score, String leaderboardId) {
        activity.runOnUiThread(new LeaderboardSubmitTask(leaderboardId, score));
    }

    /**
     * The task scales percent by achievementScale, so with the scale at 100 a caller passes 0.25f
     * for 25 steps.
     */
    public static void reportAchievementProgress(String identifider,float percent){
        activity.runOnUiThread(new AchievementIncrementTask(identifider,percent));
    }

    public static void showAchievement(String identifier, int gmSingle, int gmHidden) {
        activity.runOnUiThread(new TopScoresTask(identifier));
    }


    /**
     * Runs on the calling thread and, when not connected, does nothing and shows no toast, unlike
     * the posted report tasks.
     */
    public static void unlockAchievement(String identifier) {
        if (isAuthenticated()) {
            Games.Achievements.unlock(apiClient, identifier);
        }
    }

    public static void showAchievements()
    {
        activity.runOnUiThread(new LoadAchievementsTask());
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    public static void onPause()
    {

    }

    // returns true when this app's process is running in the background
    public static boolean isAppInForeground(Context context)
    {
        // Stays false when no running process has this app's package name, so a missing entry
        // counts as not in background.
        boolean isInBackground = false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);// 调用系统服务来取
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_BACKGROUND counts as background; any other importance, such as
                // foreground or visible, gives false.
                if (processInfo.importance ==ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Log.i("后台", processInfo.processName);
                    isInBackground = true;
                } else {
                    Log.i("前台", processInfo.processName);
                    isInBackground = false;
                }
                // Stops at the first process whose name equals the package name, so a process with
                // a suffixed name is never examined.
                break;
            }
        }

        return isInBackground;
    }
}
