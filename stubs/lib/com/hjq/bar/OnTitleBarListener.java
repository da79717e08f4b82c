// Stand-in for TitleBar's OnTitleBarListener: clicks on the bar's left button, title and right button.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
