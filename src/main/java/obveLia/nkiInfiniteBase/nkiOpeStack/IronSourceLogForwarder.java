package obveLia.nkiInfiniteBase.nkiOpeStack;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;

final class IronSourceLogForwarder implements LogListener {
  /**
   * Each IronSource log event becomes three error-level lines: the tag, the message, and the int
   * argument.
   */
  @Override public void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String s, int i) {
    obveLia.nkiInfiniteBase.AdLog.Logger.Logger.e(RewardedAdManager.logTag, "ironSourceTag"+ironSourceTag.toString());
    obveLia.nkiInfiniteBase.AdLog.Logger.Logger.e(RewardedAdManager.logTag, "s" + s);
    obveLia.nkiInfiniteBase.AdLog.Logger.Logger.e(RewardedAdManager.logTag, "i" + i);
  }
}
