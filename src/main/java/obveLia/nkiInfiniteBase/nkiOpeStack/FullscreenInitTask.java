/*
 * Runs interstitial setup. It stores the current Cocos2d-x activity in MediationManager.activity,
 * reads the ad_fullscreen_interval setting in seconds and keeps it in milliseconds in
 * InterstitialAd.lastShowTime, then calls init on each manager whose placement is not "Mopub". A
 * non-numeric interval is caught locally, so manager init still runs. Any other exception ends the
 * task and is logged.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import android.text.TextUtils;

import java.util.Iterator;

import app.platform.common.AppInfoUtils;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * 广告初始化
 * 并获取插屏广告时间间隔 sInterval 进行存储
 */
final class FullscreenInitTask implements Runnable {
  @Override public void run() {
    try {
      MediationManager.activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

      //获取sConfig里的，插间广告间隔时间
      String sIntervarl = AppInfoUtils.getInfoByKey("ad_fullscreen_interval");
      try {
        if (!TextUtils.isEmpty(sIntervarl)) {
          // For example "30" becomes 30000, while a null or empty setting leaves the field
          // unchanged.
          InterstitialAd.lastShowTime = Long.valueOf(sIntervarl) * 1000;
          game.sdk.util.log.Logger.e("测试", "sInterval：" + InterstitialAd.lastShowTime);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      //放过mopubshowall时的attach
      Iterator<String> i = MediationManager.adManagers.keySet().iterator();// 获得HashMap的key值的Iterator
      while (i.hasNext()) {
        AdBase c = MediationManager.adManagers.get(i.next());
        if (!c.getPlacement().equals("Mopub")) {
          c.init(MediationManager.activity);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      game.sdk.util.log.Logger.e("fullscreen init", e.getMessage());
    }
  }
}
