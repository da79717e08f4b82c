/*
 * Wires InformationWebActivity to its layout. The constructor finds the title, publish-time and
 * WebView fields by id and routes the share text to onViewClicked. unbind nulls those fields and
 * removes the listener. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

public class InformationWebActivity_ViewBinding implements Unbinder {
  private InformationWebActivity target;

  /**
   * Held so that unbind can remove the share listener.
   */
  private View shareView;

  @UiThread
  public InformationWebActivity_ViewBinding(InformationWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationWebActivity_ViewBinding(final InformationWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    // A debouncing listener stops a double tap from opening the share screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationWebActivity target = this.target;
    // target is set to null just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPublishTime = null;
    target.webview = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
