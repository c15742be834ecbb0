// Stand-in for Umeng social's log switch (com.umeng.socialize.utils.Log): the share stand-ins log only while it is on.
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = true;
}
