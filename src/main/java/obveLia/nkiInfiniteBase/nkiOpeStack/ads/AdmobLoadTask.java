/*
 * Runnable that starts a rewarded video load on the owner's rewardedVideoAd. The owner's enabled2
 * flag picks the unit id: admobVideoUnitId when true, admobLowVideoUnitId when false. An empty
 * chosen id skips the load. After the request it attaches the owner's rewardedListener and, if the
 * ad already reports itself loaded, sets the ready flag that matches the chosen unit.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

class AdmobLoadTask implements Runnable {
    final AdmobManager owner;

    public void run() {
      Logger.debug(owner.tag3, "loadAdmob start");
      // With no ad object there is nothing to load, listen to or query, so the listener is not
      // attached either.
      if (null == owner.rewardedVideoAd) {
        return;
      }
      // A shared MediationManager.admobRequest is reused when present; otherwise a fresh default
      // request is built per load.
      if (null == MediationManager.admobRequest) {
        if (owner.enabled2) {
          if (!TextUtils.isEmpty(MediationManager.admobVideoUnitId)) {
            Logger.debug(owner.tag3, "loadAdmob 加载的key为: " + MediationManager.admobVideoUnitId);
            owner.rewardedVideoAd.loadAd(MediationManager.admobVideoUnitId, (new AdRequest.Builder()).build());
            // Only this branch logs the load start; the other three load paths do not.
            owner.logVideoLoadStart(owner.platformName);
          }
        } else {
          if (!TextUtils.isEmpty(MediationManager.admobLowVideoUnitId)) {
            Logger.debug(owner.tag3, "loadAdmob2 加载的key为: " + MediationManager.admobLowVideoUnitId);
            owner.rewardedVideoAd.loadAd(MediationManager.admobLowVideoUnitId, (new AdRequest.Builder()).build());
          }
        }
      } else {
        if (owner.enabled2) {
          if (!TextUtils.isEmpty(MediationManager.admobVideoUnitId)) {
            Logger.debug(owner.tag3, "loadAdmob 加载的key为: " + MediationManager.admobVideoUnitId);
            owner.rewardedVideoAd.loadAd(MediationManager.admobVideoUnitId, MediationManager.admobRequest);
          }
        } else {
          if (!TextUtils.isEmpty(MediationManager.admobLowVideoUnitId)) {
            Logger.debug(owner.tag3, "loadAdmob2 加载的key为: " + MediationManager.admobLowVideoUnitId);
            owner.rewardedVideoAd.loadAd(MediationManager.admobLowVideoUnitId, MediationManager.admobRequest);
          }
        }
      }
      // Attached on every run after the load call, including runs where the unit id was empty and
      // no load was made.
      owner.rewardedVideoAd.setRewardedVideoAdListener(owner.rewardedListener);
      // The flag set here mirrors the unit chosen above: enabled2 true marks rewardedLoaded, and
      // false marks rewardedReady.
      if (owner.rewardedVideoAd.isLoaded()) {
        if (owner.enabled2) {
          owner.rewardedLoaded = true;
        } else {
          owner.rewardedReady = true;
        }
      }
    }

    AdmobLoadTask(AdmobManager qt) {
      this.owner=qt;
    }
  }
