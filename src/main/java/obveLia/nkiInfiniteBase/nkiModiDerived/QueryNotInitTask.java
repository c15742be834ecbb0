/*
 * Runnable that logs and reports code -1 with a not-initialised message through
 * nkiImmResDisk.nkiImageInteractsLink when a product query comes before billing setup.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class QueryNotInitTask implements Runnable {
        final AddQueryProductTask owner;

        QueryNotInitTask(AddQueryProductTask owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            //提示还未初始化
            Logger.d("GooglePlayHelper", "AddQueryNotConProductID fail, not init");
            nkiImmResDisk.nkiImageInteractsLink(-1, "no init");
        }
    }
