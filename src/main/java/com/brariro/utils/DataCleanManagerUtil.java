/*
 * Measures and empties the app's internal cache folder and, when external storage is mounted, its
 * external cache folder as well. Both public methods walk the folders recursively through the
 * private helpers, and formatSize turns the byte total into text.
 */
package com.brariro.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
public final class DataCleanManagerUtil {

    private DataCleanManagerUtil() {
    }

    /**
     * The cache size as text: whole kb below 1 MB ("0kb" when empty), then MB or GB.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Sums file lengths recursively; a null or missing path adds 0, and so does a folder that
     * can't be listed.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything under dir but keeps dir itself; children are emptied first because
     * File.delete only removes an empty folder.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }

    private static String formatSize(long bytes) {
        // Integer division drops the remainder: 500 bytes gives "0kb", while 1,572,864 bytes gives
        // 1536 kb, which becomes "1.50MB".
        long kb = bytes / 1024;
        if (kb < 1024) {
            return kb + "kb";
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            // Locale.US keeps the decimal separator a dot whatever the device language.
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
