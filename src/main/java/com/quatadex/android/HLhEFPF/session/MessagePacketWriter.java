/*
 * Appends JSON messages to rolling packet files named messages_<id> in one directory. Each message
 * is followed by a comma, so a packet reads like {"a":1},{"b":2},. Under a shared lock, append
 * first rotates the packet once its running count reaches the limit, then writes, opening a new
 * file when none is writable. The packet closed by rotation is returned so the caller can hand it
 * on. closeFile can also be called directly to finish the current packet.
 */
package com.quatadex.android.HLhEFPF.session;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

import com.quatadex.android.core.StringUtils;
import com.quatadex.android.logging.Logger;

public class MessagePacketWriter {
    private final static String tag = MessagePacketWriter.class.getSimpleName();

    private File currentFile = null;
    private OutputStreamWriter writer = null;
    /**
     * Count of characters written to the current packet; it is reset whenever a packet is opened
     * or closed, and it drives rotation.
     */
    private long bytesWritten = 0;
    private final Object lock = new Object();

    private File directory;

    public MessagePacketWriter(File directory) {
        this.directory = directory;
        Logger.verbose(tag, "Set directory to " + directory);
    }

    private long writeMessage(String json) {
        long result = -1;
        boolean canWrite = isWritable();

        // When the current packet is missing or not writable, a fresh one is opened; if that also
        // fails, the message is dropped and -1 is returned.
        if (canWrite || openNewFile() != null) {
            try {
                writer.write(json);
                writer.write(",");
                writer.flush();
                // Counts the string's characters plus one for the comma, e.g. {} adds 3.
                long length = json.length() + 1;

                bytesWritten += length;
                result = bytesWritten;
                Logger.verbose(tag, "Written " + length + " byte(s) to " + currentFile);
            } catch (IOException e) {
                Logger.error(tag, "Could not write message to packet " + currentFile);
            }
        } else {
            Logger.error(tag, "Couldn't open new file to write message to");
        }

        return result;
    }

    private boolean isWritable() {
        return directory != null && currentFile != null && currentFile.canWrite();
    }

    private File openNewFile() {
        File result = null;

        if (currentFile != null) {
            closeFile();
        }

        if (directory != null) {
            File newFile = new File(directory, "messages_" + StringUtils.generateId());
            try {
                // createNewFile returns false if the name is already taken; then no packet is open
                // and the write is skipped.
                boolean ok = newFile.createNewFile();
                if (ok) {
                    currentFile = newFile;
                    writer = new FileWriter(newFile, false);
                    bytesWritten = 0;

                    result = currentFile;
                } else {
                    Logger.warning(tag, "Failed to 'touch' the new packet file " + newFile);
                }
            } catch (IOException e) {
                Logger.error(tag, "Could not open messages file for writing.");
            }

        }

        return result;
    }

    private File rotateIfNeeded() {
        File rotated = null;
        // Start a new packet once the current one holds 800 KiB
        if (isWritable() && bytesWritten >= 819200L) {
            Logger.verbose(tag, "Rotating packet " + currentFile);
            rotated = closeFile();
            openNewFile();
        }

        return rotated;
    }

    public File closeFile() {
        File closed = null;

        // Shares the lock with append. Java locks are reentrant, so rotation can call this while
        // append holds the lock.
        synchronized (lock) {
            if (currentFile != null) {
                try {
                    if (writer != null) {
                        writer.flush();
                        writer.close();
                    }
                } catch (IOException e) {
                    Logger.warning(tag, "Could not correctly close FileWriter for packet " + currentFile);
                }
                closed = currentFile;
                currentFile = null;
                writer = null;
                bytesWritten = 0;
                Logger.verbose(tag, "Closed packet " + closed.getName());
            }
        }

        return closed;
    }

    public File append(String message) {
        synchronized (lock) {
            File rotated = rotateIfNeeded();
            writeMessage(message);
            return rotated;
        }
    }
}
