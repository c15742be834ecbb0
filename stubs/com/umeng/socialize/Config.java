// Stand-in for Umeng social's switches (com.umeng.socialize.Config): whether the SDK shows its own toasts.
package com.umeng.socialize;

public class Config {
    public static boolean IsToastTip = false;
}
