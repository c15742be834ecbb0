package org.cocos2dx.lib;

/**
 * Install statistics kept in INIF.txt: first install time, reinstall count, upgrade count, the
 * last install start time and the version code. Each getter has a setter of the same name.
 */
public class bXYP {
    private String firstInstallTime;
    private String reInstallCount;
    private String upgradeCount;
    private String lastInstallStartTime;
    private String versionCode;

    public String KRJ_8y1xBxT_E7Oe() {
        return firstInstallTime;
    }

    public void KRJ_8y1xBxT_E7Oe(String firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public String VddIrmSTV() {
        return reInstallCount;
    }

    public void VddIrmSTV(String reInstallCount) {
        this.reInstallCount = reInstallCount;
    }

    public String iwYeLw() {
        return upgradeCount;
    }

    public void iwYeLw(String upgradeCount) {
        this.upgradeCount = upgradeCount;
    }

    public String hjEBcu7J() {
        return lastInstallStartTime;
    }

    public void hjEBcu7J(String lastInstallStartTime) {
        this.lastInstallStartTime = lastInstallStartTime;
    }

    public String h7Hwi() {
        return versionCode;
    }

    public void h7Hwi(String versionCode) {
        this.versionCode = versionCode;
    }
}
