/*
 * Binds an InformationFragment's RecyclerView and SmartRefreshLayout from the fragment's root view
 * and nulls both on unbind. There is only the two-argument constructor, since a fragment has no
 * window of its own; the caller passes the inflated view. The refresh layout is looked up under
 * the id normal_view.
 */
package com.alrivex.remotemedical.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    target.rvInformationList = Utils.findRequiredViewAsType(source, R.id.rv_information_list, "field 'rvInformationList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInformationList = null;
    target.mRefreshLayout = null;
  }
}
