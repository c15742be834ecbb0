/*
 * Keeps one process-wide detector that registers an accelerometer listener with SensorManager and
 * holds the ShakeListener list, starting with a ReportDialog. setEnabled(boolean) turns listening
 * on or off only in QA mode, with shaking allowed in config and the detector not suspended. The
 * user's on/off choice is stored separately in private preferences and read by isEnabled.
 * startListening needs the enabled field set and registers only once.
 */
package com.quatadex.android.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.quatadex.android.Prefs;
import com.quatadex.android.QuataDex;
import com.quatadex.android.logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShakeDetector {

	public interface ShakeListener {
		/**
		 * Called when shake event is detected
		 */
		boolean onShake();
	}

	/**
	 * Same value as Sensor.TYPE_ACCELEROMETER.
	 */
	private static final int SENSOR_TYPE_ACCELEROMETER = 1;

	private static ShakeDetector instance;


	/**
	 * 0.5 * 1000 gives 500 ms; the floating-point result is cast back to long.
	 */
	private static final long SHAKE_RESET_MS = (long) (0.5 * 1000);

	private static final long SHAKE_SPACING_MS = 1000;

	private static final long SHAKE_TIMEOUT_MS = (long) (0.8 * 1000);

	private static final long MIN_DELAY_MS = 150;

	/**
	 * enabled gates startListening, while suspended blocks any change through setEnabled(boolean)
	 * until resume is called.
	 */
	boolean enabled = false;
	boolean suspended = false;

	long lastUpdate;

	long lastShake;

	long lastForce;

	float lastX = -1.0f;

	float lastY = -1.0f;

	float lastZ = -1.0f;

	int shakeCount = 0;

	private SensorManager sensorManager;

	/**
	 * One listener object is reused, so stopListening unregisters the same instance that was
	 * registered.
	 */
	private final SensorEventListener sensorListener = new ShakeSensorListener(this);

	private boolean registered = false;

	List<ShakeListener> listeners = Collections.synchronizedList(new ArrayList<ShakeListener>());

	private final ReportDialog reportDialog;

	private ShakeDetector(Context parent) {
		sensorManager = (SensorManager) parent.getSystemService(Context.SENSOR_SERVICE);
		reportDialog = new ReportDialog(parent);
		addListener(reportDialog);
	}

	public static ShakeDetector getInstance(Context parent) {
		// The detector is created on the first call with that call's context; contexts passed in
		// later calls are ignored.
		if (instance == null) {
			instance = new ShakeDetector(parent);
		}

		return instance;

	}

	public void disable() {
		this.setEnabled(false);
	}

	public boolean isEnabled(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("QuataDexFeedback",
				Activity.MODE_PRIVATE);
		return sp.getBoolean("ShakeEnable", true);
	}

	public void suspend() {

		this.suspended = true;
	}

	@Override
	protected void finalize() {
		this.disable();

		try {
			super.finalize();
		} catch (Throwable e) {
		}
	}

	/**
	 *
	 * Starts listening for shake events
	 */

	public void enable() {
		this.setEnabled(true);
	}

	public void setEnabled(Context ctx, boolean enabled) {
		SharedPreferences sp = ctx.getSharedPreferences("QuataDexFeedback",
				Activity.MODE_PRIVATE);
		// Only stores the preference; it does not start or stop the sensor.
		sp.edit().putBoolean("ShakeEnable", enabled).commit();
	}

	/**
	 * Adds given listener
	 * This listener will be notified on shake events
     */
	public void addListener(ShakeListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("Listener must not be null");
		}

		synchronized (ShakeDetector.class) {
			listeners.add(listener);
		}
	}

	void setEnabled(boolean enabled) {

		// Outside QA mode, with shaking off in config, or while suspended, this call changes
		// nothing and leaves any registered listener in place.
		if (QuataDex.config.environment == Prefs.Mode.QA && QuataDex.config.shakeEnabled && !suspended) {
			this.enabled = enabled;
			Logger.debug("QuataDex", "Is shake detector enabled? : "
					+ enabled);
			if (enabled) {
				this.startListening();
			} else {
				this.stopListening();
			}
		}
	}

	/**
	 * Stops listening for shakes.
	 */
	public void stopListening() {
		// The registered flag keeps register and unregister paired, so repeated calls do nothing.
		if (registered) {
			this.sensorManager.unregisterListener(sensorListener);
			registered = false;
		}
	}

	public void resume() {
		this.suspended = false;
	}

	/**
	 * Starts listening for shakes.
	 */

	public void startListening() {

		if (enabled && !registered) {
			Sensor sensor = this.sensorManager.getDefaultSensor(ShakeDetector.SENSOR_TYPE_ACCELEROMETER);
			this.sensorManager.registerListener(this.sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
			registered = true;
		}
	}

}
