/*
 * Opens the Google Play Games leaderboard screen for one leaderboard ID, using the activity and
 * API client shared through GooglePlayLeaderboard.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import android.app.Dialog;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;

import game.sdk.util.log.Logger;
import com.demostudio.kick.R;

final class ShowLeaderboardTask implements Runnable {
    final String leaderboardId;

    ShowLeaderboardTask(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    @Override
    public void run() {
        Logger.verbose("GooglePlayLeaderboard", "++++++++showLeaderboard");
        // When the player is not signed in, a toast and a dialog with the not_signed_in string are
        // shown instead, and no activity is started.
        if (!GooglePlayLeaderboard.isAuthenticated()) {
            Toast.makeText(GooglePlayLeaderboard.activity, "no_sing_in", Toast.LENGTH_LONG).show();
            Dialog simpleDialog = BaseGameUtils.makeSimpleDialog(GooglePlayLeaderboard.activity, GooglePlayLeaderboard.activity.getString(R.string.not_signed_in));
            simpleDialog.show();
        } else {
            // 1001 is passed as the request code, so the activity's onActivityResult receives it
            // when the leaderboard screen returns.
            GooglePlayLeaderboard.activity.startActivityForResult((Games.Leaderboards.getLeaderboardIntent(GooglePlayLeaderboard.apiClient, leaderboardId)), 1001);
        }
    }
}
