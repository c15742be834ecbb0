/*
 * Fluent contract for assembling a ReportConfig. Every setter returns the builder so that calls
 * can be chained, and build() produces the configured result; ReportConfig.Builder implements it.
 */
package com.quatadex.android.config;

import com.quatadex.android.Prefs;

public interface ConfigBuilder {
    ConfigBuilder setEmail(String email);

    ConfigBuilder setAutoSend(boolean autoSend);

    ConfigBuilder setServerUrl(String serverUrl);

    ConfigBuilder setVerbose(boolean verbose);

    ConfigBuilder setApiKeyResource(int resId);

    ConfigBuilder setEnvironment(Prefs.Mode env);

    ConfigBuilder setApiKey(String apiKey);

    ConfigBuilder setEnabled(boolean enabled);

    ReportConfig build();

    ConfigBuilder setAppName(String appName);

}
