/*
 * Runnable that logs a video load start for the owning adapter and sets its rewardedReady flag
 * when the IronSource SDK already reports a rewarded video available.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.ironsource.mediationsdk.IronSource;

import game.sdk.util.log.Logger;

class IronSourceLoadTask implements Runnable {

    private final IronSourceAdapter owner;

    IronSourceLoadTask(IronSourceAdapter adapter) { this.owner = adapter; }

    @Override
    public void run() {
        Logger.debug(owner.logTag, "loadIronSource start");
        owner.logVideoLoadStart(owner.networkName);

        if ( IronSource.isRewardedVideoAvailable() ) {
            owner.rewardedReady = true;
        }

    }
}
