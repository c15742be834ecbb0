package com.quatadex.android.conditions;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app holds a permission, so a condition reads only what it may.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
