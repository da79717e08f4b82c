/*
 * Connects a MainActivity to its layout: the constructor finds the pager and three tab views in a
 * source view and sends each tab's clicks to onViewClicked, and unbind undoes all of it. The
 * one-argument constructor uses the window's decor view as the source, so the activity's content
 * view must already be set. A binding can be unbound once; a second unbind throws.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the tab itself is never stored on the
   * activity.
   */
  private View reservationView;

  private View informationView;

  private View accountView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    // findRequiredView throws if the id is missing from the source view, so a layout without one
    // of these tabs fails when binding, not at the first click.
    view = Utils.findRequiredView(source, R.id.rb_reservation, "method 'onViewClicked'");
    reservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_information, "method 'onViewClicked'");
    informationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_account, "method 'onViewClicked'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;

    reservationView.setOnClickListener(null);
    reservationView = null;
    informationView.setOnClickListener(null);
    informationView = null;
    accountView.setOnClickListener(null);
    accountView = null;
  }
}
