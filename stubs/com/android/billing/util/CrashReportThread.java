// Stand-in for the in-app billing helper (IabHelper in Google's sample code). There is no store:
// setup succeeds, nothing is owned and every purchase fails (response 1, no purchase), so nothing
// is ever paid for. Only a test's own call (setNextPurchase) changes that; a product bought then is owned,
// and only an owned product can be consumed.
// Answers arrive on the main looper, as the real helper's do; one async operation at a time.
package com.android.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CrashReportThread {

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(PurchaseResult result);
    }

    public interface OnQueryInventoryFinishedListener {
        void onQueryInventoryFinished(PurchaseResult result, Inventory inventory);
    }

    public interface PurchaseListener {
        void onPurchaseFinished(PurchaseResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, PurchaseResult result);
    }

    private static final List<Purchase> owned = new ArrayList<Purchase>();
    private static Purchase nextPurchase;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean asyncInProgress;
    private boolean disposed;
    private String debugTag = "IabHelper";

    /** For a test: the next purchase flow for this purchase's product succeeds with it. */
    public static synchronized void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public CrashReportThread(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable, String tag) {
        debugTag = tag;
    }

    private synchronized void flagStartAsync(String operation) {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of.");
        }
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation is in progress.");
        }
        asyncInProgress = true;
    }

    public synchronized void endAsyncOperation() {
        asyncInProgress = false;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new PurchaseResult(0, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final OnQueryInventoryFinishedListener listener) {
        flagStartAsync("refresh inventory");
        final Inventory inventory = new Inventory();
        synchronized (CrashReportThread.class) {
            inventory.purchases.addAll(owned);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                endAsyncOperation();
                listener.onQueryInventoryFinished(new PurchaseResult(0, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode, final PurchaseListener listener, String payload) {
        flagStartAsync("launchPurchaseFlow");
        Log.i(debugTag, "launchPurchaseFlow " + sku + " payload " + payload);
        final Purchase purchase;
        synchronized (CrashReportThread.class) {
            purchase = nextPurchase != null && sku.equals(nextPurchase.getSku()) ? nextPurchase : null;
            if (purchase != null) {
                nextPurchase = null;
                owned.add(purchase);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                endAsyncOperation();
                if (purchase != null) {
                    listener.onPurchaseFinished(new PurchaseResult(0, "Success"), purchase);
                } else {
                    listener.onPurchaseFinished(new PurchaseResult(1, "User canceled."), null);
                }
            }
        });
    }

    /** The stand-in starts no store activity, so no activity result is its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        flagStartAsync("consume");
        boolean found = false;
        synchronized (CrashReportThread.class) {
            for (int i = owned.size() - 1; i >= 0; i--) {
                if (owned.get(i).getPurchaseData().equals(purchase.getPurchaseData())) {
                    owned.remove(i);
                    found = true;
                }
            }
        }
        final PurchaseResult result = found
                ? new PurchaseResult(0, "Successful consume of sku " + purchase.getSku())
                : new PurchaseResult(8, "Item not owned: " + purchase.getSku());
        main.post(new Runnable() {
            @Override
            public void run() {
                endAsyncOperation();
                listener.onConsumeFinished(purchase, result);
            }
        });
    }

    public void dispose() {
        disposed = true;
    }
}
