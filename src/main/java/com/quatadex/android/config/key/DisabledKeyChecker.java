/*
 * Fallback checker that rejects every key, holds no config, and changes no settings.
 */
package com.quatadex.android.config.key;

public class DisabledKeyChecker extends KeyChecker {

    DisabledKeyChecker() {
        super(null);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void applyStageSettings() {

    }
}
