/*
 * Maps a key's type field to SAAS (0) or ON_PREMISE (1). Non-numeric input or any other number
 * gives UNKNOWN.
 */
package com.quatadex.android.config.key;

public enum KeyType {
    SAAS(0),
    ON_PREMISE(1),
    UNKNOWN(-1);

    int code;

    KeyType(int code) {
        this.code = code;
    }

    public static KeyType fromCode(String code) {

        try {
            int keyType = Integer.parseInt(code);
            for (KeyType out : values()) {
                if (out.code == keyType)
                    return out;
            }
        } catch (NumberFormatException e) {
            // NOP
        }
        return UNKNOWN;
    }
}
