/*
 * Build metadata for the local notification module as compile-time constants, kept separate from
 * the app's own values in ConfigKick.
 */
package game.sdk.localnotify;

public final class ConfigLocalNotify {
  public static final String packageName = "com.simplecreator.localnofity";
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final int versionCode = 1;
  public static final String flavor = "";
  public static final String versionName = "1.0";
}
