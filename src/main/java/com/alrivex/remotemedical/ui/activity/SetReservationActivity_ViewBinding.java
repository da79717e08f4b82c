/*
 * Binds SetReservationActivity's title bar, count field, submit button and the three date and time
 * texts by id. The submit button calls the onViewClicked that takes no argument; the day, start
 * and end texts call the overload that takes the View, which switches on its id. Every click
 * listener is ButterKnife's DebouncingOnClickListener, which ignores a click that follows too soon
 * after another. unbind nulls every bound field, removes the four listeners, and throws if called
 * a second time.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;
import com.hjq.bar.TitleBar;

public class SetReservationActivity_ViewBinding implements Unbinder {
  private SetReservationActivity target;

  private View btnSubmitView;
  private View tvDayView;
  private View tvStartTimeView;
  private View tvEndTimeView;

  @UiThread public SetReservationActivity_ViewBinding(SetReservationActivity target) {
    // Binds against the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public SetReservationActivity_ViewBinding(final SetReservationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The same view is stored in the activity field and kept in btnSubmitView, so unbind can still
    // detach its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other clickable views, the button maps to the onViewClicked that takes no
        // argument, so it never goes through the id switch.
        target.onViewClicked();
      }
    });
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    SetReservationActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of clearing the fields
    // and listeners a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnSubmit = null;
    target.etCount = null;
    target.tvDay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
