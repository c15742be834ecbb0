/*
 * Registers a product ID with the billing state shared through nkiImmResDisk, adding it to both
 * subsIds and inAppIds, but only once the helper exists and setupDone is set; otherwise it posts
 * QueryNotInitTask to the GL thread instead.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

final class AddQueryProductTask implements Runnable {
    final Cocos2dxActivity activity;
    final String productId;

    AddQueryProductTask(Cocos2dxActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void run() {
        if (nkiImmResDisk.helper == null || !nkiImmResDisk.setupDone) {
            activity.runOnGLThread(new QueryNotInitTask(this));
            return;
        }

        Logger.info("GooglePlayHelper","AddQueryNotConProductID = " + productId);
        nkiImmResDisk.subsIds.add(productId);
        nkiImmResDisk.inAppIds.add(productId);
    }
}
