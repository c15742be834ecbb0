/*
 * Describes which log entries are recorded: whether emulator runs are logged, a level limit, and a
 * set of condition categories. fromJson and createDefault build instances, toJson writes the same
 * key names back, and isLoggable compares a level string against a limit. Policy embeds one
 * instance as its "configuration". The condition set is a raw Set that equals, hashCode and toJson
 * all read, and toJson expects its elements to be FilterCategory values.
 */
package com.quatadex.android.api.policy;

import com.quatadex.android.core.Protocol;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggingConfig {

    /**
     * Each constant carries the JSON key used inside "condition_filter". Keys can differ from
     * constant names: NETWORK is stored as "networking".
     */
    public enum FilterCategory {
        SCREEN("screen"),

        POWER("power"),

        LOCATION("location"),

        NETWORK("networking"),

        TELEPHONY("telephony"),

        SYSTEM("system"),

        CUSTOM("custom");

        private String key;

        private FilterCategory(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static final String TAG = LoggingConfig.class.getSimpleName();

    /**
     * Serves as the default for log_emulator in both createDefault and fromJson, so emulator
     * logging is on unless the JSON turns it off.
     */
    private static final boolean enabled = true;

    boolean logEmulator;
    Protocol.IssueKeys.LogLevel loggingLevel;

    /**
     * Raw set of FilterCategory values, kept in insertion order by the LinkedHashSet that the
     * factory methods create.
     */
    Set conditionFilter;

    public LoggingConfig(boolean logEmulator, Protocol.IssueKeys.LogLevel loggingLevel, Set conditionFilter) {
        this.logEmulator = logEmulator;
        this.loggingLevel = loggingLevel;
        this.conditionFilter = conditionFilter;
    }

    /**
     * Walks the categories in declaration order and keeps those whose key maps to true, so the
     * result's order does not depend on the JSON key order. Unknown keys are ignored. For example
     * {"power": false, "networking": true, "screen": true} yields [SCREEN, NETWORK]. A null object
     * gives an empty set.
     */
    static Set parseConditionFilter(JSONObject conditionFilter) {
        Set parsedFilter = new LinkedHashSet();
        if (conditionFilter != null) {
            for (FilterCategory category : FilterCategory.values()) {
                if(conditionFilter.optBoolean(category.getKey(), false)){
                    parsedFilter.add(category);
                }
            }
        }
        return parsedFilter;
    }

    /**
     * Default used when no configuration JSON exists: emulator logging on, level INFO, and the
     * screen, location and networking categories.
     */
    public static LoggingConfig createDefault(){
        Set conditionFilter = new LinkedHashSet();
        conditionFilter.add(FilterCategory.SCREEN);
        conditionFilter.add(FilterCategory.LOCATION);
        conditionFilter.add(FilterCategory.NETWORK);

        return new LoggingConfig(enabled, Protocol.IssueKeys.LogLevel.INFO, conditionFilter);
    }

    /**
     * A null object gives createDefault(). An object without "condition_filter" gives an empty
     * category set, not the default set of three.
     */
    public static LoggingConfig fromJson(JSONObject jsonObject){
        if (jsonObject == null) {
            return LoggingConfig.createDefault();
        }
        boolean logEmulator = jsonObject.optBoolean("log_emulator", enabled);
        // A missing "logging_level" key passes null to LogLevel.fromString.
        Protocol.IssueKeys.LogLevel loggingLevel = Protocol.IssueKeys.LogLevel.fromString(jsonObject.optString("logging_level", null));

        JSONObject conditionFilter = jsonObject.optJSONObject("condition_filter");
        Set parsedConditionFilter = parseConditionFilter(conditionFilter);
        return new LoggingConfig(logEmulator, loggingLevel, parsedConditionFilter);
    }

    /**
     * Checks whether given log level falls into given log limit.
     * Returns true if the first one is less or equal the second one.
     * @param logLevel
     * @param loggingLimit
     * @return true if the first one is less or equal the second one, false otherwise.
     */
    public static boolean isLoggable(String logLevel, Protocol.IssueKeys.LogLevel loggingLimit){
        // The comparison relies on the declaration order of the LogLevel constants: a level passes
        // when its ordinal is at most the limit's ordinal.
        return Protocol.IssueKeys.LogLevel.fromString(logLevel).ordinal() <=
                loggingLimit.ordinal();
    }

    public Protocol.IssueKeys.LogLevel getLoggingLevel() {
        return loggingLevel;
    }

    public Set getConditionFilter() {
        return conditionFilter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoggingConfig)) return false;

        LoggingConfig that = (LoggingConfig) o;

        if (logEmulator != that.logEmulator) return false;
        // Set equality ignores insertion order, so the same categories in a different order
        // compare equal.
        if (conditionFilter != null ? !conditionFilter.equals(that.conditionFilter) : that.conditionFilter != null)
            return false;
        if (loggingLevel != null ? !loggingLevel.equals(that.loggingLevel) : that.loggingLevel != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = (logEmulator ? 1 : 0);
        result = 31 * result + (loggingLevel != null ? loggingLevel.hashCode() : 0);
        result = 31 * result + (conditionFilter != null ? conditionFilter.hashCode() : 0);
        return result;
    }

    /**
     * Writes only the categories in the set, each with the value true, which parseConditionFilter
     * reads back to the same set. If a JSONException occurs, the object is returned with whatever
     * keys were added before it.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("log_emulator", this.logEmulator);
            jsonObject.put("logging_level", this.loggingLevel.label);

            JSONObject conditionFilter = new JSONObject();
            // The cast assumes every element is a FilterCategory, as the sets built by
            // parseConditionFilter and createDefault are.
            for (FilterCategory category : (Set<FilterCategory>) this.conditionFilter) {
                conditionFilter.put(category.getKey(), true);
            }
            jsonObject.put("condition_filter", conditionFilter);
        } catch (JSONException e) {
        }

        return jsonObject;
    }
}
