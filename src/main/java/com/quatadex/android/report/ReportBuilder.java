/*
 * Process-wide holder for the issue-report form being filled in: title, message, contact, sequence
 * and file attachments, plus screenshot callbacks. build and buildFeedback turn the current state
 * into an IssueReport without clearing it, so reset must be called to start a fresh report.
 */
package com.quatadex.android.report;

import com.quatadex.android.core.Protocol;
import com.quatadex.android.gl.ScreenshotCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReportBuilder {
    private static ReportBuilder instance;
    public String title = "";
    public String message = "";
    public String contact = "";
    public int sequence = 0;
    public List attachments = new ArrayList();
    Set listeners = new HashSet();

    /**
     * Two attachments are equal when their originalPath strings match, whatever their
     * modifiedPath, which decides what removeAttachment and set lookups treat as the same.
     */
    public static class Attachment {
        public String originalPath = "";
        public String modifiedPath = "";

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            return this.originalPath.equals(((Attachment) obj).originalPath);
        }

        @Override
        public int hashCode() {
            return this.originalPath.hashCode();
        }
    }

    /**
     * Created lazily on the first call and reused afterwards, so every caller shares the same
     * fields.
     */
    public static ReportBuilder getInstance() {
        if (instance == null) {
            instance = new ReportBuilder();
        }
        return instance;
    }

    private ReportBuilder() {
    }

    public void reset() {
        this.title = "";
        this.message = "";
        this.contact = "";
        this.sequence = 0;
        this.attachments.clear();
        // Listeners are cleared too, so pending screenshot callbacks are dropped without ever
        // being called.
        this.listeners.clear();
    }

    public void removeListener(ScreenshotCallback screenshotCallback) {
        this.listeners.remove(screenshotCallback);
    }

    public boolean removeAttachment(Attachment attachment) {
        return this.attachments.remove(attachment);
    }

    public IssueReport build(Protocol.IssueKeys.IssueType issueType) {
        IssueReport issueReport = new IssueReport(issueType);
        issueReport.setTitle(this.title);
        issueReport.setMessage(this.message);
        issueReport.setContact(this.contact);
        // Each attachment becomes an original file plus an optional modified file; a null
        // modifiedPath gives a null modified file.
        for (Attachment attachment : (List<Attachment>) this.attachments) {
            String str = attachment.modifiedPath;
            File file = null;
            if (str != null) {
                file = new File(str);
            }
            issueReport.addFile(new File(attachment.originalPath), file);
        }
        return issueReport;
    }

    /**
     * Feedback reports carry only message and sequence; when z is true the first attachment's
     * original file is added, so the list must then be non-empty.
     */
    public IssueReport buildFeedback(boolean z) {
        IssueReport issueReport = new IssueReport(Protocol.IssueKeys.IssueType.FEEDBACK);
        issueReport.setMessage(this.message);
        issueReport.setSequence(this.sequence);
        if (z) {
            issueReport.addFile(new File(((Attachment) this.attachments.get(0)).originalPath), null);
        }
        return issueReport;
    }

    public void addListener(ScreenshotCallback screenshotCallback) {
        this.listeners.add(screenshotCallback);
    }

    /**
     * Each listener is called once with str and the set is then emptied, so a callback fires at
     * most once per registration.
     */
    public void notifyListeners(String str) {
        for (ScreenshotCallback screenshotCallback : (Set<ScreenshotCallback>) this.listeners) {
            screenshotCallback.onComplete(str);
        }
        this.listeners.clear();
    }

    public void addAttachment(Attachment attachment) {
        this.attachments.add(attachment);
    }
}
