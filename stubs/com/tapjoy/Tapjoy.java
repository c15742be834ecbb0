// Stand-in for the Tapjoy SDK: no data leaves the device. Tracked events are logged under the tag
// "Tapjoy". Connecting succeeds on the main looper; a placement's content request answers there with
// content, and shown content is displayed and dismissed (a shown video first asks for its reward).
// The currency balance is kept on the device: it grows only by what a test's own call (awardCurrency)
// earns, and an earned amount is announced once to the earned-currency listener.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {
    private static final String CURRENCY = "coins";
    private static boolean connected;
    private static int balance;
    private static int unannounced;
    private static TJEarnedCurrencyListener earnedCurrencyListener;

    static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void trackEvent(String category, String name, String parameter1, String parameter2) {
        Log.i("Tapjoy", "trackEvent " + category + " " + name + " " + parameter1 + " " + parameter2);
    }

    public static void trackEvent(String category, String name, String parameter1, String parameter2, long value) {
        Log.i("Tapjoy", "trackEvent " + category + " " + name + " " + parameter1 + " " + parameter2 + " " + value);
    }

    /** For a test: the player earns this much currency on an offer. */
    public static synchronized void awardCurrency(int amount) {
        balance += amount;
        unannounced += amount;
    }

    public static void connect(Context context, String appId, Hashtable flags, final TJConnectListener listener) {
        Log.i("Tapjoy", "connect " + appId);
        later(new Runnable() {
            @Override
            public void run() {
                connected = true;
                listener.onConnectSuccess();
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        earnedCurrencyListener = listener;
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        int earned;
        int total;
        synchronized (Tapjoy.class) {
            earned = earnedCurrencyListener == null ? 0 : unannounced;
            unannounced -= earned;
            total = balance;
        }
        if (earned > 0) {
            earnedCurrencyListener.onEarnedCurrency(CURRENCY, earned);
        }
        listener.onGetCurrencyBalanceResponse(CURRENCY, total);
    }
}
