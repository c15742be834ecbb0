package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeBrowserTest {

	private static ResolveInfo browser() {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.example.browser";
		info.activityInfo.name = "com.example.browser.Main";
		return info;
	}

	@Test
	public void opensUrlInAResolvingAppOrToastsWithoutOne() {
		Activity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();

		NativeBrowser.openUrl("example.com/page");
		ShadowLooper.idleMainLooper();
		assertEquals("You don't have to install the browser !!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/page")), browser());
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.browser"), browser());
		NativeBrowser.openUrl("example.com/page");
		Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://example.com/page", started.getDataString());
		assertEquals("com.example.browser.Main", started.getComponent().getClassName());
	}
}
