/*
 * Drives a drawing overlay: inflates its layout, wires the clear, pen and spray buttons to pick
 * the current tool, and shows or hides the tools and footer views from gestures. The constructor
 * calls the overridable initViews, which subclasses replace to supply another layout and other
 * buttons, so overrides run before the subclass's own constructor body. loadBitmaps decodes two
 * images off the main thread, and BitmapUpdater, posted through uiHandler, installs them on
 * overlayView.
 */
package com.quatadex.android.ui.overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quatadex.android.ResourceIds;
import android.view.GestureDetector;

public class OverlayController extends GestureDetector.SimpleOnGestureListener implements View.OnClickListener {

    /**
     * Drawing tool chosen by the buttons; PEN is also the default before initViews runs.
     */
    enum Tool {PEN, SPRAY}

    public View rootView;

    public OverlayView overlayView;
    public View toolsView;
    public View footerView;
    public View optionsView;
    public View bottomBar;

    public View penButton;
    public View sprayButton;

    public Handler uiHandler;

    Tool tool = Tool.PEN;

    GestureDetector gestureDetector = new GestureDetector(this);

    public OverlayController(Activity activity) {
        initViews(activity);
    }

    public String getMessage() {
        return "";
    }

    public String getContact() {
        return "";
    }

    public String getSubject() {
        return "";
    }

    public void initViews(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(ResourceIds.LayoutIds.overlayLayout, null);

        overlayView = (OverlayView) rootView.findViewById(ResourceIds.Ids.overlayViewId);
        overlayView.setController(this);
        toolsView = rootView.findViewById(ResourceIds.Ids.toolsViewId);
        footerView = rootView.findViewById(ResourceIds.Ids.footerViewId);

        View clearButton = rootView.findViewById(ResourceIds.Ids.clearButtonId);
        clearButton.setOnClickListener(this);

        penButton = rootView.findViewById(ResourceIds.Ids.penButtonId);
        penButton.setOnClickListener(this);
        penButton.setSelected(true);
        tool = Tool.PEN;

        sprayButton = rootView.findViewById(ResourceIds.Ids.sprayButtonId);
        sprayButton.setOnClickListener(this);

        optionsView = rootView.findViewById(ResourceIds.Ids.optionsViewId);
        bottomBar = rootView.findViewById(ResourceIds.Ids.bottomBarId);

        // Handler bound to the main looper, so posted runnables run on the UI thread whichever
        // thread posts them.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Argument order is swapped for the loader: topPath becomes its first path, decoded into index
     * 0 and set as the top bitmap, while bottomPath ends up as the bottom bitmap. The thread is
     * started and not kept.
     */
    public void loadBitmaps(final String bottomPath, final String topPath) {
        BitmapLoader loader = new BitmapLoader(this, topPath, bottomPath);
        loader.start();
    }

    /**
     * Flips tools and footer together between visible and gone with a fade animation; the event is
     * unused and the result is always false.
     */
    public boolean toggleTools(MotionEvent ev) {
        if (toolsView.getVisibility() == View.GONE) {
            Animation anim = AnimationUtils.loadAnimation(getRootView().getContext(), ResourceIds.AnimIds.fadeIn);

            toolsView.startAnimation(anim);
            footerView.startAnimation(anim);

            toolsView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            Animation anim = AnimationUtils.loadAnimation(getRootView().getContext(), ResourceIds.AnimIds.fadeOut);

            toolsView.startAnimation(anim);
            footerView.startAnimation(anim);

            toolsView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        }
        return false;

    }

    public Bitmap getBitmap() {
        return overlayView.bitmap;
    }

    public View getRootView() {
        return rootView;
    }

    public void clearCanvas() {
        overlayView.clear();
    }

    // ClickListener
    @Override
    public void onClick(View v) {
        // Selecting pen or spray deselects the other button, so only one of the two shows as
        // selected.
        int id = v.getId();
        if (id == ResourceIds.Ids.clearButtonId) {
            clearCanvas();
        } else if (id == ResourceIds.Ids.penButtonId) {
            penButton.setSelected(true);
            sprayButton.setSelected(false);

            tool = Tool.PEN;
        } else if (id == ResourceIds.Ids.sprayButtonId) {
            penButton.setSelected(false);
            sprayButton.setSelected(true);

            tool = Tool.SPRAY;
        }
    }

    // Gesture detector
    @Override
    public boolean onDown(MotionEvent e) {
        // Every touch starts by hiding tools and footer. For a tap, onSingleTapUp then finds them
        // gone and shows them again, so a tap leaves them visible; a drag that is not a fling
        // leaves them hidden.
        Animation anim = AnimationUtils.loadAnimation(getRootView().getContext(), ResourceIds.AnimIds.fadeOut);

        toolsView.startAnimation(anim);
        footerView.startAnimation(anim);

        toolsView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);


        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling brings the views back only if they are hidden; otherwise nothing happens.
        if (toolsView.getVisibility() == View.GONE) {
            Animation anim = AnimationUtils.loadAnimation(getRootView().getContext(), ResourceIds.AnimIds.fadeIn);

            toolsView.startAnimation(anim);
            footerView.startAnimation(anim);

            toolsView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        }
        return false;
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (toolsView.getVisibility() == View.GONE) {
            Animation anim = AnimationUtils.loadAnimation(getRootView().getContext(), ResourceIds.AnimIds.fadeIn);

            toolsView.startAnimation(anim);
            footerView.startAnimation(anim);

            toolsView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Runs on the UI thread after BitmapLoader posts it; index 0 is the top bitmap and index 1 the
     * bottom, and invalidate makes overlayView redraw with them.
     */
    class BitmapUpdater implements Runnable {

        private Bitmap[] bitmaps;

        public BitmapUpdater(Bitmap[] bitmaps) {
            this.bitmaps = bitmaps;
        }

        @Override
        public void run() {
            overlayView.setTopBitmap(bitmaps[0]);
            overlayView.setBottomBitmap(bitmaps[1]);
            overlayView.invalidate();
        }
    }

}
