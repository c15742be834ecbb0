package com.quatadex.android.common;

import com.quatadex.android.QuataDex;
import com.quatadex.android.HLhEFPF.session.TestCycle;
import com.quatadex.android.api.policy.VersionInfo;
import com.quatadex.android.config.ReportConfig;

/**
 * The app's name and version with the settings it runs under; the test-cycle dialog reads the
 * session's chosen cycle through it.
 */
public class ReportData {

    private final String appName;
    private final VersionInfo versionInfo;
    private final ReportConfig config;

    public ReportData(String appName, VersionInfo versionInfo, ReportConfig config) {
        this.appName = appName;
        this.versionInfo = versionInfo;
        this.config = config;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public TestCycle getCycle() {
        return QuataDex.instance.getSession().getSink().getTestCycle();
    }
}
