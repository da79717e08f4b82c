/*
 * Shows a message as a short toast through ToastUtils.
 */
package com.alrivex.remotemedical.util;

import com.blankj.utilcode.util.ToastUtils;

public class CommonUtils {

    public static void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }
}
