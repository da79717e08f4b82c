/*
 * Links SplashActivity's image and countdown button fields to views in its layout, and sends
 * button clicks to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener and can succeed only once.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View sbDisplayTimeView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    // findRequiredView throws when the id is missing, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.sb_display_time, "field 'sbDisplayTime' and method 'onViewClicked'");
    target.sbDisplayTime = Utils.castView(view, R.id.sb_display_time, "field 'sbDisplayTime'", MaterialButton.class);
    // Kept so that unbind can detach the click listener.
    sbDisplayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplash = null;
    target.sbDisplayTime = null;

    sbDisplayTimeView.setOnClickListener(null);
    sbDisplayTimeView = null;
  }
}
