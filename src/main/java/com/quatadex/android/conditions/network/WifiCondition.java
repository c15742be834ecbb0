/*
 * Gathers Wi-Fi details into a JSON object from the system Wi-Fi and connectivity services. The
 * constructor fetches both services and runs addConnectionInfo right away, so getJson already has
 * data without a call to collect; collect repeats the same gathering. The MAC address is always
 * recorded. IP settings, the "medium" object with SSID and link data, and the security summary are
 * only added when the Wi-Fi network reports itself connected. The security summary also needs the
 * current SSID to match a saved network configuration.
 */
package com.quatadex.android.conditions.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.core.StringUtils;
import com.quatadex.android.conditions.Condition;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WifiCondition implements Condition {


    /**
     * Top-level result holding mac, ip, netmask, gateway and the nested medium object.
     */
    JSONObject json;
    /**
     * Nested medium object for SSID, link and security fields, written by both addSsidDetails and
     * addSecurity.
     */
    JSONObject connection = new JSONObject();
    ConnectivityManager connectivityManager;

    WifiManager wifiManager;

    public WifiCondition(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        this.json = new JSONObject();
        addConnectionInfo();
    }

    private void addConnectionInfo() {
        WifiInfo info = wifiManager.getConnectionInfo();
        addMacAddress(info);
        NetworkInfo connectivity = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo returns null when the device has no Wi-Fi network type; a null or
        // disconnected result leaves only the MAC address recorded.
        if (connectivity != null && connectivity.isConnected()) {
            addConnectedNetwork(info);
        }
    }

    private void addConnectedNetwork(WifiInfo info) {
        addIpInfo();
        // The SSID read here is reused to look up the saved configuration that supplies the
        // security flags.
        String ssid = addSsidDetails(info);
        WifiConfiguration config = findConfiguredNetwork(ssid);
        if (config != null) {
            addSecurity(config);
        }
    }

    private String[] getAuthAlgorithms(WifiConfiguration config) {
        List<String> auth = new ArrayList<>();
        // Bit positions follow WifiConfiguration.AuthAlgorithm: 0 OPEN, 1 SHARED, 2 LEAP. The
        // result order is fixed, e.g. bits 0 and 1 set give [OPEN, SHARED].
        if (config.allowedAuthAlgorithms.get(0)) {
            auth.add("OPEN");
        }
        if (config.allowedAuthAlgorithms.get(1)) {
            auth.add("SHARED");
        }
        if (config.allowedAuthAlgorithms.get(2)) {
            auth.add("LEAP");
        }
        return auth.toArray(new String[auth.size()]);
    }

    private String addSsidDetails(WifiInfo info) {
        String ssid = info.getSSID();
        // Link speed is in Mbps, so a speed of 72 becomes "72Mbps".
        String speed = Integer.toString(info.getLinkSpeed()) + "Mbps";
        JsonUtils.putObject(json, "medium", connection);
        JsonUtils.putString(connection, "ssid", ssid);
        JsonUtils.putString(connection, "bssid", info.getBSSID());
        JsonUtils.putBoolean(connection, "hidden", info.getHiddenSSID());
        // RSSI is in dBm, a negative value such as -55.
        JsonUtils.putInt(connection, "signal-level", info.getRssi());
        JsonUtils.putString(connection, "data-rate", speed);
        return ssid;
    }

    private void addIpInfo() {
        DhcpInfo info = wifiManager.getDhcpInfo();
        JsonUtils.putString(json, "ip", Formatter.formatIpAddress(info.ipAddress));
        JsonUtils.putString(json, "netmask", Formatter.formatIpAddress(info.netmask));
        JsonUtils.putString(json, "gateway", Formatter.formatIpAddress(info.gateway));
    }

    private String[] getProtocols(WifiConfiguration config) {
        List<String> protocols = new ArrayList<>();
        // Bits follow WifiConfiguration.Protocol: 0 is WPA and 1 is RSN, which is reported here as
        // WPA2.
        if (config.allowedProtocols.get(0)) {
            protocols.add("WPA");
        }
        if (config.allowedProtocols.get(1)) {
            protocols.add("WPA2");
        }
        return protocols.toArray(new String[protocols.size()]);
    }

    // Configured SSIDs may be stored with surrounding quotes.
    private WifiConfiguration findConfiguredNetwork(String ssid) {
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        // A null list from getConfiguredNetworks yields null, so no security entry is written;
        // otherwise the first matching configuration wins.
        if (networks != null) {
            for (WifiConfiguration config : networks) {
                if (config.SSID.equals(ssid) || config.SSID.equals("\"" + ssid + "\"")) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Builds a space-separated summary: auth names joined by "/", then protocols joined by "/",
     * then key management in parentheses joined by " or ", e.g. "OPEN WPA/WPA2 (WPA-PSK)". The
     * parenthesised part is dropped when no key management bit is set.
     */
    private String formatSecurity(String[] auth, String[] protocols, String[] keyMan) {
        List<String> security = new ArrayList<>();
        security.add(StringUtils.join(auth, "/"));
        security.add(StringUtils.join(protocols, "/"));
        if (keyMan.length > 0) {
            security.add("(" + StringUtils.join(keyMan, " or ") + ")");
        }
        return StringUtils.join(security, " ");
    }

    private void addSecurity(WifiConfiguration config) {
        String[] auth = getAuthAlgorithms(config);
        String[] protocols = getProtocols(config);
        String[] keyMan = getKeyManagement(config);
        String formattedSecurity = formatSecurity(auth, protocols, keyMan);
        // Written only when the summary is non-empty, and into the same connection object that
        // addSsidDetails placed under medium.
        if (!StringUtils.isEmpty(formattedSecurity)) {
            JsonUtils.putObject(json, "medium", connection);
            JsonUtils.putString(connection, "security", formattedSecurity);
        }
    }

    private void addMacAddress(WifiInfo info) {
        JsonUtils.putString(json, "mac", info.getMacAddress());
    }


    private String[] getKeyManagement(WifiConfiguration config) {
        List<String> keyMan = new ArrayList<>();
        // Bits follow WifiConfiguration.KeyMgmt (0 NONE, 1 WPA_PSK, 2 WPA_EAP, 3 IEEE8021X). They
        // are checked in the order EAP, PSK, 802.1X, none, and that order sets the order of names
        // inside the parentheses.
        if (config.allowedKeyManagement.get(2)) {
            keyMan.add("WPA-EAP");
        }
        if (config.allowedKeyManagement.get(1)) {
            keyMan.add("WPA-PSK");
        }
        if (config.allowedKeyManagement.get(3)) {
            keyMan.add("IEEE 802.1X");
        }
        if (config.allowedKeyManagement.get(0)) {
            keyMan.add("no key man.");
        }
        return keyMan.toArray(new String[keyMan.size()]);
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void collect(Context context) {
        addConnectionInfo();
    }
}
