// Stand-in for the Weibo SDK share handler (com.sina.weibo.sdk.share.WbShareHandler): Weibo is not installed here, so a share fails.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private static final String TAG = "WbShareHandler";

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return WbSdk.isInstalled();
    }

    /** No Weibo client or web share page can be reached here, so the share fails at once through the activity's callback. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Log.i(TAG, "share not sent, Weibo is not available: " + message.mediaObject.actionUrl);
        ((WbShareCallback) activity).onWbShareFail();
    }

    /** No Weibo client answers here, so no intent carries a share result to read. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
    }
}
