/*
 * Compile-time build constants for the advertisement module: a release build with debug off, its
 * own application id, no flavor, and version code 1 named 1.0.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class AdBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.examplestudio.advertisement";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
}
