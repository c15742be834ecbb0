/*
 * Log entry in the LOG group that adds a tag and a level to the shared detail fields.
 */
package com.quatadex.android.report;

import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.core.Protocol;

import org.json.JSONObject;

public class LogReport extends ReportDetails {
    private Protocol.IssueKeys.LogLevel level;
    private String tag;

    public String getTag() {
        return tag;
    }

    public Protocol.IssueKeys.LogLevel getLevel() {
        return level;
    }

    /**
     * The issue type is fixed to DEBUG, and the group returned by getGroup is LOG.
     */
    public LogReport() {
        super(Protocol.IssueKeys.IssueType.DEBUG);
    }

    /**
     * The level is parsed from text by the enum's fromString; getData reads its label, so setLevel
     * must have run before serialising.
     */
    public void setLevel(String str) {
        this.level = Protocol.IssueKeys.LogLevel.fromString(str);
    }

    @Override // com.quatadex.android.report.Report
    public Protocol.IssueKeys.ReportKind getGroup() {
        return Protocol.IssueKeys.ReportKind.LOG;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    @Override // com.quatadex.android.report.ReportDetails, com.quatadex.android.report.Report
    public JSONObject getData() {
        JSONObject data = super.getData();
        JsonUtils.putString(data, "tag", this.tag);
        JsonUtils.putString(data, "level", this.level.label);
        return data;
    }
}
