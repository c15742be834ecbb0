/*
 * Runnable that records a product id for a later in-app query by adding it to
 * nkiImmResDisk.inAppIds, only once the shared helper exists and billing setup has finished.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

final class ProductQueryTask implements Runnable {
    final String productId;
    final Cocos2dxActivity activity;

    ProductQueryTask(Cocos2dxActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void run() {
        // Both conditions are needed; otherwise the failure is reported on the GL thread through
        // AddQueryInitFailRunnable and the id is not recorded.
        if (nkiImmResDisk.helper == null || !nkiImmResDisk.setupDone) {
            activity.runOnGLThread(new AddQueryInitFailRunnable(this));
            return;
        }

        Logger.d("GooglePlayHelper", "addQueryProductID = " + productId);
        nkiImmResDisk.inAppIds.add(productId);
    }
}
