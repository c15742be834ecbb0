/*
 * Build constants: the build type, a debug flag, the version code and name, an empty channel
 * string and a package name string. Because they are constant variables, callers get these values
 * inlined at compile time.
 */
package obveLia.nkiInfiniteBase.config;

public final class AppConfig {

    // UMeng 包名
    public static final String umengPackage = "com.examplegames.umeng";

    // 构建类型
    public static final String buildType = "release";

    // 是否调试版
    public static final boolean debugEnabled = false;

    // 版本号
    public static final int versionCode = 1;

    // 渠道信息
    public static final String channel = "";

    // 版本名称
    public static final String versionName = "1.0";
}
