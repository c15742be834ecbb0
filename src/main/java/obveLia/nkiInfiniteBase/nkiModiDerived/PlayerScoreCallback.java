/*
 * Receives the current player's leaderboard score load. It logs the status and, when a score is
 * present, its raw value; nothing else is done with it.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;

import game.sdk.util.log.Logger;

class PlayerScoreCallback implements ResultCallback {
    final TopScoresTask task;

    PlayerScoreCallback(TopScoresTask task) {
        this.task = task;
    }

    public void onResult(Result result) {
        // The cast holds because TopScoresTask sets this callback on
        // loadCurrentPlayerLeaderboardScore. Any other result type would throw ClassCastException.
        this.handleScoreResult((Leaderboards.LoadPlayerScoreResult)result);
    }

    public void handleScoreResult(Leaderboards.LoadPlayerScoreResult scoreResult) {
        Logger.v("GooglePlayLeaderboard", "++++++++" + scoreResult.getStatus());
        LeaderboardScore mAccountScore = scoreResult.getScore();
        if (mAccountScore != null) {
            Logger.v("GooglePlayLeaderboard", "++++++++Leaderboards.LoadPlayerScoreResult");
            Logger.v("GooglePlayLeaderboard", "++++++++mAccountScore:" + mAccountScore.getRawScore());
        }

    }
}
