package com.quatadex.android.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quatadex.android.EMuusaawffPWDx.config.AppInfoPayload;
import com.quatadex.android.EMuusaawffPWDx.config.ConfigResponse;
import com.quatadex.android.HLhEFPF.session.Session;
import com.quatadex.android.Prefs;
import com.quatadex.android.QuataDex;
import com.quatadex.android.api.ApiClient;
import com.quatadex.android.api.ApiClientImpl;
import com.quatadex.android.api.login.DeviceBodyBuilder;
import com.quatadex.android.api.login.LoginResponse;
import com.quatadex.android.api.policy.LoggingConfig;
import com.quatadex.android.api.policy.PermissionLevel;
import com.quatadex.android.api.policy.Policy;
import com.quatadex.android.auth.AuthStorage;
import com.quatadex.android.common.DebugInfo;
import com.quatadex.android.core.Protocol;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.report.ConditionReport;
import com.quatadex.android.report.CrashReport;
import com.quatadex.android.report.LogReport;
import com.quatadex.android.report.Report;

import org.json.JSONObject;

/**
 * The running SDK: the session and its packet store, the QA identify and sign-in, log, crash and
 * condition reports, the condition watchers, and the dialogs, toasts and shake switch it posts on
 * the main thread.
 */
public class ReportHandler {

    public interface ConfigListener {
        void onResult(Context context, ConfigResponse response);
    }

    private static final String TAG = ReportHandler.class.getSimpleName();

    final Context context;
    final ConditionManager conditions;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Session session;

    public ReportHandler(Context context) {
        this.context = context;
        this.conditions = new ConditionManager(context);
        this.session = new Session(context, LoginResponse.createDefault());
    }

    public Context getContext() {
        return context;
    }

    public Session getSession() {
        return session;
    }

    /**
     * In QA mode, asks the server whether and by whom this build may be tested; the answer opens
     * the sign-in.
     */
    public void start() {
        if (QuataDex.config.environment == Prefs.Mode.QA) {
            new Thread(this::identify, "QuataDexIdentify").start();
        }
    }

    void identify() {
        try {
            ConfigResponse response = ApiClientImpl.getInstance().identify(context, new AppInfoPayload());
            if (response.getStatus() == Protocol.Status.StatusCode.OK) {
                handler.post(new ShowDialogTask(this, response));
            } else {
                Logger.info(TAG, "Identify answered " + response.getStatus());
            }
        } catch (ApiClient.ApiException e) {
            Logger.info(TAG, "Identify failed; the session stays on the device");
        }
    }

    /**
     * Signs a tester in. A success keeps the credentials, gives the session its key, applies the
     * policy and sends the packets stored before; the answer's test cycles are offered for choosing.
     */
    public LoginResponse login(Context context, String user, String password) {
        LoginResponse response;
        try {
            response = ApiClientImpl.getInstance().login(context, new DeviceBodyBuilder(), user, password);
        } catch (ApiClient.ApiException e) {
            response = new LoginResponse();
            response.status = LoginResponse.LoginStatus.UNKNOWN;
        }
        if (response.status != LoginResponse.LoginStatus.OK) {
            session.getSink().setError(response.status.name());
            session.getStorage().saveState(session.getSink());
            return response;
        }
        AuthStorage.getInstance(context).saveCredentials(user, password);
        session.update(response);
        applyPolicy(response.bootstrap);
        refresh();
        if (!response.testCycles.isEmpty()) {
            handler.post(new ListDialogTask(this, response.testCycles));
        }
        return response;
    }

    private void applyPolicy(Policy policy) {
        conditions.unhookAll();
        if (policy.permissions == PermissionLevel.DONT_LOG) {
            handler.post(new ToastTask(this));
        } else if (policy.permissions == PermissionLevel.FULL) {
            for (Object category : policy.getConfiguration().getConditionFilter()) {
                conditions.hook((LoggingConfig.FilterCategory) category);
            }
            handler.post(new ToggleTask(this));
        }
    }

    public void sendLog(double timestamp, String tag, String message, String level, DebugInfo info) {
        LogReport report = new LogReport();
        report.setTimestamp(timestamp);
        report.setTag(tag);
        report.setMessage(message);
        report.setLevel(level);
        report.setDebugInfo(info);
        sendReport(report);
    }

    /**
     * Stores a crash report with the session's crash mark and starts its upload.
     */
    public void handleThrowable(Throwable throwable) {
        CrashReport report = new CrashReport();
        report.recordThrowable(throwable);
        report.setDebugInfo(DebugInfo.fromThrowable(throwable));
        session.getStorage().createCrashFile();
        sendReport(report);
        refresh();
    }

    /**
     * A watcher's condition change, sent while its category is watched.
     */
    public void send(JSONObject condition, LoggingConfig.FilterCategory category) {
        if (conditions.isHooked(category)) {
            sendReport(new ConditionReport(condition.toString()));
        }
    }

    public void sendReport(Report report) {
        session.getStorage().addPacket(report);
    }

    /**
     * Uploads every packet still stored.
     */
    public void refresh() {
        session.getStorage().uploadAllPackets();
    }
}
