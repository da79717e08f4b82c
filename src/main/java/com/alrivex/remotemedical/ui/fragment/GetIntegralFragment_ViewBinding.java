/*
 * Binds the RecyclerView of a GetIntegralFragment by id in the constructor and sets it to null in
 * unbind. The lookup throws if the layout has no such id or the view is not a RecyclerView. unbind
 * throws when called a second time.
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
 * @Description: 获取积分的Fragment
 */
public class GetIntegralFragment_ViewBinding implements Unbinder {
  private GetIntegralFragment target;

  @UiThread
  public GetIntegralFragment_ViewBinding(GetIntegralFragment target, View source) {
    this.target = target;

    target.rvGetIntegral = Utils.findRequiredViewAsType(source, R.id.rv_get_integral, "field 'rvGetIntegral'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetIntegralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGetIntegral = null;
  }
}
