package obveLia.nkiInfiniteBase.nkiOpeStack;

import java.util.Iterator;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;

final class LoadEachTask implements Runnable {
  @Override public void run() {
    try {
      // The second AppLovin rewarded ad is reloaded first. An exception here or in any manager
      // stops the remaining loadVideo calls.
      AppLovinAds.getInstance().reloadRewarded2Ad();
      Iterator<String> i = MediationManager.adManagers.keySet().iterator();// 获得HashMap的key值的Iterator
      while (i.hasNext()) {
        AdBase c = MediationManager.adManagers.get(i.next());
        game.sdk.util.log.Logger.d(VideoAd.logTag, c.getPlacement() + "load start");
        c.loadVideo();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
