/*
 * Logs when MoPub SDK initialization finishes, using the given manager's tag; it changes no state
 * and starts no loads.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.mopub.common.SdkInitializationListener;

import game.sdk.util.log.Logger;

class BannerSdkInitListener implements SdkInitializationListener {

    BannerSdkInitListener(MoPubAdManager moPubAdManager) {
        mMoPubAdManager = moPubAdManager;
    }

    @Override
    public void onInitializationFinished() {
        Logger.info(mMoPubAdManager.TAG, "Mopub init success");
    }

    final MoPubAdManager mMoPubAdManager;
}
