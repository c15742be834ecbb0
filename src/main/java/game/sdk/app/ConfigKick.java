/*
 * Build metadata for the app as compile-time constants, which javac copies into each class that
 * reads them.
 */
package game.sdk.app;

public final class ConfigKick {
  public static final String packageName = "com.demostudio.kick";
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final int versionCode = 14;
  public static final String flavor = "google";
  public static final String versionName = "1.0.12";
}
