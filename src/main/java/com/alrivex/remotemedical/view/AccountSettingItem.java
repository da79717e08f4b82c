package com.alrivex.remotemedical.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A row of the account page: its text, the whole row being the click target.
 */
public class AccountSettingItem extends AppCompatTextView {

    public AccountSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
