/*
 * Completion callback for MoPub SDK initialization that only logs success under the
 * MoPubAdManager's TAG. It changes no adapter state and starts no loads.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.mopub.common.SdkInitializationListener;

import game.sdk.util.log.Logger;

class MopubInitListener2 implements SdkInitializationListener {
    final MoPubAdManager adapter;

    MopubInitListener2(MoPubAdManager p) {
        adapter = p;
    }

    @Override
    public void onInitializationFinished() {
        Logger.debug(adapter.TAG, "MopubFullscreen init success");
    }
}
