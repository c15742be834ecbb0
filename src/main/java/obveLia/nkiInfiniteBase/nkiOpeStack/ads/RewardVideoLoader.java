/*
 * Uses the MintegralAd's rewardHandler to load a reward video, logging the load start only when
 * the handler exists.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

/**
 * Starts loading the Mintegral reward video and marks it ready if it already is.
 */
class RewardVideoLoader implements Runnable {
    RewardVideoLoader(MintegralAd mintegralAd) {
        mMintegralAd = mintegralAd;
    }

    @Override
    public void run() {
        Logger.info(mMintegralAd.tag, "loadVideo start");
        if (mMintegralAd.rewardHandler != null) {
            mMintegralAd.logVideoLoadStart(mMintegralAd.networkName);
            mMintegralAd.rewardHandler.load();
        } else {
            Logger.info(mMintegralAd.tag, "mMTGRewardVideoHandler is null");
        }
        // videoReady is only ever set true here, never reset, so a true from an earlier pass
        // survives a handler that is not ready.
        if (mMintegralAd.rewardHandler != null && mMintegralAd.rewardHandler.isReady()) {
            mMintegralAd.videoReady = true;
        }
    }

    final MintegralAd mMintegralAd;
}
