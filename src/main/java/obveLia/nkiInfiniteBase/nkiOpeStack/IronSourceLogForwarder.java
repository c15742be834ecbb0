/*
 * Forwards each IronSource log callback as three error-level lines under VideoAd.logTag: the tag,
 * the message text and the integer argument.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;

final class IronSourceLogForwarder implements LogListener {
  @Override public void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String s, int i) {
    game.sdk.util.log.Logger.e(VideoAd.logTag, "ironSourceTag"+ironSourceTag.toString());
    game.sdk.util.log.Logger.e(VideoAd.logTag, "s" + s);
    game.sdk.util.log.Logger.e(VideoAd.logTag, "i" + i);
  }
}
