/*
 * Binds the WebView of a UserProtocolActivity from its layout and clears it on unbind; with no
 * click handlers, unbind only nulls that field. The one-argument constructor searches the window's
 * decor view, and a second unbind throws.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

public class UserProtocolActivity_ViewBinding implements Unbinder {
  private UserProtocolActivity target;

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
