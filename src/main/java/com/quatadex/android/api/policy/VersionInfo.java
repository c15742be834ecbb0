/*
 * An immutable pair of a numeric version and a display name, read from and written to JSON under
 * the keys "number" and "name". A null JSON object gives the same (0, "") value as createEmpty.
 * equals and hashCode cover both fields and allow a null name, and toString formats the pair for
 * display.
 */
package com.quatadex.android.api.policy;


import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo {
    private int number;
    private String name;

    public VersionInfo(int number, String name) {
        this.number = number;
        this.name = name;
    }

    /**
     * A null object gives the same (0, "") value that createEmpty returns.
     */
    public static VersionInfo fromJson(JSONObject jsonObject){
        if (jsonObject == null) {
            return new VersionInfo(0, "");
        }
        // optInt gives 0 for a missing or non-numeric value, and optString gives "" for a missing
        // name, so a partial object still yields a value.
        int number = jsonObject.optInt("number");
        String name = jsonObject.optString("name");
        return new VersionInfo(number, name);
    }

    public static VersionInfo createEmpty() {
        return new VersionInfo(0, "");
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VersionInfo)) return false;

        VersionInfo that = (VersionInfo) o;

        if (number != that.number) return false;
        // A null name equals only another null name, and hashCode uses 0 for it.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;

        return true;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public int hashCode() {
        int result = number;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("number", this.number);
            jsonObject.put("name", this.name);
        } catch (JSONException e) {
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        // Shows the name followed by the number in parentheses: VersionInfo(12, "1.2") prints "1.2
        // (12)".
        return String.format("%s (%d)", name, number);
    }
}
