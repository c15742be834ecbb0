/*
 * Base of the key validators and the factory that picks one. create tries the formatted check,
 * then the non-empty check, and otherwise falls back to a checker that rejects everything.
 */
package com.quatadex.android.config.key;

import com.quatadex.android.config.ReportConfig;

import java.util.zip.Adler32;

public abstract class KeyChecker {

    ReportConfig config;

    KeyChecker(ReportConfig config) {
        this.config = config;
    }

    public abstract boolean isValid();

    public abstract void applyStageSettings();

    public static String checksumHex(String data) {
        return Long.toHexString(checksum(data));
    }

    /**
     * Adler-32 over the platform-default-charset bytes. A null input hashes to 0, and the value
     * fits in 32 bits, so its hex form has at most eight digits.
     */
    public static long checksum(String s) {
        if (s == null)
            return 0;
        Adler32 ad = new Adler32();
        byte bytes[] = s.getBytes();
        ad.update(bytes, 0, bytes.length);
        return ad.getValue();
    }

    public static KeyChecker create(ReportConfig config) {
        KeyChecker checker = new FormattedKeyChecker(config);
        if (!checker.isValid()) {
            checker = new SimpleKeyChecker(config);
            if (!checker.isValid())
                checker = new DisabledKeyChecker();
        }
        return checker;
    }

}
