/*
 * Runs the zipping and uploading of crash logs for the given service on its own thread, so the
 * caller's thread is not held up.
 */
package org.cocos2dx.lib;

import android.util.Log;

import app.platform.common.AppInfoUtils;

class CrashUploadThread extends Thread {
	final CrashListingService service;
	CrashUploadThread(final CrashListingService crashListingService) {
		this.service = crashListingService;
	}
	@Override
	public void run() {
		Log.d("测试", "崩溃信息压缩文件上传");
		AppInfoUtils.zipAndUploadCrashLogs(service);
	}
}
