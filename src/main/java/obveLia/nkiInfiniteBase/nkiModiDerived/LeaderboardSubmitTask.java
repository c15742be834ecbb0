/*
 * Runnable posted to the UI thread by GooglePlayLeaderboard.reportScore that submits one score to
 * a Play Games leaderboard through the shared client, or shows a toast when no client is
 * connected.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import android.widget.Toast;

import com.google.android.gms.games.Games;

import game.sdk.util.log.Logger;

final class LeaderboardSubmitTask implements Runnable {
        final int score;
        final String leaderboardId;

        LeaderboardSubmitTask(String leaderboardId, int score) {
            this.leaderboardId = leaderboardId;
            this.score = score;
        }

        @Override
        public void run() {
            Logger.i(GooglePlayLeaderboard.TAG,"+++++++reportScore");
            if(!GooglePlayLeaderboard.isAuthenticated()){
                Toast.makeText(GooglePlayLeaderboard.activity,"no_sing_in",Toast.LENGTH_LONG).show();
            }else {
                // No result is requested from submitScore, so nothing reports back whether the
                // score was accepted.
                Games.Leaderboards.submitScore(GooglePlayLeaderboard.apiClient, leaderboardId,score);
            }
        }
    }
