package com.alrivex.remotemedical.util;

import android.content.Context;

import com.alrivex.remotemedical.app.App;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * File sizes, cache clearing and the app's own log and video folders.
 */
public class FileUtil {

    public enum DIR_CATEGORY {
        LOG, VIDEO
    }

    /**
     * Makes (if needed) the category's folder under the app's external files folder, or its
     * internal one when no external storage is there, and returns its path.
     */
    public static String createFileDir(DIR_CATEGORY category) {
        Context context = App.getInstance();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, category.name().toLowerCase(Locale.ENGLISH));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Bytes of a file, or of everything under a folder; 0 when it does not exist.
     */
    public static long getFileSizes(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSizes(child);
            }
        }
        return size;
    }

    /**
     * 0 gives "0B", 1536 gives "1.50KB"; then MB and GB.
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Deletes everything under filePath; the folder itself only when deleteThisPath is true.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        File file = new File(filePath);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
