// Stand-in for the JPush push service's client (cn.jpush.android.api.JPushInterface). There is no push
// server here: init registers the device under a new registration id, and the service keeps what it
// is given (alias, tags, opened notifications) and answers alias and tag calls on its own thread, as
// the real service does. Calls are logged under the tag "JPushInterface".
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static String registrationId = "";
    private static boolean stopped = true;
    private static String alias;
    private static Set<String> tags = new LinkedHashSet<String>();

    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
        Log.i(TAG, "init " + registrationId);
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
        Log.i(TAG, "resumePush");
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    private static void answer(final TagAliasCallback callback, final int code, final String answerAlias, final Set<String> answerTags) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, answerAlias, answerTags);
            }
        }).start();
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            alias = newAlias;
        }
        Log.i(TAG, "setAlias " + newAlias);
        answer(callback, 0, newAlias, null);
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            tags = new LinkedHashSet<String>(newTags);
        }
        Log.i(TAG, "setTags " + newTags);
        answer(callback, 0, null, newTags);
    }

    public static void reportNotificationOpened(Context context, String messageId) {
        Log.i(TAG, "reportNotificationOpened " + messageId);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume" + (stopped ? " (push stopped)" : ""));
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }
}
