package com.quatadex.android.conditions.telephony;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.quatadex.android.QuataDex;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.conditions.Condition;
import com.quatadex.android.device.DeviceIdentifier;

import org.json.JSONObject;

import static com.quatadex.android.Prefs.Mode.QA;

/**
 * Builds one device telephony snapshot in a single JSON object that collect() fills and getData()
 * returns; repeated collects overwrite the same keys.
 */
public class TelephonyInfoCondition implements Condition {
    TelephonyManager telephonyManager;
    Context context;
    JSONObject json = new JSONObject();

    public TelephonyInfoCondition(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private void addSimInfo(JSONObject sim) {
        // Without READ_PHONE_STATE the serial and provider are left out and the SIM object keeps
        // only its state and country.
        if (context.getPackageManager()
                .checkPermission(android.Manifest.permission.READ_PHONE_STATE,
                        context.getPackageName()) != PackageManager.PERMISSION_GRANTED)
            return;
        String id = telephonyManager.getSimSerialNumber();
        // Name and numeric code together, e.g. a name "Carrier" and code "310260" give "Carrier
        // (310260)".
        String operator = telephonyManager.getSimOperatorName() + " (" + telephonyManager.getSimOperator() + ")";
        JsonUtils.putString(sim, "id", id);
        JsonUtils.putString(sim, "provider", operator);
    }

    private void addPhoneType() {
        String phoneType;
        int type = telephonyManager.getPhoneType();
        switch (type) {
            case TelephonyManager.PHONE_TYPE_CDMA:
                phoneType = "CDMA";
                break;
            case TelephonyManager.PHONE_TYPE_GSM:
                phoneType = "GSM";
                break;
            default:
                // Unmapped values keep the raw number, e.g. 3 becomes "unidentified (3)".
                phoneType = "unidentified (" + type + ")";
        }
        JsonUtils.putString(json, "medium", phoneType);
    }

    /**
     * Writes a readable SIM state and returns the raw constant so the caller can branch on
     * readiness.
     */
    private int addSimState(JSONObject sim) {
        String simState;
        int state = telephonyManager.getSimState();
        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT:
                simState = "absent";
                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                simState = "locked (network PIN required)";
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                simState = "locked (PIN required)";
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                simState = "locked (PUK required)";
                break;
            case TelephonyManager.SIM_STATE_READY:
                simState = "ready";
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                simState = "unknown";
                break;
            default:
                simState = "unidentified (" + state + ")";
        }
        JsonUtils.putString(sim, "state", simState);
        return state;
    }

    private void addSim() {
        JSONObject sim = new JSONObject();
        // The SIM object is attached before it is filled, so the fields added below still appear
        // in the output.
        JsonUtils.putObject(json, "sim", sim);
        // Short-circuit order matters: outside the QA environment the SIM state is never queried
        // or written, and SIM details are read only when the SIM is ready.
        if (QuataDex.config.environment == QA && addSimState(sim) == TelephonyManager.SIM_STATE_READY) {
            addSimInfo(sim);
        }
        // Country is always written, even when no SIM is present.
        JsonUtils.putString(sim, "country", telephonyManager.getSimCountryIso());
    }

    private void addNetworkType() {
        String networkType;
        int type = telephonyManager.getNetworkType();
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                networkType = "1xRTT";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                networkType = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                networkType = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                networkType = "EVDO_0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                networkType = "EVDO_A";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                networkType = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                networkType = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                networkType = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                networkType = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkType = "LTE";
                break;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                networkType = "unknown";
                break;
            default:
                networkType = "unidentified (" + type + ")";
        }
        JsonUtils.putString(json, "network-type", networkType);
    }

    protected void addCarrierInfo() {
        // Carrier name and device id are included only in the QA environment; roaming is always
        // reported.
        if (QuataDex.config.environment == QA) {
            JsonUtils.putString(json, "carrier", telephonyManager.getNetworkOperatorName());
            JsonUtils.putString(json, "device-id", DeviceIdentifier.getDeviceId2(context));
        }

        JsonUtils.putBoolean(json, "roaming", telephonyManager.isNetworkRoaming());
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void collect(Context context) {
        addCarrierInfo();
        if (QuataDex.config.environment == QA) {
            addPhoneType();
        }
        addNetworkType();
        addSim();
    }
}
