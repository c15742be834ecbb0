/*
 * Pairs a screenshot file with an optional overlay file of marks drawn over it. fromFile rebuilds
 * a pair from a screenshot_<a>_<b> name by looking for overlay_<a>_<b> in the same folder. merge
 * paints the overlay onto the screenshot and rewrites the screenshot file. saveTo moves both files
 * into a folder under names built from a session id and an email, and deleteFiles removes them.
 */
package com.quatadex.android.HLhEFPF.session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.quatadex.android.core.IoUtils;
import com.quatadex.android.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Attachment {
    private final static String tag = Attachment.class.getSimpleName();

    private File screenshot;
    private File overlay;

    private Attachment() {

    }

    public Attachment(File screenshot, File overlay) {
        this.screenshot = screenshot;
        this.overlay = overlay;
    }

    public static Attachment fromFile(File file) {
        Attachment result = new Attachment();
        if (file.isDirectory()) {
            Logger.debug(tag, "File " + file + " is a directory");
        } else {
            String filename = file.getName();
            // The name must split into exactly three parts on underscores, so an underscore inside
            // either part rejects the file; e.g. screenshot_7_x.png looks for overlay_7_x.png.
            String[] parts = filename.split("_");
            if (parts.length != 3) {
                Logger.debug(tag, "Not valid file name " + file.getName());
            } else {
                if (!parts[0].equals("screenshot")) {
                    Logger.debug(tag, "File " + file + " is not a screenshot");
                } else {
                    String overlayFilename = "overlay_" + parts[1] + "_"+ parts[2];
                    File overlay = new File(file.getParentFile(), overlayFilename);
                    // A missing overlay, or a directory with that name, leaves the attachment with
                    // a screenshot only.
                    if (!overlay.exists() || !overlay.isFile()) {
                        overlay = null;
                    }
                    result = new Attachment(file, overlay);
                    Logger.debug(tag, "From " + file + " got " + result);
                }
            }
        }

        return result;
    }

    /**
     * Joins prefix, session id and email with underscores, then appends whatever IoUtils returns
     * for the source name's extension, with no separator added here.
     */
    public static String buildName(File file, String prefix, int sessionId, String toEmail) {
        return prefix + "_" + sessionId + "_" + toEmail + IoUtils.getExtension(file.getName());
    }

    private void moveFile(File file, File toDir, String prefix, int sessionId, String toEmail) {
        if (file != null) {
            String destName = buildName(file, prefix, sessionId, toEmail);
            File dest = new File(toDir, destName);
            // A missing source or an existing destination is only logged; the file stays where it
            // is and nothing is overwritten.
            if (!file.exists()) {
                Logger.error(tag, "File " + file + " does not exist");
            } else if (dest.exists()) {
                Logger.error(tag, "File " + dest + " already exists");
            } else {
                boolean stored = file.renameTo(dest);
                if (!stored) {
                    Logger.error(tag, "Failed to move attachment file from " + file + " to " + dest.getAbsolutePath());
                }
            }
        }
    }

    private boolean saveBitmap(Bitmap result, File target) {
        FileOutputStream out = null;
        // ok turns false only when opening the stream or compressing throws; a failure while
        // closing is printed but still returns true.
        boolean ok = true;

        try {
            out = new FileOutputStream(target);
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ok;
    }

    private Bitmap mergeOverlay() {
        Bitmap screen = BitmapFactory.decodeFile(screenshot.getAbsolutePath());
        // The decoded screenshot is copied as a mutable ARGB_8888 bitmap so a Canvas can draw on
        // it. The overlay goes at the top-left corner with a default Paint, and both decoded
        // sources are recycled once drawn.
        Bitmap result = screen.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap marks = BitmapFactory.decodeFile(overlay.getAbsolutePath());

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(marks, 0, 0, new Paint());

        screen.recycle();
        marks.recycle();

        return result;
    }

    public File getOverlay() {
        return overlay;
    }

    public boolean deleteFiles(){
        // A null file counts as deleted, so the result is false only when an existing reference
        // fails to delete.
        boolean deleteScreenshot = true;
        if (screenshot != null) {
            deleteScreenshot = screenshot.delete();
        }

        boolean deleteOverlay = true;
        if (overlay != null) {
            deleteOverlay = overlay.delete();
        }

        return deleteScreenshot && deleteOverlay;
    }

    public File getScreenshot() {
        return screenshot;
    }

    public void saveTo(File dir, int sessionId, String toEmail) {
        moveFile(screenshot, dir, "screenshot", sessionId, toEmail);
        moveFile(overlay, dir, "overlay", sessionId, toEmail);
    }

    public boolean merge() {
        // Without an overlay this returns false and touches nothing. Otherwise the merged image
        // replaces the screenshot file as PNG, and the overlay file is kept.
        if (!hasOverlay()) {
            return false;
        }

        Bitmap result = mergeOverlay();

        return saveBitmap(result, getScreenshot());
    }

    public boolean hasOverlay() {
        return overlay != null;
    }

    public boolean hasScreenshot() {
        return screenshot != null;
    }

    @Override
    public String toString() {
        return "Attachment{" +
                "screenshot=" + screenshot +
                ", overlay=" + overlay +
                '}';
    }
}
