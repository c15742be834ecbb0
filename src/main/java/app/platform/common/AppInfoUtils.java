/*
 * Gathers app, device, memory and network details for a Cocos2d-x game and handles the platform
 * work around them: install and device-id records on external storage, packing and uploading crash
 * logs, caching server data, photo and dialog tasks, a wake lock and settings shortcuts. Many
 * entry points get their context from Cocos2dxActivity.getContext() or
 * Cocos2dxHelper.getActivity(), so they expect the engine activity to exist, and UI work is posted
 * with runOnUiThread. Persistent data goes to files under the external storage root and to several
 * SharedPreferences files. Static fields hold shared state: the parsed server JSON, the memory log
 * lines, the open log stream and the wake lock. Identifiers build on each other: getTempId reads a
 * digest-checked file and falls back to getOpenUdid, which can store getDeviceId's UUID.
 */
package app.platform.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.FileNameMap;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import game.sdk.util.log.Logger;
import sdk.base.core.util.NetworkUtil;
import game.base.util.app.ExitListenerRegistry;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.network.http.fileupload.holder.StringHolderFactory;
import org.cocos2dx.lib.KRJ_8y1xBxT_E7Oe.h7Hwi.KRJ_8y1xBxT_E7Oe.mijDI.KRJ_8y1xBxT_E7Oe;
import org.cocos2dx.lib.KRJ_8y1xBxT_E7Oe.h7Hwi.KRJ_8y1xBxT_E7Oe.mijDI.h7Hwi_2;
import org.cocos2dx.lib.fileupload.FileUploader;
import org.cocos2dx.lib.fileupload.UploadOptions;
import org.cocos2dx.lib._MwpEzHtJX;
import org.cocos2dx.lib.bXYP;
import org.cocos2dx.lib.vbSOqI0Z6J;
import org.cocos2dx.lib.view.iwYeLw;
import lormeRia.nkiPaSequentialLink.nkiCommonCa.*;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static except setExitDialogCallback, so callers reach almost everything through
 * the class, and the static fields below are shared by every thread that calls in.
 */
public class AppInfoUtils {

    public static final int PRIMARY_PORT = 20110;
    public static final int DEBUG_PORT = 3011;

    /**
     * Starts with a separator because it is appended straight onto BASE_DIR and the storage root;
     * the stored text has the form id*digest, which parseVerifiedValue checks.
     */
    private static final String TEMP_FILE_NAME = "/temp.txt";
    /**
     * 盐值
     */
    private static final String HASH_SALT = "%^&$^#34";
    /**
     * 日志文件目录
     */
    public static final String CRASH_DIR = "/com/examplestudio/crash";

    public static final String ZIP_DIR = "/com/zip";
    public static final String BASE_DIR = "/com/examplestudio";
    public static final String PHOTO_DIR = "/com/examplestudio/photo";
    public static final String ZIP_PREFS_FILE = "/zip_prefs.txt";
    public static final String UPLOAD_PREFS_FILE = "/upload_prefs.txt";
    /**
     * Opened lazily by writeLogLine and reused by every later call until closeLogStream, so one
     * opened stream means one timestamp-named file.
     */
    public static FileOutputStream logStream;


    public static final int SECONDARY_PORT = 10110;


    public static final String UPLOAD_DIR = "/com/examplestudio/upload";

    private static final String LOG_TAG = "ApplicationInfo";
    /**
     * Filled by logProcessMemory under the class lock; the first entry is a tab-separated header
     * row and each later entry is one sample line ending in a newline.
     */
    public static List<String> logLines;


    public static Uri uri;


    /**
     * Written only by updateNetworkState and read by isNetworkConnected; it holds whatever the
     * last update saw until the next update runs.
     */
    private static boolean isNetworkConnected = false;

    /**
     * Held between setDormancyStatus(true) and setDormancyStatus(false); keeping it in a static
     * field lets the release find the same lock object that was acquired.
     */
    private static PowerManager.WakeLock wakeLock = null;

    public static iwYeLw crashReportThread;

    public static ResultCallback2 resultCallback;

    public static ExitDialogCallback exitDialogCallback;

    public static String cachedString = "";

    /**
     * The last server JSON parsed by saveServerData or loadServerData; each getServer* reader
     * tries loadServerData first while it is still null.
     */
    private static JSONObject resultJson;


    public static int maxWidth = 100;
    public static int maxHeight = 100;

    public static String cachedCountry = "";

    public static  boolean isDebug = false;

    public static int logLevel = 1;

    public static String photoPath = "";

    public static String cropPath = "";

    /**
     * Set once the WelriTix (TalkingData) SDK has been started; every analytics task reads it.
     */
    public static boolean isWelriTixInit = false;

    public static int gameMode = 0;

    static public _MwpEzHtJX getListenerList() {
        return listenerList;
    }

    /**
     * Created with the class; saveServerData calls its h7Hwi after persisting new server data.
     */
    static private _MwpEzHtJX listenerList = new _MwpEzHtJX();

    static public void setResultCallback(ResultCallback2 callback){
        resultCallback = callback;
    }

    /**
     * Set through setInstallInfo; getPhoneInfo adds the install fields only while this is
     * non-null.
     */
    private static bXYP installInfo;

    static public bXYP getInstallInfo(){
        return installInfo;
    }

    static public void setInstallInfo(bXYP info){
        installInfo = info;
    }

    public static String getAppName() {
        // Uses the application label from the manifest, resolved through the package manager; a
        // null engine context makes this line throw.
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void doNothing() {
    }

    public static String getPackageName() {
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        return context.getPackageName();
    }

    public static String getPackageName(Context c) {
        return c.getPackageName();
    }

    public static String getStoreUrl() {
        // Prefers store_url_format and falls back to store_url; either value goes through
        // String.format with the package name, so a value holding one %s gets the package name in
        // its place.
        String url = getInfoByKey("store_url_format");
        try {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            String packageName = context.getPackageName();
            if (TextUtils.isEmpty(url)) {
                url = getInfoByKey("store_url");
                if (!TextUtils.isEmpty(url)) {
                    url = String.format(url, packageName);
                }
            } else {
                url = String.format(url, packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(LOG_TAG, e.getMessage());
        }
        Logger.debug(LOG_TAG, "返回 url" + url);
        return url;
    }

    public static String getVersionName() {
        String versionName = "";
        try {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            // Flags 0 asks for no extra package details; a NameNotFoundException leaves the empty
            // default.
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static String getVersionName(Context c) {
        String versionName = "";
        try {
            PackageInfo pi = c.getPackageManager().getPackageInfo(
                    c.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static int getVersionCode() {
        int versionCode = 0;
        try {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // Stays 0 when the package lookup fails.
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public static String getMimeType(String filename) {
        // The zip type is only kept when the lookup throws; otherwise the map's answer for the
        // file name's extension is returned, whatever it is.
        String contentTypeFor = "application/zip";
        try {
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            contentTypeFor = fileNameMap.getContentTypeFor(filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentTypeFor;
    }

    /**
     * 显示进度框
     */
    public static void showProgressDialog() {
        // The cast expects the engine context to be an Activity; the task goes through
        // runOnUiThread because views may only be touched on the UI thread.
        final Activity activity = (Activity) Cocos2dxActivity.getContext();
        if (activity != null) {
            activity.runOnUiThread(new ShowProgressTask(activity));
        }
    }

    /**
     * 隐藏进度框
     */
    public static void dismissProgressDialog() {

        Logger.debug("测试", "关闭进度条 外层 dismissLoadingDialog");

        final Activity activity = (Activity) Cocos2dxActivity.getContext();
        if (activity != null) {
            activity.runOnUiThread(new CloseProgressTask());
        }
    }

    /**
     * 读取 zip_prefs 文件 查看是否已经压缩过
     *
     * @return 是否压缩过
     */
    public static boolean isZipEnabled() {
        // The prefs file holds the tag followed by the flag, for example isZip1; removing the tag
        // leaves 1, the only value read as true. readFile joins lines, so a trailing newline does
        // not matter.
        boolean isZip = false;
        String tag = "isZip";
        String str = readFile(AppInfoUtils.BASE_DIR + AppInfoUtils.ZIP_PREFS_FILE);

        if (!TextUtils.isEmpty(str)) {
            str = str.replace(tag, "");
            if ("1".equals(str)) {
                isZip = true;
            }
        }
        return isZip;
    }

    public static boolean isUploadEnabled() {
        boolean isUpload = false;
        String tag = "isUpload";
        // Same scheme as isZipEnabled with the tag isUpload, so only the content isUpload1 reads
        // as true.
        String str = readFile(AppInfoUtils.BASE_DIR + AppInfoUtils.UPLOAD_PREFS_FILE);

        if (!TextUtils.isEmpty(str)) {
            str = str.replace(tag, "");
            if ("1".equals(str)) {
                isUpload = true;
            }
        }
        return isUpload;
    }

    public static void zipAndUploadCrashLogs(Context context) {

        Log.e("测试", "开始压缩上传");
        // Needs mounted external storage. Otherwise nothing happens, and every failure inside is
        // caught and printed. The zip_prefs flag lets a run that packed but did not finish go
        // straight to upload.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                boolean isZiped = isZipEnabled();

                final String crashPath = Environment.getExternalStorageDirectory().getCanonicalPath() + CRASH_DIR;
                // Returns the crash files to pack; nothing happens when the list is null or empty.
                List<File> files = h7Hwi_2.KRJ_8y1xBxT_E7Oe(crashPath);
                if (files != null && files.size() > 0) {
                    File dir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + ZIP_DIR);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    // The archive path is fixed, so each run reuses or overwrites the same
                    // log.zip.
                    File file_zip = new File(dir.getPath() + "/log.zip");

                    if (!isZiped) {
                        //开始压缩
                        Log.e("测试", "开始压缩");
                        KRJ_8y1xBxT_E7Oe.h7Hwi(files, file_zip);
                        // The flag is written before the upload starts, so the next run takes the
                        // already-packed branch even if this upload does not go through.
                        writeFile("isZip1", AppInfoUtils.BASE_DIR, AppInfoUtils.ZIP_PREFS_FILE);//设置为压缩过后， 再上传之前，下次就不用再压缩做别的了

                        if (file_zip.exists()) {//压缩文件存在 直接发送文件
                            // Source logs are deleted only once log.zip exists, so a run that
                            // produced no archive keeps them for the next attempt.
                            for (File file : files) {
                                file.delete();
                            }

                            uploadFile(file_zip.getPath(), context);
                        }
                    } else {//已经压缩过，则直接上传
                        Log.e("测试", "已经压缩");

                        if (file_zip.exists()) {
                            uploadFile(file_zip.getPath(), context);
                        } else {
                            // Resetting the flag first means that if packing throws, the next run
                            // reads isZip0 and packs again through the first branch.
                            writeFile("isZip0", AppInfoUtils.BASE_DIR, AppInfoUtils.ZIP_PREFS_FILE);
                            KRJ_8y1xBxT_E7Oe.h7Hwi(files, file_zip);

                            writeFile("isZip1", AppInfoUtils.BASE_DIR, AppInfoUtils.ZIP_PREFS_FILE);//设置为压缩过后， 再上传之前，下次就不用再压缩做别的了
                            if (file_zip.exists()) {
                                uploadFile(file_zip.getPath(), context);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void uploadFile(String name, Context context) {

        Log.e("测试", "发送文件");
        try {
            // Uploads one existing file with the temp id, app version, file name and package name
            // as parameters; the target URL is read from the uploadUrl key, and a missing file or
            // unmounted storage sends nothing.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(name);
                if (file.exists()) {
                    String uploadUrl = AppInfoUtils.getInfoByKey("uploadUrl", context);
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("udid", getTempId(context));
                    paramsMap.put("version", getVersionName(context));
                    paramsMap.put("name", file.getName());
                    paramsMap.put("pack", getPackageName(context));


                    String mimeType = AppInfoUtils.getMimeType(file.getPath());

                    // A new random key is made for each call, so uploading the same file twice
                    // uses two different keys.
                    String uploadFileKey = UUID.randomUUID().toString();

                    UploadOptions.UploadOptionsBuilder uploadOptionsBuilder = new UploadOptions.UploadOptionsBuilder();
                    uploadOptionsBuilder.setSecondaryConfig(new StringHolderFactory());
                    UploadOptions options = new UploadOptions(uploadOptionsBuilder);

                    FileUploader.getInstance().uploadWithListener(paramsMap, uploadFileKey, file.getPath(),
                            mimeType, uploadUrl, new UploadCallback(file), new NoOpProgressListener(), options);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one tab-separated memory sample for this process to logLines. It is synchronized on
     * the class because logLines is a shared list that is created lazily here; the process is
     * found among the running processes by matching its pid.
     */
    @TargetApi(19)
    synchronized public static void logProcessMemory(Context con, String pageName, String tag) {
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager am = ((ActivityManager) con.getSystemService(Activity.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo pi : runningAppProcesses) {
                if (pi.pid == myPid) {
                    String processName = pi.processName;
                    int pids[] = {myPid};
                    Debug.MemoryInfo mem[] = am.getProcessMemoryInfo(pids);
                    // getTotalPss is in kilobytes, so multiplying by 1024 gives bytes for
                    // formatBytes; for example 153600 KB becomes 157286400 bytes, shown as
                    // 150.0MB.
                    String processPss = formatBytes(mem[0].getTotalPss() * 1024);
                    int myUid = pi.uid;

                    String sysTotal = "";
                    String sysAvail = "";
                    // The two entries are the formatted total and available system memory; the
                    // length check leaves both columns empty if that shape ever differs.
                    String sysInfo[] = AppInfoUtils.getMemoryInfo(con);
                    if (sysInfo != null && sysInfo.length == 2) {
                        sysTotal = sysInfo[0];
                        sysAvail = sysInfo[1];
                    }

                    // Strips the unit so the column holds megabytes: an MB value loses its suffix,
                    // a GB value is multiplied by 1024 and a KB value is divided by 1024.
                    String M = "MB";
                    if (processPss.contains(M)) {
                        processPss = processPss.replaceAll(M, "");
                    } else if (processPss.contains("GB")) {
                        processPss = "" + Integer.valueOf(processPss.replaceAll("GB", "")) * 1024;
                    } else if (processPss.contains("KB")) {
                        processPss = "" + Float.valueOf(processPss.replaceAll("KB", "")) / 1024;
                    }


                    // The header goes in only when the list is created here, so a list that was
                    // set back to null gets a fresh header with the next sample.
                    if (AppInfoUtils.logLines == null) {
                        AppInfoUtils.logLines = new ArrayList<>();
                        AppInfoUtils.logLines.add("时间\t机型\t应用版本号\t当前进程名字\tpid\t当前页面名字\tuid\t系统最大内存\t系统可用内存\t本应用使用内存(MB)\t类型\n");
                    }

                    // Column order must stay in step with the header row above: time, model,
                    // version, process, pid, page, uid, system total, system available, process
                    // MB, tag.
                    String line = AppInfoUtils.getTimestamp() + "\t" + Build.MODEL + "\t" + AppInfoUtils.getVersionName() + "\t" + processName + "\t" + myPid + "\t" + pageName + "\t" +
                            myUid + "\t" + sysTotal + "\t" + sysAvail + "\t" + processPss + "\t" + tag + "\n";

                    if (AppInfoUtils.logLines != null){
                        AppInfoUtils.logLines.add(line);
                    }
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getProcessMemory(Context con) {
        String processPss = "";
        try {
            // Same pid lookup as logProcessMemory, but returns the formatted PSS text, such as
            // 150.0MB, or an empty string when the process is not found or the lookup fails.
            int myPid = android.os.Process.myPid();
            ActivityManager am = ((ActivityManager) con.getSystemService(Activity.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo pi : runningAppProcesses) {
                if (pi.pid == myPid) {
                    int pids[] = {myPid};
                    Debug.MemoryInfo mem[] = am.getProcessMemoryInfo(pids);
                    processPss = formatBytes(mem[0].getTotalPss() * 1024);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return processPss;
    }


    /**
     * MD5加密
     *
     * @param byteStr 需要加密的内容
     * @return 返回 byteStr的md5值
     */
    public static String md5(String byteStr) {
        // Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
        // characters, with each byte padded to two digits so 0x0a becomes 0a. Empty or null input
        // gives an empty string, as does a missing MD5 provider.
        if (TextUtils.isEmpty(byteStr)) {
            return "";
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteStr.getBytes());
            byte[] bytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                String temp = Integer.toHexString(0xff & b);
                if (temp.length() == 1) {
                    sb.append("0").append(temp);
                } else {
                    sb.append(temp);
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    //得到设备的id
    public static String getDeviceId(Context c) {
        //mac地址
        String wifiMac = getMacAddress(c);
        // Without a MAC address the Build fields are concatenated into one string instead, so the
        // id then depends only on the device build.
        if (TextUtils.isEmpty(wifiMac)) {
            wifiMac = Build.BOARD + Build.BRAND +
                    Build.CPU_ABI + Build.DEVICE +
                    Build.DISPLAY + Build.HOST +
                    Build.ID + Build.MANUFACTURER +
                    Build.MODEL + Build.PRODUCT +
                    Build.TAGS + Build.TYPE +
                    Build.USER;
        }
        String serial;
        String uuid;
        try {
            // SERIAL is read by reflection. The MAC or build string's hash fills the high 64 bits
            // and the serial's hash the low 64, each int sign-extended to a long. Any failure,
            // such as a missing field or a null value, uses the hash of the literal serial
            // instead.
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            uuid = new UUID(wifiMac.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            uuid = new UUID(wifiMac.hashCode(), "serial".hashCode()).toString();
        }

        return uuid;

    }

    /**
     * 获取open id
     */
    public static String getOpenUdid() {
        // Returns the id stored under openudid in openudid_prefs. On first use it is created as
        // the uppercase hex MD5 of a random UUID, 32 characters. getOpenUdid(Context) writes a
        // different kind of value under the same key, so whichever runs first on a device decides
        // what both return.
        String PREF_KEY = "openudid";

        Context context = Cocos2dxActivity.getContext().getApplicationContext();

        Context c = context;
        try {
            // A package context for this same package; if it cannot be made, the application
            // context is used instead.
            c = context.createPackageContext(context.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
        }

        final SharedPreferences preferences = c.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);

        String openUdid = preferences.getString(PREF_KEY, null);

        if (openUdid == null) {
            try {
                final MessageDigest digest = MessageDigest.getInstance("MD5");
                final byte[] bytes = digest.digest(UUID.randomUUID().toString().getBytes());
                final StringBuilder sb = new StringBuilder(bytes.length * 2);
                for (byte b : bytes) {
                    int value = b & 0xFF;
                    if (value < 0x10) {
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(value));
                    // Rebuilt after every byte, so the kept value is the one produced after the
                    // last of the 16 bytes.
                    openUdid = sb.toString().toUpperCase(Locale.getDefault());
                }

            } catch (NoSuchAlgorithmException e) {

            }

            if (openUdid != null) {
                //save
                final SharedPreferences.Editor edit = preferences.edit();
                edit.putString(PREF_KEY, openUdid);
                // commit writes synchronously, so the id is stored before it is returned.
                edit.commit();
            }
        }

        if (openUdid == null) {
            openUdid = "";
        }
        return openUdid;

    }

    public static bXYP loadInstallInfo() {
        // Rebuilds the install record from INIF.txt, whose comma-separated fields each carry a
        // prefix: && for the value getPhoneInfo reports as firstInstallTime, ## for
        // reInstallCount, %% for upgradeCount, $$ for lastInstallStartTime and ** for a stored
        // version code. The prefix is removed and the rest goes to the matching bXYP setter.
        bXYP info = new bXYP();
        String fileConents = readIniFile();
        String[] arry = fileConents.split(",");
        for (int i = 0; i < arry.length; i++) {
            if (arry[i].contains("&&")) {
                info.KRJ_8y1xBxT_E7Oe(arry[i].replace("&&", ""));
            }
            if (arry[i].contains("##")) {
                info.VddIrmSTV(arry[i].replace("##", ""));
            }
            if (arry[i].contains("%%")) {
                info.iwYeLw(arry[i].replace("%%", ""));
            }
            if (arry[i].contains("$$")) {
                info.hjEBcu7J(arry[i].replace("$$", ""));
            }
            if (arry[i].contains("**")) {
                info.h7Hwi(arry[i].replace("**", ""));
            }
        }

        // isFirstStart clears its flag as it answers, so it is read once here and the answer is
        // kept for the upgrade check below.
        boolean isFirstInstallStart = isFirstStart();
        if (isFirstInstallStart) {
            if (TextUtils.isEmpty(info.KRJ_8y1xBxT_E7Oe())) {
                info.KRJ_8y1xBxT_E7Oe(AppInfoUtils.getTimestamp());
            }
            info.hjEBcu7J(AppInfoUtils.getTimestamp());
            // On a first start a missing ## count starts at 0; an existing one goes up by one and
            // is saved, so a reinstall with ##2 stored becomes ##3.
            if (TextUtils.isEmpty(info.VddIrmSTV())) {
                info.VddIrmSTV("0");
            } else {
                int tinstallingTimes = 0;
                try {
                    // A count that does not parse becomes 0 instead of being kept.
                    tinstallingTimes = Integer.valueOf(info.VddIrmSTV()) + 1;

                } catch (Exception ee) {

                }
                info.VddIrmSTV("" + tinstallingTimes);
                saveInstallInfo(info);
            }
        }

        // Without a stored version code, the upgrade count starts at 0 and the current code is
        // stored; this save also writes any first-start values set above.
        if (TextUtils.isEmpty(info.h7Hwi())) {
            info.iwYeLw("0");
            info.h7Hwi("" + AppInfoUtils.getVersionCode());
            saveInstallInfo(info);

        } else {
            try {
                int upgradeCount = Integer.valueOf(info.h7Hwi());
                int currentCode = AppInfoUtils.getVersionCode();
                // Only a higher current code counts as an upgrade, and on a first start the %%
                // count is not raised. Example: stored **5 and code 6 on a normal start turn %%1
                // into %%2 and store **6 with a new $$ time.
                if (currentCode > upgradeCount) {
                    int tinstallingTimes = 0;
                    if (!isFirstInstallStart) {
                        try {
                            tinstallingTimes = Integer.valueOf(info.iwYeLw()) + 1;
                        } catch (Exception ee) {

                        }
                        info.iwYeLw("" + tinstallingTimes);
                    }
                    info.h7Hwi("" + AppInfoUtils.getVersionCode());
                    info.hjEBcu7J(AppInfoUtils.getTimestamp());
                    saveInstallInfo(info);
                }

            } catch (Exception ee) {

            }

        }

        return info;
    }

    private static void saveInstallInfo(bXYP info) {
        // Writes the five fields in the fixed order &&, ##, %%, $$, ** with commas between them,
        // the layout loadInstallInfo parses, and replaces the whole INIF.txt.
        String sb = "";
        sb += "&&";
        sb += info.KRJ_8y1xBxT_E7Oe();
        sb += ",";

        sb += "##";
        sb += info.VddIrmSTV();
        sb += ",";

        sb += "%%";
        sb += info.iwYeLw();
        sb += ",";

        sb += "$$";
        sb += info.hjEBcu7J();
        sb += ",";

        sb += "**";
        sb += info.h7Hwi();
        writeIniFile(sb);
    }


    public static String getTimestamp() {
        // The pattern has no spaces, colons or slashes, so writeLogLine can also use the result as
        // a file name; a new formatter is built on each call, in the default locale and time zone.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS");
        return sdf.format(date);
    }


    /**
     * 检查应用是否第一次运行
     */
    public static boolean isFirstStart() {
        // Returns true once per stored preferences: the first call finds no first_start entry,
        // gets the default true and commits false, so every later call returns false. An exception
        // leaves the answer false.
        boolean is_first_start = false;
        try {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            final Context c = context.createPackageContext(context.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            final SharedPreferences preferences = c.getSharedPreferences("install_prefs", Context.MODE_PRIVATE);
            is_first_start = preferences.getBoolean("first_start", true);
            if (is_first_start) {
                final SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("first_start", false);
                edit.commit();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return is_first_start;
    }

    /**
     * 读取 INIF.txt 文件
     */
    public static String readIniFile() {
        // Reads <external storage>/<package>/INIF.txt and joins its lines with no separator;
        // returns an empty string when storage is not mounted, the file is missing or reading
        // fails.
        String content = "";
        StringBuffer sbuffer = new StringBuffer();

        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// sd卡是否存在
                File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + getPackageName() +File.separator + "INIF.txt");
                if (!file.exists()) {
                } else {
                    FileInputStream fis = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));

                    String str = null;
                    while ((str = reader.readLine()) != null) {
                        sbuffer.append(str);
                    }
                    fis.close();
                }
            }//把文件读进缓冲区
        } catch (Exception e) {
            e.printStackTrace();
        }
        content = sbuffer.toString();

        return content;
    }

    /**
     * 保存一个INIF.txt文件
     */
    public static void writeIniFile(String contents) {
        // Creates the <package> directory on external storage if needed and overwrites INIF.txt
        // with the text in the platform default charset; failures are printed and otherwise
        // ignored.
        try {
            //写到指定的目录
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File fileDir = new File(
                        Environment.getExternalStorageDirectory().getCanonicalPath()
                                + File.separator + getPackageName());
                if (!fileDir.exists()) {
                    boolean result = fileDir.mkdirs();
                    if (result) {
                        Log.e(LOG_TAG, "目录创建成功");
                    } else {
                        Log.e(LOG_TAG, "目录创建失败");
                    }
                } else {
                    Log.e(LOG_TAG, "目录文件已存在");
                }
                String crashPath = fileDir.getCanonicalPath() + File.separator + "INIF.txt";
                FileOutputStream fos = new FileOutputStream(crashPath);
                fos.write(contents.getBytes());
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeLogLine(String str) {

        // Appends the text as given, without adding a newline, to the stream in logStream. The
        // first call on mounted storage opens a new file named by getTimestamp, in a directory
        // named from the package name plus the myChannel key.
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                if (logStream == null) {
                    File fileDir = new File(Environment.getExternalStorageDirectory()
                            .getCanonicalPath()
                            + File.separator + getPackageName() + "_" + getInfoByKey("myChannel"));
                    if (!fileDir.exists()) {
                        boolean result = fileDir.mkdirs();
                    }
                    logStream = new FileOutputStream(fileDir.getCanonicalPath()
                            + File.separator + AppInfoUtils.getTimestamp() + ".txt");
                }
                if (logStream != null) {
                    Log.i("测试", "写入文件啦:" + str);
                    logStream.write(str.getBytes());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeLogStream() {
        // Does nothing when no stream was opened; errors from close are printed only.
        if (logStream != null) {
            try {

                logStream.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public static String getWifiMacAddress(Context context) {

        // Asks WifiManager for the current connection's MAC; any failure, such as a missing
        // service, returns the empty default.
        String macAddress = "";

        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();

            macAddress = info.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return macAddress;
    }

    /**
     * Android 23 及之后使用此方法获取
     *
     * @return wlan0 的 mac 地址
     */
    public static String getWlanMacAddress() throws SocketException {
        // Walks every network interface and formats each hardware address as uppercase hex pairs
        // joined by colons, so bytes 0A 1B become 0A:1B. Only the interface named wlan0 is kept.
        // Interfaces without a hardware address are skipped, and the result is empty when there is
        // no wlan0.
        String mac = "";
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces.hasMoreElements()) {
            NetworkInterface iF = interfaces.nextElement();
            byte[] addr = iF.getHardwareAddress();
            if (addr == null || addr.length == 0) {
                continue;
            }

            StringBuilder buf = new StringBuilder();
            for (byte b : addr) {
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                // Drops the colon left after the last pair.
                buf.deleteCharAt(buf.length() - 1);
            }
            String result = buf.toString();
            if (iF.getName().equals("wlan0")) {
                mac = result;
            }
        }
        return mac;
    }

    public static String getMacAddress(Context context) {
        // Chooses the source by platform level: below Android M through WifiManager, from M on
        // from the wlan0 interface, where the fixed 02:00:00:00:00:00 answer counts as no address.
        // Errors are printed and give an empty string.
        String macAddress = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                macAddress = AppInfoUtils.getWifiMacAddress(context);
            }catch (Exception e){
                e.printStackTrace();
            }

        } else {
            try {
                macAddress = AppInfoUtils.getWlanMacAddress();
                if(TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00")){
                    macAddress = "";
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return macAddress;
    }

    public static String getTempId(){
        // Returns the verified id from BASE_DIR/temp.txt. When the file is missing, unreadable or
        // fails its digest check, the id is taken from getOpenUdid with a package context and
        // written back with saveTempId.
        String tempId = readFileVerified(AppInfoUtils.BASE_DIR + TEMP_FILE_NAME);
        if(TextUtils.isEmpty(tempId)){
            Context context = Cocos2dxActivity.getContext().getApplicationContext();

            Context c = context;
            try {
                c = context.createPackageContext(context.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
            }

            tempId = AppInfoUtils.getOpenUdid(c);
            saveTempId(tempId);
        }
        return tempId;
    }

    public static String getPathFromUri(Uri selectedImage) {
        // Looks up the MediaStore DATA column for the uri through the activity's managed query and
        // returns the first row's value; without an engine activity the result is null.
        String picturePath = null;
        Cocos2dxActivity cocos2dxActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

        if (cocos2dxActivity != null) {

            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor c = cocos2dxActivity.managedQuery(selectedImage, filePathColumn, null, null, null);
            int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            c.moveToFirst();

            picturePath = c.getString(columnIndex);
        }
        return picturePath;
    }

    public static void openCamera(int maxwidth, int maxheight) {
        // The shared photo result listener is registered with the engine before the capture task
        // is posted, so the returning activity result can reach it; the size limits go to
        // CameraCaptureTask.
        Cocos2dxActivity cocos2dxActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (cocos2dxActivity != null) {
            Cocos2dxHelper.addOnActivityResultListener(PhotoResultListener.INSTANCE);
            cocos2dxActivity.runOnUiThread(new CameraCaptureTask(maxwidth, maxheight, cocos2dxActivity));
        }
    }

    public static void showPhotoSelector(int maxwidth, int maxheight) {
        // Same listener registration as openCamera, then PickImageTask is posted with the size
        // limits.
        Cocos2dxActivity cocos2dxActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (cocos2dxActivity != null) {
            Cocos2dxHelper.addOnActivityResultListener(PhotoResultListener.INSTANCE);
            cocos2dxActivity.runOnUiThread(new PickImageTask(maxwidth, maxheight, cocos2dxActivity));
        }
    }

    /**
     * 压缩图片
     */
    public static void compressImage(String picturePath, int quality) {
        // Samples the image down so that its longer side comes to about 1000 pixels, then
        // re-encodes it as JPEG over the same file, replacing the original.
        BitmapFactory.Options opts = new BitmapFactory.Options(); //获取缩放像素参数
        // The first decode only fills outWidth and outHeight without allocating pixels, so the
        // size can be checked before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, opts);
        opts.inJustDecodeBounds = false;
        float multiple = 1;
        // A 4000x3000 image gives multiple = 4 and inSampleSize = 5, which the decoder rounds
        // down to 4, so 1000x750. A square image matches neither branch, so multiple stays 1 and
        // inSampleSize is 2. Sides of 1000 or less also leave multiple at 1.
        if (opts.outWidth > opts.outHeight && opts.outWidth > 1000f) {
            multiple = opts.outWidth / 1000f;
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > 1000f) {
            multiple = opts.outHeight / 1000f;
        }
        opts.inSampleSize = (int) multiple + 1;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        Bitmap smallBitmap = BitmapFactory.decodeFile(picturePath, opts); //内存中缩小到指定比例图片
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // quality is the JPEG quality from 0 to 100 passed to Bitmap.compress; the whole encoded
        // image is held in memory before the file is overwritten.
        smallBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos); //压缩质量

        try {
            FileOutputStream fros = new FileOutputStream(new File(picturePath));
            fros.write(baos.toByteArray());
            fros.flush();
            fros.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showPhoto(String fileName, boolean isTakePhoto) {
        // Registers the same photo result listener, then posts ShowPhotoTask with the file name
        // and whether it came from the camera.
        Cocos2dxActivity cocos2dxActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

        if (cocos2dxActivity != null) {
            Cocos2dxHelper.addOnActivityResultListener(PhotoResultListener.INSTANCE);
            cocos2dxActivity.runOnUiThread(new ShowPhotoTask(fileName, cocos2dxActivity, isTakePhoto));
        }
    }

    static public Bitmap decodeScaledBitmap(String path, int destWidth, int destHeight) {

        // Decodes the image subsampled by the larger of its width and height ratios to the
        // destination size. Example: a 4000x3000 image with destination 1000x1000 gives ratios 4
        // and 3, so inSampleSize is 4 and the bitmap is 1000x750.
        Bitmap scaledBitmap = null;
        try {

            float scaleWidth  = 0;
            float scaleHeight = 0;

            // Read in the dimensions of the image on disk
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(path, options);

            // Figure out how much to scale down by
            int imgWidth = options.outWidth;
            int imgHeight = options.outHeight;


            // When the image already fits, both ratios stay 0, and the decoder treats a sample
            // size of 0 or 1 as full size.
            if (imgWidth > destWidth || imgHeight > destHeight){
                scaleWidth = (float)imgWidth/destWidth;
                scaleHeight = (float)imgHeight/destHeight;

                Logger.debug("photoInfo","图片 width "+imgWidth);
                Logger.debug("photoInfo","图片 height "+imgHeight);

                Logger.debug("photoInfo","屏幕 w "+destWidth);
                Logger.debug("photoInfo","屏幕 h "+destHeight);
            }

            options.inJustDecodeBounds = false;

            float maxScale = Math.max(scaleWidth, scaleHeight);

            Logger.debug("photoInfo","scaleWidth "+scaleWidth);
            Logger.debug("photoInfo","scaleHeight "+scaleHeight);

            // The ratio is truncated: 2500x1000 into 1000x1000 gives 2.5, sample size 2 and a
            // 1250x500 bitmap, which is still wider than the destination. The decoder also rounds
            // sizes that are not powers of two down.
            options.inSampleSize = (int) maxScale;

            Logger.debug("photoInfo","最后缩放比 "+maxScale);

            WeakReference<Bitmap> srcWeakRefBitmap = new WeakReference<Bitmap>(BitmapFactory.decodeFile(path, options));
            scaledBitmap = srcWeakRefBitmap.get();

        }catch (Exception ex){
            // An exception leaves the null default as the result.
            ex.printStackTrace();
        }

        return scaledBitmap;
    }



    public static void cropImage(final Uri uri) {
        // Same listener registration as the other photo entry points, then CropImageTask is posted
        // with the uri.
        Cocos2dxActivity cocos2dxActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (cocos2dxActivity != null) {
            Cocos2dxHelper.addOnActivityResultListener(PhotoResultListener.INSTANCE);
            cocos2dxActivity.runOnUiThread(new CropImageTask(uri, cocos2dxActivity));
        }

    }

    public static String getTempId(Context c){
        // Same as getTempId(), but a new id is derived from the preferences of the given context.
        String tempId = readFileVerified(AppInfoUtils.BASE_DIR + TEMP_FILE_NAME);
        if(TextUtils.isEmpty(tempId)){
            tempId = AppInfoUtils.getOpenUdid(c);
            saveTempId(tempId);
        }
        return tempId;
    }

    public static void saveTempId(String tempId){
        // Stores the id as id*digest, where the digest is md5 of HASH_SALT followed by the id, in
        // BASE_DIR/temp.txt. For id abc the file holds abc, an asterisk, then 32 hex characters;
        // nothing is written when storage is not mounted.
        String digestStr = md5(HASH_SALT + tempId);
        String str = tempId + "*" + digestStr;
        try {
            //写到指定的目录
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File fileDir = new File(Environment.getExternalStorageDirectory()
                        .getCanonicalPath() + BASE_DIR);
                if (!fileDir.exists()) {
                    boolean result = fileDir.mkdirs();
                }

                FileOutputStream fos = new FileOutputStream(fileDir.getCanonicalPath() + TEMP_FILE_NAME);
                fos.write(str.getBytes());
                fos.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overwrites the file at storage root + dir + fileName, joined without separators, so both
     * parts must begin with a slash, as BASE_DIR and ZIP_PREFS_FILE do; the directory is created
     * if missing.
     */
    static public void writeFile(String str, String dir, String fileName) {

        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File fileDir = new File(Environment
                        .getExternalStorageDirectory()
                        .getCanonicalPath() + dir);
                if (!fileDir.exists()) {
                    boolean result = fileDir.mkdirs();
                }

                FileOutputStream fos = new FileOutputStream(
                        fileDir.getCanonicalPath()
                                + fileName);


                fos.write(str.getBytes());
                fos.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验并取出文件内容中的数据
     *
     * @return 校验通过的数据, 否则为空
     */
    private static String parseVerifiedValue(String fileContents) {
        // Splits on the asterisk and needs exactly two parts; the first part is returned only when
        // the second equals md5 of HASH_SALT plus the first. No asterisk, extra asterisks or a
        // wrong digest give an empty string, so an id containing an asterisk never verifies.
        String fileData = "";
        String digestStr;
        String token = "";
        String splitStr = "\\*";

        if(fileContents.contains("*")){
            String[] arry = fileContents.split(splitStr);
            if(arry.length == 2){
                fileData = arry[0];
                digestStr = arry[1];
                if (digestStr.equals(md5(HASH_SALT + fileData))) {
                    token = fileData;
                }
            }
        }
        return token;
    }

    public static String readFileVerified(String fileName) {
        // Reads like readFile, then keeps only the part that passes parseVerifiedValue; empty when
        // the file is missing or the check fails.
        String content = "";

        StringBuffer stringBuffer = new StringBuffer();
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// sd卡是否存在
                File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + fileName);
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));

                    String str = null;
                    while ((str = reader.readLine()) != null) {
                        stringBuffer.append(str);
                    }
                    fis.close();
                }
            }//把文件读进缓冲区

        } catch (Exception e) {
            e.printStackTrace();
        }

        content = stringBuffer.toString();
        if(!TextUtils.isEmpty(content)){
            content = parseVerifiedValue(content);
        }
        return content;

    }

    public static String readFile(String fileName) {
        // Reads a file under the external storage root, where fileName starts with a slash, and
        // joins its lines with no separator; returns empty on unmounted storage, a missing file or
        // a read error.
        String content = "";

        StringBuffer stringBuffer = new StringBuffer();
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// sd卡是否存在
                File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + fileName);
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));

                    String str = null;
                    while ((str = reader.readLine()) != null) {
                        stringBuffer.append(str);
                    }
                    fis.close();
                }
            }//把文件读进缓冲区

        } catch (Exception e) {
            e.printStackTrace();
        }

        content = stringBuffer.toString();

        return content;

    }

    /**
     * 获取open id
     */
    public static String getOpenUdid(Context c) {

        // On first use, stores getDeviceId's UUID with its dashes removed, 32 lowercase hex
        // characters, under the same openudid key that getOpenUdid() uses; after that both methods
        // return the stored value.
        String PREF_KEY = "openudid";
        final SharedPreferences preferences = c.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);

        String openUdid = preferences.getString(PREF_KEY, null);

        if (openUdid == null) {

            openUdid = AppInfoUtils.getDeviceId(c);
            openUdid = openUdid.replaceAll("-", "");

            if (openUdid != null) {
                //save
                final SharedPreferences.Editor edit = preferences.edit();
                edit.putString(PREF_KEY, openUdid);
                edit.commit();
            }
        }

        return openUdid;

    }

    /**
     * Starts the given activity of another installed app.
     */
    public static void launchApp(String packageName, String activityName) {
        // The explicit component names the target activity, and FLAG_ACTIVITY_NEW_TASK lets the
        // start work when the engine context is not an Activity; an unknown package or activity
        // makes startActivity throw to the caller.
        Context context = Cocos2dxActivity.getContext();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(packageName, activityName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Tells every registered exit callback, then finishes the game's activities.
     */
    public static void exitApp() {
        ExitListenerRegistry.getInstance().dispatchAppExit();
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * An instance method that writes the shared static field, so it is called on an AppInfoUtils
     * object while the value is seen through the class.
     */
    public void setExitDialogCallback(ExitDialogCallback callback) {
        exitDialogCallback = callback;
    }

    public static void showExitDialog() {
        // Posts ExitDialogTask to the UI thread; nothing happens without an engine activity.
        Cocos2dxActivity cocos2dxActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (cocos2dxActivity != null) {
            cocos2dxActivity.runOnUiThread(new ExitDialogTask());
        }
    }

    public static void showNoticeDialog() {
        // Posts NoticeDialogTask the same way as showExitDialog.
        Cocos2dxActivity cocos2dxActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (cocos2dxActivity != null) {
            cocos2dxActivity.runOnUiThread(new NoticeDialogTask());
        }
    }

    /**
     * Delegates with the engine's application context; null while the engine has no context.
     */
    public static String getInfoByKey(String key) {

        String result;

        Context context = Cocos2dxActivity.getContext() == null ? null : Cocos2dxActivity.getContext().getApplicationContext();
        if(context == null) {
            Logger.debug(LOG_TAG, "getInfoByKey context==null");
            result = null;

        }else{
            result =getInfoByKey(key,context);
        }

        return result;
    }

    public static String getInfoByKey(String key, Context context){
        // Returns null only when the context is null or the key is empty; otherwise the result is
        // a value or an empty string. Three keys are computed on each call; every other key is
        // looked up in the store, then in the app's string resources, and a resource hit is
        // written back to the store.
        String result = null;

        if(context==null){
            Logger.debug(LOG_TAG, "getInfoByKey context=null");
        }else if(key == null || key.isEmpty()){
            Logger.debug(LOG_TAG, "getInfoByKey key==null||key.isEmpty()");
        }else{

            // When org.cocos2dx.lib.VddIrmSTV.KRJ_8y1xBxT_E7Oe.h7Hwi() returns 0, every pair from
            // the packaged JSON is put into the same store before the lookup.
            if(org.cocos2dx.lib.VddIrmSTV.KRJ_8y1xBxT_E7Oe.h7Hwi() == 0) {
                cacheStringsFromJson(context);
            }

            if (key.equals("Country")) {
                result = getPhoneCountry();
            }else if (key.equals("DeviceInfo")) {
                result = getPhoneInfo();
            }
            else if (key.equals("advertising_id")) {
                // Read from the engine's stored values through Cocos2dxHelper.getStringForKey,
                // with an empty default.
                result = Cocos2dxHelper.getStringForKey("advertising_id", "");
            } else {

                result = (String)org.cocos2dx.lib.VddIrmSTV.KRJ_8y1xBxT_E7Oe.h7Hwi(key);

                if(!TextUtils.isEmpty(result)){
                    Log.i(context.getPackageName(), " ApplicationInfo CacheMemoryStaticUtils true " + key + " " + result);
                }else{
                    Log.i(context.getPackageName(), " ApplicationInfo CacheMemoryStaticUtils false " + key);

                    // getIdentifier returns 0 when no string resource has this name; a key such as
                    // uploadUrl matches a resource named uploadUrl.
                    int identifier  =  context.getResources().getIdentifier(key,"string",context.getPackageName());

                    if(identifier > 0){
                        result = context.getResources().getString(identifier);

                        org.cocos2dx.lib.VddIrmSTV.KRJ_8y1xBxT_E7Oe.h7Hwi(key,result);

                        Logger.debug(LOG_TAG, "getIdentifier" + key + ":" + result);
                    }else{
                        Logger.debug(LOG_TAG, "getInfoByKey 查询不到数值 " + key + ":" + result);
                        result = "";
                    }
                }
            }
        }
        return result;
    }

    private static void cacheStringsFromJson(Context context) {
        // Reads the text returned by org.cocos2dx.lib.VddIrmSTV.h7Hwi_2 for this package, parses
        // it as one JSON object and stores each key and value through KRJ_8y1xBxT_E7Oe.h7Hwi(key,
        // value). getString turns numbers and booleans into text; text that does not parse as an
        // object is logged and stores nothing.
        String fromAssets_2 = org.cocos2dx.lib.VddIrmSTV.h7Hwi_2.h7Hwi(context, org.cocos2dx.lib.VddIrmSTV.h7Hwi_2.KRJ_8y1xBxT_E7Oe(context.getPackageName()));
        try {
            JSONObject jsonObject = new JSONObject(fromAssets_2);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.getString(key);
                org.cocos2dx.lib.VddIrmSTV.KRJ_8y1xBxT_E7Oe.h7Hwi(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug(LOG_TAG, " getJSONObject JSONException");
        }
    }

    public static String getValueFromJson(String key, Context context) {
        // Reads and parses the same packaged JSON on every call, without the store; returns the
        // value through optString, or null when the key is absent or the text does not parse.
        String result = null;

        String fromAssets_2 = org.cocos2dx.lib.VddIrmSTV.h7Hwi_2.h7Hwi(context, org.cocos2dx.lib.VddIrmSTV.h7Hwi_2.KRJ_8y1xBxT_E7Oe(context.getPackageName()));
        try {
            JSONObject jsonObject = new JSONObject(fromAssets_2);
            if (jsonObject.has(key)) {
                result = jsonObject.optString(key);
                Log.i(context.getPackageName(), " ApplicationInfo getJSONObject has true " + key + " " + result);

            } else {
                Log.i(context.getPackageName(), " ApplicationInfo getJSONObject has false " + key);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug(LOG_TAG, " getJSONObject JSONException");
        }

        return result;
    }


    public static boolean isNetworkAvailable() {
        // True only when there is an active network that reports itself both connected and
        // available; a missing manager, no active network or any exception gives false.
        boolean result = false;
        try {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    result = activeNetworkInfo.isConnected()
                            && activeNetworkInfo.isAvailable();
                }
            }
        } catch (Exception e) {
        }
        return result;
    }


    public static boolean isPackageInstalled(Context mContext, String packageName) {

        // Scans the installed package list for an exact name match and stops at the first hit.
        boolean installed = false;
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if (packageInfo.packageName.equals(packageName)) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }


    /**
     * 社交相关 start
     *
     * @param shareType 社交类型
     */
    public static boolean startThirdPartyApp(String shareType) {
        // The share task is posted for any type, but true comes back only for start_app_wx,
        // start_app_qq and start_app_alipay; the result is chosen from the type alone, not from
        // what the task does.
        Cocos2dxActivity cocos2dxActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        boolean result = false;
        if (cocos2dxActivity != null) {
            cocos2dxActivity.runOnUiThread(new ShareAppTask(shareType, cocos2dxActivity));
            if ("start_app_wx".equals(shareType)) {
                result = true;
            } else if ("start_app_qq".equals(shareType)) {
                result = true;
            } else if ("start_app_alipay".equals(shareType)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 服务器返回的数据
     **/
    public static void saveServerData(final String jsonstr) {
        // Parses first, then saves the raw text under serverData in myServerData_prefs and calls
        // h7Hwi on listenerList. A parse failure keeps the earlier resultJson but still saves the
        // text; without an engine activity nothing is saved and listenerList is not called.
        Logger.debug(LOG_TAG, "json " + jsonstr);
        try {
            resultJson = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(LOG_TAG, e.getMessage());
        }

        final Cocos2dxActivity cocos2dxActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (cocos2dxActivity == null) {
            Logger.error(LOG_TAG, "activity is null");
        } else {
            SharedPreferences.Editor editor = cocos2dxActivity.getSharedPreferences("myServerData_prefs", Context.MODE_PRIVATE).edit();
            editor.putString("serverData", jsonstr);
            editor.commit();
            if (listenerList != null) {
                listenerList.h7Hwi();
            }
        }
    }


    public static void loadServerData(){
        // Restores resultJson from the saved serverData text; a missing activity, an empty entry
        // or text that does not parse leaves resultJson as it was.
        Cocos2dxActivity activity = ((Cocos2dxActivity)Cocos2dxHelper.getActivity());
        if (activity == null){
            Logger.debug(LOG_TAG, "actvity is null ");

        } else {
            SharedPreferences sp = activity.getSharedPreferences("myServerData_prefs", Context.MODE_PRIVATE);
            String jsonData = sp.getString("serverData", null);
            if (TextUtils.isEmpty(jsonData)){
                Logger.debug(LOG_TAG, "data is null ");
            }else {
                try {
                    resultJson = new JSONObject(jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.debug(LOG_TAG, "exception " + e.getMessage());
                }
            }

        }
    }


    public static String getServerString(String key){
        // Loads the saved data when nothing is cached yet, then returns the key's value through
        // getString, which gives numbers as text; a missing key, no data or an error gives an
        // empty string.
        if (resultJson == null){
            Logger.debug(LOG_TAG, "resultJsonObject is null ");
            //没有获取到
            loadServerData();
        }

        String str = "";
        if (resultJson != null){
            try{
                if (resultJson.has(key)){
                    str = resultJson.getString(key);
                }else{
                    Logger.debug(LOG_TAG, "jsonstr key is not exist " + key);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.error(LOG_TAG, e.getMessage());
            }
        }
        return str;
    }

    public static JSONArray getServerArray(String key){
        // Null when the key is missing, the value is not a JSON array or no data could be loaded.
        JSONArray array = null;
        if (resultJson == null){
            loadServerData();
        }
        if (resultJson != null){
            try{
                if (resultJson.has(key)){
                    array = resultJson.getJSONArray(key);
                }else{
                    Logger.debug(LOG_TAG,"jsonstr key is not exist "+key);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.error(LOG_TAG,e.getMessage());
            }

        }else {
            Logger.error(LOG_TAG,"jsonarry is null");
        }

        return array;
    }


    //JSONObject
    public static JSONObject getServerObject(String key){
        // Null when the key is missing, the value is not a JSON object or no data could be loaded.
        JSONObject object = null;
        if (resultJson == null){
            Logger.error(LOG_TAG,"resultJsonObject is null");
            loadServerData();
        }
        if (resultJson != null){
            try {
                if (resultJson.has(key)){
                    object = resultJson.getJSONObject(key);
                }else{
                    Logger.debug(LOG_TAG,"jsonstr key is not exist "+key);
                }

            }catch (Exception e ){
                e.printStackTrace();
                Logger.error(LOG_TAG,e.getMessage());
            }
        } else {
            Logger.error(LOG_TAG,"resultJsonObject is null");
        }
        return object;
    }


    public static int getServerInt(JSONObject object , String key){
        // Reads the key from the cached server data, not from the object argument; getInt accepts
        // numbers and numeric strings, and anything else or a missing key gives 0.
        if (resultJson == null){
            Logger.error(LOG_TAG,"resultJsonObject is null");
            loadServerData();
        }

        int intBuff = 0;
        if (resultJson != null){
            try {
                if (resultJson.has(key)){
                    intBuff = resultJson.getInt(key);
                }else{
                    Logger.debug(LOG_TAG,"jsonstr key is not exist "+key);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.error(LOG_TAG,e.getMessage());
            }
        }else {
            Logger.error(LOG_TAG,"resultJsonObject is null");
        }
        return intBuff;
    }

    public static void showTip(String key , String msg) {
        // Posts TipShowRunnable with the key and message to the UI thread; nothing happens without
        // an engine activity.
        Cocos2dxActivity cocos2dxActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if(cocos2dxActivity!= null){
            cocos2dxActivity.runOnUiThread(new TipShowRunnable(key,msg));
        }
    }

    //{"device_id": ..., "mac": ...}
    public static String getDeviceIdJson(){

        // device_id falls back in order: the telephony device id, then the Wi-Fi MAC, then
        // ANDROID_ID; mac holds the Wi-Fi MAC as read. A SecurityException only skips the
        // telephony source, while any other failure makes the method return null.
        String result = null;
        try {
            final Context context = Cocos2dxActivity.getContext().getApplicationContext();

            JSONObject jsonObj = new JSONObject();

            WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInf = wifiMan.getConnectionInfo();

            String macAddr = wifiInf.getMacAddress();
            final TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceIdEmei = null;
            try {
                deviceIdEmei = tManager.getDeviceId();
            } catch (SecurityException se) {
                se.printStackTrace();
            }
            if(true == TextUtils.isEmpty(deviceIdEmei)) {
                deviceIdEmei  = macAddr;
            }
            if(true == TextUtils.isEmpty(deviceIdEmei)) {
                deviceIdEmei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            jsonObj.put("mac", macAddr);
            jsonObj.put("device_id", deviceIdEmei);

            result = jsonObj.toString();
        } catch (Exception e) {
        }

        return  result;

    }

    /**
     * 设置休眠
     */
    public static void setDormancyStatus(boolean dormancyStatus){


        Logger.info(AppInfoUtils.class.getName(), String.format("setDormancyStatus = %s", dormancyStatus));

        // true acquires a screen-dim wake lock tagged with the context's class name, and a second
        // true finds the lock set and does nothing. false releases a held lock and clears the
        // field, so a later true makes a new one.
        if(true == dormancyStatus) {
            if(wakeLock == null) {
                Context context = Cocos2dxActivity.getContext();
                PowerManager powerMgr = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
                wakeLock = powerMgr.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, context.getClass().getCanonicalName());
                wakeLock.acquire();
            }
        }
        else {
            if(wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }


    /**
     * 获取国家信息
     */
    public static String getPhoneCountry(){
        // Returns the country code of the configuration's locale, such as US, or an empty string
        // when it cannot be read.
        String country = "";
        try{
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            Configuration cfg = context.getResources().getConfiguration();
            country = cfg.locale.getCountry();
        }catch(Exception e){
            Logger.debug(AppInfoUtils.class.getName(), String.format("getPhoneCountry, ex = %s", e));
        }

        return country;
    }

    /**
     *
     * 获取手机信息
     * */
    public static String getPhoneInfo(){
        // Collects device, memory, CPU, network, display, OpenGL ES, process memory and time zone
        // values into one JSON object. Key names are written exactly as spelled, including IsWife
        // and currentMerryInfo. Any exception, such as a missing telephony service, returns an
        // empty string instead of partial data.
        String jsonStr = "";

        try{
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            final TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String brand = Build.BRAND;
            String model = Build.MODEL;
            String version = Build.VERSION.RELEASE;
            String simServices = tManager.getSimOperatorName();
            String mems[] = AppInfoUtils.getMemoryInfo(context);
            String cpuinfo[] = AppInfoUtils.getCpuInfo();

            String isWifiStr = "False";
            //是否wifi链接
            if (NetworkUtil.isWifi(context)) {
                isWifiStr = "True";
            }

            Logger.debug(LOG_TAG, "isWifi" + isWifiStr);

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("Phone.Brand", brand);
            jsonObj.put("Phone.Model", model);
            jsonObj.put("Android.Os.Version", version);
            jsonObj.put("Sim.Service", simServices);
            jsonObj.put("TotalMem", mems[0]);
            jsonObj.put("AvailMem", mems[1]);

            jsonObj.put("CPUModel", cpuinfo[0]);
            jsonObj.put("CPUFrequency", cpuinfo[1]);

            jsonObj.put("package", "" + AppInfoUtils.getPackageName());
            jsonObj.put("versioncode", "" + AppInfoUtils.getVersionCode());
            jsonObj.put("IsWife", isWifiStr);

            jsonObj.put("Resolution", AppInfoUtils.getResolution(context));
            jsonObj.put("OpenGL-Version", AppInfoUtils.getGlEsVersion(context));

            jsonObj.put("currentMerryInfo", AppInfoUtils.getProcessMemory(context));
            jsonObj.put("timeZone", getTimeZone());

            //安装信息
            if (installInfo != null){
                jsonObj.put("firstInstallTime",installInfo.KRJ_8y1xBxT_E7Oe());
                jsonObj.put("reInstallCount",installInfo.VddIrmSTV());
                jsonObj.put("upgradeCount",installInfo.iwYeLw());
                jsonObj.put("lastInstallStartTime",installInfo.hjEBcu7J());
            }

            jsonStr = jsonObj.toString();
        }catch(Exception e){
            Logger.debug(AppInfoUtils.class.getName(), String.format("getPhoneInfo, ex = %s", e));
        }

        return jsonStr;
    }

    /**
     * 获取时区
     */
    public static String getTimeZone(){
        // Uses the default zone's raw offset, which ignores daylight saving time, formatted
        // without GMT and with a colon, such as +08:00.
        TimeZone tz = TimeZone.getDefault();
        String defaultTimeZone = formatTimeZone(false, true, tz.getRawOffset());
        return defaultTimeZone;
    }

    public static String formatTimeZone(boolean includeGmt, boolean includeColon, int rawOffsetInMillis) {
        // Turns an offset in milliseconds into a sign, two-digit hours and two-digit minutes:
        // 19800000 ms is 330 minutes, giving +05:30 with the colon, and -18000000 ms gives -05:00.
        // Integer division drops any part below a whole minute.
        int min = rawOffsetInMillis / 60000;
        char sign = '+';
        if (min < 0) {
            sign = '-';
            min = -min;
        }
        int hours = min / 60;
        int minutes = min % 60;

        StringBuilder time = new StringBuilder(9);
        if (includeGmt) {
            time.append("GMT");
        }
        time.append(sign);
        appendPadded(time, 2, hours);
        if (includeColon) {
            time.append(':');
        }
        appendPadded(time, 2, minutes);
        return time.toString();
    }

    private static void appendPadded(StringBuilder builder, int width, int value) {
        // Pads with leading zeros up to width, so 5 becomes 05; a longer number is appended whole,
        // so 123 stays 123.
        String valString = Integer.toString(value);
        for (int i = 0; i < (width - valString.length()); i++) {
            builder.append('0');
        }

        builder.append(valString);
    }

    /**
     * 得到系统当前总内存,剩余内存
     * @param context
     * @return 0:总内存, 1:剩余内存
     */
    public static String[] getMemoryInfo(Context context){
        // Returns two formatted strings: index 0 is total memory from /proc/meminfo, index 1 is
        // available memory from ActivityManager.
        String[] memInfo = new String[2]; // 0:总内存, 1:剩余内存

        memInfo[0] = "";
        memInfo[1] = "";
        // memory status
        // get memory info
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // get free memory
        long rm = mi.availMem;

        long tm = 0;
        try{
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            String localStringLine = localBufferedReader.readLine();
            if(localStringLine != null){
                // The first line looks like MemTotal: 3809544 kB, so the second whitespace token
                // is kilobytes; times 1024 gives 3900973056 bytes, which formatBytes shows as
                // 3.63GB. If reading fails, the total stays 0 and shows as 0B.
                tm = Long.parseLong(localStringLine.split("\\s+")[1]) * 1024;
            }

            localBufferedReader.close();
        }catch(Exception ex){
            ex.printStackTrace();
        }
        memInfo[0] = formatBytes(tm);
        memInfo[1] = formatBytes(rm);

        return memInfo;
    }

    public static String formatBytes(long value) {
        // Divides by 1024 until the value drops below 1024. In the MB branch the value is already
        // whole megabytes, so the fraction is always 0: 5000000 bytes gives 4.0MB. The GB branch
        // keeps two digits through integer math: 3000 MB gives 292, shown as 2.92GB. Negative
        // input stays in the byte branch.
        String display = "";

        long tMem = value;
        if (tMem < 1024) {
            display = String.valueOf(tMem) + "B";
        } else {
            tMem = tMem / 1024;
            if (tMem < 1024) {
                display = String.valueOf(tMem) + "KB";
            } else {
                tMem = tMem / 1024;
                if (tMem < 1024) {
                    tMem = tMem * 100;
                    display = String.valueOf(tMem / 100) + "." + String.valueOf(tMem % 100) + "MB";
                } else {
                    tMem = (tMem * 100) / 1024;
                    display = String.valueOf(tMem / 100) + "." + String.valueOf(tMem % 100) + "GB";
                }
            }
        }

        return display;
    }

    /**
     * 得到cpu的型号和频率
     * @return 0:cpu型号, 1:频率
     */
    private static String[] getCpuInfo(){
        // Model is the tokens after the first two on the first line of /proc/cpuinfo, each
        // followed by a space, so Processor : AArch64 Processor rev 4 gives AArch64 Processor rev
        // 4. Frequency is the third token of the second line; a short or missing line throws, and
        // anything already filled stays.
        String[] cpuinfo = new String[2]; // 0:cpu型号, 1:频率


        cpuinfo[0] = "";
        cpuinfo[1] = "";

        int lineNum = 2;

        try{
            FileReader localFileReader = new FileReader("/proc/cpuinfo");
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);

            String[] split = localBufferedReader.readLine().split("\\s+");
            for (int i = lineNum; i < split.length; i++) {
                cpuinfo[0] += split[i] + " ";
            }

            split = localBufferedReader.readLine().split("\\s+");

            cpuinfo[1] += split[2]+"";
            localBufferedReader.close();
        }catch(Exception ex){
            ex.printStackTrace();
        }

        return cpuinfo;
    }

    private static String getResolution(Context con) {
        // Width and height in pixels from the default display's metrics, joined by a
        // multiplication sign, such as 1080 × 2340.
        final WindowManager win = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        win.getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;
        return String.format("%s × %s", width, height);
    }

    private static String getGlEsVersion(Context context) {
        // The OpenGL ES version the device reports, as major.minor text such as 3.2.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo = mActivityManager.getDeviceConfigurationInfo();

        return configurationInfo.getGlEsVersion();
    }



    public static boolean isNetworkConnected(){
        // Returns the flag from the last updateNetworkState call, or false before the first call.
        return isNetworkConnected;
    }

    /**
     * 更新网络连接状态
     */
    public static void updateNetworkState(){

        // The flag follows NetworkUtil.isWifi alone; no other connection type is checked here.
        if(NetworkUtil.isWifi(Cocos2dxActivity.getContext().getApplicationContext())){
            isNetworkConnected  = true;
        }else{
            isNetworkConnected  = false;
        }
    }


    /**
     * 判断网络连接类型
     * @param type 网络类型
     * @return true（连接类型）, false（其它类型）;
     * */
    public static boolean isNetworkType(Context context,int type) {
        try {
            // Compares the active network's type with a ConnectivityManager TYPE_ constant; no
            // active network or any exception gives false.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == type) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void startActivitySafely(String action) {
        // Starts whatever handles the action from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK; a missing handler or any other failure is printed and ignored.
        try {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean hasSimCard(Context context) {
        // Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN count as no card; locked or not-ready states
        // still return true.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephony.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        Logger.info("try", result ? "有SIM卡" : "无SIM卡");
        return result;
    }



    public static boolean checkInternetPermission(){
        // The result reflects whether this package holds the INTERNET permission, not whether any
        // connection is up.
        PackageManager pm = Cocos2dxActivity.getContext().getApplicationContext().getPackageManager();
        int checkpermission = pm.checkPermission(android.Manifest.permission.INTERNET, getPackageName());
        boolean isMobileNetConnected =  (checkpermission == PackageManager.PERMISSION_GRANTED);

        Logger.debug("ApplcationInfo","BuildConfig.APPLICATION_ID "+getPackageName());


        Logger.debug("ApplcationInfo","isMoblileNetConnected "+isMobileNetConnected);
        return  isMobileNetConnected;
    }

    static boolean isMobileNetworkConnected(){

        Logger.debug("ApplcationInfo","isMoblileNetConnected");

        // True only when the active network's type is TYPE_MOBILE.
        Context context = Cocos2dxActivity.getContext().getApplicationContext();

        return isNetworkType(context,ConnectivityManager.TYPE_MOBILE);

    }

    static boolean isWifiConnected(){

        Logger.debug("ApplcationInfo","isWifiConnected");

        // True only when the active network's type is TYPE_WIFI.
        Context context = Cocos2dxActivity.getContext().getApplicationContext();

        return isNetworkType(context,ConnectivityManager.TYPE_WIFI);
    }


    static void jumpToNetworkPermission(){

        Logger.debug("ApplcationInfo","jumpToNetWorkPermission");

        Context context = Cocos2dxActivity.getContext().getApplicationContext();

        //跳转到权限管理界面

        new vbSOqI0Z6J(context).h7Hwi();
    }

    static void jumpToMobileNetworkSettings(){

        Context context = Cocos2dxActivity.getContext().getApplicationContext();

        Logger.debug("ApplcationInfo","jumpToMoblieNetWorkConnect");

        // Wi-Fi settings open when the app holds INTERNET and hasSimCard is false; in every other
        // case the data roaming settings screen opens.
        if(true == checkInternetPermission() && hasSimCard(context) != true) {
            jumpToWifiSettings();
        }
        else {
            startActivitySafely("android.settings.DATA_ROAMING_SETTINGS");
        }
    }
    static void jumpToWifiSettings(){
        startActivitySafely("android.settings.WIFI_SETTINGS");
    }

}
