package com.alrivex.remotemedical.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Identifies this device.
 */
public class DeviceUtil {

    /**
     * The hardware serial number, or the ANDROID_ID where the serial is not readable.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceSN(Context context) {
        String sn = Build.SERIAL;
        if (TextUtils.isEmpty(sn) || Build.UNKNOWN.equals(sn)) {
            sn = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return sn;
    }
}
