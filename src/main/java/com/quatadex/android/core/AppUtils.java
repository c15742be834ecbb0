package com.quatadex.android.core;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quatadex.android.api.policy.VersionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored utility methods.
 * 
 */

public final class AppUtils {

	/**
	 * Returns closest {@link android.app.Activity} component for which resume intent
	 * can be created.
	 * 
	 * @param context		Context, must not be null 
	 * @param packageName	Package name, must not be null or empty
	 * @return				Intent or null
	 */
	public static Intent createResumeIntent(Context context, String packageName){
		
		if (context == null) {
			throw new IllegalArgumentException(
					"Context must not be null or empty");
		}

		if (packageName == null || packageName.length() == 0) {
			throw new IllegalArgumentException(
					"Package name must not be null or empty");
		}
		
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		
		// Only the five most recent tasks are searched, so an older task of the package yields
		// null.
		List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(5);
		ComponentName topActivity = null;
		
		if (taskInfoList != null) {
			
			
			for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
				
				String basePackage = taskInfo.baseActivity.getPackageName();
				// Tasks are matched by their base activity's package, but the task's top activity
				// is the one resumed.
				if (basePackage.equals(packageName)) {
					topActivity = taskInfo.topActivity;
					break;
				}
				
			}
			
			if (topActivity != null) {
				Intent resumeIntent = new Intent();
				
				resumeIntent.setComponent(topActivity);
				// REORDER_TO_FRONT brings the existing activity forward instead of starting a new
				// copy.
				resumeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				
				return resumeIntent;
			}
			
		}
		
		return null;
	}
	
	/**
	 * Returns package version information for the current application.
	 * @param context			Shared context
	 * @return					Version information
	 */
	public static VersionInfo getVersionInfo(final Context context) {

		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);

			// The name is "v" plus the version code, e.g. code 12 gives "v12", not the
			// versionName.
			return new VersionInfo(
					info.versionCode, "v" + Integer.toString(info.versionCode));

		} catch (NameNotFoundException e) {

			return new VersionInfo(0, "(Unknown)");
		}

	}

	/**
	 * Returns application icon id.
	 * @param context			Shared context.
	 * @return					Application icon id, or 0 in case of error.
	 */
	public static int getAppIcon(final Context context) {
		final PackageManager pm = context.getPackageManager();
		ApplicationInfo appInfo;
		try {
			appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
		} catch (final NameNotFoundException e) {
			return 0;
		}

		return appInfo.icon;
	}

	/**
	 * Returns application label.
	 * @param context			Shared context.
	 * @param packageName		Package name.
	 * @return					Application label.
	 */
	public static String getAppLabel(final Context context, final String packageName) {

		// Null or empty input is returned unchanged.
		if (packageName == null || packageName.length() == 0) {
			return packageName;
		}

		String label = null;
		final PackageManager pm = context.getPackageManager();
		ApplicationInfo appInfo = null;
		
		try {
			appInfo = pm.getApplicationInfo(packageName, 0);
		} catch (final NameNotFoundException e) {
		}

		if (appInfo != null) {
			label = (String) pm.getApplicationLabel(appInfo);
		} else {
			// Unknown packages fall back to the package name itself.
			label = packageName;
		}

		return label;
	}

	/**
	 * Finds all views of specific class (including subclasses).
	 * @param root				Root view.
	 * @param viewClass			View class.
	 * @return					Views, never null.
	 */
	@SuppressWarnings("unchecked")
	public static List findViewsOfType(final View root, final Class viewClass) {

		if (root == null) {
			throw new IllegalArgumentException("View must not be null");
		}

		if (viewClass == null) {
			throw new IllegalArgumentException("View class must not be null");
		}

		final List result = new ArrayList();
		// Only leaf views are tested; a ViewGroup matching the class is never itself returned.
		if (root instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) root;
			
			for (int i = 0; i < vg.getChildCount(); i++) {
				result.addAll(findViewsOfType(vg.getChildAt(i), viewClass));
			}
			
		} else {
			if (viewClass.isInstance(root)) {
				result.add(root);
			}
		}

		return result;
	}

	/**
	 * Unregisters broadcast receiver, supressing exceptions.
	 * @param context			Current context.
	 * @param receiver			Receiver initially registered within given context.
	 */
	public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
		if (context == null) {
			throw new IllegalArgumentException("Context must not be null");
		}

		if (receiver == null) {
			throw new IllegalArgumentException("Receiver must not be null");
		}
		
		// Exceptions are swallowed, e.g. when the receiver was never registered.
		try {
			context.unregisterReceiver(receiver);
		} catch (Exception ex) {
		} 
	}

	public static void setListViewHeightToContent(ListView list) {

		ListAdapter adapter = list.getAdapter();
		if (adapter != null) {
			int totalHeight = 0;
		    // Items are measured with the list's current width, so the list must be laid out first
		    // for a useful value.
		    int desiredWidth = android.view.View.MeasureSpec.makeMeasureSpec(list.getWidth(), android.view.View.MeasureSpec.UNSPECIFIED);
		    for (int i = 0; i < adapter.getCount(); i++) {
		        View listItem = adapter.getView(i, null, list);
		        if (listItem != null) {
			        listItem.measure(desiredWidth, android.view.View.MeasureSpec.UNSPECIFIED);
			        totalHeight += listItem.getMeasuredHeight();
		        }
		    }
	
		    
		    ViewGroup.LayoutParams params = list.getLayoutParams();
		    // One divider between each pair of rows, e.g. 3 rows of 40 with divider 2 give 124.
		    params.height =  totalHeight + (list.getDividerHeight() * (adapter.getCount() - 1));
		    list.setLayoutParams(params);
		    list.requestLayout();
		}
	}
}
