/*
 * Runnable that shows the Tapjoy offerwall when the adapter's isOfferwallShown check passes, then
 * disables further Tapjoy ads. With weighted mode on, it scans
 * MediationManager.getSecondaryAdInfos in order and acts only on entries named Tapjoy, also
 * bumping that entry's show count. Without weighting, it checks the adapter directly and logs an
 * error when it is not ready.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import java.util.ArrayList;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.TapjoyAdapter2;
import game.sdk.util.log.Logger;

final class ShowVideoTask2 implements Runnable {
    ShowVideoTask2() {
    }

    @Override
    public void run() {
        Logger.i(VideoAd.logTag, "积分广告 start");
        boolean useWeightArithmetic = MediationManager.isWeightArithmeticEnabled();
        if (useWeightArithmetic) {
            ArrayList<RankedItem> fetchAdStack = MediationManager.getSecondaryAdInfos();
            int i = 0;
            // Every name other than Tapjoy is only logged; if no entry succeeds the loop ends
            // silently, with no error log, unlike the unweighted path.
            while (i < fetchAdStack.size()) {
                RankedItem rankedItem = fetchAdStack.get(i);
                Logger.e(VideoAd.logTag, "当前匹配的广告:" + rankedItem.getName());
                switch(rankedItem.getName()) {
                    case "Tapjoy":
                        Logger.d(VideoAd.logTag, "Tapjoy :" + TapjoyAdapter2.getInstance().isOfferwallShown());
                        if (TapjoyAdapter2.getInstance().isOfferwallShown()) {
                            TapjoyAdapter2.getInstance().showOfferwall();
                            rankedItem.incrementShowCount();
                            TapjoyAdapter2.getInstance().setAdsEnabled(false);
                            return;
                        }
                        break;
                    default:
                        Logger.d(VideoAd.logTag, "什么都没有");
                        break;
                }
                i++;
            }
        } else if (TapjoyAdapter2.getInstance().isOfferwallShown()) {
            TapjoyAdapter2.getInstance().showOfferwall();
            TapjoyAdapter2.getInstance().setAdsEnabled(false);
        } else {
            Logger.e(VideoAd.logTag, "ShowVideo error, no ready");
        }
    }
}
