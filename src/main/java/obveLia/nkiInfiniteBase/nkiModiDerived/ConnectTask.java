/*
 * Starts connecting the GooglePlayLeaderboard.apiClient shared across tasks, logging the attempt
 * first.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

final class ConnectTask implements Runnable {
    @Override
    public void run() {
        Logger.verbose("GooglePlayLeaderboard", "+++++++authenticateLocalUser");
        GooglePlayLeaderboard.apiClient.connect();
    }
}
