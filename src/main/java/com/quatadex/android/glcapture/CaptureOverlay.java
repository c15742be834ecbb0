package com.quatadex.android.glcapture;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.quatadex.android.ResourceIds;
import com.quatadex.android.lifecycle.ActivityFinder;

/**
 * The floating report button shown after the shake prompt, over the app's screen: pressed, it goes
 * away, captures the screen under it and opens the editor with the capture.
 */
public class CaptureOverlay extends Button implements View.OnClickListener {
    private final ActivityFinder activityFinder;
    private WindowManager windowManager;

    public CaptureOverlay(Context context) {
        super(context);
        activityFinder = new ActivityFinder(context);
        setText(ResourceIds.Strings.reportProblem);
        setOnClickListener(this);
    }

    public void show() {
        Activity activity = activityFinder.findTopActivity();
        if (activity == null || windowManager != null) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        windowManager = activity.getWindowManager();
        windowManager.addView(this, params);
    }

    public void hide() {
        if (windowManager != null) {
            windowManager.removeViewImmediate(this);
            windowManager = null;
        }
    }

    @Override
    public void onClick(View view) {
        hide();
        new ProblemReporter(getContext()).reportProblem();
    }
}
