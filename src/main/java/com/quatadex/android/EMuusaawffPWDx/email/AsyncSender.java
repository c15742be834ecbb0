/*
 * Sends a passcode-reset request for an address and code off the main thread and posts the
 * DeliveryResult back on the main looper. send queues a task that copies its arguments into the
 * address and code fields and then calls run. run makes the request through ApiClientImpl and
 * hands either the reply or an error result to notifyResult.
 */
package com.quatadex.android.EMuusaawffPWDx.email;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quatadex.android.api.ApiClient;
import com.quatadex.android.api.ApiClientImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncSender implements Runnable {

    ApiClientImpl requester = ApiClientImpl.getInstance();
    Callback2 callback;
    /**
     * A single worker thread makes queued sends run one after another, so one request cannot
     * overwrite the shared address and code fields while another is in flight.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());
    String address;
    String code;

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    private Context context;

    public AsyncSender(Context context) {
        this.context = context;
    }

    /**
     * Address and code are stored in the shared fields on the worker just before each task runs,
     * so every send uses its own values.
     */
    public void send(final String address, final String code) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AsyncSender.this.address = address;
                AsyncSender.this.code = code;
                AsyncSender.this.run();
            }
        });
    }

    @Override
    public void run() {
        try {
            DeliveryResult result = requester.resetPasscode(this.context, this.code, this.address);
            notifyResult(result);
        } catch (ApiClient.ApiException e) {
            // A failed request keeps the form open, as a refused address does.
            notifyResult(new DeliveryResult(e.getMessage(), true));
        }
    }


    /**
     * The callback is read when the result is posted, so setCallback has to be called before a
     * request finishes; ResultNotifier then runs it on the main thread.
     */
    void notifyResult(DeliveryResult result) {
        handler.post(new ResultNotifier(callback, result));
    }

    public interface Callback2 {
        void onResult(DeliveryResult result);
    }

    static class ResultNotifier implements Runnable {

        Callback2 callback;
        DeliveryResult result;

        public ResultNotifier(Callback2 callback, DeliveryResult result) {
            this.callback = callback;
            this.result = result;
        }

        @Override
        public void run() {
            callback.onResult(result);
        }
    }

}
