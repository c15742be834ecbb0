/*
 * A Runnable that logs a load-start message with its id and stamps state on the held AdBase,
 * setting rewarded and showStartTime on every run and logging any exception instead of throwing
 * it.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class FullscreenLoadMarkTask implements Runnable {
    final String tid;
    final AdBase outer;

    FullscreenLoadMarkTask(AdBase adBase, String tid) {
        this.outer = adBase;
        this.tid = tid;
    }

    @Override
    public void run() {
        try {
            Logger.log(this.outer.tag, this.tid + " onFullscreenLoadStart");
            this.outer.rewarded = true;
            this.outer.showStartTime = System.currentTimeMillis();
            // Only the first run on an AdBase sets destroyed and records clickTime; later runs
            // keep the earlier time.
            if(!this.outer.destroyed){
                this.outer.destroyed = true;
                this.outer.clickTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(this.outer.tag, e.getMessage());
        }

    }
}
