package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

/**
 * The game's native dialog. The engine builds one dialog at a time through the static calls
 * below; each button or a cancel reports its type to OnCallBack on the GL thread.
 */
public class NativeDialog {
	static int sHandler = 0;
	static AlertDialog.Builder sNativeDialog = null;
	static View sNativeView = null;
	static boolean sDisplayed = false;
	static String sTitle = "";
	static String sMessage = "";

	public static native void OnCallBack(int handler, int type);

	static void initDialog() {
		if (sNativeDialog == null) {
			sNativeDialog = new AlertDialog.Builder(Cocos2dxHelper.getActivity());
			sNativeDialog.setTitle(sTitle);
			sNativeDialog.setMessage(sMessage);
		}
	}

	static void DoCallBack(int handler, int type) {
		sDisplayed = false;
		((Cocos2dxActivity) Cocos2dxHelper.getActivity()).runOnGLThread(new DialogCallbackTask(handler, type));
	}

	public static void createDialog(int handler, String title, String message) {
		sHandler = handler;
		sTitle = title;
		sMessage = message;
		sNativeDialog = null;
		sNativeView = null;
		sDisplayed = false;
	}

	public static void setPositiveButton(String text) {
		Cocos2dxHelper.getActivity().runOnUiThread(new PositiveButtonRunnable(text));
	}

	public static void setNegativeButton(String text) {
		Cocos2dxHelper.getActivity().runOnUiThread(new NativeDialogTask(text));
	}

	public static void setEditText(final String text) {
		final Activity activity = Cocos2dxHelper.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initDialog();
				if (sNativeView == null) {
					sNativeView = new EditText(activity);
					sNativeDialog.setView(sNativeView);
				}
				new SetEditTextTask(text).run();
			}
		});
	}

	public static void showDialog() {
		Cocos2dxHelper.getActivity().runOnUiThread(new ShowDialogTask());
	}
}
