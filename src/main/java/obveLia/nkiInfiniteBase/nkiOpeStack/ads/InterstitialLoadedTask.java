/*
 * Starts a MoPub interstitial load for a MoPubAdManager and updates its fullscreenReady flag. The
 * whole body is skipped, with no fallback, while the manager's loaded flag is false.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.mopub.mobileads.MoPubInterstitial;

import game.sdk.util.log.Logger;

/**
 * Starts loading the MoPub interstitial once the manager is initialized.
 */
class InterstitialLoadedTask implements Runnable {

    InterstitialLoadedTask(MoPubAdManager moPubAdManager, MoPubInterstitial moPubInterstitial) {
        mMoPubAdManager = moPubAdManager;
        mInterstitial = moPubInterstitial;
    }

    @Override
    public void run() {
        if (mMoPubAdManager.loaded) {
            // The flag is reset first so it ends true only if the interstitial reports ready after
            // this pass. An already ready interstitial is not reloaded, and a null one leaves the
            // flag false.
            mMoPubAdManager.fullscreenReady = false;
            Logger.info(mMoPubAdManager.TAG, mMoPubAdManager.networkName + " Fullscreen load start");
            mMoPubAdManager.logFullscreenLoadStart(mMoPubAdManager.networkName);
            if (mInterstitial != null && !mInterstitial.isReady()) {
                Logger.info(mMoPubAdManager.TAG, mMoPubAdManager.networkName + " Fullscreen load ");
                mInterstitial.load();
            } else {
                Logger.info(mMoPubAdManager.TAG, mMoPubAdManager.networkName + " Fullscreen is not load ");
            }

            if (mInterstitial != null && mInterstitial.isReady()) {
                mMoPubAdManager.fullscreenReady = true;
            }
        }
    }

    final MoPubAdManager mMoPubAdManager;
    final MoPubInterstitial mInterstitial;
}
