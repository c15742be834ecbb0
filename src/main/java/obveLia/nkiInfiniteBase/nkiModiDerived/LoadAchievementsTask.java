/*
 * Shows the Google Play Games achievements screen for the shared client in GooglePlayLeaderboard.
 * When the player is not signed in, it shows a toast and a dialog and returns.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import android.app.Dialog;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;

import game.sdk.util.log.Logger;
import com.demostudio.kick.R;

final class LoadAchievementsTask implements Runnable {
    public void run() {
        Logger.v("GooglePlayLeaderboard", "+++++++loadAchievements");
        if (!GooglePlayLeaderboard.isAuthenticated()) {
            Toast.makeText (GooglePlayLeaderboard.activity, "no_sing_in",
                    Toast.LENGTH_LONG).show();

            Dialog alert = BaseGameUtils.makeSimpleDialog (GooglePlayLeaderboard.activity,
                    GooglePlayLeaderboard.activity.getString(R.string.not_signed_in));
            alert.show();
            return;
        }

        // Request code 1000 comes back through the activity's onActivityResult, and MainActivity
        // hands that to the leaderboard first.
        GooglePlayLeaderboard.activity.startActivityForResult (Games.Achievements.getAchievementsIntent (
                GooglePlayLeaderboard.apiClient), 1000);
    }
}
