/*
 * Runnable posted to the UI thread by GooglePlayLeaderboard.reportAchievementProgress that adds
 * progress to a Play Games achievement, or shows a toast when no client is connected; it reads the
 * shared static client, activity and scale from GooglePlayLeaderboard at run time rather than at
 * construction.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import android.widget.Toast;

import com.google.android.gms.games.Games;

import game.sdk.util.log.Logger;

final class AchievementIncrementTask implements Runnable {
        final String achievementId;
        final float percent;

        AchievementIncrementTask(String achievementId, float percent) {
            this.achievementId = achievementId;
            this.percent = percent;
        }

        @Override
        public void run() {

            Logger.i(GooglePlayLeaderboard.TAG, "++++++++reportAchievementIdentifier");
            // only continue if we have a signed in player
            if (!GooglePlayLeaderboard.isAuthenticated()) {
                Toast.makeText(GooglePlayLeaderboard.activity, "no_sing_in", Toast.LENGTH_LONG).show();
        }else {
            // submit the updated progress
                Games.Achievements.increment(GooglePlayLeaderboard.apiClient, achievementId, (int)(percent*GooglePlayLeaderboard.achievementScale));
            }
        }
    }
