/*
 * Finds the title bar, RecyclerView and refresh layout and assigns them to
 * ReservationTimeListActivity's fields. findRequiredViewAsType fails if an id is missing or the
 * view has the wrong type. unbind clears the fields once.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReservationTimeListActivity_ViewBinding implements Unbinder {
  private ReservationTimeListActivity target;

  /**
   * Searches the window's decor view, so it must run after the activity's layout is set.
   */
  @UiThread
  public ReservationTimeListActivity_ViewBinding(ReservationTimeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationTimeListActivity_ViewBinding(ReservationTimeListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvReservationTime = Utils.findRequiredViewAsType(source, R.id.rv_reservation_time, "field 'rvReservationTime'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationTimeListActivity target = this.target;
    // target is cleared below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvReservationTime = null;
    target.refreshLayout = null;
  }
}
