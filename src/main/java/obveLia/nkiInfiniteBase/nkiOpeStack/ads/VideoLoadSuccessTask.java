/*
 * Runnable that marks a video load on an AdBase as successful. It clears failed and paused and
 * stores two durations ending now, one from loadEndTime and one from closeTime. The first is
 * logged and the second is sent to analytics.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

class VideoLoadSuccessTask implements Runnable {
    final AdBase target;

    final String tag;

    VideoLoadSuccessTask(AdBase c, String s) {
      this.target=c;
      tag=s;
    }

    public void run() {
      try {
        Logger.log(target.tag, tag + " onVideoLoadSuccess");
        target.failed = false;
        long l = System.currentTimeMillis();
        target.videoRequestTime = target.formatDuration(target.loadEndTime, l);
        Logger.log(target.tag, tag + " onVideoLoadSuccess " + target.videoRequestTime);
        target.paused = false;
        long l1 = System.currentTimeMillis();
        target.extraInfo = target.formatDuration(target.closeTime, l1);
        UMMobclickController.trackEvent("A_Video_request_success_time", tag + "_requestTime_" + target.extraInfo);
      } catch (Exception e) {
        e.printStackTrace();
        Logger.log(target.tag, e.getMessage());
      }
    }
  }
