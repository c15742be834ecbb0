package com.quatadex.android.common;

import android.text.TextUtils;

import com.quatadex.android.HLhEFPF.session.TestCycle;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.core.IoUtils;
import com.quatadex.android.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * A session's info, kept as JSON beside its packets: the key the sign-in gave (the local key until
 * then), the chosen test cycle and the last sign-in error.
 */
public class ResultSink {

    private static final String TAG = ResultSink.class.getSimpleName();
    private static final String LOCAL_KEY = "local";

    private String key;
    private TestCycle testCycle = TestCycle.empty();
    private String error;

    public ResultSink(String key) {
        this.key = key;
    }

    public static String defaultSessionKey() {
        return LOCAL_KEY;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * A session no sign-in has given a key to; its packets wait on the device.
     */
    public boolean isLocal() {
        return TextUtils.isEmpty(key) || LOCAL_KEY.equals(key);
    }

    public TestCycle getTestCycle() {
        return testCycle;
    }

    public void setSelectedCycle(TestCycle cycle) {
        this.testCycle = cycle;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void writeTo(File file) {
        JSONObject json = new JSONObject();
        JsonUtils.putString(json, "session_key", key);
        JsonUtils.putObject(json, "test_cycle", testCycle.toJson());
        JsonUtils.putString(json, "error", error);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(json.toString());
        } catch (IOException e) {
            Logger.error(TAG, "Could not write session info to " + file);
        }
    }

    public static ResultSink fromFile(File file) {
        ResultSink info = new ResultSink(LOCAL_KEY);
        String text = file.isFile() ? IoUtils.readFile(file, 0) : null;
        if (!TextUtils.isEmpty(text)) {
            try {
                JSONObject json = new JSONObject(text);
                info.key = json.optString("session_key", LOCAL_KEY);
                info.testCycle = TestCycle.fromJson(json.optJSONObject("test_cycle"));
                info.error = json.optString("error", null);
            } catch (JSONException e) {
                Logger.error(TAG, "Unreadable session info in " + file);
            }
        }
        return info;
    }
}
