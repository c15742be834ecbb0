/*
 * Runnable that clears the owner's loadScheduled flag, then asks AdColony for an interstitial in
 * the zone read from the app info key adcolony_video_id, with results going to the owner's
 * fullscreenListener, and logs the load start.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.adcolony.sdk.AdColony;

import app.platform.common.AppInfoUtils;
import game.sdk.util.log.Logger;

class AdColonyLoadTask2 implements Runnable {
    final AdColonyProvider owner;

    AdColonyLoadTask2(AdColonyProvider gr) {
      this.owner=gr;
    }

    public void run() {
      owner.loadScheduled = false;
      Logger.debug(owner.logTag, "loadAdcolony start");
      Logger.debug(owner.logTag, "loadAdcolony zonid " + AppInfoUtils.getInfoByKey("adcolony_video_id"));
      AdColony.requestInterstitial(AppInfoUtils.getInfoByKey("adcolony_video_id"), owner.fullscreenListener, null);
      owner.logVideoLoadStart(owner.networkName);
      if (owner.videoReady) {
      }
    }
  }
