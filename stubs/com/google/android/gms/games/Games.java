// Stand-in for Play Games (Games): its API key and scope, the leaderboards and the achievements.
// Achievement steps and unlocks are kept on the device and logged under the tag "Games".
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Games {
    public static final Object API = "Games.API";
    public static final Object SCOPE_GAMES = "https://www.googleapis.com/auth/games";
    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Achievements Achievements = new Achievements();

    public static void signOut(GoogleApiClient client) {
        Log.i("Games", "signOut");
    }

    public static class Achievements {
        private final Map<String, Integer> steps = new HashMap<String, Integer>();
        private final Set<String> unlocked = new HashSet<String>();

        public synchronized void unlock(GoogleApiClient client, String achievementId) {
            unlocked.add(achievementId);
            Log.i("Games", "unlock " + achievementId);
        }

        public synchronized void increment(GoogleApiClient client, String achievementId, int numSteps) {
            Integer old = steps.get(achievementId);
            steps.put(achievementId, (old == null ? 0 : old) + numSteps);
            Log.i("Games", "increment " + achievementId + " " + numSteps + " -> " + steps.get(achievementId));
        }

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }
    }
}
