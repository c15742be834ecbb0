/*
 * Sends stored report packet files to a server on one background thread. submit queues a SendTask.
 * For an IssueReport, the task uploads each stored attachment through UploadClient and adds each
 * returned file URL to the report as a key. Once the key count matches, it builds a request from
 * app version, the report, extras, logcat, trace and device details, and starts a
 * MessageBatchThread with it. Any other packet is read from its file, wrapped with the session
 * key, posted via ApiClientImpl, and any upload_urls in the reply drive per-message attachment
 * uploads before the file is discarded.
 */
package com.quatadex.android.report.upload;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.quatadex.android.api.ApiClient;
import com.quatadex.android.api.ApiClientImpl;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.api.policy.VersionInfo;
import com.quatadex.android.auth.AuthStorage;
import com.quatadex.android.common.ResultSink;
import com.quatadex.android.core.AppUtils;
import com.quatadex.android.core.DeviceInfo;
import com.quatadex.android.core.IoUtils;
import com.quatadex.android.core.UploadClient;
import com.quatadex.android.core.Protocol.Status;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.QuataDex;
import com.quatadex.android.report.IssueReport;
import com.quatadex.android.report.Report;
import com.quatadex.android.HLhEFPF.session.Attachment;
import com.quatadex.android.HLhEFPF.session.SessionStorage;
import com.quatadex.android.HLhEFPF.session.TestCycle;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PacketSender {

    static final String TAG = PacketSender.class.getSimpleName();

    /**
     * Set by sendPacket before each packet is read and then used by buildPacketJson for the
     * session key and test cycle, so it stays null until sendPacket first runs.
     */
    ResultSink session = null;

    /**
     * Single worker, so submitted tasks run one at a time in the order submit was called.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    SessionStorage store;

    final Context context;

    public PacketSender(Context context, SessionStorage sessionStore) {
        this.context = context;
        this.store = sessionStore;
    }

    /**
     * Returns null when the file reads as empty or buildPacketJson fails; sendPacket treats null
     * as an unusable packet and discards the file.
     */
    private String readPacket(File file) {
        String packetRequest = null;
        String fileContent = IoUtils.readFile(file, 0L);
        if (!TextUtils.isEmpty(fileContent)) {
            JSONArray messages = parseMessages(fileContent, file);
            if (messages != null) {
                packetRequest = buildPacketJson(messages, file);
            }
        }
        return packetRequest;
    }

    /**
     * Builds the issue request in memory rather than from the packet file: the one report becomes
     * a one-element messages array and the file name becomes packetid. The request goes to a new
     * MessageBatchThread, not the executor, so the caller does not wait for the reply. A null
     * report sends nothing.
     */
    private void sendMessageBatch(IssueReport report, String name) {
        if(report!=null) {
            VersionInfo versionInfo = AppUtils.getVersionInfo(context);

            JSONObject requestJson = new JSONObject();
            JsonUtils.putString(requestJson, "sv", "2.1.0");
            JsonUtils.putString(requestJson, "version_code",
                    "" + versionInfo.getNumber());
            JsonUtils.putString(requestJson, "app_version", versionInfo.getName());
            JsonUtils.putString(requestJson, "appkey", QuataDex.config.apiKey);
            JsonUtils.putString(requestJson, "packetid", name);

            JSONArray messages = new JSONArray();
            JsonUtils.append(messages, report.get());
            JsonUtils.putArray(requestJson, "messages", messages);

            JsonUtils.putString(requestJson, "user_data",
                    QuataDex.config.drainExtras());
            JsonUtils.putString(requestJson, "logs", DeviceInfo.readLogcat());

            // The trace key is left out entirely when drainLogs returns null.
            JSONArray operateTraceArr = QuataDex.config.drainLogs();
            if (operateTraceArr != null) {
                JsonUtils.putArray(requestJson, "operatetrace", operateTraceArr);
            }

            addDeviceInfo(requestJson);
            new MessageBatchThread(this, requestJson).start();

        }

    }

    /**
     * Returns true only for a non-null file with an IssueReport listener, which tells SendTask the
     * packet is handled and must not also be posted; any other listener gives false. A failed
     * upload is logged and the loop moves on, so the key count may not reach attsize and no batch
     * is sent from here, while the packet file is discarded either way.
     */
    private boolean uploadAttachments(Context context, final File file,final Report listener) {
        if (file != null && listener instanceof IssueReport) {
            IssueReport report=(IssueReport)listener;
            List<Attachment> attachments = store.listAttachments(report.getIssueId());
            // Target for matchesKeyCount after each successful upload; with 3 attachments the
            // batch is sent once the third key is added.
            int attsize = attachments.size();
            String name = file.getName();
            Logger.debug(TAG, "Uploading " + attachments.size() + " attachments(s)");
            if (!attachments.isEmpty()) {
                for (Attachment attachment : attachments) {
                    attachment.merge();
                }

                for (Attachment attachment : attachments) {
                    // The merge result travels with the key into addKey.
                    boolean needmerge = attachment.merge();
                    File screenshot = attachment.getScreenshot();
                    try {
                        JSONObject response = new UploadClient().uploadFile(screenshot);
                        Logger.debug(TAG, "response = " + response.toString());
                        // Code 0 means success and the URL is read from data.fileinfo.fileUrl; a
                        // missing field throws JSONException, which the catch below logs like any
                        // other upload failure.
                        if (response.getInt("code") == 0) {
                            String key = response.getJSONObject("data")
                                    .getJSONObject("fileinfo").getString("fileUrl");
                            report.addKey(key, needmerge);
                            attachment.deleteFiles();
                            // Checked after each successful upload, so the batch goes out as soon
                            // as the last key arrives.
                            if (report.matchesKeyCount(attsize)) {
                                sendMessageBatch((IssueReport) listener, name);
                            }
                        } else {
                            Logger.debug(TAG, "send files failed");
                        }

                    } catch (Exception e) {
                        Logger.debug(TAG, "Error while uploading attachments", e);
                    }
                }
            } else {
                // No attachments, so the batch goes out at once with no keys.
                sendMessageBatch(report, name);
            }
            // Runs after either path, while the batch thread may still be sending.
            store.discardPacket(file);
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the server replied and all attachments it listed were uploaded, and
     * only then is the file discarded. A local session leaves the file on disk and returns false.
     * An unbuildable packet is discarded but still returns false. A null reply keeps the file for
     * a later attempt.
     */
    private boolean sendPacket(Context context, File file, String appKey, String appSecret) {
        if(file == null) {
            return false;
        }
        boolean messagesDiscarded = false;
        session = store.getSessionInfo();
        if (session.isLocal()) {
            Logger.info(TAG, "Skipping packet " + file
                    + " because session is local");
        } else {
            String packetRequest = readPacket(file);
            if (packetRequest == null) {
                Logger.info(TAG, "Unable to build packet request for " + file);
                store.discardPacket(file);
            } else {
                JSONObject response = postPacket(context, packetRequest, appKey, appSecret);

                if (response == null) {
                    Logger.info(TAG, "Error while sending packet " + file
                            + "; will try again later");
                } else {
                    messagesDiscarded = handleResponse(response, file);
                    if (messagesDiscarded)
                        store.discardPacket(file);
                }
            }
        }
        return messagesDiscarded;
    }

    private boolean handleResponse(JSONObject response, File packetFile) {
        boolean messagesDiscarded = true;
        if (response == null) {
            messagesDiscarded = false;

            Logger.warning(TAG, "Invalid response from the server while sending packet "
                    + packetFile.getName());

        } else {
            // Discarding depends solely on the attachment uploads named in the reply.
            boolean success = uploadsSucceeded(response);
            messagesDiscarded = success;
        }
        return messagesDiscarded;
    }

    /**
     * Each storage figure is parsed inside its own try, so an unparsable value only drops that key
     * and the other figures are still written.
     */
    private void addDeviceInfo(final JSONObject requestJson) {
        if(requestJson==null) return;
        JSONObject deviceJson = new JSONObject();

        JsonUtils.putString(deviceJson, "und", QuataDex.config.language);

        JsonUtils.putString(deviceJson, "model", Build.MODEL);
        JsonUtils.putString(deviceJson, "sysver", Build.VERSION.RELEASE);
        JsonUtils.putInt(deviceJson, "sysname", 2);

        JSONObject ramJson = new JSONObject();
        String ramStr = DeviceInfo.getTotalMemory();
        if(!TextUtils.isEmpty(ramStr)){
            JsonUtils.putDouble(ramJson, "total", Float.parseFloat(ramStr));
        }
        JsonUtils.putDouble(ramJson, "free", DeviceInfo.getAvailableMemory(context));
        JsonUtils.putObject(deviceJson, "ram", ramJson);

        JSONObject romJson = new JSONObject();
        try {
            String totalStr = DeviceInfo.getTotalDataStorage();
            if(!TextUtils.isEmpty(totalStr)){
                JsonUtils.putDouble(romJson, "total", Float.parseFloat(totalStr));
            }
        } catch (Exception e) { }
        try {
            String freeStr = DeviceInfo.getAvailableDataStorage();
            if(!TextUtils.isEmpty(freeStr)){
                JsonUtils.putDouble(romJson, "free", Float.parseFloat(freeStr));
            }
        } catch (Exception e) { }
        JsonUtils.putObject(deviceJson, "rom", romJson);

        JSONObject sdJson = new JSONObject();
        try {
            String totalStr = DeviceInfo.getTotalStorage();
            if(!TextUtils.isEmpty(totalStr)){
                JsonUtils.putDouble(sdJson, "total", Float.parseFloat(totalStr));
            }
        } catch (Exception e) { }
        try {
            String freeStr = DeviceInfo.getAvailableStorage();
            if(!TextUtils.isEmpty(freeStr)){
                JsonUtils.putDouble(sdJson, "free", Float.parseFloat(freeStr));
            }
        } catch (Exception e) { }
        JsonUtils.putObject(deviceJson, "sd", sdJson);

        JSONObject networkJson = new JSONObject();
        int networkType = DeviceInfo.getNetworkType(context);
        // A type of 0 leaves the type key out, but the carrier object is still added.
        if(networkType!=0){
            JsonUtils.putInt(networkJson, "type", networkType);
        }

        JSONObject carrierJson = new JSONObject();
        JsonUtils.putString(carrierJson, "isp", DeviceInfo.getNetworkOperator2(context));
        JsonUtils.putString(carrierJson, "type", DeviceInfo.getNetworkDetails(context));
        JsonUtils.putObject(networkJson, "carrier", carrierJson);
        JsonUtils.putObject(deviceJson, "network", networkJson);

        JsonUtils.putDouble(deviceJson, "battery", (float) DeviceInfo.getBatteryLevel(context));
        JsonUtils.putBoolean(deviceJson, "power", DeviceInfo.isCharging(context));
        JsonUtils.putBoolean(deviceJson, "root", DeviceInfo.isRooted());

        JsonUtils.putInt(deviceJson, "rotate", DeviceInfo.getOrientation(context));

        JSONObject locJson = new JSONObject();
        Location loc = DeviceInfo.getLastKnownLocation(context);
        // The location key is added only when a last known location exists.
        if(loc!=null){
            JsonUtils.putDouble(locJson, "lot", loc.getLongitude());
            JsonUtils.putDouble(locJson, "lat", loc.getLatitude());
            JsonUtils.putObject(deviceJson, "location", locJson);
        }
        JsonUtils.putObject(requestJson, "device", deviceJson);

    }

    /**
     * A missing or empty upload_urls object counts as success, so the packet is discarded;
     * otherwise the result of uploadAllAttachments decides.
     */
    boolean uploadsSucceeded(JSONObject response) {
        boolean messagesDiscarded = true;

        JSONObject map = response.optJSONObject("upload_urls");
        if (map != null && map.length() > 0) {
            messagesDiscarded = uploadAllAttachments(map);
        }
        return messagesDiscarded;
    }

    /**
     * Merges every stored attachment for the message and sends them all in one uploadFiles call to
     * the resolved URLs. On failure it returns false and keeps the attachments for a retry. They
     * are deleted only after success, or when there are none.
     */
    protected boolean uploadMessageAttachments(JSONObject uploadUrls, String messageId)
            throws JSONException {
        JSONArray urlArray = getAttachmentUrls(uploadUrls, messageId);
        List<Attachment> attachments = store.listAttachments(messageId);
        Logger.debug(TAG, "Uploading " + attachments.size() + " attachments(s)");
        if (!attachments.isEmpty()) {
            for (Attachment attachment : attachments) {
                attachment.merge();
            }

            if (!new UploadClient().uploadFiles(urlArray, attachments)) {
                Logger.info(TAG, "Error while uploading attachments");
                return false;
            }
        }
        store.deleteAttachments(attachments);
        return true;
    }

    /**
     * Stops at the first message whose upload fails, so later messages wait for the next attempt
     * while earlier ones have already had their attachments deleted; a malformed entry raises
     * JSONException and also yields false.
     */
    protected boolean uploadAllAttachments(JSONObject uploadUrls) {
        try {
            for (@SuppressWarnings("unchecked")
                 Iterator<String> iterator = (Iterator<String>) uploadUrls.keys(); iterator.hasNext();) {

                String messageId = iterator.next().toString();

                if (uploadMessageAttachments(uploadUrls, messageId)) {
                    Logger.debug(TAG, "Uploaded attachments for message "
                            + messageId);
                } else {
                    return false;
                }
            }
        } catch (JSONException e) {
            Logger.info(TAG, "Error while parsing upload_urls section of server response");
            return false;
        }
        return true;
    }

    /**
     * A missing status falls back to the name of INTERNAL_ERROR before conversion.
     */
    Status.StatusCode parseStatus(JSONObject response) {
        return Status.StatusCode.fromString(response.optString("status",
                Status.StatusCode.INTERNAL_ERROR.name()));
    }

    /**
     * ut_test_cycle_id is added only for a test cycle that differs from TestCycle.empty(). Any
     * exception, including one from a null session, makes the method return null.
     */
    String buildPacketJson(JSONArray messages, File packet) {
        String packetRequest = null;
        try {

            JSONObject packetJson = new JSONObject();

            JsonUtils.putString(packetJson, "packet_id",
                    packet.getName());
            JsonUtils.putString(packetJson, "session_key",
                    session.getKey());
            TestCycle testCycle = session.getTestCycle();
            if (testCycle != null && !TestCycle.empty().equals(testCycle)) {
                JsonUtils.putInt(packetJson, "ut_test_cycle_id", testCycle.getId());
            }

            JsonUtils.putArray(packetJson, "messages", messages);

            packetRequest = packetJson.toString();
            Log.i(TAG, "packet ok");
        } catch (Exception e) {
            Log.w(TAG, "packet failed", e);
            packetRequest = null;
        }
        return packetRequest;
    }

    // The packet file holds comma-separated message objects; wrap them into a JSON array.
    JSONArray parseMessages(String fileContent, File file) {
        JSONArray messages;
        // Content under 2 characters yields an empty array. Otherwise, for example,
        // {"a":1},{"b":2}, loses its trailing comma and becomes [{"a":1},{"b":2}]. Content that
        // still fails to parse also gives an empty array rather than null, so a packet with no
        // messages can still be built.
        if (fileContent.length() < 2)
            messages = new JSONArray();
        else {
            String startTrimmed = fileContent.trim();
            int length = startTrimmed.length();
            // An all-whitespace string of 2 or more characters trims to length 0, so the length is
            // checked before charAt.
            if (length > 0 && startTrimmed.charAt(length - 1) == ',')
                startTrimmed = startTrimmed.substring(0, length - 1);

            startTrimmed = "[" + startTrimmed + "]";
            try {
                messages = new JSONArray(startTrimmed);
            } catch (JSONException e) {
                messages = new JSONArray();
            }
        }
        return messages;
    }

    /**
     * A JSONArray value is used as is; any other value is read as a string path and prefixed, so
     * /abc becomes the one-element array ["/fs.action/abc"]. A message id missing from the object
     * throws JSONException.
     */
    protected JSONArray getAttachmentUrls(JSONObject uploadUrls, String messageId)
            throws JSONException {
        JSONArray urlArray;
        Object jsonObject = uploadUrls.get(messageId);
        if (jsonObject instanceof JSONArray) {
            urlArray = uploadUrls.getJSONArray(messageId);
        } else {
            urlArray = new JSONArray();
            urlArray.put("/fs.action" + uploadUrls.getString(messageId));
        }
        return urlArray;
    }

    /**
     * An ApiException becomes null, which sendPacket treats as retry-later; other exceptions are
     * not caught here.
     */
    JSONObject postPacket(Context context, String packetRequest, String appKey, String appSecret) {
        JSONObject jsonResponse = null;
        try {
            jsonResponse = ApiClientImpl.getInstance().postMessages(context, packetRequest,
                    appKey, appSecret);
        } catch (ApiClient.ApiException e) {
            jsonResponse = null;
        }
        return jsonResponse;
    }

    /**
     * The stored username and password are read when submit is called, not when the task runs, and
     * are passed as appKey and appSecret.
     */
    public void submit(File packetFile,Report listener) {
        executor.execute(new SendTask(context,AuthStorage.getInstance(context).getUsername(), AuthStorage.getInstance(context).getPassword(), packetFile,listener));
    }

    class SendTask implements Runnable {

        String appKey;

        String appSecret;

        File file;

        Report listener;

        private Context context;

        SendTask(Context context, String appKey, String appSecret, File file, Report listener) {
            this.appKey = appKey;
            this.appSecret = appSecret;
            this.file = file;
            this.listener=listener;
            this.context = context;
        }

        /**
         * An issue's packet goes out with its attachments; any other packet is posted itself.
         */
        @Override
        public void run() {
            // A false result also covers a null file, which sendPacket then rejects at once.
            if (!uploadAttachments(context,file,listener)) {
                sendPacket(context, file, appKey, appSecret);
            }
        }
    }
}
