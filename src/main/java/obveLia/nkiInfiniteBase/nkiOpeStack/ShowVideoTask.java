/*
 * Picks and shows one rewarded video. It first sets per-network memory allowances from the memory
 * size that AppInfoUtils reports. When weighting is off, it shows the first ready manager in
 * adManagers. Otherwise it walks the ranked list from getAllAdInfos and shows the first enabled,
 * ready network, raising that item's show count. If nothing is shown, it falls back to a ready
 * interstitial when VideoAd.autoLoad is set. If a ready network was skipped for low memory, it
 * instead reports the failure to analytics and the C++ layer.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import java.util.ArrayList;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.IronSourceAdapter;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.VungleAds;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

final class ShowVideoTask implements Runnable {
    @Override
    public void run() {
        Logger.d(VideoAd.logTag, "ShowVideo start");
        boolean applovinFlag = true;
        boolean unityFlag = true;
        boolean vungleFlag = true;

        // Memory-heavy networks are skipped on devices with little memory
        try {
            // Index 1 of getMemoryInfo is read as a size string, and only values containing "MB"
            // are parsed, so any other form or a parse failure leaves all three networks allowed.
            // Example: "120MB" gives 120, which keeps AppLovin and Unity (above 100) but blocks
            // Vungle (not above 150).
            String ramSize = AppInfoUtils.getMemoryInfo(MediationManager.activity)[1];
            if(ramSize.indexOf("MB") !=-1){
                float ramSizeF = Float.valueOf(ramSize.replace("MB",""));
                if(ramSizeF >150){
                    vungleFlag = true;
                }else{
                    vungleFlag = false;
                }

                if(ramSizeF >100){
                    applovinFlag = true;
                    unityFlag = true;
                }else{
                    applovinFlag = false;
                    unityFlag = false;
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!MediationManager.isWeightArithmeticEnabled()) {
            // Unweighted mode ignores the memory flags and the ranked priorities; the order
            // follows the adManagers map's iteration.
            for (final AdBase ad : MediationManager.adManagers.values()) {
                if (ad.isVideoReady()) {
                    ad.showVideo();
                    UMMobclickController.trackEvent("Ad_Video_onVideoShow",null);
                    return;
                }
            }

            if (VideoAd.autoLoad && InterstitialAd.isInterstitialReady()) {
                InterstitialAd.forceShow();
                return;
            }

            Logger.e(VideoAd.logTag, "ShowVideo error, no ready");
            return;
        }

        ArrayList<RankedItem> rankedItems = MediationManager.getAllAdInfos();
        boolean startLoad = false;
        // A match returns immediately, so at most one video is shown per run. Exceptions from the
        // Admob and AppLovin checks are swallowed, and the loop moves on to the next item.
        for (int i = 0; i < rankedItems.size(); i++) {
            RankedItem item = rankedItems.get(i);
            Logger.e(VideoAd.logTag, "当前匹配的广告:" + item.getName());
            if (item.getName().equals("Admob_Low")) {
                try {
                    if (AdmobManager.getInstance().isRewardedVideoAvailable() && AdmobManager.getInstance().isAdShowing()) {
                        Logger.i(VideoAd.logTag, "显示admob2 视频广告");
                        UMMobclickController.trackEvent("Ad_Video_onVideoShow",null);
                        AdmobManager.getInstance().showVideo();
                        item.incrementShowCount();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("测试",e.getMessage());
                }

            } else if (item.getName().equals("Applovin_High")) {
                try {
                    // The AppLovin item needs both a ready ad and the reward-enabled flag that
                    // AdStateUpdateTask sets through setRewardEnabled.
                    if (AppLovinAds.getInstance().isRewarded2Ready() && AppLovinAds.getInstance().isRewardEnabled()) {
                        Logger.i(VideoAd.logTag, "显示applovoin2视频广告");
                        if(applovinFlag) {
                            UMMobclickController.trackEvent("Ad_Video_onVideoShow",null);
                            AppLovinAds.getInstance().showRewarded2Ad();
                            item.incrementShowCount();
                            return;
                        }else{
                            // Records that a ready video was held back by the memory check, which
                            // later suppresses the interstitial fallback.
                            startLoad = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else{
                AdBase ad = MediationManager.adManagers.get(item.getName());
                if(ad!=null){
                    // Generic managers must be both ready and enabled; a disabled one is passed
                    // over silently.
                    if (ad.isVideoReady() && ad.isEnabled() ){
                        if(ad.getPlacement().equals("Unity3d")) {
                            if(unityFlag) {
                                UMMobclickController.trackEvent("Ad_Video_onVideoShow",null);
                                ad.showVideo();
                                item.incrementShowCount();
                                return;
                            }else{
                                startLoad = true;
                            }

                        }else if(ad.getPlacement().equals("Vungle")){
                            if(vungleFlag) {
                                Logger.i(VideoAd.logTag, "显示Vungle视频广告");
                                UMMobclickController.trackEvent("Ad_Video_onVideoShow",null);
                                VungleAds.getInstance().showVideo();
                                item.incrementShowCount();
                                return;
                            }else{
                                startLoad = true;
                            }

                        }else if(ad.getPlacement().equals("IronSource")){
                            UMMobclickController.trackEvent("Ad_Video_onVideoShow",null);
                            Logger.i(VideoAd.logTag, "显示IronSource视频广告");
                            IronSourceAdapter.getInstance().showVideo();
                            item.incrementShowCount();
                            return;

                        }else{
                            UMMobclickController.trackEvent("Ad_Video_onVideoShow",null);
                            ad.showVideo();
                            item.incrementShowCount();
                            return;
                        }

                    }
                }
            }

        }

        // When no video was skipped for memory, a ready interstitial takes the video's place if
        // autoLoad is on; otherwise only an error is logged.
        if(!startLoad){
            if (VideoAd.autoLoad && InterstitialAd.isInterstitialReady()) {
                InterstitialAd.forceShow();
                return;
            }

            Logger.e(VideoAd.logTag, "ShowVideo error, no ready");

        }else{
            UMMobclickController.trackEvent("Ad_Video_onVideoFailByLowMemorry",null);

            Cocos2dxHelper.sendCustomEventToCpp("OnShowVideoFailByLowMemorry");

        }
    }
}
