/*
 * Wraps a condition tree given as a JSON string and reports it in the CONDITION group, with the
 * parsed object itself as its data.
 */
package com.quatadex.android.report;

import com.quatadex.android.core.Protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionReport extends Report {
    private JSONObject condition;

    /**
     * A null string is rejected at once, but text that fails to parse is ignored, leaving
     * condition null so getData returns null.
     */
    public ConditionReport(String str) {
        if (str == null) {
            throw new IllegalArgumentException("Condition tree must not be null");
        }
        try {
            condition = new JSONObject(str);
        } catch (JSONException ignored) {
        }
    }

    @Override // com.quatadex.android.report.Report
    public Protocol.IssueKeys.ReportKind getGroup() {
        return Protocol.IssueKeys.ReportKind.CONDITION;
    }

    @Override // com.quatadex.android.report.Report
    public JSONObject getData() {
        return condition;
    }
}
