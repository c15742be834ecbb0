package com.quatadex.android.conditions.telephony;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.quatadex.android.QuataDex;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.api.policy.LoggingConfig;

import org.json.JSONObject;

/**
 * Turns telephony callbacks into TELEPHONY log entries shaped as {"telephony": {...}}.
 */
class TelephonyStateListener extends PhoneStateListener {
    final TelephonyCondition condition;

    TelephonyStateListener(TelephonyCondition condition) {
        this.condition = condition;
    }

    /*
    * (non-Javadoc)
    *
    * @see
    * android.telephony.PhoneStateListener#onSignalStrengthChanged(int)
    */
    @Override
    @SuppressWarnings("deprecation")
    public void onSignalStrengthChanged(int asu) {
        // Throttle state lives on the condition, so both signal callbacks share one 30 second
        // window.
        long now = System.currentTimeMillis();
        // report the signal level at most every 30 seconds
        if (now - condition.lastSignalTime < 30000L) return;
        // The timestamp moves only when a report is logged; dropped updates do not extend the
        // window.
        condition.lastSignalTime = now;
        JSONObject telephonyJson = new JSONObject();
        JsonUtils.putInt(telephonyJson, "signal-level", asu);
        JSONObject logJson = new JSONObject();
        JsonUtils.putObject(logJson, "telephony", telephonyJson);
        QuataDex.instance.send(logJson, LoggingConfig.FilterCategory.TELEPHONY);
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        JSONObject telephonyJson = new JSONObject();
        JsonUtils.putString(telephonyJson, "carrier", serviceState.getOperatorAlphaLong());
        JsonUtils.putBoolean(telephonyJson, "roaming", serviceState.getRoaming());
        JSONObject logJson = new JSONObject();
        JsonUtils.putObject(logJson, "telephony", telephonyJson);
        QuataDex.instance.send(logJson, LoggingConfig.FilterCategory.TELEPHONY);
    }

    /*
         * (non-Javadoc)
         *
         * @see
         * android.telephony.PhoneStateListener#onSignalStrengthsChanged(android
         * .telephony.SignalStrength)
         */
    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // Only the GSM reading is forwarded, as an ASU value, and it passes through the same
        // throttle as the legacy callback.
        int asu = signalStrength.getGsmSignalStrength();
        onSignalStrengthChanged(asu);
    }

}
