package com.quatadex.android;

/**
 * The SDK's run modes: QA (testers sign in, shake to report), MARKET (a published build) and SILENT.
 */
public final class Prefs {

    public enum Mode {
        QA,
        MARKET,
        SILENT
    }

    private Prefs() {
    }
}
