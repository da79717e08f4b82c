// Stand-in for the QQ SDK entry point (com.tencent.tauth.Tencent): QQ is not reachable here, so shares answer an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class Tencent {

    private static final String TAG = "Tencent";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;
    private static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notAvailable("shareToQQ", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notAvailable("shareToQzone", params, listener);
    }

    // No QQ client can be handed the request here, so every share ends in an error answer.
    private void notAvailable(String what, Bundle params, IUiListener listener) {
        Log.i(TAG, what + " for app " + appId + " not sent, QQ is not available: " + params.getString("targetUrl"));
        listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ is not available", what));
    }

    /**
     * Hands a share result that came back to the activity to the listener: RESULT_OK completes with
     * the returned intent, anything else is a cancel. Returns false for request codes not QQ's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data);
        } else {
            listener.onCancel();
        }
        return true;
    }
}
