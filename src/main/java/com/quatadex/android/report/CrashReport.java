/*
 * Issue report of type CRASH, in the ISSUE group, whose message summarises a throwable.
 */
package com.quatadex.android.report;

import com.quatadex.android.core.Protocol;

public class CrashReport extends ReportDetails {
    public CrashReport() {
        super(Protocol.IssueKeys.IssueType.CRASH);
    }

    @Override // com.quatadex.android.report.Report
    public Protocol.IssueKeys.ReportKind getGroup() {
        return Protocol.IssueKeys.ReportKind.ISSUE;
    }

    /**
     * Only one level of cause is unwrapped: a RuntimeException wrapping an IOException "disk full"
     * gives "java.io.IOException -> disk full".
     */
    public void recordThrowable(Throwable th) {
        if (th.getCause() != null) {
            th = th.getCause();
        }
        setMessage(th.getClass().getName() + " -> " + th.getMessage());
    }
}
