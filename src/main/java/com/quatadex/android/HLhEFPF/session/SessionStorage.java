/*
 * Keeps one session's report packets, attachments, info file and crash marker in a directory named
 * by the session key, under the app's files directory. Instances come only from createSession,
 * which makes the directory for a new key, or from openSession, which wraps an existing one. Both
 * run initStorage first, so storageDir and packetStore are set before any other call. addPacket
 * writes report JSON through the MessagePacketWriter, and when its condition holds, flushPackets
 * submits the sorted packets to the PacketSender. Static methods list session directories under
 * the shared root without needing an instance.
 */
package com.quatadex.android.HLhEFPF.session;

import android.content.Context;
import android.text.TextUtils;

import com.quatadex.android.common.ResultSink;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.report.IssueReport;
import com.quatadex.android.report.Report;
import com.quatadex.android.report.upload.PacketSender;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SessionStorage {
    private static final String TAG = SessionStorage.class.getSimpleName();
    public static final String UPLOAD_DIR = "upload_sessions";

    private static final String SESSIONS_DIR = "QuataDex_sessions";
    private static final String MESSAGE_PREFIX = "messages";
    private static final String CRASH_FILE = "has_crash";
    private static final String SESSION_INFO_FILE = "session_info";

    /**
     * Set at construction, so a time-based flush in addPacket comes no sooner than 60 seconds
     * after the object is made.
     */
    long lastUploadTime = System.currentTimeMillis();

    /**
     * Null until initStorage runs, and null again after a successful cleanUp.
     */
    private File storageDir = null;
    MessagePacketWriter packetStore;
    PacketSender uploader;

    private SessionStorage(Context context) {
        uploader = new PacketSender(context, this);
    }

    /**
     * saveState and getSessionInfo share the session_info file, so getSessionInfo reads back what
     * saveState wrote.
     */
    public void saveState(ResultSink info) {
        info.writeTo(new File(storageDir, SESSION_INFO_FILE));
    }

    /**
     * Renames the directory to the new key within the same parent; if the rename fails, the old
     * path stays in use. initStorage then runs again: it keeps storageDir because it is already
     * set, recreates the directory if it is missing and makes a new packet writer. In
     * createSession the directory already carries the key, so the target is the same path.
     */
    private void changeSessionKey(String newKey) {
        if (TextUtils.isEmpty(newKey)) {
            Logger.error(TAG, "Cannot change session key to empty one");
            return;
        }

        Logger.verbose(TAG, "Changing session key to " + newKey);

        if (storageDir != null) {
            File targetDir = new File(storageDir.getParentFile(), newKey);
            if (!storageDir.renameTo(targetDir)) {
                Logger.error(TAG, "Could not rename storage directory for session with (new) key=" + newKey);
            } else {
                storageDir = targetDir;
            }
        }

        initStorage(storageDir);
        Logger.verbose(TAG, "QaSession key changed to " + newKey);
    }

    /**
     * Returns an empty array rather than null when the root is missing or cannot be listed;
     * listNonEmptySessions and listEmptySessionNames do the same.
     */
    public static File[] listSessionDirs(Context context) {
        File[] files = getSessionsRoot(context).listFiles(new NonEmptyDirFilter());

        return  (files == null ? new File[0] : files);
    }

    /**
     * Only the first call sets storageDir; later calls ignore dir. A failed mkdirs is only logged,
     * and the writer is still created for that path.
     */
    private void initStorage(File dir) {
        if (storageDir == null) storageDir = dir;

        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                Logger.error(TAG, "Failed to create storage directory " + storageDir.getAbsolutePath());
            } else {
                Logger.verbose(TAG, "Created storage directory " + storageDir.getAbsolutePath());
            }
        }

        packetStore = new MessagePacketWriter(storageDir);
    }

    public static File[] listNonEmptySessions(Context context) {
        File[] files = getSessionsRoot(context).listFiles(new NonEmptySessionFilter());

        return  (files == null ? new File[0] : files);
    }

    /**
     * updateSessionKey has to follow initStorage, because changeSessionKey works on the storageDir
     * that initStorage set.
     */
    public static SessionStorage createSession(Context context, ResultSink info) {
        Logger.verbose(TAG, "Creating storage object for new session " + info.getKey());
        SessionStorage storage = new SessionStorage(context);
        File newSessionDir = new File(getSessionsRoot(context), info.getKey());
        storage.initStorage(newSessionDir);
        storage.updateSessionKey(info);
        return storage;
    }

    public static SessionStorage openSession(Context context, File sessionDir) {
        SessionStorage storage = new SessionStorage(context);
        Logger.verbose(TAG, "Creating storage object for stored session " + sessionDir);
        storage.initStorage(sessionDir);

        return storage;
    }

    public static File getSessionsRoot(Context context) {
        return new File(context.getFilesDir(), SESSIONS_DIR);
    }

    // Deletes every packet when target is null, otherwise only the matching one
    private void discardPackets(File target) {
        Logger.debug(TAG, "Discarding packets from " + storageDir + " (packet " + target + ")");
        File[] packets = listPackets();
        for (File packet : packets) {
            // A target matches by File.equals, which compares paths, so it must be in the same
            // path form as the files listPackets returns.
            if (target == null || packet.equals(target)) {
                if (!packet.delete()) {
                    Logger.warning(TAG, "Failed to delete packet " + packet.getName());
                }
            }
        }
    }

    public static String[] listEmptySessionNames(Context context) {
        String[] names = getSessionsRoot(context).list(new EmptySessionFilter());

        return  (names == null ? new String[0] : names);
    }

    /**
     * Returns null when there is no directory, when has_crash already exists (createNewFile then
     * returns false) or when creation throws.
     */
    public File createCrashFile() {
        File crashFile = null;
        if (storageDir != null) {
            crashFile = new File(storageDir, CRASH_FILE);
            try {
                if (!crashFile.createNewFile()) {
                    Logger.warning(TAG, "Failed to create the crash file " + crashFile);
                    crashFile = null;
                }
            } catch (IOException ex) {
                Logger.warning(TAG, "Failed to create the crash file " + crashFile);
                crashFile = null;
            }
        }

        return crashFile;
    }

    /**
     * Only the newest packet, the report's own, goes out with the report; the others are posted.
     */
    public void flushPackets(Report report) {
        File[] packets = listPackets();
        Logger.debug(TAG, "Flushing " + packets.length + " packet(s) from " + storageDir);

        // Example: with three packets, indexes 0 and 1 are submitted with a null report and index
        // 2 with report; an empty list submits nothing.
        for (int i = 0; i < packets.length; i++) {
            uploader.submit(packets[i], i == packets.length - 1 ? report : null);
        }
    }

    /**
     * The directory keeps its name under dest; if the rename fails, storageDir is unchanged and
     * false is returned.
     */
    public boolean moveTo(File dest) {
        boolean result = false;

        if (!exists()) {
            Logger.warning(TAG, "Moving nonexistent directory " + storageDir);
        } else {
            File newLocation = new File(dest, storageDir.getName());
            result = storageDir.renameTo(newLocation);
            if (result) {
                storageDir = newLocation;
            }
        }

        return result;
    }

    /**
     * Closes the writer's current file first, so a file still being appended to is handed over
     * closed. The returned array is never null.
     */
    public File[] listPackets() {
        packetStore.closeFile();

        File[] packets;
        if (storageDir == null) {
            packets = new File[0];
        } else {
            packets = storageDir.listFiles(new MessageFileFilter2(this));

            if (packets == null) {
                packets = new File[0];
            } else {
                // flushPackets relies on this order and treats the last element as the packet that
                // belongs to the report being added.
                Arrays.sort(packets, new PacketComparator(this));
            }
        }

        return packets;
    }

    public ResultSink getSessionInfo() {
        return ResultSink.fromFile(new File(storageDir, SESSION_INFO_FILE));
    }

    /**
     * Returns only attachments whose hasScreenshot is true; with no directory the list is empty.
     */
    public List listAttachments(String sessionId) {
        List list = new ArrayList<Attachment>();
        if (storageDir != null) {
            File[] files = storageDir.listFiles(new AttachmentFilter(this, sessionId));
            for (File file : files) {
                Attachment at = Attachment.fromFile(file);
                if (at.hasScreenshot()) {
                    list.add(at);
                }
            }
        }

        return list;
    }

    public void updateSessionKey(ResultSink sessionInfo) {
        changeSessionKey(sessionInfo.getKey());
    }

    /**
     * An IssueReport's files are saved under its issue id before its JSON is appended. A flush
     * follows when append returns a file, when at least 60000 ms have passed, or when the report
     * can attach files. Example: with the last upload at 10000 ms, a report at 69999 ms gives
     * 59999, so there is no time-based flush; at 70000 ms it flushes.
     */
    public void addPacket(Report report) {
        String json;
        if (report instanceof IssueReport) {
            IssueReport issueReport = (IssueReport)report;
            json = issueReport.get().toString();
            attachFiles(issueReport.getIssueId(), issueReport.getFiles());
            // An issue gets a packet of its own, which its upload discards.
            packetStore.closeFile();
        } else {
            json = report.get().toString();
        }

        File packetFile = packetStore.append(json);

        long now = System.currentTimeMillis();
        boolean shouldUpload = now - lastUploadTime >= TimeUnit.SECONDS.toMillis(60);

        if (packetFile != null || shouldUpload || report.canAttachFiles()) {
            Logger.verbose(TAG, "Issue or more than " + Long.toString(60) + " secs since last upload");
            lastUploadTime = now;
            flushPackets(report);
        }
    }

    public void discardPacket(File packet) {
        discardPackets(packet);
    }

    /**
     * Every element must be an Attachment; its position i is passed to saveTo together with the
     * issue id.
     */
    public void attachFiles(String issueId, List list) {
        for (int i = 0; i < list.size(); i++) {
            ((Attachment)list.get(i)).saveTo(storageDir, i, issueId);
        }
    }

    /**
     * A null list is ignored, and a failed deletion is only logged, so the rest are still tried.
     */
    public void deleteAttachments(List attachments) {
        if(attachments != null) {
            for (Object attachment : attachments) {
                if (!((Attachment) attachment).deleteFiles()) {
                    Logger.warning(TAG, "Failed to delete attachment " + attachment);
                }
            }
        }
    }

    public boolean exists() {
        return (storageDir != null && storageDir.exists() && storageDir.isDirectory());
    }

    public void discardAllPackets() {
        discardPackets(null);
    }

    /**
     * Unlike flushPackets, every packet is submitted with no report attached.
     */
    public void uploadAllPackets() {
        File[] packets = listPackets();
        Logger.debug(TAG, "Flushing " + packets.length + " packet(s) from " + storageDir);

        for (File packet : packets) {
            uploader.submit(packet, null);
        }
    }

    /**
     * Refuses while any packet remains or the directory is gone. It deletes only direct children,
     * so a non-empty subdirectory would make the final delete fail. On success storageDir becomes
     * null, and exists returns false from then on.
     */
    public boolean cleanUp() {
        boolean result = false;
        if (!exists()) {
            Logger.warning(TAG, "Cleaning up nonexistent directory " + storageDir);
        } else if (listPackets().length > 0) {
            Logger.warning(TAG, "Attempted to clean up non-empty session directory " + storageDir);
        } else {
            File[] logFiles = storageDir.listFiles();
            for (File logFile : logFiles) {
                boolean deletionResult = logFile.delete();
                Logger.debug(TAG, "Deleting file " + logFile + " resulted with: " + deletionResult);
            }

            if (!storageDir.delete()) {
                Logger.warning(TAG, "Error while deleting session in " + storageDir);
            } else {
                Logger.warning(TAG, "Cleaned up session in " + storageDir);
                storageDir = null;
                result = true;
            }
        }

        return result;
    }
}
