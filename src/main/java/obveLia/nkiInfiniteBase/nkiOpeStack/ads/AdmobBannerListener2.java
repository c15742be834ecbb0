/*
 * Reacts to the AdMob banner's ad events for the AdmobManager it was built with. Every event is
 * reported to analytics, and loads and load failures are also forwarded to the Cocos2d-x C++ side
 * tagged "Admob_Low". A successful load sets banner2Loaded and may reveal the banner view. A
 * failure may request a new load through loadBanner2 and counts that attempt in bannerRetryCount.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class AdmobBannerListener2 extends AdListener {
    final AdmobManager adapter;

    AdmobBannerListener2(AdmobManager p) {
        adapter = p;
    }

    @Override
    public void onAdLoaded() {
        UMMobclickController.trackEvent("Admob_BannerAd_OnAdLoaded", null);

        adapter.banner2Loaded = true;
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", "Admob_Low");
        // The banner is made visible only when a banner was asked to initialize but not yet shown.
        // Setting bannerShowRequested first means a later load with both flags already set leaves
        // visibility alone.
        if (true == BannerAd.bannerInitRequested && true != BannerAd.bannerShowRequested) {
            BannerAd.bannerShowRequested = true;
            // The null check skips the visibility change when no banner view is stored on the
            // manager.
            if (adapter.banner2Ad != null) {
                adapter.banner2Ad.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Logger.error(adapter.tag3, "admob监听2  横幅广告加载失败！  错误信息为：" + i);
        UMMobclickController.trackEvent("Admob_BannerAd_OnAdFailedToLoad", String.valueOf(i));
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", "Admob_Low", i);
        // retry until the failure limit is exceeded
        if (adapter.bannerRetryCount > adapter.retryCount) {
            Logger.error("测试", "banenr admob 超过最大失败次数了");
        } else {
            adapter.loadBanner2();
            // The counter rises after loadBanner2 is called, so it counts retries already
            // requested.
            adapter.bannerRetryCount = 1 + adapter.bannerRetryCount;
        }
    }

    @Override
    public void onAdOpened() {
        UMMobclickController.trackEvent("Admob_BannerAd_OnAdOpened", null);
    }

    @Override
    public void onAdClosed() {
        UMMobclickController.trackEvent("Admob_BannerAd_OnAdClosed", null);
    }

    @Override
    public void onAdLeftApplication() {
        UMMobclickController.trackEvent("Admob_BannerAd_OnAdClicked", null);
    }
}
