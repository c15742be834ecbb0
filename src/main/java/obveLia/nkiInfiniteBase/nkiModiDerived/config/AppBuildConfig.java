/*
 * Compile-time build constants for the app module: a release build with debug off, its application
 * id, an empty flavor, and version code 1 named 1.0.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived.config;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class AppBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.examplestudio.app.sample_gp";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
}
