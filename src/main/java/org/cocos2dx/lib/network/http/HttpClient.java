package org.cocos2dx.lib.network.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP calls on the shared client: a GET when there is no body, otherwise a POST of the body
 * (as text unless a media type is given). Params go into the URL's query.
 */
class HttpClient {
    private static final String TEXT = "text/plain; charset=utf-8";

    private static Request build(String url, Map<String, String> headers, Map<String, String> params, String body, String mediaType) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        if (body != null) {
            builder.post(RequestBody.create(body, MediaType.parse(mediaType == null ? TEXT : mediaType)));
        }
        return builder.build();
    }

    private static Response execute(Request request) throws IOException {
        Response response = HttpManager.client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + request.url());
        }
        return response;
    }

    static String requestString(String url, Map<String, String> headers, String body) throws IOException {
        return requestString(url, headers, body, (String) null);
    }

    static String requestString(String url, Map<String, String> headers, Map<String, String> params, String body) throws IOException {
        Response response = execute(build(url, headers, params, body, null));
        return response.body().string();
    }

    static String requestString(String url, Map<String, String> headers, String body, String mediaType) throws IOException {
        Response response = execute(build(url, headers, null, body, mediaType));
        return response.body().string();
    }

    /**
     * Failures are printed and answered with null.
     */
    static String requestString(String url) {
        try {
            return requestString(url, null, (String) null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    static InputStream openStream(String url, Map<String, String> headers, String body) throws IOException {
        return execute(build(url, headers, null, body, null)).body().byteStream();
    }

    static void enqueue(String url, Map<String, String> headers, String body, Callback callback) {
        enqueue(url, headers, body, null, callback);
    }

    static void enqueue(String url, Map<String, String> headers, String body, String mediaType, Callback callback) {
        HttpManager.client.newCall(build(url, headers, null, body, mediaType)).enqueue(callback);
    }

    static void enqueue(String url, Map<String, String> headers, Map<String, String> params, String mediaType, Callback callback) {
        HttpManager.client.newCall(build(url, headers, params, null, mediaType)).enqueue(callback);
    }
}
