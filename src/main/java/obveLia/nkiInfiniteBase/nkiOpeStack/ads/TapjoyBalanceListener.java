/*
 * Receives Tapjoy currency-balance callbacks for a TapjoyAdapter2. While the adapter's adsEnabled
 * is true, it compares the reported balance with the total stored under totalOfferwallTapjoy and
 * passes any increase to OfferwallAd.onOfferwallCredited with the adapter's loadRetryCount and
 * platform name. Success is logged and tracked as an event; failure is only logged and tracked,
 * with no credit.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.tapjoy.TJGetCurrencyBalanceListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.OfferwallAd;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class TapjoyBalanceListener implements TJGetCurrencyBalanceListener {
    final TapjoyAdapter2 outer;
    TapjoyBalanceListener(TapjoyAdapter2 adapter) {
        this.outer = adapter;
    }

    @Override
    public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
        // With adsEnabled false the callback drops the balance: nothing is credited, logged or
        // tracked.
        if(!outer.adsEnabled)
        {
            outer.adsEnabled = false;
        }
        else
        {
            int totalOfferwallTapjoy = Cocos2dxHelper.getIntegerForKey("totalOfferwallTapjoy",0);
            // Example: stored total 120 and balance 150 credits the difference through
            // OfferwallAd with both values. A balance of 120 or less only logs. A missing key
            // reads as 0, so any positive balance credits.
            if(balance > totalOfferwallTapjoy)
            {
                OfferwallAd.onOfferwallCredited(outer.loadRetryCount, balance, totalOfferwallTapjoy , "OfferwallChecknumTapjoy","totalOfferwallTapjoy", outer.platformName);

            }
            else
            {
                Logger.info(outer.tag2, "Ironsource onOfferwallAdCredited  获取的总积分没有大于native " + totalOfferwallTapjoy);
            }
            Logger.log(outer.tag2, "onGetCurrencyBalanceResponse s " + currencyName + " i " + balance);
            // Tracked on every enabled response, whether or not it credited.
            UMMobclickController.trackEvent("I_Tapjoy_VideoAd_onGetCurrencyBalanceResponse", balance + "");
        }
    }

    @Override
    public void onGetCurrencyBalanceResponseFailure(String error) {
        Logger.log(outer.tag2, "onGetCurrencyBalanceResponseFailure s " + error);
        UMMobclickController.trackEvent("I_Tapjoy_VideoAd_onGetCurrencyBalanceResponseFailure", error);
    }
}
