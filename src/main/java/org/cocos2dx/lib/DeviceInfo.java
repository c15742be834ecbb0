/*
 * Serializable bean that describes the device and the app: device id, app name, package name,
 * device model and OS version. Every field stays null until its setter runs.
 */
package org.cocos2dx.lib;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    /**
     * A fixed version id keeps earlier serialized instances readable after this class is
     * recompiled; changing it makes that stored data fail to deserialize.
     */
    private static final long serialVersionUID = -1573014580666550863L;
    
    private String deviceId;
    private String appName;
    private String packageName;
    private String deviceModel;
    private String osVersion;
    
    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public String getAppName() {
        return appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public String getPackageName() {
        return packageName;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public String getDeviceModel() {
        return deviceModel;
    }
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
    public String getOsVersion() {
        return osVersion;
    }
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
    
}
