package com.quatadex.android.glcapture;

import android.content.Context;

import com.quatadex.android.core.Protocol.Issue.IssueType;
import com.quatadex.android.monitor.MonitorListener;
import com.quatadex.android.ui.FeedbackActivity2;

/**
 * Once a capture finishes, this opens FeedbackActivity2 with the saved screenshot path and the
 * issue type given here.
 */
public class ReportAction implements MonitorListener {

    private Context context;
    private IssueType reportType;

    public ReportAction(Context context, IssueType reportType) {
        this.context = context;
        this.reportType = reportType;
    }

    @Override
    public void onComplete(String path) {
        FeedbackActivity2.launch(context, path, null, true, reportType);
    }
}
