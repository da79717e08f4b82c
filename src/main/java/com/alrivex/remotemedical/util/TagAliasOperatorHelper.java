package com.alrivex.remotemedical.util;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * Runs JPush alias actions; the sequence number names each action to JPush.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    public static final int ACTION_DELETE = 3;

    private static final TagAliasOperatorHelper mInstance = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return mInstance;
    }

    /**
     * Deletes the alias (an alias action with ACTION_DELETE); anything else is logged and dropped.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.isAliasAction && tagAliasBean.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        } else {
            Log.w(TAG, "unsupported action " + tagAliasBean.action + ", sequence " + sequence);
        }
    }

    public static class TagAliasBean {
        public int action;
        public boolean isAliasAction;
    }
}
