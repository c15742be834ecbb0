package org.cocos2dx.lib.network.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared OkHttp client. Calls run on the caller's thread and can be cancelled by the tag their
 * request carries; a cancelled call answers null.
 */
public class HttpManager {
    static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public static Response execute(Request request) throws IOException {
        Call call = client.newCall(request);
        try {
            return call.execute();
        } catch (IOException e) {
            if (call.isCanceled()) {
                return null;
            }
            throw e;
        }
    }

    public static void cancel(Object tag) {
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
