package com.alrivex.remotemedical.util;

import android.util.Log;

/**
 * Writes to the Android log.
 */
public class LogHelper {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
