package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"org.cocos2dx.lib"}, shadows = {NativeDialogTest.ShadowNativeDialog.class})
public class NativeDialogTest {

	@Implements(NativeDialog.class)
	public static class ShadowNativeDialog {
		static String got = "";

		@Implementation
		protected static void OnCallBack(int handler, int type) {
			got += handler + ":" + type + ";";
		}
	}

	private AlertDialog show(int handler) {
		NativeDialog.createDialog(handler, "Title", "Message");
		NativeDialog.setPositiveButton("OK");
		NativeDialog.setNegativeButton("Cancel");
		NativeDialog.setEditText("name");
		NativeDialog.showDialog();
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void buttonsAndCancelReachOnCallBackWithTheirType() {
		Robolectric.buildActivity(Cocos2dxActivity.class).setup();
		ShadowNativeDialog.got = "";

		AlertDialog dialog = show(5);
		assertTrue(dialog.isShowing());
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Message", shadowOf(dialog).getMessage().toString());
		assertEquals("name", ((EditText) NativeDialog.sNativeView).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		show(6).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		show(7).cancel();
		ShadowLooper.idleMainLooper();
		assertEquals("5:0;6:1;7:2;", ShadowNativeDialog.got);
	}
}
