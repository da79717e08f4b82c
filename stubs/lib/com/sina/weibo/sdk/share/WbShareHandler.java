// Stand-in for the Weibo SDK share handler (com.sina.weibo.sdk.share.WbShareHandler): Weibo is not installed here, so a share fails.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private static final String TAG = "WbShareHandler";
    // Result extra of a share answer: one of the RESULT_ values below.
    private static final String EXTRA_RESULT = "wb_share_result";
    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_CANCEL = 1;
    private static final int RESULT_FAIL = 2;

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = WbSdk.isInstalled();
        return registered;
    }

    /**
     * No Weibo client or web share page can be reached here, so the share is answered as failed,
     * through the activity's callback as a returning share would be.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Log.i(TAG, "share not sent, Weibo is not available" + (registered ? "" : " (app not registered)")
                + ": " + (message.mediaObject != null ? message.mediaObject.actionUrl : null));
        if (activity instanceof WbShareCallback) {
            doResultIntent(new Intent().putExtra(EXTRA_RESULT, RESULT_FAIL), (WbShareCallback) activity);
        }
    }

    /** Reads a share answer from the intent; an intent without one is not Weibo's and is left alone. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || !intent.hasExtra(EXTRA_RESULT)) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_RESULT, RESULT_FAIL)) {
            case RESULT_SUCCESS:
                callback.onWbShareSuccess();
                break;
            case RESULT_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
