/*
 * Connects the app's MainActivity to the JPush client. It initializes the SDK, sets the alias and
 * tags, and reacts to JPush broadcasts. Received intents are sorted by action on a new worker
 * thread. A notification that is opened starts MainActivity and passes its extra JSON to native
 * code on the GL thread. If no activity exists yet, the extra is parked in sExtraMessage until
 * initSDK delivers it. Alias and tag requests run on the UI thread. On callback code 6002 they
 * schedule themselves again with a growing delay, and these retries share the static count and
 * Connected.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiModiDerived.MainActivity;

import app.platform.common.AppInfoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastReceiver extends android.content.BroadcastReceiver {

	private static final String TAG = "JPUSH";

	/**
	 * Switches only the _debug messages; every direct Logger call logs regardless of this flag.
	 */
	private static boolean OUTPUT_DEBUG = true;

	/**
	 * Retry delay in milliseconds. It is multiplied by count for the first retry after a 6002
	 * result, and used unmultiplied when re-polling while the device is offline.
	 */
	static int Connected = 5000;

	/**
	 * Shared by setAlias and setTag retries and never reset. The first retry waits 5000 ms, and
	 * after one re-call the next waits 10000 ms.
	 */
	static int count = 1;
	
	private static final int MSG_SET_TAGS = 1002;

	/**
	 * Read once when the class loads and may be null then, so initSDK, setAlias and setTag fetch
	 * it again before using it.
	 */
	static MainActivity activity = (MainActivity) MainActivity.getContext();

	static Context context = null;

	static Set<String> tags = new HashSet();
	
	/**
	 * Holds the extra of a notification opened while no MainActivity existed. It is written inside
	 * a lock on the class and is delivered and cleared by initSDK.
	 */
	static String sExtraMessage = null;
	
	/**
	 * All setup runs on the UI thread. The order is init, then resumePush, then the default tag,
	 * and any parked extra is flushed last.
	 */
	public static void initSDK() 
	{
		if(null == activity)
			activity = (MainActivity)MainActivity.getContext();
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The context is filled only if null, so one already set by setAlias or setTag is
				// kept.
				if (context == null)
					context = MainActivity.getContext();

				Logger.e("Platform","极光初始化");

                JPushInterface.init(BroadcastReceiver.context);
                
                JPushInterface.resumePush(BroadcastReceiver.context);

				BroadcastReceiver.setTag("tag");
				
				// Delivers a notification extra parked by onNotificationOpened before MainActivity
				// existed, then clears it so it is not sent twice.
				if(null != sExtraMessage)
				{
					ReportNotificationOpened(sExtraMessage);
					sExtraMessage = null;
				}
			}
		});
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Any exception from the branches, such as one caused by a missing extras bundle,
				// is caught and dropped without a log line.
				try {
					Bundle bundle = intent.getExtras();
					Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
					if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
						String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
						Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
						onRegistrationId(context, bundle);

					} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
						Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
						onCustomMessage(context, bundle);

					} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
						Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
						int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
						Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
						onNotificationReceived(context, bundle);

					} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
						Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
						onNotificationOpened(context, bundle);

					} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
						// Rich-push callbacks are only logged; no handler runs for them.
						Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

					} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
						// A missing CONNECTION_CHANGE extra is read as false.
						boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
						Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
					} else {
						Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
					}
				} 
				catch(Exception e)
				{
					
				}
			}
		}).start();
	}

	// 打印所有的 intent extra 数据
	static String printBundle(Bundle bundle) {
		// Builds one line per key and reads each key with the type JPush stores it as. For
		// example, an EXTRA of {"a":"1"} adds "\nkey:cn.jpush.android.EXTRA, value: [a - 1]".
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} 
			else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} 
			else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty or absent EXTRA contributes no line.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Logger.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// The JSONObject constructor is the call that fails, so a malformed EXTRA adds
					// no lines before this log.
					Logger.e(TAG, "Get message extra JSON error!");
				}

			} else {
				// Every key not matched above is read as a String.
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	/**
	 * Only logs the registration id; nothing is stored.
	 */
	protected void onRegistrationId(Context context, Bundle bundle) {

		if (bundle != null)
			_debug("new userid : "
					+ bundle.getString("cn.jpush.android.REGISTRATION_ID"));
		else
			Logger.d("onRegistrationId", "bundle is null");
	}

	// 接收服务器推过来的自定义消息
	protected void onCustomMessage(Context context, Bundle bundle) {
		// The custom message's MSG_ID is reported through the same opened-notification call that
		// is used for taps.
		String msgMessage = bundle.getString("cn.jpush.android.MSG_ID");
		_debug("onCustomMessage : " + msgMessage);

		JPushInterface.reportNotificationOpened(context, msgMessage);
	}

	// 接收到服务器推过来的通知消息
	protected void onNotificationReceived(Context context, Bundle bundle) {
		int nID = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
		_debug("onNotificationReceived : " + nID);
	}

	protected void onNotificationOpened(Context context, Bundle bundle) {
		String sMessageId = bundle.getString("cn.jpush.android.MSG_ID");
		String sExtra = bundle.getString("cn.jpush.android.EXTRA");
		_debug("onNotificationOpened : " + sMessageId + " extra : " + sExtra);

		// The open is reported before the activity launches, so the report does not depend on the
		// launch.
		JPushInterface.reportNotificationOpened(context, sMessageId);

		//如果应用处于非运行状态，那么启动一下(如:点击通知启动程序)
		Intent launchIntent = new Intent();

		// NEW_TASK is needed because this context is not an activity, and SINGLE_TOP reuses
		// MainActivity if it is already on top.
		launchIntent.setClass(context,MainActivity.class);
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(launchIntent);

		final String extra = sExtra;
		// Lock on the class so that two notifications opened at once check for MainActivity and
		// write sExtraMessage one at a time.
		new Thread(new Runnable() {
			@Override
			public void run() {

				// A notification without an extra is reported with none.
				synchronized (BroadcastReceiver.class)
				{
					MainActivity activity = (MainActivity) MainActivity.getContext();
					if (activity == null)
					{
						sExtraMessage = extra;
					}
					else
					{
						BroadcastReceiver.ReportNotificationOpened(extra);
					}
				}
			}
		}).start();
	}

	static void ReportNotificationOpened(final String extra)
	{
		// With no MainActivity the extra is dropped here; onNotificationOpened avoids this by
		// parking it first.
		MainActivity activity = (MainActivity) MainActivity.getContext();
		if (activity == null)
			return;
		// The native callback is always invoked on the activity's GL thread, never on the caller's
		// thread.
		activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				OnReportNotificationOpened(extra);
			}
		});
	}

	/**
	 * Native entry point; in the shown code it is called only from ReportNotificationOpened.
	 */
	native static void OnReportNotificationOpened(String extra);

	private void _debug(String strMessage) {
		if (true == OUTPUT_DEBUG) {
			Logger.d(BroadcastReceiver.class.getName(), strMessage);
		}
	}
	
	/**
	 * Falls back to the activity as the context when initSDK has not run, then registers the alias
	 * on the UI thread.
	 */
	public static void setAlias(final String userAlias) 
   {
		Logger.e("Platform","userAlias :" + userAlias);
		
		if(null == activity)
			activity = (MainActivity)MainActivity.getContext();
		
		if(null == context)
			context = activity;
		
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.e("Platform","setAlias");
                JPushInterface.setAlias(BroadcastReceiver.context, userAlias, new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String alias, Set<String> tags) {
                        // Code 0 only logs success, and 6002 schedules a retry. Every other code
                        // is logged and not retried.
                        switch (code) {
                            case 0:
                                Logger.e("Platform","Set tag and alias success");
                                break;
                            case 6002:
                                Logger.e("Platform","进来");
                                // The first retry waits Connected * count ms.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // When online, the retry re-runs setAlias from the start,
                                        // and that call can schedule its own retry. When offline,
                                        // the same runnable is posted again every Connected ms
                                        // until a connection appears.
                                        if (ExampleUtil.isConnected(BroadcastReceiver.context)) {
                                            BroadcastReceiver.setAlias(userAlias);
                                            count++;
                                            return;
                                        } else {
                                            Logger.e("Platform","无网络");
                                            new Handler(Looper.getMainLooper()).postDelayed(this, Connected);
                                        }
                                    }
                                }, Connected * count);
                                break;
                            default:
                                Logger.e("Platform","Failed with errorCode = " + code);
                        }
                    }
                });
            }
        });
    }
	
	public static String getRegistrationID()
	{
		// Uses whatever static context is set, so initSDK, setAlias or setTag should have run
		// first.
		return JPushInterface.getRegistrationID(context);
	}
	
    /**
     * Sends the caller's tags plus derived country, language, timezone and channel tags as one
     * set, built and sent on the UI thread.
     */
    public static void setTag(final String userTag) 
    {
        Logger.e("Platform","userTag :" + userTag);
        
        if(null == activity)
        	activity = (MainActivity)MainActivity.getContext();
        
        if(null == context)
        	context = activity;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	String tmpTag = userTag;
            	String country = "";
            	String language = "";
            	
                Logger.e("Platform","setTag");

                // LinkedHashSet keeps insertion order and drops duplicate tags.
                Set<String> mSet = new LinkedHashSet<String>();
                
                //country
                country = BroadcastReceiver.activity.getResources().getConfiguration().locale.getCountry();
                
                //language
                language = BroadcastReceiver.activity.getResources().getConfiguration().locale.getLanguage();
                
                //timezone
                String timezone = AppInfoUtils.getTimeZone();
                
 			   	// If the time zone string has neither '+' nor '-', or parsing fails, the tag stays
 			   	// "timezone_" with no suffix.
 			   	String tag_timezone = "timezone_";
 			   	
 				   try {
 					  if(timezone.contains("+")){
 						 // Characters 1 and 2 give the hour offset. For example, "+08:00" parses
 						 // "08" to 8 and yields "timezone_E5_8".
 						 int timezone_index = Integer.valueOf(timezone.substring(1,3));
 						 if(1==timezone_index || 2==timezone_index || 3==timezone_index || 4==timezone_index){
 						   tag_timezone += "E1_4";
 						 }else if(5==timezone_index || 6==timezone_index || 7==timezone_index || 8==timezone_index){
 		    				tag_timezone += "E5_8";
 						 }else if(9==timezone_index || 10==timezone_index || 11==timezone_index || 12==timezone_index){
 							 tag_timezone += "E9_12";
 	    		   		  }else{
 							tag_timezone += "E0";
 						  }
 						 }else if(timezone.contains("-")){
 						  // For example, "-05:00" gives 5 and yields "timezone_W5_8".
 						  int timezone_index = Integer.valueOf(timezone.substring(1,3));
 						  if(1==timezone_index || 2==timezone_index || 3==timezone_index || 4==timezone_index){
 					   		  tag_timezone += "W1_4";
 						  }else if(5==timezone_index || 6==timezone_index || 7==timezone_index || 8==timezone_index){
 					  			tag_timezone += "W5_8";
 						  }else if(9==timezone_index || 10==timezone_index || 11==timezone_index || 12==timezone_index){
 			    		   		  tag_timezone += "W9_12";
 			    		   }else{
 			    					tag_timezone += "W0";
 			    		   }
 						 }
 				   		} catch (Exception e) {
 				   			// A parse error or a null time zone string ends up here, leaving
 				   			// tag_timezone unchanged.
 				   			e.printStackTrace();
 				   		}
                
                //channel
                String myChannel = AppInfoUtils.getInfoByKey("myChannel");
                
                // 处理多个tag的情况
                String[] arrTag = tmpTag.split("\\|");
                for(int i=0; i < arrTag.length; i++)
                {
                	mSet.add(arrTag[i]);
                }
                
                //处理别的tag
                mSet.add("country_" +country);
                mSet.add("language_"+language);
                mSet.add(tag_timezone);
                mSet.add("channel_" + myChannel);
            	
                JPushInterface.setTags(BroadcastReceiver.context, mSet, new TagAliasCallback(){
	                    @Override
	                    public void gotResult(int code, String deviceToken, Set<String> tags) {
	                        switch (code) {
	                            case 0:
	                                Logger.e("Platform","Set tag and alias success");
	                                break;
	                            // Same retry rule as setAlias. A retry rebuilds the whole set from
	                            // the original userTag string and shares the same count.
	                            case 6002:
	                                Logger.e("Platform","进来");
	                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
	                                    @Override
	                                    public void run() {
	                                        if (ExampleUtil.isConnected(BroadcastReceiver.context)) {
	                                            BroadcastReceiver.setTag(userTag);
	                                            count++;
	                                        } else {
	                                            Logger.e("Platform","无网络");
	                                            new Handler(Looper.getMainLooper()).postDelayed(this, Connected);
	                                        }
	                                    }
	                                }, Connected * count);
	                                break;
	
	                            default:
	                                Logger.e("Platform","Failed with errorCode = " + code);
	                        }
                    }
                });
            }
        });
    }
}
