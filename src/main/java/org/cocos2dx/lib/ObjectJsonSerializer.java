/*
 * Turns an object into a JSON string. It lists the object's declared field names, calls the
 * matching public getter for each one, and puts only the non-empty string results into a
 * JSONObject.
 */
package org.cocos2dx.lib;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class ObjectJsonSerializer {
	/**
	 * json格式化POJO对象的方法
	 */
	public static String toJson(Object obj) {
		String jsonString = "";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonString = jsonObject.toString();
			String[] fieldNames = getFieldNames(obj);
			for (int i = 0; i < fieldNames.length; i++) {
				// A field with no public getter, such as serialVersionUID in DeviceInfo, yields
				// null and is skipped. A getter that returns a non-String value makes the cast
				// throw, so the method returns the "{}" set before the loop.
				String fieldInfo = (String) invokeGetter(fieldNames[i], obj);
				if (!TextUtils.isEmpty(fieldInfo))
					jsonObject.put(fieldNames[i], fieldInfo);
			}
			jsonString = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.e("测试", jsonString);
		return jsonString;
	}

	private static String[] getFieldNames(Object o) {
		String[] fieldNames = null;
		try {
			Field[] fields = o.getClass().getDeclaredFields();
			fieldNames = new String[fields.length];

			for (int i = 0; i < fields.length; i++) {
				fieldNames[i] = fields[i].getName();
			}

		} catch (SecurityException e) {
			e.printStackTrace();
			System.out.println(e.toString());
		}
		return fieldNames;
	}

	/**
	 * 传入属性名称, 通过反射机制调用get方法得到
	 */
	private static Object invokeGetter(String fieldName, Object args) {
		try {
			Class<?> cl = args.getClass();
			// The getter name is "get" plus the field name with its first letter upper-cased:
			// deviceId becomes getDeviceId.
			Method method = cl.getMethod("get"
					+ fieldName.substring(0, 1).toUpperCase()
					+ fieldName.substring(1));
			Object result = method.invoke(args);
			return result;
		} catch (Exception e) {
			System.out.println("属性不存在");
		}
		return null;
	}
}
