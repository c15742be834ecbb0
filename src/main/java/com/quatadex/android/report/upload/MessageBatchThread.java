package com.quatadex.android.report.upload;

import com.quatadex.android.api.ApiClient;
import com.quatadex.android.api.ApiClientImpl;
import com.quatadex.android.logging.Logger;

import org.json.JSONObject;

/**
 * Posts an issue's message batch (its message, uploaded screenshot keys and the device's state) to
 * the server's messages endpoint, off the sender's thread.
 */
class MessageBatchThread extends Thread {
    final PacketSender sender;
    final JSONObject batch;

    MessageBatchThread(PacketSender sender, JSONObject batch) {
        super("QuataDexBatch");
        this.sender = sender;
        this.batch = batch;
    }

    @Override
    public void run() {
        try {
            ApiClientImpl.getInstance().postMessages(sender.context, batch.toString(), null, null);
        } catch (ApiClient.ApiException e) {
            Logger.info(PacketSender.TAG, "Message batch not sent: " + e.getMessage());
        }
    }
}
