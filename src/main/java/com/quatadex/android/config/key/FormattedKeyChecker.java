/*
 * Validates keys made of five fields joined by the letter g: format version, payload, type code,
 * stage code and checksum. isValid requires version 1, then checks stage, type and checksum, and
 * stores the parsed stage and type in fields. applyStageSettings reads those fields, so isValid
 * must run first. For example, type field 0 with stage field 2 is a SAAS key at BETA stage.
 */
package com.quatadex.android.config.key;

import android.text.TextUtils;

import com.quatadex.android.Prefs.Mode;
import com.quatadex.android.config.Constants;
import com.quatadex.android.config.ReportConfig;
import com.quatadex.android.logging.Logger;

public class FormattedKeyChecker extends KeyChecker {

    /**
     * Long.toHexString emits only 0-9 and a-f, so the checksum field never contains this
     * separator.
     */
    final String separator = "g";

    KeyType keyType = KeyType.UNKNOWN;
    KeyStage keyStage = KeyStage.UNKNOWN;

    public FormattedKeyChecker(ReportConfig config) {
        super(config);
    }

    @Override
    public boolean isValid() {
        if (TextUtils.isEmpty(config.apiKey) || getFormatVersion() != 1)
            return false;

        keyStage = parseKeyStage();
        if (keyStage == KeyStage.UNKNOWN)
            return false;

        keyType = getKeyType();
        if (keyType == KeyType.UNKNOWN)
            return false;

        // An ON_PREMISE key is rejected while serverUrl equals the default, so the URL must be set
        // before the checker is chosen.
        if (keyType == KeyType.ON_PREMISE) {
            if (Constants.defaultServerUrl.equals(config.serverUrl)) {
                Logger.error("QuataDex", "ON_PREMISE key type requires setting server url");
                return false;
            }
        }

        final String checksum = getSignature();
        return matchesChecksum(config.apiKey, checksum);
    }

    public String[] splitKey() {
        return config.apiKey == null ? new String[0] : config.apiKey.split(separator);
    }

    @Override
    public void applyStageSettings() {
        // The fields start as UNKNOWN, so nothing changes unless isValid parsed a BETA stage. Any
        // BETA key enables debug and forces QA, and only SAAS also switches server.
        if (keyStage == KeyStage.BETA) {
            if (keyType == KeyType.SAAS)
                config.serverUrl = "http://beta.server.example";
            config.debug = true;
            config.environment = Mode.QA;
        }
    }

    boolean matchesChecksum(String key, String checksum) {
        // Every occurrence of the checksum is removed from the key before hashing. The result must
        // equal the unpadded lowercase hex Adler-32, so a checksum field with leading zeros can
        // never match.
        return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(checksum)
                && checksum.equals(checksumHex(key.replace(checksum, "")));
    }

    String getPayload() {
        final String[] parts = splitKey();
        return parts.length != 5 ? null : parts[1];
    }

    int getFormatVersion() {
        int out = -1;
        final String[] parts = splitKey();
        // Any count other than five fields yields -1, which isValid rejects.
        if (parts.length == 5) {
            try {
                out = Integer.parseInt(parts[0]);
            } catch (NumberFormatException e) {
                // NOP
            }
        }
        return out;
    }

    KeyType getKeyType() {
        final String[] parts = splitKey();
        return parts.length != 5 ? KeyType.UNKNOWN : KeyType.fromCode(parts[2]);
    }

    KeyStage parseKeyStage() {
        final String[] parts = splitKey();
        return parts.length != 5 ? KeyStage.UNKNOWN : KeyStage.fromCode(parts[3]);
    }

    String getSignature() {
        final String[] parts = splitKey();
        return parts.length != 5 ? null : parts[4];
    }
}
