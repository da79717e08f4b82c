package com.alrivex.remotemedical.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Divider between list rows, drawn with the theme's list divider in the given orientation
 * (LinearLayoutManager.VERTICAL or HORIZONTAL).
 */
public class CustomDividerItemDecoration extends DividerItemDecoration {

    public CustomDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
