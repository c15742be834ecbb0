/*
 * Build metadata for the ad module as compile-time constants; javac inlines them into readers, so
 * changing one means recompiling those readers.
 */
package game.sdk.myad;

public final class ConfigMyAd {
  public static final String packageName = "com.simplecreator.myad";
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final int versionCode = 1;
  public static final String flavor = "";
  public static final String versionName = "1.0";
}
