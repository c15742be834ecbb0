/*
 * Two entry points a host calls to start either a feedback report or a problem report.
 */
package com.quatadex.android.glcapture;

public interface ReportCallback {

    void sendFeedback();

    void reportProblem();
	
}
