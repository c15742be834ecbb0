package org.cocos2dx.lib;

import android.os.Looper;

import game.sdk.util.log.Logger;

/**
 * Keeps a looping thread alive after a crash so the exit notice can be handled off the crashed
 * thread.
 */
class CrashExitThread extends Thread {
	final CrashHandler owner;

	CrashExitThread(CrashHandler owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		// This thread needs its own looper for the exit notice
		Looper.prepare();
		Logger.error("crash....", "The application will exit!");
		Looper.loop();
	}
}
