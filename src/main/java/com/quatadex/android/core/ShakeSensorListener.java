/*
 * Turns sensor readings into shake notifications for a ShakeDetector, keeping all timing and
 * last-sample state in that detector's fields.
 */
package com.quatadex.android.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.List;

class ShakeSensorListener implements SensorEventListener {

    ShakeSensorListener(ShakeDetector _detector) {
        detector = _detector;
    }

    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        long now = System.currentTimeMillis();

        // More than 500 ms since the last strong movement resets the shake count.
        if ((now - detector.lastForce) > 500) {
            detector.shakeCount = 0;
        }

        // Readings less than 150 ms after the last kept sample are ignored entirely, including the
        // last-value update.
        if ((now - detector.lastUpdate) > 150) {
            long diff = now - detector.lastUpdate;
            // Speed is the change in the sum of the three axes per millisecond, times 10000; a sum
            // change of 15 over 150 ms gives 1000, which is above 800.
            float speed = Math.abs(x + y + z - detector.lastX - detector.lastY
                    - detector.lastZ) / diff * 10000;
            if (speed > 800) {
                // Listeners are notified at most once per 1000 ms, but a strong movement inside
                // that window still refreshes lastForce.
                if ((now - detector.lastShake) > 1000) {
                	detector.lastShake = now;
                	detector.shakeCount = 0;
                    // trigger change event
                    notifyListeners();
                }
                detector.lastForce = now;
            }
            detector.lastUpdate = now;
            detector.lastX = x;
            detector.lastY = y;
            detector.lastZ = z;
        }

    }

    private void notifyListeners() {
        // Listeners are called on the sensor callback thread while the ShakeDetector class lock is
        // held.
        synchronized (ShakeDetector.class) {
            for (ShakeDetector.ShakeListener l : (List<ShakeDetector.ShakeListener>) detector.listeners) {
                l.onShake();
            }
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignore
    }
    
    final ShakeDetector detector;
}
