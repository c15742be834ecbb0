/*
 * When Umeng delivers updated online parameters, logs the JSON and notifies the C++ layer with the
 * fixed event name onUpdateOnlineConfig; the JSON itself is not forwarded.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

/**
 * 在线参数监听器，收到参数更新时通知游戏端。
 */
final class OnlineConfigReceiver implements UmengOnlineConfigureListener {

	@Override
	public void onDataReceived(JSONObject data) {

		Logger.i("UMMobclickControllerInit", "onUpdateOnlineConfig=" + data);

		// 接口回调
		Cocos2dxHelper.sendCustomEventToCpp("onUpdateOnlineConfig");
	}
}
