/*
 * Describes an available update: a version, a link and a changelog text. fromJson falls back to
 * createDefault for a null object, and otherwise reads the version through VersionInfo.fromJson
 * and the two strings with optString. toJson writes the same three keys. equals and hashCode call
 * methods on all three fields, so they expect the fields to be non-null, which both factory paths
 * provide.
 */
package com.quatadex.android.api.policy;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfo {
    private static final String CURRENT_VERSION_KEY = "current_version";
    private static final String LINK_KEY = "link";
    private static final String CHANGELOG_KEY = "changelog";

    public VersionInfo currentVersion;
    public String link;
    public String changelog;

    public UpdateInfo(VersionInfo currentVersion, String link, String changelog) {
        this.currentVersion = currentVersion;
        this.link = link;
        this.changelog = changelog;
    }

    /**
     * Empty version (0, "") and empty strings, so hasLink is false for the default.
     */
    public static UpdateInfo createDefault(){
        return new UpdateInfo(VersionInfo.createEmpty(), "", "");
    }

    public static UpdateInfo fromJson(JSONObject jsonObject){
        if (jsonObject == null) {
            return UpdateInfo.createDefault();
        }

        VersionInfo currentVersion = VersionInfo.fromJson(jsonObject.optJSONObject(CURRENT_VERSION_KEY));
        // optString returns an empty string for a missing key, so link and changelog are never
        // null on this path.
        String link = jsonObject.optString(LINK_KEY);
        String changelog = jsonObject.optString(CHANGELOG_KEY);
        return new UpdateInfo(currentVersion, link, changelog);
    }

    /**
     * If a put throws, the partly filled object is returned as is.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(LINK_KEY, this.link);
            jsonObject.put(CHANGELOG_KEY, this.changelog);
            jsonObject.put(CURRENT_VERSION_KEY, this.currentVersion.toJson());
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateInfo)) return false;

        UpdateInfo that = (UpdateInfo) o;

        // Compares the fields with equals on each value, so two defaults built separately compare
        // equal.
        if (!changelog.equals(that.changelog)) return false;
        if (!link.equals(that.link)) return false;
        if (!currentVersion.equals(that.currentVersion)) return false;

        return true;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either counts as having no link.
     */
    public boolean hasLink() {
        return !TextUtils.isEmpty(link);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal instances hash alike.
        int result = currentVersion.hashCode();
        result = 31 * result + link.hashCode();
        result = 31 * result + changelog.hashCode();
        return result;
    }
}
