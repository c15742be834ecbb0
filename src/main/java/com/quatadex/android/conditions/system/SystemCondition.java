/*
 * Tracks memory readings and locale changes and reports them in the SYSTEM category. start() posts
 * the first MemoryPollTask run one second later, and that task keeps reposting itself. It also
 * registers LocaleReceiver when the SDK check passes. stop() unregisters the receiver and removes
 * pending poll callbacks, which ends the loop. Both helpers read the package-private fields
 * directly.
 */
package com.quatadex.android.conditions.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.quatadex.android.core.AppUtils;
import com.quatadex.android.core.IoUtils;
import com.quatadex.android.device.DeviceIdentifier;

import java.io.File;
import java.util.Map;

public class SystemCondition
{
	
	Context context;
	Handler handler;
	MemoryReader memoryReader;
	MemorySnapshot lastSnapshot;
	Runnable refreshTask = new MemoryPollTask(this);
	BroadcastReceiver localeReceiver = new LocaleReceiver(this);
		
	public SystemCondition(Context context) {
		this.context = context;
		// new Handler() binds to the current thread's Looper, so this object must be built on a
		// thread that has one, and every poll runs there.
		this.handler = new Handler();
		this.memoryReader = new MemoryReader();
		// The empty-string placeholder makes the first poll report both values.
		this.lastSnapshot = new MemorySnapshot();
	}
	
	public void stop() {
		AppUtils.unregisterReceiverSafely(context, localeReceiver);
		handler.removeCallbacks(refreshTask);
	}
	
	public void start() {
		handler.postDelayed(refreshTask, 1000);
		if (DeviceIdentifier.isSdkVersionAtLeast(7)) {
			context.registerReceiver(localeReceiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"));
		}
	}
	
	static class MemorySnapshot {
		public String total = "";
		public String free = "";
	}
	
	static class MemoryReader {
		public MemorySnapshot read() {
			// MemTotal and MemFree are taken as the strings IoUtils parsed from /proc/meminfo, and
			// a missing key leaves its field null.
			Map meminfo = IoUtils.readProperties(new File("/proc/meminfo"));
			MemorySnapshot result = new MemorySnapshot();
			result.total = (String) meminfo.get("MemTotal");
			result.free = (String) meminfo.get("MemFree");
			return result;
		}
	}
	
}
