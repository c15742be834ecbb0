package com.quatadex.android.dialog;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.quatadex.android.ResourceIds;
import com.quatadex.android.lifecycle.ActivityFinder;
import com.quatadex.android.lifecycle.ActivityMonitor;
import com.quatadex.android.lifecycle.LifecycleTracker;

/**
 * Full-screen overlay added straight to the WindowManager rather than shown as a Dialog; it
 * reattaches as activities resume and follows the lifecycle through the controller.
 */
@SuppressLint("ViewConstructor")
public class PopupOverlay extends FrameLayout implements ActivityMonitor.Listener {

    public boolean dismissable = true;
    public final Application app;
    public PopupWindow.OnDismissListener dismissListener;
    Bundle state = new Bundle();
    public int layoutId;
    Handler handler;
    LifecycleTracker controller;
    public boolean dismissOnBack = true;
    protected WindowManager windowManager;


    public PopupOverlay(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        handler = new Handler();
        app = ((Application) context.getApplicationContext());
        windowManager = ((WindowManager) app
                .getSystemService(Context.WINDOW_SERVICE));
        setupViews();
        controller = new LifecycleTracker(context, new ActivityFinder(context));
    }

    /**
     * Removing a view that is not attached throws IllegalArgumentException, so dismissing twice or
     * before showing is tolerated.
     */
    void removeFromWindow() {
        try {
            windowManager.removeViewImmediate(PopupOverlay.this);
        } catch (IllegalArgumentException exception) {
            //NOOP
        }
    }

    @Override
    public void onAllActivitiesStopped() {
        // Posted to the handler so the change runs on the looper thread that built the overlay,
        // not inside the lifecycle callback.
        handler.post(new AsyncLoader(this));
    }

    void setupViews() {
        // Clears old children so a relayout after a size change does not stack duplicate
        // backgrounds and content.
        removeAllViews();
        FrameLayout background = new FrameLayout(app);
        background.setBackgroundResource(ResourceIds.Drawables.overlayBackground);
        View content = LayoutInflater.from(app).inflate(layoutId, null);
        addView(background);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        int hor = (int) app.getResources().getDimension(ResourceIds.Dimens.horizontalMargin);
        int ver = (int) app.getResources().getDimension(ResourceIds.Dimens.verticalMargin);
        params.setMargins(hor, ver, hor, ver);
        addView(content, params);
        // Background taps may dismiss; content taps are consumed so they do not fall through to
        // the background.
        background.setOnClickListener(new OverlayClickListener(this));
        content.setOnClickListener(new NoOpClickListener(this));

    }

    public void setDismissOnBack(boolean dismissOnBack) {
        this.dismissOnBack = dismissOnBack;
    }

    public void handleBack() {
        if (dismissOnBack) {
            dismiss();
        }
    }

    @Override
    public void onActivitiesResumed() {
        handler.post(new SelectRunnable(PopupOverlay.this));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result;
        // Acting only on ACTION_UP stops a single back press from firing twice (down and up).
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            handleBack();
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    public void show2() {
        // Attaches only while an activity is resumed; it still registers so it can attach later
        // once one resumes.
        if (new ActivityFinder(getContext()).countResumedActivities() >= 1) {
            addToWindow();
        }
        controller.register(PopupOverlay.this);
    }

    protected void onRestoreState(Bundle state) {}

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public void dismiss() {
        removeFromWindow();
        controller.unregister(PopupOverlay.this);
    }

    protected Bundle createState() {
        return new Bundle();
    }

    public boolean isDismissable() {
        return dismissable;
    }

    void scheduleRelayout() {
        // Delayed 10 ms so the rebuild runs after the current layout pass.
        handler.postDelayed(new OverlayInitializer(PopupOverlay.this), 10);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips the first layout (old size 0) and changes in one axis only; a rebuild needs both
        // width and height to change, as on rotation.
        if (oldh != 0 && oldw != 0 && w != oldw && h != oldh) {
            scheduleRelayout();
        }
    }


    void addToWindow() {
        // Type 0 is passed in; the attributes are filled in by hand below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(0);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.format = PixelFormat.TRANSPARENT;
        // addView can throw IllegalStateException if the view is already attached; that error is
        // swallowed.
        try {
            windowManager.addView(PopupOverlay.this, params);
        } catch (IllegalStateException exception) {
        }
    }
}
