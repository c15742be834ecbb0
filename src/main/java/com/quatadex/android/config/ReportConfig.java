/*
 * Holds the reporting settings and two buffers filled while the app runs: a capped, timestamped
 * log of activity and click events, and a key-value map of extras. Every constructor and
 * Builder.build() attach a KeyChecker chosen from the current apiKey, and some of these paths then
 * let it rewrite serverUrl, debug and environment. Buffer writes and both drain methods are
 * synchronized on the instance, so a drain returns everything appended before it and starts a
 * fresh buffer.
 */
package com.quatadex.android.config;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.quatadex.android.Prefs.Mode;
import com.quatadex.android.config.key.KeyChecker;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.lifecycle.TouchTracker;
import com.quatadex.android.api.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportConfig {

    private static final String TAG = ReportConfig.class.getSimpleName();

    public boolean enabled = true;
    /**
     * Because this default is non-empty but has no g separators, a config left with it fails the
     * formatted check and ends up with a SimpleKeyChecker.
     */
    public String apiKey = "BAD_API_KEY";
    public String appName = "";
    public Mode environment = Mode.QA;
    public boolean autoSend = true;
    public String email = null;
    public String serverUrl = Constants.defaultServerUrl;
    /**
     * Set to true by FormattedKeyChecker.applyStageSettings for a BETA-stage key.
     */
    public boolean debug = false;
    public KeyChecker keyChecker;

    /**
     * Both buffers stay null until the first addExtra or addLog call creates them.
     */
    public JSONObject extras = null;
    public JSONArray logs = null;
    public boolean verbose = false;
    public String fileServerUrl = Constants.fileServerUrl;
    public boolean shakeEnabled = true;
    public boolean showDisableShake = true;
    /**
     * Read once from the default locale at construction, so later locale changes do not reach an
     * existing instance.
     */
    public String language = Locale.getDefault().getLanguage();


    public ReportConfig() {
        keyChecker = KeyChecker.create(this);
    }

    public ReportConfig(String apiKey) {
        this.apiKey = apiKey;
        // No applyStageSettings call happens here. Also, an ON_PREMISE key fails the formatted
        // check on this path, because serverUrl still equals the default, and falls back to
        // SimpleKeyChecker.
        keyChecker = KeyChecker.create(this);
    }

    public ReportConfig(boolean enabled, String apiKey, Mode environment, boolean autoSend, String email, String serverUrl, String appName) {
        this.enabled = enabled;
        this.apiKey = apiKey;
        this.appName = appName;
        this.environment = environment;
        this.autoSend = autoSend;
        this.email = email;
        this.serverUrl = serverUrl;

        keyChecker = KeyChecker.create(this);
        // This runs after every field is assigned, so a BETA SAAS key overrides the serverUrl
        // argument and forces environment to QA.
        keyChecker.applyStageSettings();
    }

    public boolean isValid() {
        return keyChecker.isValid();
    }

    /**
     * Null or empty messages are ignored. Once 100 entries exist, index 0 is dropped before
     * appending, so the 101st call leaves entries 2 through 101.
     */
    private synchronized void addLog(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (logs == null) {
                logs = new JSONArray();
            }
            if (logs.length() >= 100) {
                // JSONArray.remove exists only from API 19, so older devices go through
                // JsonUtils.withoutIndex and its result replaces the array reference.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    logs.remove(0);
                } else {
                    logs = JsonUtils.withoutIndex(logs, 0);
                }
            }
            // hh is the 12-hour clock and the pattern has no AM/PM field, so 9 AM and 9 PM print
            // the same hour.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd   hh:mm:ss.SSS", Locale.getDefault());
            String date = sdf.format(new Date());
            JsonUtils.append(logs, date + "\t" + message);
        }
    }

    /**
     * Returns "" while extras has never been created. After a drain it is reset to an empty object
     * rather than null, so draining again with nothing added yields "{}".
     */
    public synchronized String drainExtras() {
        String out = "";
        if (extras != null) {
            out = extras.toString();
            extras = new JSONObject();
        }
        return out;
    }

    public String getEmail() {
        return email;
    }

    public void logClick(Activity activity, MotionEvent event) {
        if (activity == null) {
            return;
        }
        // If TouchTracker finds no view under the touch, nothing is logged.
        View touchedView = TouchTracker.getInstance().findTouchedView(activity, event);
        if (touchedView != null) {
            String resourceID = "";
            try {
                // A positive id is logged by its resource entry name. View.NO_ID and other
                // non-positive ids become e.g. "resourceID=-1". A positive id that is absent from
                // resources makes the lookup throw, and the catch falls back to the same numeric
                // form.
                if (touchedView.getId() > 0)
                    resourceID = activity.getResources().getResourceEntryName(touchedView.getId());
                else
                    resourceID = String.format("resourceID=%d", touchedView.getId());
            } catch (Exception e) {
                try {
                    resourceID = String.format("resourceID=%d", touchedView.getId());
                } catch (Exception ex) {
                    // This reports the original lookup failure e. resourceID is still "" here, and
                    // the click is still recorded below.
                    Logger.debug(TAG, ("get view resource failed: " + e.toString()));
                }

            }
            addLog("In activity " + activity.getClass().getName() + " View(" + resourceID + ") of type " + touchedView.getClass().getName() + " received a click event");
        }
    }

    public void logActivityEvent(Activity activity, boolean isOpened) {
        if (activity == null) {
            return;
        }
        String event = isOpened ? " was started" : " was finished";
        addLog(activity.getClass().getName() + event);
    }

    /**
     * The map is created lazily, so drainExtras starts returning JSON after the first call to this
     * method.
     */
    public synchronized void addExtra(String key, String value) {
        if (extras == null) {
            extras = new JSONObject();
        }
        JsonUtils.putString(extras, key, value);
    }

    /**
     * Returns null if nothing has been logged since construction, because logs starts null.
     * Otherwise it returns the accumulated array and swaps in a new empty one, leaving the
     * returned array to the caller.
     */
    public synchronized JSONArray drainLogs() {
        final JSONArray out = logs;
        logs = new JSONArray();
        return out;
    }

    /**
     * Every setter writes straight into a single ReportConfig created in the constructor. build()
     * returns that same instance, so setters called after build() still change the returned config
     * without choosing its checker again.
     */
    public static class Builder implements ConfigBuilder {

        /**
         * Used by setApiKeyResource to read the key from string resources.
         */
        Context context;
        ReportConfig config;

        public Builder(Context context) {
            this.context = context;
            this.config = new ReportConfig();
        }

        @Override
        public ConfigBuilder setEmail(String email) {
            config.email = email;
            return this;
        }

        @Override
        public ConfigBuilder setAutoSend(boolean autoSend) {
            config.autoSend = autoSend;
            return this;
        }

        @Override
        public ConfigBuilder setServerUrl(String serverUrl) {
            config.serverUrl = serverUrl;
            return this;
        }

        @Override
        public ConfigBuilder setVerbose(boolean verbose) {
            config.verbose = verbose;
            return this;
        }

        @Override
        public ConfigBuilder setApiKeyResource(int resID) {
            // Throws Resources.NotFoundException if resID is not a string resource.
            config.apiKey = context.getString(resID);
            return this;
        }

        @Override
        public ConfigBuilder setEnvironment(Mode environment) {
            config.environment = environment;
            return this;
        }

        @Override
        public ConfigBuilder setApiKey(String apiKey) {
            config.apiKey = apiKey;
            return this;
        }

        @Override
        public ConfigBuilder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        @Override
        public ReportConfig build() {
            // The checker is chosen again here because the constructor's checker saw the default
            // apiKey and serverUrl. create() runs isValid(), which stores the parsed stage and
            // type that applyStageSettings reads next.
            config.keyChecker = KeyChecker.create(config);
            config.keyChecker.applyStageSettings();
            return config;
        }

        @Override
        public ConfigBuilder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

    } // Builder

}
