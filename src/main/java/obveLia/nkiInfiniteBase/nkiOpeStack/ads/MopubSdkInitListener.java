/*
 * Once the MoPub SDK finishes initialising, records an analytics event, attaches the owner's
 * rewardedVideoListener to MoPubRewardedVideos and marks the owner loaded.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

class MopubSdkInitListener implements SdkInitializationListener {
    final MoPubAdManager owner;

    MopubSdkInitListener(MoPubAdManager manager) {
        owner = manager;
    }

    @Override
    public void onInitializationFinished() {
        Logger.debug(owner.TAG, "Mopub Video init success");
        UMMobclickController.trackEvent("A_MoPub_SdkInit_Complete", null);
        // Attaching the listener here means rewarded callbacks reach the owner only once
        // initialisation has finished.
        MoPubRewardedVideos.setRewardedVideoListener(owner.rewardedVideoListener);
        owner.loaded = true;
    }
}
