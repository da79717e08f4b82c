/*
 * An empty activity screen: initEventAndData does nothing and getLayoutId returns 0.
 */
package com.alrivex.remotemedical.ui.activity;

import com.alrivex.remotemedical.base.activity.BaseActivity;

public class UserFeedbackActivity extends BaseActivity {

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
