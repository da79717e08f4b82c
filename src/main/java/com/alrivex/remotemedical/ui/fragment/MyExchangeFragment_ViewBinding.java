/*
 * Binds the rv_get_integral RecyclerView into the rvGetIntegral field of a MyExchangeFragment and
 * clears it in unbind. The lookup throws when the id is missing from the source view or names a
 * view of another type. A second unbind throws because target is already null.
 */
package com.alrivex.remotemedical.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

/**
 * @Description: 积分之我的兑换
 */
public class MyExchangeFragment_ViewBinding implements Unbinder {
  private MyExchangeFragment target;

  @UiThread
  public MyExchangeFragment_ViewBinding(MyExchangeFragment target, View source) {
    this.target = target;

    target.rvGetIntegral = Utils.findRequiredViewAsType(source, R.id.rv_get_integral, "field 'rvGetIntegral'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGetIntegral = null;
  }
}
