/*
 * Holds one permission name string, prefixed with the app's package name, as a compile-time
 * constant.
 */
package game.sdk.app;

public final class PermissionsHolder {
  public static final class PermissionStrings {
    public static final String PERMISSION_JPUSH_MESSAGE = "com.demostudio.kick.permission.JPUSH_MESSAGE";
  }
}
