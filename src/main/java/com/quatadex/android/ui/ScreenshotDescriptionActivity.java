/*
 * Problem-report screen that shows the shared ReportBuilder's screenshot attachments as thumbnails
 * and takes a description. The user can save the description into the builder or send everything
 * as a problem report. Thumbnails are rebuilt on resume, after an image load completes (through
 * RefreshRunnable on the UI thread), and after RestoreDraftClickListener restores a screenshot
 * from a dialog's bundle. When the session's test cycle is not the empty one, its name is shown in
 * a label. Sending and going back both reset the builder and evict the image cache.
 */
package com.quatadex.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quatadex.android.QuataDex;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.dialog.MessageDialog;
import com.quatadex.android.core.Protocol;
import com.quatadex.android.report.IssueReport;
import com.quatadex.android.report.ReportBuilder;
import com.quatadex.android.HLhEFPF.session.TestCycle;
import com.quatadex.android.ui.util.ImageCache;

public class ScreenshotDescriptionActivity extends BaseFeedbackActivity
{
    public static final String TAG3;
    /**
     * Bundle key read by restoreScreenshot, which uses the same literal.
     */
    public static final String EXTRA_SCREENSHOT_PATH = "screenShotPath";
    private HorizontalList thumbnailList;
    private View sendButton;
    TextView hintView;
    /**
     * Test cycle taken from the session in onCreate; refreshThumbnails compares it with
     * TestCycle.empty() to decide whether to show the label.
     */
    TestCycle session;
    TextView counterView;
    
    static {
        TAG3 = ScreenshotDescriptionActivity.class.getSimpleName();
    }
    
    public static void start(final Context context) {
        launchActivity(context, ClassResolver.getDescriptionActivityClass(context));
    }
    
    @Override
    void submit() {
        ReportBuilder.getInstance().message = this.messageInput.getText().toString();
        // Built with the PROBLEM issue type, where the feedback screen calls buildFeedback.
        final IssueReport build = ReportBuilder.getInstance().build(Protocol.IssueKeys.IssueType.PROBLEM);
        QuataDex.instance.sendReport(build);
        // Cached images are evicted only once the report has been handed off.
        ImageCache.get(10).evictAll();
        ReportBuilder.getInstance().reset();
        this.finish();
    }
    
    /**
     * Keeps the draft: the message stays in the shared builder with no reset, and onCreate
     * pre-fills it when the screen opens again.
     */
    void saveAndFinish() {
        Toast.makeText(this.getApplicationContext(), ResourceIds.Strings.description_saved, Toast.LENGTH_LONG).show();
        ReportBuilder.getInstance().message = this.messageInput.getText().toString();
        this.finish();
    }
    
    // Touching outside the message input takes the focus away from it.
    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        final Rect rect = new Rect();
        this.messageInput.getGlobalVisibleRect(rect);
        if (this.messageInput.hasFocus() && !rect.contains((int)motionEvent.getX(), (int)motionEvent.getY())) {
            this.messageInput.clearFocus();
        }
        return super.dispatchTouchEvent(motionEvent);
    }
    
    @Override
    int getLayoutId() {
        return ResourceIds.LayoutIds.problem_report_activity;
    }
    
    void restoreScreenshot(final Bundle bundle) {
        // getString returns null when the key is absent, so a bundle without it adds an attachment
        // whose path is null.
        final String string = bundle.getString("screenShotPath");
        final ReportBuilder.Attachment attachment = new ReportBuilder.Attachment();
        attachment.originalPath = string;
        ReportBuilder.getInstance().addAttachment(attachment);
        this.refreshThumbnails();
    }
    
    @Override
    public void onComplete(final String s) {
        this.runOnUiThread(new RefreshRunnable(this));
    }
    
    void refreshThumbnails() {
        // Each refresh replaces the adapter with a fresh one over the shared builder.
        this.thumbnailList.setAdapter(new ScreenshotElementAdapter(this, ReportBuilder.getInstance()));
        int visibility;
        // Only exactly 5 attachments hide the send button (8 is View.GONE); any other count, such
        // as 4, shows it (0 is View.VISIBLE).
        if (ReportBuilder.getInstance().attachments.size() == 5) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        this.sendButton.setVisibility(visibility);
        // With the empty test cycle the label is left as the layout set it, and it is never
        // filled.
        if (this.session.equals(TestCycle.empty())) {
            return;
        }
        this.counterView.setVisibility(View.VISIBLE);
        this.counterView.setText(this.getString(ResourceIds.Strings.test_cycle_label, this.session.getName()));
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back discards the draft and the cached images after the base handling.
        ReportBuilder.getInstance().reset();
        ImageCache.get(10).evictAll();
    }
    
    @Override
    public void onClick(final View view) {
        // The base handler runs first; here the send button saves the draft instead of submitting
        // it.
        super.onClick(view);
        if (view.getId() == ResourceIds.Ids.send_button) {
            this.saveAndFinish();
        }
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.thumbnailList = (HorizontalList)this.findViewById(ResourceIds.Ids.thumbnail_list);
        (this.sendButton = this.findViewById(ResourceIds.Ids.send_button)).setOnClickListener(this);
        this.hintView = (TextView)this.findViewById(ResourceIds.Ids.hint_text);
        this.counterView = (TextView)this.findViewById(ResourceIds.Ids.test_cycle_text);
        // Read here so that the session is set before onResume calls refreshThumbnails.
        this.session = QuataDex.instance.getSession().getSink().getTestCycle();
        // Pre-fills the input with the builder's saved message and puts the cursor after it, which
        // requires that message to be non-null.
        this.messageInput.setText(ReportBuilder.getInstance().message);
        this.messageInput.setSelection(ReportBuilder.getInstance().message.length());
    }
    
    @Override
    protected Dialog onCreateDialog(final int n, final Bundle bundle) {
        // Every dialog id gets a MessageDialog whose action restores the screenshot from the
        // bundle passed with the dialog request.
        final MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setActionListener(new RestoreDraftClickListener(this, bundle, messageDialog));
        return messageDialog;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        this.refreshThumbnails();
    }
}
