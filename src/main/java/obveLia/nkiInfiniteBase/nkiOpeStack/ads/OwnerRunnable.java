/*
 * A Runnable that holds a VungleInitCallback; running it calls init on that callback's owner with
 * the activity the callback stores.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

class OwnerRunnable implements Runnable {
        final VungleInitCallback owner;

        OwnerRunnable(VungleInitCallback vungleInitCallback) {
            this.owner = vungleInitCallback;
        }
        @Override
        public void run() {
                this.owner.owner.init(this.owner.activity);
        }
    }
