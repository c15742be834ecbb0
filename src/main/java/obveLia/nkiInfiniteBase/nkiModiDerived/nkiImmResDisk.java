/*
 * Holds the shared static state of the Google Play billing bridge and the native methods through
 * which results reach the game. The init, query and purchase entry points require
 * servicesAvailable and a current Cocos2dxActivity. They then queue setup, product-query,
 * inventory-query or purchase tasks on the UI thread, while unsupported-device errors go to the GL
 * thread. checkPlayServices has to run first, and setup must set setupDone before purchases
 * proceed. destroy disposes the helper and resets the lists and flags to their pre-setup values.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import android.content.Intent;

import com.android.billing.util.Purchase;
import com.android.billing.util.TimeoutManager;
import com.android.billing.util.CrashReportThread;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.List;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;

public class nkiImmResDisk {
	private static final String TAG = "GooglePlayHelper";
	/**
	 * Passed with every launchPurchaseFlow call made by PurchaseFlowRunnable.
	 */
	static final int PURCHASE_REQUEST_CODE = 10001;
	private static final int PLAY_SERVICES_REQUEST_CODE = 9000;

	/**
	 * Null after destroy; the code here checks it for null before each use.
	 */
	static CrashReportThread helper;
	/**
	 * Set true by SetupResultRunnable on successful setup and cleared by destroy;
	 * PurchaseFlowRunnable refuses to launch a purchase while it is false.
	 */
	static boolean setupDone = false;
	/**
	 * Becomes true only in checkPlayServices; destroy leaves it as it is.
	 */
	private static boolean servicesAvailable = false;
	/**
	 * Set by nkiDirectoryLocAssembly before the inventory query; nothing in this class clears it.
	 */
	static boolean restoring = false;
	/**
	 * While true, PurchaseFlowRunnable reports a pending operation instead of launching; destroy
	 * resets it.
	 */
	static boolean asyncInProgress = false;
	/**
	 * Created empty by SetupResultRunnable on successful setup, and null before that and after
	 * destroy, as is subsIds.
	 */
	static List<String> inAppIds = null;
	static List<String> subsIds = null;

	/**
	 * Listener instances are created once when the class loads and shared by all calls;
	 * purchaseListener is the one handed to launchPurchaseFlow.
	 */
	static CrashReportThread.OnQueryInventoryFinishedListener queryListener = new QueryInventoryListener();
	static CrashReportThread.PurchaseListener purchaseListener = new PurchaseFinishedListener();
	static CrashReportThread.OnConsumeFinishedListener consumeListener = new ConsumeFinishedListener();

	/**
	 * The error tasks shown pass -1 as the code to these native methods, except
	 * SetupErrorRunnable, which passes the setup response code.
	 */
	static native void nkiDebugSe(int code, String message);

	static native void nkiCharacterOverride(int code, String message);

	static native void nkiImageInteractsLink(int code, String message);

	static native void nkiMostPerformanceOper();

	static native void nkiParallelExMaintain();

	static native void nkiScreenRecordset(String orderId, String packageName, String productId);

	static native void nkiImpBesSubroutine(int code, String message);

	static native void nkiPriImmutableCreate(int code, String message);

	private static native void nkiParallelRel(String orderId, String purchaseData, String signature,
			String productId);

	private static native void nkiAssiOb(String orderId, String purchaseData, String signature,
			String productId, String developerPayload);

	/**
	 * Unpacks a TimeoutManager record into the four strings that nkiParallelRel takes.
	 */
	static void relayPurchaseData(TimeoutManager record) {
		nkiParallelRel(record.getOrderId(), record.getPurchaseData(), record.getSignature(), record.getProductId());
	}

	/**
	 * Forwards the order id, purchase data, signature, sku and developer payload to native
	 * nkiAssiOb, and logs the signature at verbose level.
	 */
	static void verifyPurchaseData(Purchase purchase) {
		Logger.verbose("GooglePlayHelper", "doVerifyPurchase" + purchase.getSignature());
		nkiAssiOb(purchase.getOrderId(), purchase.getPurchaseData(), purchase.getSignature(), purchase.getSku(),
				purchase.getDeveloperPayload());
	}

	/**
	 * This is the only place servicesAvailable becomes true. It returns true only for
	 * ConnectionResult.SUCCESS, and a failing check leaves an earlier true value in place.
	 */
	public static boolean checkPlayServices(Cocos2dxActivity mActivity) {
		boolean resp = false;
		int val = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity);
		if (val != ConnectionResult.SUCCESS) {
			Logger.info("GooglePlayHelper", "This device is not supported");
			resp = false;
		} else {
			Logger.info("GooglePlayHelper", "This device is supported PlayServices");
			servicesAvailable = true;
			resp = true;
		}
		return resp;
	}

	/**
	 * A missing activity gives no callback at all. An unsupported device gets InitUnsupportedTask
	 * on the GL thread; otherwise SetupBillingTask runs on the UI thread.
	 */
	public static void nkiInstantiationInte() {
		Logger.info("GooglePlayHelper", "initSdk");
		Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
		if (sActivity == null) {
			Logger.debug("GooglePlayHelper", "queryPayment sActivity = null");
			return;
		}

		if (!servicesAvailable) {
			Logger.info("GooglePlayHelper", "initSdk error, This device is not supported");
			sActivity.runOnGLThread(new InitUnsupportedTask());
			return;
		}

		Logger.debug("GooglePlayHelper", "queryPayment runOnUiThread");
		sActivity.runOnUiThread(new SetupBillingTask(sActivity));
	}

	/**
	 * Queues a ProductQueryTask for one product ID, after the same activity and device checks as
	 * initialization.
	 */
	public static void nkiImmutableGlo(String productId) {
		Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
		if (sActivity == null) {
			Logger.debug("GooglePlayHelper", "addQueryProductID sActivity = null");
			return;
		}

		if (!servicesAvailable) {
			Logger.info("GooglePlayHelper", "addQueryProductID error, This device is not supported");
			sActivity.runOnGLThread(new QueryNotSupportedTask());
			return;
		}

		Logger.debug("GooglePlayHelper", "addQueryProductID runOnUiThread");
		sActivity.runOnUiThread(new ProductQueryTask(sActivity, productId));
	}

	/**
	 * Queues an InventoryQueryTask; nkiDirectoryLocAssembly also calls this for restore.
	 */
	public static void nkiCoPane() {
		Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

		if (sActivity == null) {
			Logger.debug("GooglePlayHelper", "queryPayment sActivity = null");
			return;
		}

		if (!servicesAvailable) {
			Logger.info("GooglePlayHelper", "queryPayment error, This device is not supported");
			sActivity.runOnGLThread(new QueryUnsupportedTask());
			return;
		}
		Logger.debug("GooglePlayHelper", "queryPayment runOnUiThread");
		sActivity.runOnUiThread(new InventoryQueryTask(sActivity));
	}

	// add query product
	public static void nkiCustomImme(String productId) {
		Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
		if (sActivity == null) {
			Logger.debug("GooglePlayHelper", "AddQueryNotConProductID sActivity = null");
			return;
		}

		if (!servicesAvailable) {
			Logger.info("GooglePlayHelper", "AddQueryNotConProductID error, This device is not supported");
			sActivity.runOnGLThread(new UnsupportedProductTask());
			return;
		}

		Logger.debug("GooglePlayHelper", "AddQueryNotConProductID runOnUiThread");
		sActivity.runOnUiThread(new AddQueryProductTask(sActivity, productId));
	}

	/**
	 * Returns true only when a helper exists and reports the result as handled; otherwise the
	 * caller keeps responsibility for the result.
	 */
	public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.warn("GooglePlayHelper", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// Pass on the activity result to the helper for handling
		if (helper != null && helper.handleActivityResult(requestCode, resultCode, data)) {
			Logger.warn("GooglePlayHelper", "onActivityResult handled by IABUtil.");
			return true;
		}
		return false;
	}

	/**
	 * Each step checks for null first, so a second call only logs and resets the two flags again.
	 */
	public static void destroy() {
		Logger.warn("GooglePlayHelper", "Destroying helper.");
		if (helper != null) {
			helper.dispose();
			helper = null;
		}
		if (inAppIds != null) {
			inAppIds.clear();
			inAppIds = null;
		}
		if (subsIds != null) {
			subsIds.clear();
			subsIds = null;
		}
		setupDone = false;
		asyncInProgress = false;
	}

	/**
	 * True means the purchase was scheduled on the UI thread, not that it succeeded. Unlike the
	 * other entry points, it checks device support before the activity and posts no GL-thread
	 * error.
	 */
	public static boolean nkiQuContText(String productId, String developerPayload) {
		if (!servicesAvailable) {
			Logger.info("GooglePlayHelper", "Pay error, This device is not supported");
			return false;
		}
		Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

		if (sActivity == null) {
			Logger.debug("GooglePlayHelper", "Pay sActivity = null");
			return false;
		}
		Logger.debug("GooglePlayHelper", "Pay runOnUiThread");
		sActivity.runOnUiThread(new PurchaseFlowRunnable(productId, developerPayload));
		return true;
	}

	private static void verifyPurchase(String orderId, String packageName, String productId, String purchaseTime,
			String purchaseState) {
		try {
			Logger.verbose("GooglePlayHelper", "*********************");
			startPurchaseVerification(orderId, packageName);
			Logger.verbose("GooglePlayHelper", "%%%%%%%%%%%%%%%%%%%%%%%%");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds an "inapp" Purchase from the order id and package name and queues VerifyPurchaseTask
	 * on the UI thread; any exception is printed and swallowed.
	 */
	private static void startPurchaseVerification(String orderId, String packageName)
			throws JSONException {
		try {

			if (!servicesAvailable) {
				Logger.info("GooglePlayHelper", "doVerifyPurchaseSuccess error, This device is not supported");
				return;
			}
			Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

			if (sActivity == null) {
				Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess sActivity = null");
				return;
			}

			Logger.verbose("GooglePlayHelper", "Purchase is gas. Starting gas consumption.");

			Purchase purchase = new Purchase("inapp", orderId, packageName);

			Logger.verbose("GooglePlayHelper", "doVerifyPurchaseSuccess runOnUiThread");
			sActivity.runOnUiThread(new VerifyPurchaseTask(purchase, sActivity));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Marks restoring, then starts the same inventory query as nkiCoPane; the flag stays set even
	 * when that call returns early.
	 */
	public static void nkiDirectoryLocAssembly() {
		Logger.warn("GooglePlayHelper", "到这了 >>>restorePayment");
		restoring = true;
		nkiCoPane();

	}

};
