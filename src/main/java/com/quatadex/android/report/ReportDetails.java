/*
 * Shared base for detail-bearing reports: holds the issue type, title, message, contact and
 * optional debug info, and turns them into the data object that subclasses extend.
 */
package com.quatadex.android.report;

import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.common.DebugInfo;
import com.quatadex.android.core.Protocol;

import org.json.JSONObject;

public abstract class ReportDetails extends Report {
    private DebugInfo debugInfo = null;
    protected String contact;
    protected String message;
    protected String title;
    /**
     * Fixed at construction with no setter, so each subclass chooses it through the type passed to
     * super.
     */
    protected Protocol.IssueKeys.IssueType type;

    public String getTitle() {
        return this.title;
    }

    public String getContact() {
        return this.contact;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public Protocol.IssueKeys.IssueType getType() {
        return this.type;
    }

    public String getMessage() {
        return this.message;
    }

    public void setDebugInfo(DebugInfo debugInfo) {
        this.debugInfo = debugInfo;
    }

    public ReportDetails(Protocol.IssueKeys.IssueType issueType) {
        this.type = issueType;
    }

    public void setContact(String str) {
        this.contact = str;
    }

    /**
     * Builds a new object on each call, so subclasses can add keys to the result without affecting
     * later calls; type is written in its toString form.
     */
    @Override // com.quatadex.android.report.Report
    public JSONObject getData() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putString(jSONObject, "type", this.type.toString());
        JsonUtils.putString(jSONObject, "title", this.title);
        JsonUtils.putString(jSONObject, "message", this.message);
        JsonUtils.putString(jSONObject, "contact", this.contact);
        // debug_info appears only when debug info was set, holding the string from getInfo.
        if (this.debugInfo != null) {
            JsonUtils.putString(jSONObject, "debug_info", this.debugInfo.getInfo());
        }
        return jSONObject;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public DebugInfo getDebugInfo() {
        return this.debugInfo;
    }
}
