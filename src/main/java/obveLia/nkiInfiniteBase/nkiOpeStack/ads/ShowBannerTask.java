/*
 * Works in two passes over the manager's rewardedVideoAdUnitIds. The first requests each non-empty
 * id that lacks a cached video, and the second sets rewardedReady on the first id that has one.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.text.TextUtils;

import com.mopub.mobileads.MoPubRewardedVideos;

import game.sdk.util.log.Logger;

/**
 * Requests every configured MoPub rewarded video and marks the manager ready if one is available.
 */
class ShowBannerTask implements Runnable {

    ShowBannerTask(MoPubAdManager moPubAdManager) {
        mMoPubAdManager = moPubAdManager;
    }

    @Override
    public void run() {
        // If the manager is not initialized yet, nothing loads and loadVideo() runs instead.
        if (mMoPubAdManager.loaded) {
            try {
                // Cleared first so that a pass which finds no available video, or throws, leaves
                // it false.
                mMoPubAdManager.rewardedReady = false;
                Logger.info(mMoPubAdManager.TAG, mMoPubAdManager.networkName + "load video start");
                mMoPubAdManager.logVideoLoadStart(mMoPubAdManager.networkName);

                // Empty ids are skipped, and ids that already have a video are not requested
                // again. For ids {"a", "", "b"} with only "a" cached, only "b" is loaded.
                for (int i = 0; i < mMoPubAdManager.rewardedVideoAdUnitIds.length; i++) {
                    if (!TextUtils.isEmpty(mMoPubAdManager.rewardedVideoAdUnitIds[i])) {
                        Logger.info(mMoPubAdManager.TAG, mMoPubAdManager.networkName + "load sMopubVideoKey i" + mMoPubAdManager.rewardedVideoAdUnitIds[i]);
                        if (!MoPubRewardedVideos.hasRewardedVideo(mMoPubAdManager.rewardedVideoAdUnitIds[i])) {
                            MoPubRewardedVideos.loadRewardedVideo(mMoPubAdManager.rewardedVideoAdUnitIds[i]);
                        }
                    }
                }

                // This pass returns on the first id with a video; in the example above it stops at
                // index 0.
                for (int i = 0; i < mMoPubAdManager.rewardedVideoAdUnitIds.length; i++) {
                    if (!TextUtils.isEmpty(mMoPubAdManager.rewardedVideoAdUnitIds[i])) {
                        if (MoPubRewardedVideos.hasRewardedVideo(mMoPubAdManager.rewardedVideoAdUnitIds[i])) {
                            mMoPubAdManager.rewardedReady = true;
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // A null id array throws on length inside the try and ends up here, where it is
                // only logged.
                e.printStackTrace();
                Logger.error(mMoPubAdManager.TAG, e.getMessage());
            }
        } else {
            Logger.info(mMoPubAdManager.TAG, "loadVideo is not HasInit");
            mMoPubAdManager.loadVideo();
        }
    }

    final MoPubAdManager mMoPubAdManager;
}
