/*
 * Starts a feedback or problem report by taking a screenshot and, once it completes, opening the
 * feedback screen tagged with the matching issue type. Both entry points only log a warning when
 * the global configuration is disabled.
 */
package com.quatadex.android.glcapture;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.quatadex.android.QuataDex;
import com.quatadex.android.core.Protocol.IssueKeys.IssueType;

public class ProblemReporter implements ReportCallback {

	private Context context;
	
	public ProblemReporter(Context context) {
		this.context = context;
	}

	@Override
    public void sendFeedback() {
        
        if(QuataDex.config.enabled) {
        	GlSurfaceCapture surfaceCapture = createReportSender();
        	surfaceCapture.captureScreenshot(new ReportAction(context, IssueType.FEEDBACK));
        } else {
    		Log.w("QuataDex", "reportProblem used in silent mode and was ignored");
        }
        
    }

	GlSurfaceCapture createReportSender() {
		// Above Gingerbread MR1 (API 10) a TextureViewCapture is used; on that level and below, a
		// plain GlSurfaceCapture.
		return (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)?new TextureViewCapture(context):new GlSurfaceCapture(context);
		
	}

    @Override
    public void reportProblem() {
        if(QuataDex.config.enabled) {
            GlSurfaceCapture surfaceCapture = createReportSender();
            surfaceCapture.captureScreenshot(new ReportAction(context, IssueType.PROBLEM));
        } else {
            Log.w("QuataDex", "reportProblem used in silent mode and was ignored");
        }
    }

	
}
