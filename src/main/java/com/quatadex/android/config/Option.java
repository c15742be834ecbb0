/*
 * Boolean feature switches, each with a label equal to its constant name and a boxed default
 * value. Only CHECK_EMULATOR defaults to true.
 */
package com.quatadex.android.config;

public enum Option {
    CLIENT_LOGGING("CLIENT_LOGGING", false),
    CHECK_EMULATOR("CHECK_EMULATOR", true),
    ANONYMOUS_MODE("ANONYMOUS_MODE", false),
    WITH_UTEST("WITH_UTEST", false);
    private final String label;
    private final Boolean defaultValue;

    Option(String label, Boolean defaultValue) {
        this.label = label;
        this.defaultValue = defaultValue;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getDefaultValue() {
        return defaultValue;
    }
}
