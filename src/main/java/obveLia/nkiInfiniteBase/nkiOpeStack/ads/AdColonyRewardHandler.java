/*
 * Receives AdColony rewards, reports completion to the native layer, and clears the provider's
 * videoReady, so showVideo does nothing until that flag is set again.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class AdColonyRewardHandler implements AdColonyRewardListener {
    final AdColonyProvider provider;

    AdColonyRewardHandler(AdColonyProvider adColonyProvider) {
        this.provider = adColonyProvider;
    }

    @Override
    public void onReward(AdColonyReward adColonyReward) {
        Logger.log(this.provider.logTag, "completed");
        Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        this.provider.videoReady = false;
    }
}
