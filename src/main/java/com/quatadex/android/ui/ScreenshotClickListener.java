/*
 * Click handler for the feedback screen's screenshot view; a tap opens the first attachment in the
 * editor for feedback.
 */
package com.quatadex.android.ui;

import android.view.View;

class ScreenshotClickListener implements View.OnClickListener
{
    final FeedbackActivity feedbackActivity;
    
    ScreenshotClickListener(final FeedbackActivity feedbackActivity) {
        super();
        this.feedbackActivity = feedbackActivity;
    }
    
    @Override
    public void onClick(final View view) {
        this.feedbackActivity.showScreenshotDialog();
    }
}
