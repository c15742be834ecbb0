/*
 * Static defaults for the reporting setup: server and file-server base URLs, request paths,
 * session and polling intervals, and platform identifiers. ReportConfig takes its starting
 * serverUrl and fileServerUrl from here, and FormattedKeyChecker compares serverUrl against
 * defaultServerUrl to reject on-premise keys.
 */
package com.quatadex.android.config;

public final class Constants {
    public static final String defaultServerUrl = "http://server.example";
    public static final String appKey = "YOUR_APP_KEY";


    /**
     * 100 * 8192 is computed in int arithmetic as 819200 and then widened to long, well inside
     * range.
     */
    public static final long maxAttachmentBytes = 100 * 8192;
    public static final String fsActionPath = "/fs.action";
    public static final String fileServerUrl = "http://files.example";

    public static final String platformName = "sdk_android";
    public static final long sessionTimeoutSeconds = 60;
    public static final int pollIntervalSeconds = 60;
    public static final boolean enabledByDefault = true;
    public static final String sdkVersion = "2.1.0";


    public static final String loginPath = "/bug.php?ac=login";
    public static final String identifyPath = "/bug.php?ac=identify";
    public static final String messagesPath = "/bug.php?ac=messages";

    public static final String cpiPath = "/cpi/pre";
    public static final String anonymousEmail = "anonymous@mail.example";
    public static final String crashApiToken = "YOUR_API_TOKEN";

}
