package com.alrivex.remotemedical.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;

/**
 * The left (back) button finishes the activity the title bar is shown in. The title and the right
 * button do nothing unless a subclass overrides them.
 */
public class CustomBackOnTitleBarListener implements OnTitleBarListener {

    @Override
    public void onLeftClick(View v) {
        // The view's context may be a wrapper (e.g. a themed context), so it is unwrapped until
        // the activity is found.
        Context context = v.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
                return;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
