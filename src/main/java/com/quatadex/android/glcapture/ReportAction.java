/*
 * Screenshot callback that opens the second feedback screen with the saved image path and the
 * issue type chosen when it was built.
 */
package com.quatadex.android.glcapture;

import android.content.Context;

import com.quatadex.android.core.Protocol.IssueKeys.IssueType;
import com.quatadex.android.gl.ScreenshotCallback;
import com.quatadex.android.ui.FeedbackActivity2;

public class ReportAction implements ScreenshotCallback {

    private Context context;
    private IssueType reportType;

    public ReportAction(Context context, IssueType reportType) {
        this.context = context;
        this.reportType = reportType;
    }

    @Override
    public void onComplete(String path) {
        // The null and true arguments are fixed; only the path and the issue type vary per report.
        FeedbackActivity2.launch(context, path, null, true, reportType);
    }
}
