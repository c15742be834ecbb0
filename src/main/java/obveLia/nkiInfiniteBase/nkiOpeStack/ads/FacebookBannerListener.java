/*
 * Handles Facebook Audience Network banner callbacks for one FacebookAdProvider, whose fields it
 * reads and changes. Each error is logged, tracked and sent to native code, then a new banner load
 * starts and the provider's state counter rises, until state exceeds retryCount. A successful load
 * sets the static bannerLoaded flag and shows the banner at once if BannerAd has recorded an init
 * request but no show request yet.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class FacebookBannerListener implements AdListener {

    /**
     * The provider supplies the network name, log tag, request time and retry limit, and receives
     * the reload and show calls.
     */
    final FacebookAdProvider banner;

    FacebookBannerListener(FacebookAdProvider provider){
        banner=provider;

    }


        @Override
        public void onError(Ad ad, AdError adError) {
            banner.logBannerLoadFail( banner.networkName);
            UMMobclickController.trackEvent("Facebook_BannerAd_OnAdFailedToLoad", adError.getErrorCode() + "_requestTime_" + banner.bannerRequestTime);

            // state works as the failure count here: with retryCount 2 and state starting at 0,
            // errors are retried at states 0, 1 and 2, and once state reaches 3 they are only
            // logged.
            if (  banner.state >  banner.retryCount) {
                Logger.info( "测试", "banenr facebook 超过最大失败次数了");

            } else {
                Logger.info( banner.logTag, "facebook监听  横幅广告加载失败！  错误码为："
                        + adError.getErrorCode());
                Logger.info( banner.logTag, "facebook监听  横幅广告加载失败！  错误信息为："
                        + adError.getErrorMessage());

                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail",  banner.networkName, adError.getErrorCode());

                // The reload is started before state is increased, so the limit check on the next
                // error sees the raised count.
                banner.loadBanner();
                 banner.state++;
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            banner.logBannerLoadSuccess( banner.networkName);
            Logger.debug( banner.logTag, "Facebook BannerAd received ");
            UMMobclickController.trackEvent("Facebook_BannerAd_OnAdReceived", "_requestTime_" + banner.bannerRequestTime);
            // 广告接收
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive",  banner.networkName);
             FacebookAdProvider.bannerLoaded = true;

            // This covers a banner requested before any ad had arrived; if a show was already
            // requested, the banner is not shown again here.
            if( true == BannerAd.bannerInitRequested && true != BannerAd.bannerShowRequested)
                banner.showBannerAd();

        }

        @Override
        public void onAdClicked(Ad ad) {

            UMMobclickController.trackEvent("Facebook_BannerAd_OnAdClicked", null);

        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Impressions are only logged, not tracked or sent to native code.
            Logger.debug( banner.logTag, "Facebook onLoggingImpression received ");
        }
    }
