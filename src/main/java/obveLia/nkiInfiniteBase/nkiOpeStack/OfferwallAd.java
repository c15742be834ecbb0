/*
 * Connects an offerwall to the Cocos2d-x game. init registers an IronSource listener and posts a
 * Tapjoy init task, and readiness is read from TapjoyAdapter2. Crediting keeps a running credited
 * total in Cocos2dxHelper storage under totalKey, with an MD5 check string of that total under
 * checkKey. Each accepted credit is reported to native code as an onOfferwallAdReward event
 * carrying eventId and the amount. saveCredits records a total with no prior check, and
 * onOfferwallCredited verifies the stored check string before rewarding only the increase.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.TapjoyAdapter2;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

public class OfferwallAd {
    static String logTag = OfferwallAd.class.getName();
    /**
     * Milliseconds the load task waits before running: 5000 is five seconds.
     */
    private static int reloadDelay = 5000;
    static boolean initRequested = false;
    /**
     * One listener instance is created when the class loads and is registered with IronSource by
     * each init call.
     */
    private static OfferwallListener offerwallListener = new IronSourceOfferwallListener();


    public static void init() {
        Logger.debug(logTag, "init OfferwallAd");
        IronSource.setOfferwallListener(offerwallListener);
        MediationManager.runOnUiThread(new InitTapjoyTask());

    }

    public static void load() {
        MediationManager.runOnMainThreadDelayed(new PiBitwiseRunTask(), reloadDelay);
    }



    static void loadTapjoyOfferwall() {
        Logger.info(logTag, "loadTapjoyOfferwall wait");
        MediationManager.runOnUiThread(new TapjoyLoadTask());
    }

    static void onLoadHook() {
    }

    public static void show() {
        Logger.info(logTag, "显示积分广告");
        MediationManager.runOnUiThread(new ShowVideoTask2());
    }


    /**
     * Ready only when TapjoyAdapter2 reports both its shown flag and its enabled flag; either one
     * false gives false.
     */
    public static boolean isOfferwallReady() {
        if (TapjoyAdapter2.getInstance().isOfferwallShown() && TapjoyAdapter2.getInstance().isEnabled()) {
            Logger.debug(logTag, "Tapjoy积分广告加载完成,可以显示");
            return true;
        } else {
            Logger.debug(logTag, "Tapjoy积分广告未加载完成");
            return false;
        }
    }

    public static void onResume() {

    }

    public static void onPause() {

    }


    public static void onDestroy() {

    }

    /**
     * tempTotal is the previously credited total. Zero skips verification and saves totalCredits
     * while rewarding credits directly. Otherwise the stored check must equal the salted MD5 of
     * tempTotal, and the reward is totalCredits minus tempTotal: with tempTotal 30 and
     * totalCredits 50, the stored total becomes 50 and 20 is sent. A mismatch or a smaller
     * totalCredits changes nothing.
     */
    public static void onOfferwallCredited(int credits, int totalCredits, int tempTotal, String checkKey, String totalKey, String eventId) {
        try {
            if (tempTotal == 0) {
                saveCredits(credits, totalCredits, checkKey, totalKey, eventId);
            } else {
                Logger.info(logTag, " onOfferwallAdCredited  temp " + tempTotal);
                // The stored signature must match the previously credited total
                String checkStr = Cocos2dxHelper.getStringForKey(checkKey, "");
                String tempKey = AppInfoUtils.md5("jiami@#$" + tempTotal + "#$%");
                if (checkStr.equals(tempKey) == true) {
                    Logger.info(logTag, " onOfferwallAdCredited  校验成功 ");
                    // Equal totals still rewrite storage and send an event with 0 credits.
                    if (totalCredits >= tempTotal) {
                        Logger.info(logTag, " onOfferwallAdCredited  totalCredits>=tempToatlOfferwall ");
                        Cocos2dxHelper.setIntegerForKey(totalKey, totalCredits);
                        Cocos2dxHelper.setStringForKey(checkKey, AppInfoUtils.md5("jiami@#$" + totalCredits + "#$%"));
                        int tempCredits = totalCredits - tempTotal;
                        Logger.info(logTag, " onOfferwallAdCredited  tempCredits " + tempCredits);
                        UMMobclickController.trackEvent("I_Tapjoy_VideoAd_onGetGold", "" + tempCredits);
                        Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdReward", eventId, tempCredits);
                    }
                } else {
                    Logger.info(logTag, " onOfferwallAdCredited  校验码不匹配 ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(logTag, e.getMessage());
        }
    }

    /**
     * Writes the check string before the total. The reward event fires only for positive credits,
     * so 0 or negative values update storage silently.
     */
    public static void saveCredits(int credits, int totalCredits, String checkKey, String totalKey, String eventId) {
        Cocos2dxHelper.setStringForKey(checkKey, AppInfoUtils.md5("jiami@#$" + totalCredits + "#$%"));
        Cocos2dxHelper.setIntegerForKey(totalKey, totalCredits);
        if (credits > 0) {
            Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdReward", eventId, credits);
        }
    }
}
