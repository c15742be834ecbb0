package com.quatadex.android.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityFinder {
	private WindowManager windowManager;

	public ActivityFinder(Context context) {
		this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * The activity a root view belongs to. Since Android 7 an activity's decor view has a context
	 * of its own, so the activity is found under the wrappers of its content view's context.
	 */
	static Activity activityOf(View root) {
		View content = root.findViewById(android.R.id.content);
		Context context = content == null ? root.getContext() : content.getContext();
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context instanceof Activity ? (Activity) context : null;
	}

	/**
	 * Returns the first visible root view whose context is an Activity, in the window manager's
	 * list order, or null if none.
	 */
	public Activity findTopActivity() {
		List views = getRootViews();
		for (Object view : views) {
			if (activityOf((View) view) != null && ((View) view).getVisibility() == View.VISIBLE) {
				return activityOf((View) view);
			}
		}
		return null;
	}

	// Reads the root views held by the window manager through reflection.
	public List getRootViews() {
		Field[] declaredFields = windowManager.getClass().getDeclaredFields();
		Field mGlobalWindowManagerObj = null;
		try {
			for (Field declaredField : declaredFields) {
				// The list holder differs by release: a global manager in mGlobal, a wrapped
				// manager in mWindowManager, or the manager itself when neither field exists.
				if ("mGlobal".equals(declaredField.getName())) {
					mGlobalWindowManagerObj = windowManager.getClass().getDeclaredField("mGlobal");
					break;
				} else if ("mWindowManager".equals(declaredField.getName())) {
					mGlobalWindowManagerObj = windowManager.getClass().getDeclaredField("mWindowManager");
					break;
				}
			}
		} catch (NoSuchFieldException e) {
		}

		Object realWindowManager;
		if (mGlobalWindowManagerObj == null) {
			realWindowManager = windowManager;
		} else {
			mGlobalWindowManagerObj.setAccessible(true);

			try {
				realWindowManager = mGlobalWindowManagerObj.get(windowManager);
			} catch (IllegalAccessException e) {
				// Any reflection failure gives an empty list, so callers see zero activities
				// rather than an exception.
				return new ArrayList();
			}
		}

		try {
			Field viewsField = realWindowManager.getClass().getDeclaredField("mViews");
			viewsField.setAccessible(true);
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// Newer releases keep a live List, which is returned as is, not copied.
				return (List) viewsField.get(realWindowManager);
			} else {
				// Older releases keep the root views in an array
				View[] views = (View[]) viewsField.get(realWindowManager);
				return views == null ? new ArrayList() : Arrays.asList(views);
			}
		} catch (NoSuchFieldException e) {
			return new ArrayList();
		} catch (IllegalAccessException e) {
			return new ArrayList();
		}
	}

	/**
	 * Counts the distinct activities that own a visible root view, so dialogs and other windows
	 * of the same activity are counted once with it.
	 */
	public int countResumedActivities() {
		int resumedActivityCount = 0;
		List<Activity> countedActivities = new ArrayList<Activity>();
		List views = getRootViews();
		for (Object view : views) {
			Activity activity = activityOf((View) view);
			if (activity != null && ((View) view).getVisibility() == View.VISIBLE
					&& !countedActivities.contains(activity)) {
				countedActivities.add(activity);
				resumedActivityCount++;
			}
		}
		return resumedActivityCount;
	}


}
