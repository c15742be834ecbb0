/*
 * Handles Tenjin's deeplink result by testing for a deferred, attributed result with a
 * deferred_deeplink_url entry. params must be non-null when both flags are true.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import com.tenjin.android.Callback;

import java.util.Map;

class DeeplinkCallback implements Callback {
	final SdkInitTask owner;

	DeeplinkCallback(SdkInitTask owner) {
		this.owner=owner;
	}

	@Override
	public void onSuccess(boolean attributed, boolean deferred, Map<String, String> params) {
		if (deferred && attributed && params.containsKey("deferred_deeplink_url")) {
			// Handle your Deeplink URL here.
		}
	}
};
