/*
 * Forwards each exit-dialog step (shown, confirmed, cancelled) twice under the same name: first as
 * a tracked event with an empty label, then as a custom event to the C++ game layer.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import lormeRia.nkiPaSequentialLink.nkiCommonCa.ExitDialogCallback;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * 退出对话框事件桥接，通知 C++ 层。
 */
final  class ExitDialogBridge implements ExitDialogCallback {

	@Override
	public void showDialog() {
		UMMobclickController.trackEvent("App_showDialog", "");
		Cocos2dxHelper.sendCustomEventToCpp("App_showDialog");
	}

	@Override
	public void confirmExit() {
		UMMobclickController.trackEvent("App_confirmExit", "");
		Cocos2dxHelper.sendCustomEventToCpp("App_confirmExit");
	}

	@Override
	public void cancelExit() {
		UMMobclickController.trackEvent("App_cancelExit", "");
		Cocos2dxHelper.sendCustomEventToCpp("App_cancelExit");
	}
}
