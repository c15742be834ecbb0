/*
 * Relays IronSource offerwall callbacks to analytics events and to the C++ game layer, and settles
 * earned credits against a running total kept in Cocos2dx storage. Opening the wall sets
 * OfferwallAd.initRequested, and the credit callback requires this flag before it accepts credits.
 * Closing the wall asks the SDK for credits, and the answer comes back through
 * onOfferwallAdCredited or onGetOfferwallCreditsFailed. Both show failures and closes call
 * OfferwallAd.onLoadHook.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

final class IronSourceOfferwallListener implements OfferwallListener {

    @Override
    public void onOfferwallAvailable(boolean isAvailable) {
        // Unavailability is only logged; the game layer hears only about availability.
        if(isAvailable){
            UMMobclickController.trackEvent("A_Ionsource_OfferwallAd_onAdLoaded", null);
            Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdReceive", "IronSource");
        }else{
            Logger.d(OfferwallAd.logTag,"Ironsource onOfferwallAvailable isAvailable "+ isAvailable);
        }


    }

    @Override
    public void onOfferwallOpened() {
        Logger.d(OfferwallAd.logTag,"Ironsource onOfferwallOpened  ");
        OfferwallAd.initRequested = true;
        UMMobclickController.trackEvent("A_Ironsouce_OfferwallAd_onAdOpened", null);

        Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdDisplayed", "IronSource");
    }

    @Override
    public void onOfferwallShowFailed(IronSourceError ironSourceError) {
        try{
            Logger.d(OfferwallAd.logTag,"Ironsource onOfferwallShowFailed  error"+ ironSourceError.getErrorMessage());
            UMMobclickController.trackEvent("A_Ironsource_OfferwallAd_onAdLoadError", ""+ironSourceError.getErrorCode());
            Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdLoadFail", "IronSource", ironSourceError.getErrorCode());
            OfferwallAd.onLoadHook();
        }catch (Exception e){
            e.printStackTrace();
            Logger.d(OfferwallAd.logTag,e.getMessage());

        }
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        Logger.d(OfferwallAd.logTag,"Ironsource onOfferwallAdCredited  credits "+ credits + "totalCredits "+ totalCredits + " totalCreditsFlag " + totalCreditsFlag);
        // Credits that arrive before the wall was opened in this run are refused: false goes back
        // to the SDK and the stored total is left alone.
        if(!OfferwallAd.initRequested){
            OfferwallAd.initRequested = false;
            return false;
        }else{
            //获取本地存储
            int old_credits = Cocos2dxHelper.getIntegerForKey("totalOfferwallIronsource",0);

            // Only a higher SDK total counts as new credit. Example: with 50 stored and
            // totalCredits 70, it passes 50 as the old total to OfferwallAd.onOfferwallCredited;
            // with 70 stored and a total of 70, it only logs. The method returns true in both
            // cases.
            if(totalCredits>old_credits){
                OfferwallAd.onOfferwallCredited(credits,totalCredits,old_credits,"OfferwallChecknumIronsource","totalOfferwallIronsource", "IronSource");

            }else{
                Logger.d(OfferwallAd.logTag,"Ironsource onOfferwallAdCredited  获取的总积分没有大于本地存储  本地存储 "+old_credits);
            }

            return  true;
        }
    }

    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
        Logger.d(OfferwallAd.logTag,"Ironsource onGetOfferwallCreditsFailed error "+ ironSourceError.getErrorMessage());
        UMMobclickController.trackEvent("A_Ironsource_OfferwallAd_onAdGetOfferwallCreditsFailed", null);
    }

    @Override
    public void onOfferwallClosed() {
        Logger.d(OfferwallAd.logTag,"Ironsource onOfferwallClosed ");
        // Requests the current balance; the result arrives asynchronously through
        // onOfferwallAdCredited, which the flag set on open lets through.
        IronSource.getOfferwallCredits();
        Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdHidden", "IronSource");
        UMMobclickController.trackEvent("A_Ironsource_OfferwallAd_onAdClosed", null);
        Logger.e(OfferwallAd.logTag,"Offerwall close");
        OfferwallAd.onLoadHook();

    }
}
