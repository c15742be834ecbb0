/*
 * Loads a MoPub rewarded video for one unit id. If the provider is not yet initialized, it hands
 * the id to postAdEvent and stops. Otherwise it clears rewardedReady, logs the load start, and
 * requests the ad. It sets rewardedReady again only if the SDK already reports an ad for that unit
 * right after the request.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.text.TextUtils;

import com.mopub.mobileads.MoPubRewardedVideos;

import game.sdk.util.log.Logger;

class MoPubVideoLoadTask implements Runnable {
    final MoPubAdManager provider;
    final String unityId;

    MoPubVideoLoadTask(MoPubAdManager moPubAdManager, String str) {
        this.provider = moPubAdManager;
        this.unityId = str;
    }

    @Override
    public void run() {
        // Before init, no load is tried here; the id goes to postAdEvent instead.
        if (!this.provider.loaded) {
            Logger.info(this.provider.TAG, "loadVideo unitid is not HasInit");
            this.provider.postAdEvent(this.unityId);
            return;
        }
        try {
            // Cleared first, so a ready flag from an earlier load cannot survive a new request.
            this.provider.rewardedReady = false;
            Logger.info(this.provider.TAG, this.provider.networkName + "load unityId video start");
            this.provider.logVideoLoadStart(this.provider.networkName);
            if (!TextUtils.isEmpty(this.unityId)) {
                MoPubRewardedVideos.loadRewardedVideo(this.unityId);
            }
            // An empty id skips the request and leaves the flag false. A non-empty id becomes
            // ready here only if an ad is already available at this moment.
            if (TextUtils.isEmpty(this.unityId) || !MoPubRewardedVideos.hasRewardedVideo(this.unityId)) {
                return;
            }
            this.provider.rewardedReady = true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(this.provider.TAG, e.getMessage());
        }
    }
}
