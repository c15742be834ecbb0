package com.quatadex.android.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quatadex.android.QuataDex;
import com.quatadex.android.api.policy.VersionInfo;
import com.quatadex.android.common.ReportData;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    /**
     * The division is integer division before widening, so the result is whole seconds with the
     * fraction dropped: 1500 ms gives 1.0, not 1.5.
     */
    public static double currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * When the package lookup fails, the version stays (0, "N/A") and the name becomes "N/A"; the
     * config is always QuataDex.config.
     */
    public static ReportData getAppInfo(Context context) {
        VersionInfo version = new VersionInfo(0, "N/A");
        String appName;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version = new VersionInfo(packageInfo.versionCode, packageInfo.versionName);
            // The cast assumes getApplicationLabel returns a String; a styled CharSequence label
            // would throw ClassCastException, which is not caught here.
            appName = (String) pm.getApplicationLabel(appInfo);
        } catch (PackageManager.NameNotFoundException e) {
            appName = "N/A";
        }
        return new ReportData(appName, version, QuataDex.config);
    }

    /**
     * Returns the first non-null element in index order, or null for an empty array or one holding
     * only nulls; a null array throws NullPointerException.
     */
    public static Object firstNonNull(Object[] list) {
        for (int i = 0; i < list.length; i++) {
            if (list[i] != null) {
                return list[i];
            }
        }
        return null;
    }

    /**
     * Keep waiting on the given {@link java.util.concurrent.CountDownLatch}; this never returns
     * and interrupts are ignored.
     *
     * @param latch Lock to wait on
     * @throws IllegalArgumentException if latch is null
     */
    public static void awaitForever(CountDownLatch latch) {
        if (latch == null) {
            throw new IllegalArgumentException("Countdown latch must not be null");
        }

        // Swallowing InterruptedException clears the interrupt flag.
        while (true) {
            try {
                latch.await();
                return;
            } catch (InterruptedException ignored) {
            }
        }
    }
}
