/*
 * Feedback screen that collects a message, a star rating and an optional screenshot, and sends
 * them as a feedback report. The rating and the message are written into the shared ReportBuilder
 * singleton, and the rating goes into its sequence field. The screenshot comes from that builder's
 * first attachment. On each resume the screenshot view loads that attachment's path, and the load
 * callback hands loadScreenshot back to the UI thread through ScreenshotRefreshTask. Tapping the
 * screenshot opens FeedbackActivity2 on it, and both back and a successful submit reset the shared
 * builder.
 */
package com.quatadex.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.Toast;

import com.quatadex.android.QuataDex;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.core.Protocol;
import com.quatadex.android.report.IssueReport;
import com.quatadex.android.report.ReportBuilder;
import com.quatadex.android.ui.util.ImageLoader;
import com.quatadex.android.ui.util.ScreenshotImageView;

public class FeedbackActivity extends BaseFeedbackActivity implements RatingBar.OnRatingBarChangeListener, ImageLoader.OnLoadListener
{
    public static final String TAG2;
    RatingBar ratingBar;
    CheckBox sendScreenshotCheckBox;
    /**
     * Progress view for the screenshot; setupListeners hides it.
     */
    View hiddenView;
    ScreenshotImageView screenshotView;
    
    static {
        TAG2 = FeedbackActivity.class.getSimpleName();
    }
    
    public static void start(final Context context) {
        launchActivity(context, ClassResolver.getFeedbackActivityClass(context));
    }
    
    final void showScreenshotDialog() {
        // Requires at least one attachment in the shared builder; the first one's original path is
        // opened in the editor with the feedback issue type.
        FeedbackActivity2.launch(this, ((ReportBuilder.Attachment)ReportBuilder.getInstance().attachments.get(0)).originalPath, null, false, Protocol.IssueKeys.IssueType.FEEDBACK);
    }
    
    @Override
    void submit() {
        final String string = this.messageInput.getText().toString();
        // Messages under 10 characters are rejected: "too slow" has 8 characters, so it shows the
        // too-short toast and nothing is sent.
        if (TextUtils.isEmpty(string) || string.length() < 10) {
            Toast.makeText(this, ResourceIds.Strings.feedback_message_too_short, Toast.LENGTH_LONG).show();
        }
        else if (ReportBuilder.getInstance().sequence == 0) {
            // A sequence of 0 means no rating, because onRatingChanged stores the truncated rating
            // there; half a star truncates to 0 and is also refused.
            Toast.makeText(this, ResourceIds.Strings.feedback_rating_required, Toast.LENGTH_LONG).show();
        }
        else {
            // The message goes into the shared builder before buildFeedback is called on that same
            // builder.
            ReportBuilder.getInstance().message = this.messageInput.getText().toString();
            final IssueReport buildFeedback = ReportBuilder.getInstance().buildFeedback(this.sendScreenshotCheckBox.isChecked());
            QuataDex.instance.sendReport(buildFeedback);
            Log.e(FeedbackActivity.TAG2, "session dispatched");
            // The shared builder is reset only after the report has been built and handed to
            // sendReport.
            ReportBuilder.getInstance().reset();
            this.finish();
        }
    }
    
    void loadScreenshot() {
        // This activity is the load listener, so the finished load arrives in onComplete.
        this.screenshotView.load(((ReportBuilder.Attachment)ReportBuilder.getInstance().attachments.get(0)).originalPath, this);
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
        return ResourceIds.LayoutIds.feedback_activity;
    }
    
    @Override
    public void onComplete(final String s) {
        // The callback's work is posted to the UI thread, where ScreenshotRefreshTask calls
        // loadScreenshot.
        this.runOnUiThread(new ScreenshotRefreshTask(this));
    }
    
    @Override
    public void setupListeners() {
        // Hides the progress view and makes a tap on the screenshot open it in the editor.
        this.hiddenView.setVisibility(View.GONE);
        this.screenshotView.setOnClickListener(new ScreenshotClickListener(this));
    }
    
    @Override
    public void onBackPressed() {
        // Leaving with back drops the draft held in the shared builder before the activity closes.
        ReportBuilder.getInstance().reset();
        super.onBackPressed();
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        // Must run first, because messageInput, used on the next line, is not assigned in this
        // class.
        super.onCreate(bundle);
        this.messageInput.setHint(ResourceIds.Strings.feedback_message_hint);
        (this.ratingBar = (RatingBar)this.findViewById(ResourceIds.Ids.rating_bar)).setRating(0.0f);
        // The rating is zeroed before the listener is attached, so that call does not write to the
        // shared builder's sequence.
        this.ratingBar.setOnRatingBarChangeListener(this);
        this.sendScreenshotCheckBox = (CheckBox)this.findViewById(ResourceIds.Ids.send_screenshot_checkbox);
        this.screenshotView = (ScreenshotImageView)this.findViewById(ResourceIds.Ids.screenshot_image);
        // This screen hides the issue-type, attachments and test-cycle panels of its layout.
        this.findViewById(ResourceIds.Ids.issue_type_panel).setVisibility(View.GONE);
        this.findViewById(ResourceIds.Ids.attachments_panel).setVisibility(View.GONE);
        this.hiddenView = this.findViewById(ResourceIds.Ids.screenshot_progress);
        this.findViewById(ResourceIds.Ids.test_cycle_panel).setVisibility(View.GONE);
    }
    
    @Override
    public void onRatingChanged(final RatingBar ratingBar, final float n, final boolean b) {
        // The float rating is truncated: 3.5 stars is stored as 3, and submit only refuses 0.
        ReportBuilder.getInstance().sequence = (int)n;
    }
    
    @Override
    protected void onRestoreInstanceState(final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // RatingBar notifies its listener on programmatic changes too, so the restored rating also
        // reaches the shared builder's sequence.
        this.ratingBar.setRating(bundle.getInt("rating", 0));
        // The checkbox defaults to checked when the bundle has no saved value.
        this.sendScreenshotCheckBox.setChecked(bundle.getBoolean("sendScreenshot", true));
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The screenshot is reloaded on every resume, including the first one after onCreate.
        this.loadScreenshot();
    }
    
    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved as an int, so a half star is lost across a save and restore.
        bundle.putInt("rating", (int)this.ratingBar.getRating());
        bundle.putBoolean("sendScreenshot", this.sendScreenshotCheckBox.isChecked());
    }
}
