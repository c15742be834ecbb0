/*
 * Accepts any non-null, non-empty apiKey without inspecting its format and applies no stage
 * settings. It is the middle fallback in KeyChecker.create.
 */
package com.quatadex.android.config.key;

import android.text.TextUtils;

import com.quatadex.android.config.ReportConfig;

public class SimpleKeyChecker extends KeyChecker {

    SimpleKeyChecker(ReportConfig config) {
        super(config);
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(config.apiKey);
    }

    @Override
    public void applyStageSettings() {
        return;
    }
}
