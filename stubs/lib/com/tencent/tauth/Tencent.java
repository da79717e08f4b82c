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

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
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
        Log.i(TAG, what + " not sent, QQ is not available: " + params.getString("targetUrl"));
        listener.onError(new UiError());
    }

    /** Hands a share result that came back to the activity to the listener: RESULT_OK completes, else cancels. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data);
        } else {
            listener.onCancel();
        }
        return true;
    }
}
