/*
 * Static convenience wrappers over HttpClient. The requestString and openStream variants catch
 * IOException, print its stack trace and return null, so callers test for null instead of handling
 * the exception. The shorter overloads pass null for headers, params, body or media type. The
 * enqueue variants hand an OkHttp Callback to HttpClient.enqueue, and execute discards the
 * response string.
 */
package org.cocos2dx.lib.network.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Callback;

public class HttpRequests {
    public static String requestString(String url, Map<String, String> headers, String body) {
        try {
            return HttpClient.requestString(url, headers, body);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String requestString(String url) {
        return requestString(url, (Map)null, (String)null);
    }

    /**
     * Null means an IOException was caught, while any unchecked exception still propagates to the
     * caller.
     */
    public static InputStream openStream(String url, Map<String, String> headers, String body) {
        try {
            return HttpClient.openStream(url, headers, body);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static InputStream openStream(String url) {
        return openStream(url, (Map)null, (String)null);
    }

    public static String requestString(String url, Map<String, String> headers, Map<String, String> params, String body) {
        try {
            return HttpClient.requestString(url, headers, params, body);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String requestString(String url, Map<String, String> params) {
        return requestString(url, (Map)null, params, (String)null);
    }

    public static String requestString(String url, Map<String, String> headers, String body, String mediaType) {
        try {
            return HttpClient.requestString(url, headers, body, mediaType);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String requestString(String url, String body) {
        return requestString(url, (Map)null, body, (String)null);
    }

    public static void execute(String url) {
        // The result is dropped. This HttpClient overload needs no catch, so it throws no checked
        // IOException.
        HttpClient.requestString(url);
    }

    public static void enqueue(String url, Callback callback) {
        // Headers and body are passed as null, so only the URL and the callback reach HttpClient.
        HttpClient.enqueue(url, null, null, callback);
    }

    public static void enqueue(String url, String body, Callback callback) {
        HttpClient.enqueue(url, null, body, null, callback);
    }

    public static void enqueue(String url, Map<String, String> params, Callback callback) {
        HttpClient.enqueue(url, null, params, null, callback);
    }
}
