package com.quatadex.android.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.quatadex.android.core.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;

/**
 * A helper class to obtain device identification information.
 */
public final class DeviceIdentifier {

	/**
	 * Generates and caches a unique identifier for the device based on the
	 * installation. The identifier is generated using the Android Id. If not
	 * present, a random identifier is used. The identifier is then persisted
	 * in {@link SharedPreferences} for future use.
	 * 
	 * @param context the application context. Cannot be <code>null</code>.
	 * @return a unique device identifier.
	 */
	public static String getDeviceId2(Context context) {
		
		// A null context is rejected before anything else, so preferences are never touched
		// without one.
		if(context == null) {
			throw new IllegalArgumentException("Context must not be null.");
		}
		
		// get shared preferences, try to read the device ID
		SharedPreferences preferences = context.getSharedPreferences("QuataDexDeviceID", Context.MODE_PRIVATE);
		// getHashedDeviceId reads and writes the same preferences file and "deviceID" key, so
		// whichever method runs first fixes the stored value for both.
		String deviceId = null;
		if(preferences.contains("deviceID")) {
			deviceId = preferences.getString("deviceID", null);
		}
		
		// no device ID saved, try to retrieve the Android ID from Settings.Secure
		if(deviceId == null) {
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if(androidId == null) {
				// no Android ID, use a random id
				deviceId = StringUtils.randomId();
			} else {
				// Only the result of StringUtils.hash is stored, never the raw Android ID.
				deviceId = StringUtils.hash(androidId);
			}
			
			// store the device ID in preferences
			SharedPreferences.Editor edit = preferences.edit();
			edit.putString("deviceID", deviceId);
			// commit() writes synchronously, so the value is on disk before this returns and a
			// later call finds it instead of generating a new one.
			edit.commit();
		}
		
		return deviceId;
	}
	
	/**
	 * Returns true if the application is running on a emulator. The check is performed in several stages:
	 * <ul>
	 * <li>The {@link Build#PRODUCT} type is checked against some known emulator product types, like "google_sdk".</li>
	 * <li>The {@link Build#BRAND} is checked to see if it is the "generic" value, which is typically used for emulator images.</li>
	 * <li>The {@link Build#FINGERPRINT} is checked to see if it starts with "generic".</li>
	 * <li>The ro.kernel.qemu system property is checked.</li>
	 * <li>Finally, the network operator name is compared with "Android".</li>
	 * </ul>
	 * @param context the context. Cannot be <code>null</code>.
	 * @return <code>true</code> if the app runs on an emulator, <code>false</code> otherwise.
	 */
	public static boolean isEmulator(Context context) {
		// check product type
		for(String test : new String[]{"google_sdk", "sdk", "generic"}) {
			if(Build.PRODUCT.equals(test)) {
				return true;
			}
		}
		
		// check brand
		if(Build.BRAND != null && Build.BRAND.equals("generic")) {
			return true;
		}
		
		// check fingerprint
		if(Build.FINGERPRINT.startsWith("generic")) {
			return true;
		}
		
		// check for emulation flag from QEMU
		if(context == null) {
			throw new IllegalArgumentException("Context must not be null.");
		}
		// A null context is only rejected here, after the Build checks, so a null context still
		// returns true when one of those checks matched.
		String kernelQemu = DeviceIdentifier.getSystemProperty(context, "ro.kernel.qemu");
		if (kernelQemu != null && kernelQemu.length() != 0) {
			try {
				// Only a value that parses to exactly 1 counts; any other number or non-numeric
				// text falls through to the operator check.
				if (Integer.parseInt(kernelQemu) == 1) {
					return true;
				}
			} catch (NumberFormatException e) {
				// ignore
			}
		}
		
		// check operator
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    String networkOp = manager.getNetworkOperatorName();
	    if (networkOp != null && networkOp.equals("Android")) {
	        return true;
	    }
		
		return false;
	
	}
	
	/**
	 * Returns the stored "deviceID" value prefixed with "A". The prefix is added on every return
	 * and is never stored.
	 */
	public static String getHashedDeviceId(Context context) {
		// get shared preferences
		SharedPreferences preferences = context.getSharedPreferences("QuataDexDeviceID", Context.MODE_PRIVATE);
		String deviceId = null;
		if(preferences.contains("deviceID")) {
			deviceId = preferences.getString("deviceID", null);
		} else {
			try {
			    // Any failure here, including a null device id or a missing permission, ends in
			    // the catch below and stores a random id instead.
			    String s = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			    byte[] bytes = s.getBytes("UTF8");
			    MessageDigest digest = MessageDigest.getInstance("MD5");
			    digest.update(bytes);      
			    byte messageDigest[] = digest.digest();
	
			    StringBuffer hexString = new StringBuffer();
			    // Each byte becomes two hex digits with a leading zero kept. For example, 0x0a &
			    // 0xff = 10, and 10 + 0x100 = 266 is "10a", which becomes "0a". A byte of -1 gives
			    // 255 + 256 = "1ff", which becomes "ff". The 16 MD5 bytes give 32 characters.
			    for (int i=0;i<messageDigest.length;i++)
			        hexString.append(Integer.toString( ( messageDigest[i] & 0xff ) + 0x100, 16).substring( 1 ));
			    deviceId = hexString.toString();
			} catch (Exception ex) {
			    // something went terrible wrong, generate a random identifier
				deviceId = StringUtils.randomId();
			}
			
			// store the device ID in preferences
			SharedPreferences.Editor edit = preferences.edit();
			edit.putString("deviceID", deviceId);
			edit.commit();
		}
		
		return "A" + deviceId;
	}
	
	
	/**
	 * Returns a Android system property.
	 * @param context a context. Cannot be <code>null</code>.
	 * @param key the property key.
	 * @return a system property, or <code>null</code> if the property is not returned by the system.
	 */
	public static String getSystemProperty(Context context, String key) {
		
		if(context == null) {
			throw new IllegalArgumentException("Context must not be null");
		}
		
		// This calls the static SystemProperties.get(String) through reflection. Because the
		// method is static, the first argument to invoke is not used. Any reflective failure
		// returns null, the same as a missing property.
		try {
			ClassLoader cl = context.getClassLoader();
			@SuppressWarnings("rawtypes")
			Class SystemProperties = cl.loadClass("android.os.SystemProperties");
			Method method = SystemProperties.getMethod("get", new Class[]{String.class});
			return (String) method.invoke(SystemProperties, new Object[]{key});
		} catch(SecurityException | IllegalArgumentException | ClassNotFoundException | NoSuchMethodException
				| IllegalAccessException | InvocationTargetException e) {
			// the property could not be read through reflection
			return null;
		}
		
	}
	
	/**
	 * Indicates if the SDK running on the device has at least the specified level.
	 * @param level the required SDK level.
	 * @return <code>true</code> if the current SDK is at least the required level, <code>false</code> otherwise.
	 */
	public static boolean isSdkVersionAtLeast(int level) {
		return Build.VERSION.SDK_INT >= level;
	}
	

}
