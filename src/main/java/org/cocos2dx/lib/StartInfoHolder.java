package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the preferences where the permission gate counts the app's starts; getInstance points
 * them at the given context's application.
 */
public class StartInfoHolder {
	private static final StartInfoHolder instance = new StartInfoHolder();
	private static SharedPreferences preferences;

	public static synchronized StartInfoHolder getInstance(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("start_info", Context.MODE_PRIVATE);
		return instance;
	}

	public static synchronized SharedPreferences getPreferences() {
		return preferences;
	}
}
