package com.quatadex.android.conditions.telephony;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quatadex.android.logging.Logger;

/**
 * Reports service state, signal level and cell location changes through one listener; start()
 * registers it and stop() removes every subscription at once.
 */
public class TelephonyCondition {
    private static final String TAG = TelephonyCondition.class.getSimpleName();
    /**
     * The listener compares against its own literal 30000 rather than this constant, so changing
     * it alone has no effect.
     */
    private static final long signalIntervalMs = 30000L;
    TelephonyManager telephonyManager;
    private final PhoneStateListener listener = new TelephonyStateListener(this);
    /**
     * Starts at construction time, so the first signal report comes no sooner than 30 seconds
     * after the object is built.
     */
    long lastSignalTime;

    public TelephonyCondition(Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        lastSignalTime = System.currentTimeMillis();
    }

    public void stop() {
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
    }

    @SuppressWarnings("deprecation")
    public void start() {
        // Each listen call replaces the listener's event mask, so each adds its event to those
        // that succeeded before.
        int events = PhoneStateListener.LISTEN_SERVICE_STATE;
        telephonyManager.listen(listener, events);
        try {
            // A missing permission only drops this subscription; it is logged and start()
            // continues.
            telephonyManager.listen(listener, events | PhoneStateListener.LISTEN_SIGNAL_STRENGTH);
            events |= PhoneStateListener.LISTEN_SIGNAL_STRENGTH;
        } catch (SecurityException sex) {
            Logger.warning(TAG, "Permission denied for requesting singnal strength updates (READ_PHONE_STATE)");
        }

        try {
            telephonyManager.listen(listener, events | PhoneStateListener.LISTEN_CELL_LOCATION);
        } catch (SecurityException sex) {
            Logger.warning(TAG, "Permission denied for requesting cell location updates (ACCESS_COARSE_LOCATION)");
        }

    }
}
