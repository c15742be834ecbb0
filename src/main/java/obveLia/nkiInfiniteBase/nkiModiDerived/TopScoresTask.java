/*
 * Loads the signed-in player's all-time public score on one leaderboard, with PlayerScoreCallback
 * handling the result. Without authentication it shows a toast and stops. Without GET_ACCOUNTS it
 * stops after only a log line. Otherwise it reads and logs the account name through Plus, then
 * starts the load.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.plus.Plus;

import game.sdk.util.log.Logger;

final class TopScoresTask implements Runnable {
    final String leaderboardId;

    TopScoresTask(String id) {
        this.leaderboardId = id;
    }

    public void run() {
        Logger.v("GooglePlayLeaderboard", "++++++++retrieveTopTenScores");

        if (!GooglePlayLeaderboard.isAuthenticated()) {
            Toast.makeText (GooglePlayLeaderboard.activity, "no_sing_in",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // The permission is checked but never requested here. The method simply returns, so no
        // callback follows.
        if (ActivityCompat.checkSelfPermission (GooglePlayLeaderboard.activity,
                Manifest.permission.GET_ACCOUNTS)
                != PackageManager.PERMISSION_GRANTED) {

            Logger.v("GooglePlayLeaderboard", "+++++++checkSelfPermission");
            return;
        }

        String name = Plus.AccountApi.getAccountName (GooglePlayLeaderboard.apiClient);
        Logger.v("GooglePlayLeaderboard", "onConnected " + name);

        Games.Leaderboards.loadCurrentPlayerLeaderboardScore (GooglePlayLeaderboard.apiClient,
                leaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
                .setResultCallback (new PlayerScoreCallback(this));
    }
}
