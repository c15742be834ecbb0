/*
 * Handles the outcome of an inventory query after QueryInventoryListener posts it to the GL
 * thread. A failed query goes to nkiImmResDisk.nkiCharacterOverride with the helper's response
 * code and message. On success, each SKU detail entry is passed to relayPurchaseData and each
 * owned purchase to verifyPurchaseData, and nkiParallelExMaintain is then called. The restoring
 * flag shared through nkiImmResDisk selects the branch, and the restore branch clears that flag
 * before doing its work.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.billing.util.PurchaseResult;
import com.android.billing.util.TimeoutManager;
import com.android.billing.util.Purchase;
import com.android.billing.util.Inventory;

import game.sdk.util.log.Logger;

/**
 * Delivers an inventory query result on the GL thread, either to the initial load path or to the
 * restore path chosen by nkiImmResDisk.restoring.
 */
class InventoryResultTask implements Runnable {
    final QueryInventoryListener listener;
    final PurchaseResult result;
    final Inventory inventory;

    InventoryResultTask(QueryInventoryListener queryInventoryListener, PurchaseResult result, Inventory inventory) {
        this.listener = queryInventoryListener;
        this.result = result;
        this.inventory = inventory;
    }

    @Override
    public void run() {
        // Failure is checked before the inventory is touched, and the same error callback is used
        // whether or not a restore was in progress.
        if (result.isFailure()) {
            Logger.info("GooglePlayHelper", "Failed to query inventory: "
                    + result);
            Logger.error("GooglePlayHelper", "start onQueryInventoryError");
            nkiImmResDisk.nkiCharacterOverride(result.getResponse(), result.getMessage());
            return;
        }

        Logger.info("GooglePlayHelper","Query inventory was successful.");
        Logger.debug("GooglePlayHelper", "3333333333333333333");
        // On the initial load path an empty inventory is a normal outcome, so
        // nkiParallelExMaintain is called even when both lists are empty.
        if (!nkiImmResDisk.restoring) {
            for (TimeoutManager skuDetails : inventory.getAllSkuDetails()) {
                Logger.debug("GooglePlayHelper", "1111111111111111111111");
                Logger.debug("GooglePlayHelper", "inventory.getAllSkuDetails()" + inventory.getAllSkuDetails().size());
                // All detail entries reach relayPurchaseData before any purchase reaches
                // verifyPurchaseData, because the two loops run in that order.
                nkiImmResDisk.relayPurchaseData(skuDetails);
            }
            Logger.debug("GooglePlayHelper", "2222222222222222222222");
            for (Purchase purchase : inventory.getAllPurchases()) {
                Logger.debug("GooglePlayHelper", "4444444444444444444444");
                Logger.debug("GooglePlayHelper", "inventory.getAllPurchases()" + inventory.getAllPurchases().size());
                nkiImmResDisk.verifyPurchaseData(purchase);
            }

            Logger.info("GooglePlayHelper","Initial inventory query finished; enabling main UI.");
            nkiImmResDisk.nkiParallelExMaintain();
        } else {
            // The flag is cleared before any callback runs, so even if a call below throws, the
            // next query result is handled as an initial load.
            nkiImmResDisk.restoring = false;
            for (TimeoutManager skuDetails : inventory.getAllSkuDetails()) {
                Logger.debug("GooglePlayHelper", "1111111111111111111111");
                Logger.debug("GooglePlayHelper", "inventory.getAllSkuDetails()" + inventory.getAllSkuDetails().size());
                nkiImmResDisk.relayPurchaseData(skuDetails);
            }
            Logger.debug("GooglePlayHelper", "2222222222222222222222");
            // A restore that finds no purchases is reported as an error with code -1 and "item is
            // none" instead of reaching nkiParallelExMaintain; for example, an inventory with SKU
            // details but zero purchases still relays the details, then ends at
            // nkiCharacterOverride.
            if (inventory.getAllPurchases().size() == 0) {
                nkiImmResDisk.nkiCharacterOverride(-1, "item is none");
            } else {
                for (Purchase purchase : inventory.getAllPurchases()) {
                    Logger.debug("GooglePlayHelper", "4444444444444444444444");
                    Logger.debug("GooglePlayHelper", "inventory.getAllPurchases()" + inventory.getAllPurchases().size());
                    nkiImmResDisk.verifyPurchaseData(purchase);
                }

                Logger.info("GooglePlayHelper", "Initial inventory query finished; enabling main UI.");
                nkiImmResDisk.nkiParallelExMaintain();
            }
        }
    }
}
