/*
 * Starts the low interstitial load on AdmobManager, then calls load on every manager in adManagers
 * in key order. With no try block, an exception stops the loop and leaves run.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import java.util.Iterator;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;

final class LoadAllTask implements Runnable {
  @Override public void run() {
    game.sdk.util.log.Logger.d(InterstitialAd.logTag, "Load start");
    AdmobManager.getInstance().loadLowInterstitial();
    Iterator<String> i = MediationManager.adManagers.keySet().iterator();// 获得HashMap的key值的Iterator
    while (i.hasNext()) {
      AdBase c = MediationManager.adManagers.get(i.next());
      c.load();
    }
  }
}
