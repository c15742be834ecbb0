package sdk.base.core.util;

import android.content.Context;
import android.net.ConnectivityManager;

import app.platform.common.AppInfoUtils;

/**
 * The network check the helper uses.
 */
public class NetworkUtil {

    public static boolean isWifi(Context context) {
        return AppInfoUtils.isNetworkType(context, ConnectivityManager.TYPE_WIFI);
    }
}
