/*
 * Handles Tapjoy earned-currency callbacks for a TapjoyAdapter2 owner. It stores the credit count
 * in the owner's loadRetryCount, clears bannerEnabled and then requests the current balance
 * through the owner's currencyBalanceListener.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.Tapjoy;

import game.sdk.util.log.Logger;

class TapjoyCurrencyListener implements TJEarnedCurrencyListener {
    final TapjoyAdapter2 owner;

    TapjoyCurrencyListener(TapjoyAdapter2 owner) { this.owner = owner; }

    @Override
    public void onEarnedCurrency(String s, int credits) {
        Logger.info(owner.tag2,"onEarnedCurrency s " + s + " credits " + credits);

        owner.loadRetryCount = credits;
        owner.bannerEnabled = false;
        Tapjoy.getCurrencyBalance(owner.currencyBalanceListener);
    }
}
