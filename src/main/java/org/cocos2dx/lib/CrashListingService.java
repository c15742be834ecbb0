/*
 * Bound service that watches a client process and saves native crash logs after that process dies.
 * The client passes its own binder through setBinder, which links a death recipient. When that
 * binder dies, readLogcat dumps recent logcat output. If the dump holds a crash keyword,
 * saveCrashLog writes it to external storage, the upload flag files are rewritten and
 * CrashUploadThread starts. START_STICKY asks the system to recreate the service if it is killed.
 */
package org.cocos2dx.lib;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.enhance.gameservice.crash.ICrashListeningService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import game.sdk.util.log.Logger;
import app.platform.common.AppInfoUtils;

public class CrashListingService extends Service {

	private String logTag = "BugService";
	private IBinder clientBinder;
	private CrashBinder binder;

	private Process logProcess;
	private String crashLog;
	private SimpleDateFormat dateFormat;
	/**
	 * When the crash directory holds more than this many files, half this count is deleted before
	 * the next log is written.
	 */
	private static final int MAX_CRASH_FILES = 20;

	public CrashListingService() {
		binder = new CrashBinder();
		dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		clientBinder = null;
	}

	private class BinderDeathWatcher implements IBinder.DeathRecipient {

		@Override
		public void binderDied() {
			crashLog = "";

			crashLog = readLogcat();

			// If the dump lacks that word, a second read after six seconds picks up lines logged
			// late. Its return value is dropped, but readLogcat saves and uploads on its own.
			if (! crashLog.contains("Bugout"))
			 {
				 try {
					 Thread.sleep(6000);
					 readLogcat();//再来一次
				 } catch (InterruptedException e) {
					 e.printStackTrace();
				 }

			 }

		}

	}

	private class CrashBinder extends ICrashListeningService.Stub {

		/**
		 * Reports the id of the current thread as the pid.
		 */
		@Override
		public int getPid() throws RemoteException {
			return (int) Thread.currentThread().getId();
		}

		@Override
		public void setBinder(IBinder _binder) throws RemoteException {
			clientBinder = _binder;
			// If the client has already died, linkToDeath throws RemoteException back to the
			// caller and no watcher is registered.
			clientBinder.linkToDeath(new BinderDeathWatcher(), 0);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		Log.d(logTag, "Onbind() action=" + arg0.getAction());
		return binder;
	}

	private String readLogcat() {

		String str = "";
		try {

			Log.d(logTag, "client has died");

			// -t 90000 prints the last 90000 lines and exits, so readStream reaches end of stream
			// instead of blocking.
			logProcess = Runtime.getRuntime().exec(new String[] { "logcat","-t","90000" });

			InputStream inputStream = logProcess.getInputStream();
			if (inputStream != null) {
				str = readStream(inputStream);

			} else {
				str = "";
			}


			//程序员可以做的，获取主流崩溃LOG
			Log.d("测试","崩溃进程进入");
			if (str.contains("crash") ||
					str.contains("google-breakpad") ||
					str.contains("fatal")
					|| str.contains("assert") ||
					str.contains("signal")) {
				Log.d("测试","打印崩溃信息");
				saveCrashLog(str);
				AppInfoUtils.writeFile("isZip0",AppInfoUtils.BASE_DIR, AppInfoUtils.ZIP_PREFS_FILE);
				AppInfoUtils.writeFile("isUpload0",AppInfoUtils.BASE_DIR, AppInfoUtils.UPLOAD_PREFS_FILE);
				new CrashUploadThread(this).start();

			}

		}catch(Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	public static String readStream(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			// Line breaks are put back as \n. On an IOException the text read so far is returned,
			// and the stream is closed either way.
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	public void saveCrashLog(String crashLog) {
		if (TextUtils.isEmpty(crashLog)) {
			return;
		}
		long time = System.currentTimeMillis();
		// The name holds both the second-resolution time and the raw milliseconds, so two saves in
		// the same second still get different names.
		String fileName = "crash-native-" + dateFormat.format(new Date()) + "-" + time + ".log";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + AppInfoUtils.CRASH_DIR);
				Logger.verbose("CrashNativeRecive",file.toString());
				if (!file.exists()) {
					file.mkdirs();
				} else {
					File [] files = file.listFiles();
					// Deletes the first ten entries in listFiles order, which the platform does
					// not specify. For example, 21 files drop to 11, then to 12 after this write.
					if (files.length > MAX_CRASH_FILES) {
						for (int i = 0; i < MAX_CRASH_FILES / 2; i++) {
							files[i].delete();
						}
					}
				}

				FileOutputStream fos = new FileOutputStream(new File(file, fileName));
				fos.write(crashLog.getBytes());
				fos.close();

			} catch (Exception e) {
				e.printStackTrace();


			}
		}
	}




}
