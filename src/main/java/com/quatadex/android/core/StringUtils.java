package com.quatadex.android.core;

import android.text.TextUtils;
import android.util.Patterns;

import java.io.File;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * String helpers: MD5 hashes, ids (without '_', which file names use as a separator), joins and
 * the contact checks of the feedback form.
 */
public final class StringUtils {

    private static final AtomicLong lastId = new AtomicLong();

    private StringUtils() {
    }

    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(text.getBytes("UTF-8"))) {
                hex.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return hex.toString();
        } catch (Exception e) {
            return randomId();
        }
    }

    public static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * An id that grows with each call, so names made from it sort in the order they were made.
     */
    public static String generateId() {
        long now = System.currentTimeMillis();
        long id = lastId.updateAndGet(last -> Math.max(last + 1, now));
        return String.format(Locale.US, "%019d", id);
    }

    public static String join(Object[] parts, String separator) {
        return TextUtils.join(separator, parts);
    }

    public static String join(Iterable parts, String separator) {
        return TextUtils.join(separator, parts);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && Patterns.PHONE.matcher(text).matches();
    }

    public static String separator() {
        return File.separator;
    }
}
