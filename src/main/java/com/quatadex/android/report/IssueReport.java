/*
 * Issue report that gathers attached file pairs, two lists of keys (original and modified) and a
 * sequence number, then adds them to the shared detail data. A random id is made at construction.
 * getData writes that id only when at least one file is attached. It writes the sequence as the
 * rating only for FEEDBACK reports.
 */
package com.quatadex.android.report;

import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.HLhEFPF.session.Attachment;
import com.quatadex.android.core.Protocol;
import com.quatadex.android.core.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IssueReport extends ReportDetails {
    private List fileAttachments;
    private String issueId;
    private JSONArray modifiedKeys;
    private JSONArray originalKeys;
    private int sequence;

    public String getIssueId() {
        return this.issueId;
    }

    public IssueReport(Protocol.IssueKeys.IssueType issueType) {
        super(issueType);
        this.sequence = 0;
        this.issueId = StringUtils.randomId();
        this.originalKeys = new JSONArray();
        this.modifiedKeys = new JSONArray();
        this.fileAttachments = new ArrayList();
    }

    /**
     * True when both key arrays together hold exactly i entries; with two original keys and one
     * modified key, only 3 matches.
     */
    public boolean matchesKeyCount(int i) {
        return this.originalKeys.length() + this.modifiedKeys.length() == i;
    }

    @Override // com.quatadex.android.report.Report
    public Protocol.IssueKeys.ReportKind getGroup() {
        return Protocol.IssueKeys.ReportKind.ISSUE;
    }

    public void setSequence(int i) {
        this.sequence = i;
    }

    public void addFile(File file, File file2) {
        this.fileAttachments.add(new Attachment(file, file2));
    }

    /**
     * z true appends to the modified keys, false to the original keys.
     */
    public void addKey(String str, boolean z) {
        JSONArray jSONArray;
        if (z) {
            jSONArray = this.modifiedKeys;
        } else {
            jSONArray = this.originalKeys;
        }
        JsonUtils.append(jSONArray, str);
    }

    @Override // com.quatadex.android.report.Report
    public boolean canAttachFiles() {
        return true;
    }

    @Override // com.quatadex.android.report.Report, com.quatadex.android.report.ReportDetails
    public JSONObject getData() {
        JSONObject data = super.getData();
        if (getFileCount() > 0) {
            JsonUtils.putString(data, "issueid", this.issueId);
        }
        if (this.type == Protocol.IssueKeys.IssueType.FEEDBACK) {
            JsonUtils.putInt(data, Protocol.IssueKeys.RATING, getSequence());
        }
        // Both key arrays are always nested under a "keys" object, even when both are empty.
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putArray(jSONObject, "original", this.originalKeys);
        JsonUtils.putArray(jSONObject, "modified", this.modifiedKeys);
        JsonUtils.putObject(data, "keys", jSONObject);
        return data;
    }

    public int getFileCount() {
        return this.fileAttachments.size();
    }

    /**
     * Callers get a read-only view of the live list, so later addFile calls show through but
     * callers cannot add or remove entries.
     */
    public List getFiles() {
        return Collections.unmodifiableList(this.fileAttachments);
    }

    public int getSequence() {
        return this.sequence;
    }
}
