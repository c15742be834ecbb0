/*
 * Sends the default locale's display name as {system:{locale:...}} in the SYSTEM category each
 * time a locale change broadcast arrives.
 */
package com.quatadex.android.conditions.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatadex.android.QuataDex;
import com.quatadex.android.api.policy.LoggingConfig;
import com.quatadex.android.api.JsonUtils;

import java.util.Locale;

import org.json.JSONObject;

class LocaleReceiver extends BroadcastReceiver {

	final SystemCondition owner;
	
	LocaleReceiver(SystemCondition owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other action is ignored, so this receiver only ever sends locale reports.
		if (action.equals("android.intent.action.LOCALE_CHANGED")) {
			JSONObject data = new JSONObject();
			String locale = Locale.getDefault().getDisplayName();
			JsonUtils.putString(data, "locale", locale);
			JSONObject system = new JSONObject();
			JsonUtils.putObject(system, "system", data);
			QuataDex.instance.send(system, LoggingConfig.FilterCategory.SYSTEM);
		}
	}
	
}
