/*
 * Shows VideoAd.customAd only when it is non-null and reports ready; otherwise nothing happens.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

final class ShowCustomAdTask implements Runnable {
  @Override public void run() {
    if (VideoAd.customAd != null && VideoAd.customAd.isReady()) {
      game.sdk.util.log.Logger.d(VideoAd.logTag, "显示自定义广告");
      VideoAd.customAd.show();
    }
  }
}
