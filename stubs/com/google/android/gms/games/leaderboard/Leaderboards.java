// Stand-in for Play Games' leaderboards: scores are kept on the device, per leaderboard, the best
// one counting; loading the player's score reads it back.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
    private final Map<String, Long> best = new HashMap<String, Long>();

    public interface LoadPlayerScoreResult extends Result {
        LeaderboardScore getScore();
    }

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
    }

    public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        Log.i("Games", "submitScore " + leaderboardId + " " + score);
        Long old = best.get(leaderboardId);
        if (old == null || score > old) {
            best.put(leaderboardId, score);
        }
    }

    public synchronized PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(
            GoogleApiClient client, String leaderboardId, int span, int collection) {
        final Long score = best.get(leaderboardId);
        return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult() {
            @Override
            public LeaderboardScore getScore() {
                return score == null ? null : new LeaderboardScore(score);
            }

            @Override
            public String getStatus() {
                return "Status{statusCode=SUCCESS}";
            }
        });
    }
}
