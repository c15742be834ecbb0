/*
 * Only logs that an online-config update has started; it performs no update.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import game.sdk.util.log.Logger;

/**
 * 在线参数更新开始时记录日志。
 */
final class OnlineConfigUpdateTask implements Runnable {
	@Override
	public void run() {
		Logger.i("UMMobclickController", "updateOnlineConfig start");
	}
}
