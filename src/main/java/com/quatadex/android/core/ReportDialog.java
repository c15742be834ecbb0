/*
 * Shows a feedback dialog when the device is shaken. Registered as a ShakeDetector listener, it
 * answers onShake by checking the global config and the last root view before calling showDialog.
 * showDialog builds a fresh AlertDialog on the top activity and wires its buttons to listener
 * classes. Those listeners share this object's dialog and context fields.
 */
package com.quatadex.android.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatadex.android.QuataDex;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.lifecycle.ActivityFinder;
import com.quatadex.android.logging.Logger;

import java.util.List;

/**
 * Provides reporting dialog.
 * 
 */
public class ReportDialog implements ShakeDetector.ShakeListener {

	public static final String TAG = ReportDialog.class.getSimpleName();

	ActivityFinder activityTracker;
	/**
	 * Package-private so the click listeners can cancel the current dialog; showDialog replaces it
	 * each time it runs.
	 */
	AlertDialog dialog;
	final Context context;
	
	public ReportDialog(Context context) {
		super();
		this.context=context;
		activityTracker = new ActivityFinder(context);
	}



	/**
	 * Shows dialog
	 */

	private void showDialog() {
		// Nothing is shown when no top activity is found, though onShake still returns true.
		Activity rootActivity = activityTracker.findTopActivity();
		if (rootActivity != null) {
			try {
				// Any earlier dialog is dismissed with errors ignored, so a new shake replaces the
				// old dialog; finally clears the field either way.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (Exception ex) {
			} finally {
				dialog = null;
			}
			BoldTouchListener boldTouchListener = new BoldTouchListener();
			dialog = new AlertDialog.Builder(rootActivity).create();

			LayoutInflater layoutInflater = (LayoutInflater) rootActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View view = layoutInflater.inflate(ResourceIds.LayoutIds.reportDialog, null);

			TextView title = (TextView) view.findViewById(ResourceIds.Ids.title);
			title.getPaint().setFakeBoldText(true);

			Button dismissButton = (Button) view.findViewById(ResourceIds.Ids.dismissButton);

			dismissButton.setOnClickListener(new DismissClickListener(this));
			dismissButton.setOnTouchListener(boldTouchListener);

			Button reportButton = (Button) view.findViewById(ResourceIds.Ids.reportButton);
			reportButton.setOnClickListener(new ReportClickListener(this));
			reportButton.setOnTouchListener(boldTouchListener);

			Button disableShake = (Button) view.findViewById(ResourceIds.Ids.disableShakeButton);
			// When showDisableShake is off, the button and its group are both hidden, but the
			// listener below is still attached.
			if(QuataDex.config.showDisableShake){
				disableShake.setVisibility(View.VISIBLE);
				view.findViewById(ResourceIds.Ids.disableShakeGroup).setVisibility(View.VISIBLE);
			} else {
				disableShake.setVisibility(View.GONE);
				view.findViewById(ResourceIds.Ids.disableShakeGroup).setVisibility(View.GONE);
			}
			disableShake.setOnClickListener(new DisableShakeListener(this));
			disableShake.setOnTouchListener(boldTouchListener);

			Button cancelButton = (Button) view.findViewById(ResourceIds.Ids.cancelButton);
			cancelButton.setOnClickListener(new CancelClickListener(this));
			cancelButton.setOnTouchListener(boldTouchListener);
			dialog.show();
			// Content is set on the window after show because AlertDialog installs its own layout
			// while being shown, which would replace a view set earlier.
			dialog.getWindow().setContentView(view);
			
		}
	}

	@Override
	public boolean onShake() {

		if (!QuataDex.config.enabled) {
			Log.w("QuataDex", "onDeviceShaken used in silent mode and was ignored");
			return false;
		}

		List<View> views = this.activityTracker.getRootViews();

		// With no root views there is nothing on screen to check, so the shake is not handled.
		if (views.size() == 0) {
			return false;
		}

		// Only the last root view is checked, and only INVISIBLE blocks the dialog; a GONE view
		// does not.
		View curView = views.get(views.size() - 1);

		if (curView.getVisibility() == View.INVISIBLE) {
			return false;
		}
		Logger.verbose(TAG, "Device shake detected -- opening window for reporting problems");

		showDialog();
		return true;
	}

	class BoldTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Bolds the button while pressed; returning false lets normal click handling still
			// run.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					((Button) v).setTypeface(null, Typeface.BOLD);
					break;
				case MotionEvent.ACTION_UP:
					((Button) v).setTypeface(null, Typeface.NORMAL);
					break;
			}

			return false;
		}

	}

}
