/*
 * Uploads one file as the raw body of an HTTP POST, with signed request parameters carried as JSON
 * in the UPLOAD-JSON header. Callers must call finish to configure the connection before
 * openOutputStream, then writeFile to stream the file bytes, then readResponse to read the reply,
 * as UploadClient.uploadFile does. buildRequestJson assembles the parameters and calls
 * computeSignature, which hashes the sorted key=value pairs with a secret appended. The connection
 * and outputStream are inherited from HttpWriter.
 */
package com.quatadex.android.core;

import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Sends the file provided to the file server as the raw request body. The
 * signed upload parameters are passed in the UPLOAD-JSON header.
 */
class FileUploadRequest extends HttpWriter {

	/**
	 * Simple tag for logger.
	 */
	private static final String TAG = FileUploadRequest.class.getSimpleName();

	/**
	 * The file whose bytes become the request body; it is only opened in writeFile.
	 */
	private File file;

	/**
	 * Constructs a new file upload request on the given connection.
	 * 
	 * @param _connection
	 */
	FileUploadRequest(URLConnection _connection, File file) {
		super(_connection);
		this.file = file;
	}
	
	/**
	 * @see com.quatadex.android.core.HttpWriter#finish()
	 */
	@Override
	public void finish() {
		// The cast holds only if isSuccessful returned true first. The method and properties must
		// be set before the connection connects, because URLConnection rejects changes once
		// connected.
		HttpURLConnection httpConnection = (HttpURLConnection) connection;
		
		try {
			httpConnection.setRequestMethod("POST");
		} catch (ProtocolException e) {
			e.printStackTrace();
		}
		httpConnection.setDoInput(true);
		
		httpConnection.setDoOutput(true);

		// 1800 * 1000 ms gives 30-minute read and connect timeouts.
		httpConnection.setReadTimeout(1800 * 1000);
		httpConnection.setConnectTimeout(1800 * 1000);

		// The header value is built here, so its timestamp and signature reflect the moment finish
		// runs.
		httpConnection.setRequestProperty("UPLOAD-JSON", buildRequestJson());
		httpConnection.setRequestProperty("accept", "*/*");
	}

	/** 计算签名 */
	public String computeSignature(JSONObject _reqjson, String _secretkey) {
		String sig = null;
		try {
			// A null json or key skips signing and the method returns null.
			if (_reqjson != null && _secretkey != null) {
				StringBuffer strbuf = new StringBuffer();
				
				List<String> keyList = new ArrayList<String>();
				Iterator<String> it = _reqjson.keys();
				while(it.hasNext()) {
					String key = it.next();
					keyList.add(key);
				}
				
				// Sorting makes the signed string independent of the JSON key iteration order; for
				// example keys op, apikey, uid produce apikey=Aop=Buid=60 followed by the secret,
				// with no separator between pairs.
				Collections.sort(keyList);

				for (String key : keyList) {
					if ("sig".equals(key))
						continue; // 剔除sig的干扰！

					strbuf.append(key) // key
							.append("="); // =
					// These two keys are read as integers, so a non-numeric value throws and the
					// catch below yields null.
					if ("uid".equals(key) || "shortUrlFlag".equals(key)) {
						strbuf.append(String.valueOf(_reqjson.getInt(key)));
					} else {
						strbuf.append(_reqjson.getString(key)); // value
					}
				}
				strbuf.append(_secretkey);

				sig = StringUtils.hash(strbuf.toString());
			} else {
				Logger.debug(TAG, "reqjson or secretkey is null!");
			}
		} catch (Exception e) {
			// Any JSON or hashing failure is logged and becomes a null signature instead of
			// propagating.
			sig = null;
			Logger.debug(TAG, "getSig Exception: " + e.toString());
		}
		return sig;
	}
	
	/**
	 * @see com.quatadex.android.core.HttpWriter#readResponse()
	 */
	@Override
	public String readResponse() throws IOException {

        // The server response can be either OK or an error.
        //
        InputStream in;
        // getInputStream throws for HTTP error statuses, so the error body is read instead;
        // getErrorStream returns null when there is no body.
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            in = ((HttpURLConnection)connection).getErrorStream();
        }

        if (in == null) {
            // It's ok, server response may be empty
            return "";
        } else {
            // The body is decoded with UploadClient.CHARSET and drained by copyStream into the
            // string writer.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, UploadClient.CHARSET));
            
        	StringWriter responseWriter = new StringWriter();
        	
        	copyStream(reader, responseWriter);
        	
        	return responseWriter.toString();
        }
	}

	/**
	 * @see com.quatadex.android.core.HttpWriter#isSuccessful()
	 */
	@Override
	public boolean isSuccessful() {
		// Only HTTP(S) connections are supported
		return connection instanceof java.net.HttpURLConnection;
	}

	/**
	 * All fields are added before the signature is computed, and sig is added last, so it is never
	 * part of its own input.
	 */
	public String buildRequestJson() {
		JSONObject json = new JSONObject();
		JsonUtils.putString(json, "op", "Ctfile.upload");
		JsonUtils.putString(json, "apikey", "YOUR_API_KEY");
		// The millisecond timestamp changes on each call, so two calls produce different headers
		// and signatures.
		JsonUtils.putLong(json, "timestamp", System.currentTimeMillis());
		JsonUtils.putInt(json, "uid", 60);
		JsonUtils.putString(json, "tag", "sdk_android");
		JsonUtils.putString(json, "suffix", ".png");
		JsonUtils.putString(json, "sig", computeSignature(json, "YOUR_SECRET_KEY"));
		return json.toString();
	}
	
	/**
	 * Requires openOutputStream to have run, since it copies into the inherited outputStream. The
	 * file stream is closed in finally even if the copy fails; outputStream is left open for the
	 * caller to close.
	 */
	public void writeFile() throws IOException {
		// 获取磁盘上的文件
        FileInputStream dataInputStream = null;

        // 读出文件的内容，并写到服务器上
        try {
            dataInputStream = new FileInputStream(file);

            // 将数据通过输出流发送出去
            copyStream(dataInputStream, outputStream);
        } finally {
            if (dataInputStream != null) {
                dataInputStream.close();
            }
        }
	}

}
