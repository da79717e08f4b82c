/*
 * Binds six views of the SystemWindowsWebActivity layout (title, author icon, author name, publish
 * time, publish-info row and a WebView) to the activity's fields by resource id, and clears them
 * again in unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any root it is given. Each lookup throws if the view is missing or has
 * the wrong type, and the quoted text names the field in that error.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

public class SystemWindowsWebActivity_ViewBinding implements Unbinder {
  private SystemWindowsWebActivity target;

  @UiThread
  public SystemWindowsWebActivity_ViewBinding(SystemWindowsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemWindowsWebActivity_ViewBinding(SystemWindowsWebActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAuthorIcon = Utils.findRequiredViewAsType(source, R.id.iv_author_icon, "field 'ivAuthorIcon'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.rlPublishInfo = Utils.findRequiredViewAsType(source, R.id.rl_publish_info, "field 'rlPublishInfo'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemWindowsWebActivity target = this.target;
    // unbind may run only once, because the first call nulls target and a second call then fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields, so the binding no longer holds the activity once
    // unbind returns.
    this.target = null;

    target.tvTitle = null;
    target.ivAuthorIcon = null;
    target.tvAuthor = null;
    target.tvPublishTime = null;
    target.rlPublishInfo = null;
    target.webview = null;
  }
}
