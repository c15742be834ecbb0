package org.cocos2dx.lib;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import com.enhance.gameservice.crash.ICrashListeningService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.platform.common.AppInfoUtils;
import game.sdk.util.log.Logger;

/**
 * The game's crash capture. init makes this the handler of uncaught Java exceptions and, from the
 * game's own process, binds CrashListingService, which runs in a process of its own and saves the
 * log of a native crash. A Java crash is written to a crash-java-*.log file in the crash folder and
 * marked for the next zip and upload, then the process ends through the handler that was there
 * before (the system's, which ends the app).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler instance = new CrashHandler();
    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context ctx) {
        context = ctx.getApplicationContext();
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        if (!isProcess(context.getPackageName() + ":crash")) {
            bindCrashService();
        }
    }

    private boolean isProcess(String name) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == android.os.Process.myPid()) {
                    return name.equals(info.processName);
                }
            }
        }
        return false;
    }

    private void bindCrashService() {
        Intent intent = new Intent(context, CrashListingService.class);
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    ICrashListeningService.Stub.asInterface(service).setBinder(new Binder());
                } catch (Exception e) {
                    Logger.error(TAG, "setBinder failed: " + e.getMessage());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashLog(thread, ex);
        new CrashExitThread(this).start();
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private void saveCrashLog(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        StringBuilder log = new StringBuilder();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            log.append("version: ").append(pi.versionName).append(" (").append(pi.versionCode).append(")\n");
        } catch (Exception e) {
            log.append("version: unknown\n");
        }
        log.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append('\n');
        log.append("thread: ").append(thread.getName()).append('\n').append(trace);
        Logger.error(TAG, log.toString());
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            File dir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + AppInfoUtils.CRASH_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
            FileOutputStream fos = new FileOutputStream(new File(dir, "crash-java-" + time + "-" + System.currentTimeMillis() + ".log"));
            fos.write(log.toString().getBytes());
            fos.close();
            AppInfoUtils.writeFile("isZip0", AppInfoUtils.BASE_DIR, AppInfoUtils.ZIP_PREFS_FILE);
            AppInfoUtils.writeFile("isUpload0", AppInfoUtils.BASE_DIR, AppInfoUtils.UPLOAD_PREFS_FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
