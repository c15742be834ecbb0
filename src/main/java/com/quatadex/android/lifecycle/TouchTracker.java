/*
 * Resolves which view a tap landed on. findTouchedView stores the raw press point on ACTION_DOWN
 * in the shared singleton. On ACTION_UP it searches the activity's decor view for the deepest view
 * containing both the press and release points. Other actions, or no match, give null.
 */
package com.quatadex.android.lifecycle;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TouchTracker {

	private static TouchTracker instance;
	private float downX;
	private float downY;

	private TouchTracker() {

	}

	/**
	 * Edges are inclusive: a view at (10, 20) sized 100×50 contains x from 10 to 110 and y from 20
	 * to 70.
	 */
	private boolean isPointInView(View view, float x, float y) {
		int[] location = new int[2];
		view.getLocationInWindow(location);
		return x >= location[0]
				&& x <= location[0] + view.getWidth()
				&& y >= location[1]
				&& y <= location[1] + view.getHeight();
	}

	// Finds the deepest view that contains both the release point and the press point.
	private View findViewAt(View parent, float x, float y) {
		// Only a leaf that is not a ViewGroup can be returned. Children are tried in index order
		// and the first match wins; a group with no matching child yields null.
		View view = null;
		if (isPointInView(parent, x, y) && isPointInView(parent, downX, downY)) {
			if (parent instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
					view = findViewAt(((ViewGroup) parent).getChildAt(i), x, y);
					if (view != null) {
						break;
					}
				}
			} else {
				view = parent;
			}
		}
		return view;
	}

	public static TouchTracker getInstance() {
		if (instance == null) {
			instance = new TouchTracker();
		}
		return instance;
	}

	public View findTouchedView(Activity activity, MotionEvent event) {
		View target = null;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getRawX();
			downY = event.getRawY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			target = findViewAt(activity.getWindow().getDecorView(), event.getRawX(), event.getRawY());
		}
		return target;
	}
}
