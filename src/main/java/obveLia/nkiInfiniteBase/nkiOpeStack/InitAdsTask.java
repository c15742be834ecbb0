/*
 * Initializes the MoPub manager's video, then init, then banner, in that order, all with whatever
 * MediationManager.activity holds when the task runs.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.MoPubAdManager;

class InitAdsTask implements Runnable {
  final AdStateUpdateTask owner;
  InitAdsTask(AdStateUpdateTask owner){
    this.owner = owner;
  }
  @Override public void run() {
    MoPubAdManager.getInstance().initVideo(MediationManager.activity);
    MoPubAdManager.getInstance().init(MediationManager.activity);
    MoPubAdManager.getInstance().initBanner(MediationManager.activity);
  }
}
