/*
 * Task that prepares a Unity Ads fullscreen load. It sets the host's ad format to "video" and logs
 * the load start. videoEnabled ends up true only if Unity Ads reports that placement as ready.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.text.TextUtils;

import com.unity3d.ads.UnityAds;

import game.sdk.util.log.Logger;

class UnityFullscreenLoadTask implements Runnable {
    final UnityAdsNetwork host;
    UnityFullscreenLoadTask(UnityAdsNetwork host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.adFormat = "video";
        // Cleared first, so a placement that is not ready leaves videoEnabled false rather than
        // keeping an earlier true.
        host.videoEnabled = false;
        Logger.debug(host.tag, "loadUnityFullscreen start");
        host.logFullscreenLoadStart(host.adNetworkName);
        if (!TextUtils.isEmpty(host.adFormat) && UnityAds.isReady(host.adFormat)) {
            host.videoEnabled = true;
        }
    }
}
