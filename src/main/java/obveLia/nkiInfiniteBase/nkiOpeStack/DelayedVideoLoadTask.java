/*
 * Gates rewarded-video loading on a fullscreen ad having been received or an interstitial being
 * ready. Once either holds, it marks the load as pending and loads the AppLovin secondary rewarded
 * ad and every mediation source; otherwise it defers to VideoAd.load.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import game.sdk.util.log.Logger;

final class DelayedVideoLoadTask implements Runnable{
        @Override
        public void run() {
        Log.e("测试","开启定时任务啦.....");
        if(MediationManager.fullscreenAdReceived || InterstitialAd.isInterstitialReady()){
            Log.e("测试","延迟加载视频了.....");
            // Set before the loads, so it stays set even if one of them throws.
            VideoAd.loadPending = true;
            try {
                // 加载视频广告
                AppLovinAds.getInstance().reloadRewarded2Ad();
                Iterator<Map.Entry<String, AdBase>> it = MediationManager.adManagers.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, AdBase> entry = it.next();
                    AdBase c = entry.getValue();
                    Logger.debug(VideoAd.logTag,c.getPlacement()+"load start");
                    c.loadVideo();
                }
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
        }else{
            Log.e("测试","继续检测11111111111111111.....");
            VideoAd.load();
        }

        }
    }
