package com.quatadex.android.core;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.quatadex.android.QuataDex;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.HLhEFPF.session.Attachment;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that deals with uploading files and report data.
 */
public final class UploadClient {
	
	/**
	 * Simple tag for logger.
	 */
	private static final String TAG = UploadClient.class.getSimpleName();
	/**
	 * The charset defined. Typically, this should be UTF-8.
	 */
	public static final String CHARSET = "UTF-8";
	
	private ConnectionFactory connectionFactory;

	/**
	 * Creates the request writers for a connection.
	 */
	public static class ConnectionFactory {
		/**
		 * Connection according to rfc 2046. This connection sends multipart
		 * data.
		 * 
		 * @param _connection
		 *            The connection to use.
		 * @return The connection that can be used inside of my API.
		 */
		public HttpWriter createMultipart(URLConnection _connection) {
			return new MultipartRequest(_connection);
		}
		
		/**
		 * 上传文件  <br>
		 * 用法：调用HttpWriter对象的 finish(); openOutputStream(); writeFile();等方法
		 * @param _connection 连接对象
		 * @param file 文件
		 * @return
		 */
		public HttpWriter createFileUpload(URLConnection _connection, File file) {
			return new FileUploadRequest(_connection, file);
		}
		
		public HttpWriter createFormRequest(URLConnection _connection, String _name, String _email) {
			return new HttpPostRequest(_connection, _name, _email);
		}
	}
	
	/**
	 * Creates a new upload client with a default connection factory.
	 */
	public UploadClient() {
		connectionFactory = new ConnectionFactory();
	}

	public static Uri toUri(String url) {
		if (url == null)
			return null;
		
    	final String realUrl;
    	
    	if (!url.startsWith("http://") && !url.startsWith("https://"))
			realUrl = "http://" + url;
    	else 
    		realUrl = url;
		
    	return Uri.parse(realUrl);
	}
	
	/**
	 * 用来上传图片/文件  如：图片，log等
	 * @param file 要上传的文件
	 * @return 服务器返回的JSONObject
	 * @throws IOException
	 */
	public JSONObject uploadFile(File file) throws IOException {
		//1获取连接
		java.net.URLConnection connection = new URL(buildFsUrl("/fs.action")).openConnection();
		//2创建一个请求对象
		FileUploadRequest request = (FileUploadRequest) connectionFactory.createFileUpload(connection, file);
		//3判断是否为HTTP(S)连接
		if (!request.isSuccessful())
			throw new IOException("Protocol failed. HTTP(S) only supported");

		//4配置连接
		request.finish();
		//5打开输出流
		request.openOutputStream();
		//6调用文件上传
		request.writeFile();
		//7读取响应  并对返回的数据进行处理 response
		String response = request.readResponse();
		//8关闭连接
		request.close();
		
		//9对返回的数据进行判断
		if (response == null)
			throw new IOException("Empty response");
		
		// Any body that is not a JSON object, including an empty one, becomes an IOException that
		// carries the raw text.
		try {
			return new JSONObject(response);
		} catch (JSONException e) {
			throw new IOException("Could not parse response: " + response);
		}
	}
	
	/**
	 * 向指定地址POST提交数据
	 * @param _url 地址
	 * @param _json 提交的内容
	 * @param _name
	 * @param _email
	 * @return 服务器返回的JSONObject
	 * @throws IOException
	 */
	public JSONObject post(String _url, String _json, String _name, String _email) throws IOException {
		//1获取连接
		java.net.URLConnection connection = new URL(buildUrl(_url)).openConnection();
		//2获取POST数据 需要传递的参数
		HttpPostRequest request = (HttpPostRequest) connectionFactory.createFormRequest(connection, _name, _email);
		//3 判断是否为HTTP(S)连接
		if (!request.isSuccessful())
			throw new IOException("Protocol failed. HTTP(S) only supported");
		//4 配置连接
		request.finish();
		//5 打开输出流
		request.openOutputStream();
		//6 执行提交
		request.writeBody(_json);
		
		//7 读出响应后的数据 
		String response = request.readResponse();
		
		// The connection is closed before parsing, so the response must already be fully read into
		// the string.
		request.close();
		
		//8 对返回值进行判断   不为null则把String数据转成Json并返回
		if (response == null)
			throw new IOException("Empty response");
		
		try {
			return new JSONObject(response);
		} catch (JSONException e) {
			throw new IOException("Could not parse response: " + response);
		}
	}
	
	/**
	 * 上传图片文件   循环上传
	 * @param _jsonPath
	 * @param _files
	 * @return 全部上传成功返回true
	 */
	public boolean uploadFiles(JSONArray _jsonPath, List<Attachment> _files) {
		// _jsonPath is only checked to be non-empty; its contents are not used for the uploads.
		if (_jsonPath == null || _jsonPath.length() == 0) {
			Logger.debug(TAG, "URL must not be null or empty");
			return false;
		}
		
		if (_files == null || _files.size() == 0) {
			Logger.debug(TAG, "No files specified for upload");
			return false;
		}

		// Files upload one by one, and the first failure stops the loop and returns false, so
		// earlier files stay uploaded.
		for (Attachment file : _files) {
			Log.e(TAG, "上传图片");
			File screenshot = file.getScreenshot();
			try {
				// Each upload's server reply is discarded; only an exception counts as failure.
				uploadFile(screenshot);
			} catch (IOException e) {
				Logger.debug(TAG, "Exception occurred while uploading files", e);
				return false;
			} catch (Exception e) {
				Logger.debug(TAG, "Exception occurred while uploading files", e);
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 构造请求地址
	 * @param _append 追加的路径
	 * @return 完整地址
	 */
	private static String buildUrl (String _append) {
		String base = QuataDex.config.serverUrl;
		
		if (!TextUtils.isEmpty(_append)) {
			// Exactly one slash separates base and path, so "/fs.action" and "fs.action" give the
			// same URL.
			return base + "/" + (_append.startsWith("/") ? _append.substring(1) : _append);
		}
		
		return base;
	}
	private static String buildFsUrl (String _append) {
		String base = QuataDex.config.fileServerUrl;
		
		if (!TextUtils.isEmpty(_append)) {
			return base + "/" + (_append.startsWith("/") ? _append.substring(1) : _append);
		}
		
		return base;
	}
	
}
