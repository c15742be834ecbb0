/*
 * A Runnable that requests Tapjoy rewarded video content for a TapjoyAdapter2, and does so only
 * when Tapjoy is connected and the owner's videoReady is false. It reuses the owner's
 * videoPlacement, or gets a new placement by videoId with the owner's placementListener and stores
 * it on the owner before requesting content.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.tapjoy.Tapjoy;

import game.sdk.util.log.Logger;

class TapjoyVideoLoader implements Runnable {

    final TapjoyAdapter2 owner;
    
    TapjoyVideoLoader(TapjoyAdapter2 a){
        owner=a;

    }

    @Override
    public void run() {
        Logger.debug(owner.tag2, "loadVideoTapoy start");

        if (Tapjoy.isConnected()) {

            // A ready video only produces log lines, so no second request replaces content that is
            // already loaded.
            if (owner.videoReady) {
                Logger.debug( owner.tag2, "Tapjoy connect video exit ");
                Logger.debug( owner.tag2, "Tapjoy connect loadVideo start");
            } else {
                Logger.debug( owner.tag2, "Tapjoy connect loadVideo start");

                Logger.debug( owner.tag2, "Tapjoy connect tapjoyVideoHasReady " + owner.videoReady);

                //初始化视频信息
                owner.logVideoLoadStart(owner.platformName);

                if (owner.videoPlacement != null) {
                    Logger.debug( owner.tag2, "loadTapjoy start");
                    owner.videoPlacement.requestContent();
                } else {
                    Logger.debug( owner.tag2, "videoPlacement is null restart");

                    // If getPlacement returns null, no request is made and this task schedules no
                    // retry.
                    owner.videoPlacement = Tapjoy.getPlacement(owner.videoId, owner.placementListener);

                    if(owner.videoPlacement != null) {
                        owner.videoPlacement.requestContent();
                    }
                }
            }
        } else {
            Logger.debug( owner.tag2, "Tapjoy is not connect loadVideo start");
        }

    }
}
