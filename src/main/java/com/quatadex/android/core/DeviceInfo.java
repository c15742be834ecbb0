/*
 * Gathers device state (network, battery, storage, memory, orientation, location, root markers and
 * recent logcat) through static helpers that each query a system service, sticky broadcast, file
 * or subprocess when called. Many helpers catch failures and return a default such as "", 0, 0.5
 * or null instead of throwing. The two network helpers share getActiveNetworkInfo2 as their source
 * for the active connection. The only mutable state is the cached orientation:
 * setCachedOrientation fills it, and getOrientation reads it before falling back to measuring the
 * display.
 */
package com.quatadex.android.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.List;
import java.util.regex.Pattern;

public class DeviceInfo {

    /**
     * -t 100 dumps the last 100 log lines and then exits, and -v time adds timestamps; because
     * logcat exits, readLogcat's read loop reaches end of stream.
     */
    public static final String LOGCAT_COMMAND = "logcat -t 100 -v time";

    /**
     * -1 means no size has been cached; otherwise it holds 1, 2 or 3 as set by
     * setCachedOrientation.
     */
    private static int cachedOrientation = -1;

    public static String getNetworkDetails(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        // Builds "<1 for Wi-Fi, else 0>/<subtype>", so Wi-Fi with subtype 0 gives "1/0" and mobile
        // with subtype 13 gives "0/13"; with no connected network it gives "".
        return (info != null && info.isConnected()) ? ((info.getType() == 1) ? "1" : "0") + "/" + info.getSubtype() : "";
    }

    public static double getBatteryLevel(Context context) {
        double level = 0.5D;
        try {
            // A null receiver only returns the sticky battery broadcast and registers nothing; if
            // that intent is null, the NullPointerException is caught and 0.5 stays.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int value = batteryIntent.getIntExtra("level", -1);
            double max = batteryIntent.getIntExtra("scale", -1);
            if ((value > 0) && (max > 0.0D)) {
                // Scale is held as a double, so this divides in floating point: level 45 of scale
                // 100 gives 0.45, and missing extras (-1) leave 0.5.
                level = value / max;
            }
        } catch (Exception ignored) {
        }
        return level;
    }

    public static String getTotalStorage() {
        String totalSize = "";
        try {
            File sdcardPath = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(sdcardPath.getPath());
            // Block count times block size is computed in BigInteger and then narrowed with
            // longValue; for example, 1000 blocks of 4096 bytes give "4096000".
            long availableSize = BigInteger.valueOf(stat.getBlockCount())
                    .multiply(BigInteger.valueOf(stat.getBlockSize()))
                    .longValue();
            totalSize = BigInteger.valueOf(availableSize).toString();
        } catch (Exception ignored) {

        }
        // Any exception above leaves totalSize as "", which is what comes back.
        return TextUtils.isEmpty(totalSize) ? "" : totalSize;
    }

    public static String getAvailableStorage() {
        String totalSize = "";
        try {
            File sdcardPath = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(sdcardPath.getPath());
            // Counts only blocks available to the app, so this is free space on external storage
            // rather than its capacity.
            long availableSize = BigInteger.valueOf(stat.getAvailableBlocks())
                    .multiply(BigInteger.valueOf(stat.getBlockSize()))
                    .longValue();
            totalSize = BigInteger.valueOf(availableSize).toString();
        } catch (Exception ignored) {

        }
        return TextUtils.isEmpty(totalSize) ? "" : totalSize;
    }

    public static boolean isCharging(Context context) {
        boolean isCharging = false;

        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            // Reads the status extra, not the plug type; CHARGING and FULL both give true, and a
            // missing extra (-1) gives false.
            int plugged = batteryIntent.getIntExtra("status", -1);
            isCharging = (plugged == BatteryManager.BATTERY_STATUS_CHARGING) || (plugged == BatteryManager.BATTERY_STATUS_FULL);
        } catch (Exception ignored) {
        }

        return isCharging;
    }

    public static String getNetworkOperator2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String operator = telephonyManager.getNetworkOperator();
        // A null or empty operator code becomes "0", so the caller gets a non-empty string.
        if ((operator == null) || (operator.equals(""))) {
            operator = "0";
        }
        return operator;
    }

    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Bytes the system reports as available overall, not the app's own heap; unlike most
        // helpers here, failures are not caught.
        return memoryInfo.availMem;
    }

    // First line of /proc/meminfo reduced to its digits (kB), returned in bytes by appending "000"
    public static String getTotalMemory() {
        String memory = "";
        try {
            FileReader reader = new FileReader("/proc/meminfo");
            memory = new BufferedReader(reader, 8192).readLine();
            // Strips every non-digit, so "MemTotal:  3906124 kB" becomes "3906124" and then
            // "3906124000" after the suffix; an IOException returns just "000".
            memory = Pattern.compile("[^0-9]").matcher(memory).replaceAll("");
        } catch (IOException localIOException) {
        }
        return memory + "000";
    }

    // 1 = landscape, 2 = portrait, 3 = square
    public static void setCachedOrientation(int smallestWidth, int smallestHeight) {
        // Equal sides give 3; for example, width 1080 and height 1920 give 2.
        cachedOrientation = (smallestWidth > smallestHeight) ? 1 : (smallestHeight > smallestWidth) ? 2 : 3;
    }

    public static int getOrientation(Context context) {
        // Without a cached value the display is measured on every call, and that result is not
        // stored.
        return cachedOrientation == -1 ? computeOrientation(context) : cachedOrientation;
    }

    public static String getAvailableDataStorage() {
        String size = "";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Concatenates the long straight into a string instead of going through TextUtils; any
            // failure returns "".
            size = BigInteger.valueOf(stat.getAvailableBlocks())
                    .multiply(BigInteger.valueOf(stat.getBlockSize()))
                    .longValue() + "";
        } catch (Exception ignored) {
        }
        return size;
    }

    public static int computeOrientation(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService("window");
        // Uses the current rotation of the default display, so the same device can yield 1 or 2
        // depending on how it is held.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels > metrics.heightPixels ? 1 : metrics.heightPixels > metrics.widthPixels ? 2 : 3;
    }

    public static String getTotalDataStorage() {
        String totalSize = "";
        try {
            // Same computation as getTotalStorage, but for the internal data partition.
            File sdcardPath = Environment.getDataDirectory();
            StatFs stat = new StatFs(sdcardPath.getPath());
            long availableSize = BigInteger.valueOf(stat.getBlockCount())
                    .multiply(BigInteger.valueOf(stat.getBlockSize()))
                    .longValue();
            totalSize = BigInteger.valueOf(availableSize).toString();
        } catch (Exception ignored) {
        }
        return TextUtils.isEmpty(totalSize) ? "" : totalSize;
    }

    public static Location getLastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        Location location = null;
        try {
            List<String> providers = locationManager.getProviders(true);
            // Walks the enabled providers from last to first and keeps the first cached fix it
            // finds; no new fix is requested, so the result can be stale or null.
            for (int i = providers.size() - 1; i >= 0; i--) {
                location = locationManager.getLastKnownLocation(providers.get(i));
                if (location != null)
                    break;
            }
        } catch (SecurityException ignored) {
            // Missing location permission also yields null instead of an exception.
            location = null;
        }
        return location;
    }

    public static boolean isRooted() {
        boolean root = false;
        String[] places = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
        // Stops at the first listed directory containing a file named su; only existence is
        // checked, not whether it can run.
        for (String where : places) {
            if (new File(where + "su").exists()) {
                root = true;
                break;
            }
        }
        return root;
    }

    // 0 = offline or unknown, 1 = Wi-Fi, 2/3/4 = mobile 2G/3G/4G by subtype
    public static int getNetworkType(Context context) {
        int networkType = 0;
        NetworkInfo info = getActiveNetworkInfo2(context);
        if (info != null && info.isConnected()) {
            // Connected types other than 1 and 0 keep networkType at 0.
            if (info.getType() == 1)
                networkType = 1;
            else if (info.getType() == 0) {
                // Subtypes not listed, including 0, leave 0; for example, subtype 13 gives 4 and
                // subtype 3 gives 3.
                switch (info.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11: {
                        networkType = 2;
                        break;
                    }
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15: {
                        networkType = 3;
                        break;
                    }
                    // As the last case, this needs no break.
                    case 13: {
                        networkType = 4;
                    }
                }
            }
        }
        return networkType;
    }

    // Recent logcat output without its first two lines, Base64-encoded
    public static String readLogcat() {
        String logcat = "";
        Process process = null;
        BufferedReader bw = null;
        try {
            process = Runtime.getRuntime().exec(LOGCAT_COMMAND);

            bw = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));

            StringBuilder log = new StringBuilder();
            String line;
            int count = 0;
            while ((line = bw.readLine()) != null) {
                count++;

                // The first two lines are dropped, so 100 lines read leave 98, each ending in
                // "\n".
                if (count > 2) {
                    log.append(line);
                    log.append("\n");
                }
            }

            // Flag 0 is Base64.DEFAULT, which inserts line breaks into the output; an IOException
            // anywhere in the try returns "".
            logcat = Base64.encodeToString(log.toString().getBytes("UTF-8"), 0);
        } catch (IOException ignored) {
        } finally {
            if (process != null) {
                try {
                    try {
                        // exitValue throws IllegalThreadStateException while the process still
                        // runs, which triggers destroy; a process that has already exited is left
                        // alone.
                        process.exitValue();
                    } catch (IllegalThreadStateException e1) {
                        process.destroy();
                    }
                } catch (Exception ignored) {
                }
            }
            // The reader is closed after the process is handled, and a failure while closing is
            // swallowed.
            if (bw != null) {
                try {
                    bw.close();
                } catch (Exception ignored) {
                }
            }
        }


        return logcat;
    }

    /**
     * Returns null when there is no active network or the service lookup throws; both callers in
     * this class treat null as offline.
     */
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        NetworkInfo info = null;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
            info = manager.getActiveNetworkInfo();
        } catch (Exception ignored) {
        }
        return info;
    }
}
