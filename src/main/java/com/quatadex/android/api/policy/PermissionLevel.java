/*
 * Permission levels, parsed by matching the constant name without regard to case. Null or
 * unmatched text gives NONE: "dont_log" gives DONT_LOG, "read" gives NONE.
 */
package com.quatadex.android.api.policy;

public enum PermissionLevel {
    FULL, DONT_LOG, NONE;

    public static PermissionLevel fromString(String value) {
        if (value != null) {
            for (PermissionLevel permissionLevel : values()) {
                if (value.equalsIgnoreCase(permissionLevel.name())) {
                    return permissionLevel;
                }
            }
        }
        return NONE;
    }
}
