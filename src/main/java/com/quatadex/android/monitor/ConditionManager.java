/*
 * Gathers device conditions in two ways. The static collectConditions builds a one-off JSON
 * snapshot, while an instance keeps a set of hooked filter categories and starts or stops
 * long-running watchers as categories are hooked and unhooked. Every watcher is created once in
 * the constructor and reused, so hooking, unhooking and hooking again restarts the same objects.
 * The filters set is the single record of what is running: hook and unhook change it first and
 * only then call watch, and unhookAll walks every category value and stops the hooked ones.
 */
package com.quatadex.android.monitor;

import android.content.Context;

import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.api.policy.LoggingConfig;
import com.quatadex.android.conditions.BuildCondition;
import com.quatadex.android.conditions.bluetooth.BluetoothConditionWatcher;
import com.quatadex.android.conditions.network.NetworkCondition;
import com.quatadex.android.conditions.network.NetworkCondition2;
import com.quatadex.android.conditions.power.PowerConditionWatcher;
import com.quatadex.android.conditions.power.PowerInfoCondition;
import com.quatadex.android.conditions.screen.ScreenConditionWatcher;
import com.quatadex.android.conditions.screen.ScreenInfoCondition;
import com.quatadex.android.conditions.sensors.CellInfoCondition;
import com.quatadex.android.conditions.sensors.LocationMonitor;
import com.quatadex.android.conditions.system.SystemCondition;
import com.quatadex.android.conditions.system.SystemInfoCondition;
import com.quatadex.android.conditions.telephony.TelephonyCondition;
import com.quatadex.android.conditions.telephony.TelephonyInfoCondition;
import com.quatadex.android.logging.Logger;

import java.util.EnumSet;

import org.json.JSONObject;

public class ConditionManager {

    public static final String TAG = ConditionManager.class.getSimpleName();

    /**
     * A small helper which returns a JSONObject with various information
     * relating to the current device, app and state.
     * @param context the context.
     * @return a JSONObject containing the environmental details.
     */
    public static JSONObject collectConditions(Context context) {
        // A null context yields an empty object instead of an exception; the error line reaches
        // logcat only when client logging is on.
        if(context == null) {
            Logger.error(TAG,"Context must not be null.");
            return new JSONObject();
        }

        final JSONObject object = new JSONObject();

        // Each condition is built, asked to collect from the context, and then its JSON is stored
        // under one of seven fixed keys. Cell information is filed under location.
        final CellInfoCondition cellInfoWatcher = new CellInfoCondition();
        cellInfoWatcher.collect(context);
        JsonUtils.putObject(object, "location", cellInfoWatcher.getJson());

        final NetworkCondition networkWatcher = new NetworkCondition(context);
        networkWatcher.collect(context);
        JsonUtils.putObject(object, "networking", networkWatcher.getJson());

        final TelephonyInfoCondition telephonyWatcher = new TelephonyInfoCondition(context);
        telephonyWatcher.collect(context);
        JsonUtils.putObject(object, "telephony", telephonyWatcher.getJson());

        final SystemInfoCondition systemWatcher = new SystemInfoCondition(context);
        systemWatcher.collect(context);
        JsonUtils.putObject(object, "system", systemWatcher.getJson());

        final BuildCondition buildWatcher = new BuildCondition(context);
        buildWatcher.collect(context);
        JsonUtils.putObject(object, "build", buildWatcher.getJson());

        final ScreenInfoCondition screenWatcher = new ScreenInfoCondition(context);
        screenWatcher.collect(context);
        JsonUtils.putObject(object, "screen", screenWatcher.getJson());

        final PowerInfoCondition powerWatcher = new PowerInfoCondition(context);
        powerWatcher.collect(context);
        JsonUtils.putObject(object, "power", powerWatcher.getJson());

        return object;
    }

    /**
     * Watchers are created in the constructor; hooking a category starts its watchers and
     * unhooking it stops them.
     */
    ScreenConditionWatcher screenWatcher;
    PowerConditionWatcher powerWatcher;
    TelephonyCondition telephonyWatcher;
    SystemCondition systemWatcher;
    LocationMonitor locationWatcher;
    NetworkCondition2 networkWatcher;
    BluetoothConditionWatcher bluetoothWatcher;

    /**
     * Fails fast on a null context because every watcher below is built with it. The filters set
     * starts empty, so nothing is hooked until hook is called.
     */
    public ConditionManager(Context context) {
        if(context==null) throw new IllegalArgumentException("Context must not be null");
        filters = EnumSet.noneOf(LoggingConfig.FilterCategory.class);
        screenWatcher = new ScreenConditionWatcher(context);
        powerWatcher = new PowerConditionWatcher(context);
        telephonyWatcher = new TelephonyCondition(context);
        systemWatcher = new SystemCondition(context);
        locationWatcher = new LocationMonitor(context);
        networkWatcher = new NetworkCondition2(context);
        bluetoothWatcher = new BluetoothConditionWatcher(context);
    }

    /**
     * Adding to the set doubles as the duplicate check: a second hook of the same category returns
     * without calling watch, so this method never starts a watcher twice. Null is rejected before
     * it can reach the set.
     */
    public void hook(LoggingConfig.FilterCategory category) {
        if(category == null) {
            throw new IllegalArgumentException("Filter cannot be null");
        }
        if (filters.add(category)) {
            watch(category, true);
        }
    }

    /**
     * Starts or stops the watchers that send a category's conditions.
     */
    void watch(LoggingConfig.FilterCategory category, boolean on) {
        // NETWORK drives two watchers, the network one through register and unregister and
        // Bluetooth through start and stop. A category with no case here is still tracked in
        // filters but starts nothing.
        switch (category) {
            case SCREEN:
                if (on) screenWatcher.start(); else screenWatcher.stop();
                break;
            case POWER:
                if (on) powerWatcher.start(); else powerWatcher.stop();
                break;
            case LOCATION:
                if (on) locationWatcher.start(); else locationWatcher.stop();
                break;
            case NETWORK:
                if (on) networkWatcher.register(); else networkWatcher.unregister();
                if (on) bluetoothWatcher.start(); else bluetoothWatcher.stop();
                break;
            case TELEPHONY:
                if (on) telephonyWatcher.start(); else telephonyWatcher.stop();
                break;
            case SYSTEM:
                if (on) systemWatcher.start(); else systemWatcher.stop();
                break;
            default:
                break;
        }
    }

    /**
     * Unhooking a category that is not hooked only logs a warning and leaves the watchers
     * untouched, so repeated unhook calls have no further effect.
     */
    public void unhook(LoggingConfig.FilterCategory category) {
        if(!isHooked(category)) {
            Logger.warning(TAG,"Attempted to unhook condition filter "+category.toString()+" when it wasn't hooked");
        } else {
            filters.remove(category);
            watch(category, false);
        }
    }

    /**
     * Iterates over all FilterCategory values rather than over the set itself, so unhook can
     * remove entries without disturbing the loop.
     */
    public void unhookAll() {
        Logger.verbose(TAG, "Unhooking all condition watcher subsystems");
        for(final LoggingConfig.FilterCategory filterCategory : LoggingConfig.FilterCategory.values()) {
            if(isHooked(filterCategory)) {
                unhook(filterCategory);
            }
        }
        Logger.debug(TAG,"Unhooked all condition watcher subsystems");
    }

    public boolean isHooked(LoggingConfig.FilterCategory category) {
        return filters.contains(category);
    }

    /**
     * Holds the hooked categories; it is created in the constructor, so it is non-null for any
     * instance.
     */
    private EnumSet filters;
}
