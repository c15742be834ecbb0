/*
 * Polls memory and sends only the values that changed since the previous poll. Each run reads a
 * snapshot through the owner's MemoryReader, compares it with owner.lastSnapshot, stores it as the
 * new baseline and reposts owner.refreshTask on the owner's Handler 30000 ms later.
 */
package com.quatadex.android.conditions.system;

import com.quatadex.android.QuataDex;
import com.quatadex.android.api.policy.LoggingConfig;
import com.quatadex.android.api.JsonUtils;

import org.json.JSONObject;

class MemoryPollTask implements Runnable {

	final SystemCondition owner;

	MemoryPollTask(SystemCondition owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		SystemCondition.MemorySnapshot snapshot = owner.memoryReader.read();
		JSONObject data = new JSONObject();
		// The owner starts with empty-string fields, so the first read differs and both values are
		// reported.
		if (!owner.lastSnapshot.free.equals(snapshot.free)) {
			JsonUtils.putString(data, "free", snapshot.free);
		}
		if (!owner.lastSnapshot.total.equals(snapshot.total)) {
			JsonUtils.putString(data, "total", snapshot.total);
		}
		// The baseline is replaced before sending, so each poll is compared only with the one
		// directly before it.
		owner.lastSnapshot = snapshot;
		// If neither value changed nothing is sent, but the task still reschedules itself below.
		if (data.length() != 0) {
			JSONObject memory = new JSONObject();
			JsonUtils.putObject(memory, "memory", data);
			JSONObject system = new JSONObject();
			JsonUtils.putObject(system, "system", memory);
			QuataDex.instance.send(system, LoggingConfig.FilterCategory.SYSTEM);
		}
		owner.handler.postDelayed(owner.refreshTask, 30000);
	}
	
}
