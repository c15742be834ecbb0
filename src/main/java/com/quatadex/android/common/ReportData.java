package com.quatadex.android.common;

import com.quatadex.android.QuataDex;
import com.quatadex.android.HLhEFPF.session.TestCycle;
import com.quatadex.android.api.policy.VersionInfo;
import com.quatadex.android.config.ReportConfig;

/**
 * The app's version, as the sign-in reads it; the test-cycle dialog reads the
 * session's chosen cycle through it.
 */
public class ReportData {

    private final VersionInfo versionInfo;

    public ReportData(String appName, VersionInfo versionInfo, ReportConfig config) {
        this.versionInfo = versionInfo;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public TestCycle getCycle() {
        return QuataDex.instance.getSession().getSink().getTestCycle();
    }
}
