package com.quatadex.android.conditions.sensors;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.quatadex.android.QuataDex;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.api.policy.LoggingConfig;
import com.quatadex.android.logging.Logger;

import org.json.JSONObject;

/**
 * Sends a location condition when another app's fix moves the device (the passive provider, so it
 * costs no power of its own).
 */
public class LocationMonitor implements LocationListener {
    private final LocationManager locationManager;

    public LocationMonitor(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static void put(JSONObject json, Location location) {
        JsonUtils.putDouble(json, "latitude", location.getLatitude());
        JsonUtils.putDouble(json, "longitude", location.getLongitude());
        JsonUtils.putDouble(json, "accuracy", location.getAccuracy());
        JsonUtils.putString(json, "provider", location.getProvider());
    }

    public void start() {
        try {
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 60000, 100, this, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Logger.warning("LocationMonitor", "Location updates not allowed (ACCESS_FINE_LOCATION)");
        }
    }

    public void stop() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        JSONObject data = new JSONObject();
        put(data, location);
        JSONObject json = new JSONObject();
        JsonUtils.putObject(json, "location", data);
        QuataDex.instance.send(json, LoggingConfig.FilterCategory.LOCATION);
    }
}
