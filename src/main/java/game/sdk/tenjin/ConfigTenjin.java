/*
 * Build metadata for this SDK module as compile-time constants, separate from the ResourceIds
 * table in the same package.
 */
package game.sdk.tenjin;

public final class ConfigTenjin {
  public static final String packageName = "com.simplecreator.tenjin";
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final int versionCode = 1;
  public static final String flavor = "";
  public static final String versionName = "1.0";
}
