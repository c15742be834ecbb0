/*
 * Full-screen editor where the user reviews a captured screenshot, enters a subject, message and
 * optional contact, and submits a report. launch packs the image paths, edit flag and issue type
 * into an intent. onCreate reads them back and either shows a view-only preview or builds a
 * FeedbackPanel, then loads it and locks orientation through onComplete. Submitting validates the
 * fields, writes the panel bitmap next to the screenshot, records it in the shared ReportBuilder,
 * then builds and sends the report. It then clears the builder and image cache and shows a popup
 * that closes the screen once dismissed.
 */
package com.quatadex.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.quatadex.android.QuataDex;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.gl.ScreenshotCallback;
import com.quatadex.android.dialog.MessageDialog;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.report.IssueReport;
import com.quatadex.android.report.ReportBuilder;
import com.quatadex.android.ui.overlay.FeedbackPanel;
import com.quatadex.android.ui.overlay.OverlayController;
import com.quatadex.android.ui.util.ImageCache;
import com.quatadex.android.ui.util.ScreenshotImageView;
import com.quatadex.android.core.DeviceInfo;
import com.quatadex.android.core.IoUtils;
import com.quatadex.android.core.Protocol;
import com.quatadex.android.core.ShakeDetector;
import com.quatadex.android.core.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FeedbackActivity2 extends Activity implements View.OnClickListener, ScreenshotCallback {

    /**
     * Main-looper handler created at the end of onCreate; showPopup posts the delayed dismiss task
     * to it.
     */
    public Handler handler;
    // UI elements
    OverlayController overlayView;

    /**
     * Path of the captured screenshot from the intent; its folder also receives the saved overlay
     * image.
     */
    String screenshotPath;
    /**
     * Starts as the overlay path from the intent and is replaced by saveOverlay once it writes its
     * file.
     */
    String overlayPath;
    /**
     * Issue type parsed from the msgtype extra and passed to ReportBuilder.build.
     */
    private Protocol.IssueKeys.IssueType msgType;

    public static final String EXTRA_SCREENSHOT = "screenshot";
    public static final String EXTRA_OVERLAY = "overlay";
    public static final String EXTRA_EDIT = "edit";

    /**
     * Skips null or empty paths; a file that does not exist is left alone, and the result of
     * delete is not checked.
     */
    private void deleteFileIfExists(final String path) {
        if(!TextUtils.isEmpty(path)) {
            final File file = new File(path);
            if(file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Calls showPanel on the feedback panel, then shows a short toast centred on screen. The cast
     * relies on onCreate having created a FeedbackPanel.
     */
    private void showError(final String msg) {

        ((FeedbackPanel) overlayView).showPanel(this,false, false);
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * Starts the editor class chosen by ClassResolver in a new task without animation. The issue
     * type travels by its enum name so onCreate can parse it with valueOf; msgType must be
     * non-null because toString is called on it. A missing manifest entry is logged and shown as a
     * long toast.
     */
    public static void launch(final Context context, final String screenshot, final String overlay, boolean edit,
            final Protocol.IssueKeys.IssueType msgType) {

        Intent intent = new Intent(context, ClassResolver.getEditorClass(context));
        intent.putExtra(EXTRA_SCREENSHOT, screenshot);
        intent.putExtra(EXTRA_OVERLAY, overlay);
        intent.putExtra(EXTRA_EDIT,edit);
        intent.putExtra("msgtype",msgType.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_NO_ANIMATION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String msg = String.format("Activity %s not found in AndroidManifest.xml - did you forget to add it?", FeedbackActivity2.class.getSimpleName());
            Logger.debug("QuataDex", msg);
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes the bitmap as PNG; the quality value 100 does not matter for lossless PNG. If the
     * file cannot be opened, nothing is written and the exception is swallowed. The stream is
     * flushed and closed in finally, and close errors are ignored.
     */
    private void saveBitmap(Bitmap bm , File f){

        OutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException ioe) {
                }
            }
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException ioe) {
                }
            }
        }
    }

    /**
     * Reads only the screenshot's dimensions (inJustDecodeBounds decodes no pixels) and locks the
     * screen to match. A 1080x1920 image has width below height, so sensor portrait is requested;
     * a square image counts as landscape.
     */
    final void applyOrientation() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(screenshotPath, opts);

        final int height = opts.outHeight;
        final int width = opts.outWidth;

        final boolean portrait = width < height;
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        DeviceInfo.setCachedOrientation(width, height);
    }

    /**
     * Throws away the shared report state and both image files, then closes the screen. A
     * view-only preview only closes the screen.
     */
    void discardScreenshots() {
        if (overlayView == null) {
            finish();
            return;
        }
        // Cache and builder are cleared in the same order as in submitFeedback.
        ImageCache.get(10).evictAll();
        ReportBuilder.getInstance().reset();
        deleteFileIfExists(screenshotPath);
        deleteFileIfExists(overlayPath);
        finish();
    }

    /**
     * Validates subject, then message, then contact, stopping with an error toast at the first
     * failure. Contact is optional, but when present it must pass the email or the phone check. A
     * valid contact is stored in the QuataDexFeedback preferences with commit, which writes
     * synchronously.
     */
    protected void submitFeedback() {
        final String title = overlayView.getSubject();
        if(TextUtils.isEmpty(title)){
            showError(getString(ResourceIds.Strings.subjectRequired));
            return;
        }
        final String message = overlayView.getMessage();
        if(TextUtils.isEmpty(message)){
            showError(getString(ResourceIds.Strings.messageRequired));
            return;
        }
        final String contact = overlayView.getContact();
        if(!TextUtils.isEmpty(contact)) {
            if(!StringUtils.isEmail(contact) && !StringUtils.isPhoneNumber(contact)) {
                showError(getString(ResourceIds.Strings.invalidContact));
                return;
            }
            getApplicationContext().getSharedPreferences("QuataDexFeedback", Context.MODE_PRIVATE).edit().putString("Contact", contact).commit();
        }

        // The overlay is saved and its attachment placed in the builder's list before the report
        // is built.
        saveOverlay();
        ReportBuilder.getInstance().title = title;
        ReportBuilder.getInstance().message = message;
        ReportBuilder.getInstance().contact = contact;

        IssueReport report = ReportBuilder.getInstance().build(msgType);
        QuataDex.instance.sendReport(report);
        // After sending, the cache and the shared builder are cleared, then the popup is shown;
        // its dismiss listener finishes the activity.
        ImageCache.get(10).evictAll();
        ReportBuilder.getInstance().reset();
        showPopup();
    }

    /**
     * Writes the panel's current bitmap to native_screen_overlay_.png in the screenshot's folder,
     * so repeated saves overwrite one file, and then updates the builder's attachment list.
     */
    public void saveOverlay(){

        Bitmap bm = overlayView.getBitmap();
        String parent = new File(screenshotPath).getParent();
        String overlayPath = new File(parent, "native_screen_overlay_.png").getAbsolutePath();
        saveBitmap(bm, new File(overlayPath));
        this.overlayPath = overlayPath;
        ReportBuilder.Attachment att = new ReportBuilder.Attachment();
        att.originalPath = screenshotPath;
        att.modifiedPath = this.overlayPath;
        // replace the existing entry, keeping its position in the list
        int i = ReportBuilder.getInstance().attachments.indexOf(att);
        ReportBuilder.getInstance().attachments.remove(att);
        att.modifiedPath = overlayPath;
        // With no matching entry, indexOf gives -1, and the new attachment is inserted at the
        // front instead.
        if(i==-1){
            i=0;
        }
        ReportBuilder.getInstance().attachments.add(i, att);
    }

    /**
     * Loads the overlay and the given image into the panel, then queues applyOrientation on the UI
     * thread. onCreate calls this directly with screenshotPath.
     */
    @Override
    public void onComplete(String path) {
        overlayView.loadBitmaps(overlayPath, path);
        // UI actions must be run on the main thread
        runOnUiThread(new OrientationTask(this));
    }

    /**
     * Inflates the info layout into an AlertDialog and shows it, then restyles its window. The
     * width is 70% of the screen width in pixels, so a 1080 px wide screen gives 756 px.
     */
    protected void showInfoDialog() {

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View bodyView = inflater.inflate(ResourceIds.LayoutIds.infoDialog, null);
        dialog.setView(bodyView);
        dialog.show();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 获取屏幕的宽度（像素）
        int screenWidth = displayMetrics.widthPixels;
        // 计算新的宽度（70%）
        int newWidth = (int) (screenWidth * 0.70);
        // An empty BitmapDrawable replaces the default dialog window background; both window calls
        // come after show().
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.getWindow().setLayout(newWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows a focusable popup centred over the panel and dims this window to 40% alpha.
     * DismissRestoreListener restores full alpha and finishes the activity when the popup is
     * dismissed. A PopupDismissTask is posted for 1000 ms later. This needs overlayView and
     * handler to be set.
     */
    protected void showPopup(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(ResourceIds.LayoutIds.submitPopup, null);
        PopupWindow pop = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        pop.setTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new DismissRestoreListener(this));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        pop.showAtLocation(overlayView.getRootView(),Gravity.CENTER,0,0);
        handler.postDelayed(new PopupDismissTask(this,pop),1000);
    }

    /**
     * The positive button is handled by DialogButtonListener; the negative button has no listener
     * and only closes the dialog.
     */
    protected void confirmExit() {
        new AlertDialog.Builder(this)
                .setTitle("退出")
                .setMessage("确定退出反馈吗？您已输入的信息将不会被上传")
                .setPositiveButton("确定", new DialogButtonListener(this))
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always asks through confirmExit.
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity: the bottom bar asks to exit and the options view submits.
        // Only edit mode registers this listener, so overlayView is non-null here.
        if(overlayView.bottomBar==v){
            confirmExit();
        } else if(overlayView.optionsView==v){
            submitFeedback();
        }

    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Title feature and fullscreen flags are set before setContentView below, as
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ReportBuilder.getInstance().addListener(this);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        screenshotPath = getIntent().getStringExtra(EXTRA_SCREENSHOT);
        overlayPath = getIntent().getStringExtra(EXTRA_OVERLAY);
        // valueOf throws if the msgtype extra is missing or is not an IssueType name; launch sets
        // it.
        msgType = Protocol.IssueKeys.IssueType.valueOf(getIntent().getStringExtra("msgtype"));
        // Edit mode is the default when the extra is absent. The preview branch leaves overlayView
        // null, which discardScreenshots checks.
        boolean edit = getIntent().getBooleanExtra(EXTRA_EDIT,true);
        if(!edit){
            ScreenshotImageView image = new ScreenshotImageView(this);
            image.setImagePath(screenshotPath);
            setContentView(image);
        }else {

            overlayView = new FeedbackPanel(this);
            setContentView(overlayView.getRootView());

            overlayView.optionsView.setOnClickListener(this);
            overlayView.bottomBar.setOnClickListener(this);
            onComplete(screenshotPath);

        }
        handler= new Handler(Looper.getMainLooper());
        // The info dialog is shown in both preview and edit mode.
        showInfoDialog();
    }

    /**
     * Returns a new MessageDialog for any requested id. Its action listener is a
     * DialogDismissClickListener bound to this activity and that dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setActionListener(new DialogDismissClickListener(this, dialog));
        return dialog;
    }

    /**
     * Unregisters from the shared builder and re-enables shake detection, undoing onCreate and
     * onStart.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReportBuilder.getInstance().removeListener(this);
        ShakeDetector.getInstance(getApplicationContext()).enable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ShakeDetector.getInstance(getApplicationContext()).disable();
    }

}
