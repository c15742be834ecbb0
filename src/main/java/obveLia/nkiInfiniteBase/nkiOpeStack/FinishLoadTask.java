/*
 * Calls onDestroy on every ad manager held in MediationManager.adManagers, in the map's key order,
 * then resets BannerAd.bannerInitRequested to false.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import java.util.Iterator;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;

final class FinishLoadTask implements Runnable {

  @Override public void run() {
    Iterator<String> i = MediationManager.adManagers.keySet().iterator();// 获得HashMap的key值的Iterator
    while (i.hasNext()) {
      AdBase c = MediationManager.adManagers.get(i.next());
      c.onDestroy();
    }

    BannerAd.bannerInitRequested = false;

  }
}
