/*
 * Maps a key's stage field to a constant. Non-numeric text or an unlisted number gives UNKNOWN,
 * and "-1" also gives UNKNOWN through its own code.
 */
package com.quatadex.android.config.key;

public enum KeyStage {
    DEFAULT(0),
    SDK(1),
    BETA(2),
    UNKNOWN(-1);

    int code;

    KeyStage(int code) {
        this.code = code;
    }

    public static KeyStage fromCode(String code) {
        try {
            int keyType = Integer.parseInt(code);
            for (KeyStage out : values()) {
                if (out.code == keyType)
                    return out;
            }
        } catch (NumberFormatException e) {
            // NOP
        }
        return UNKNOWN;
    }
}
