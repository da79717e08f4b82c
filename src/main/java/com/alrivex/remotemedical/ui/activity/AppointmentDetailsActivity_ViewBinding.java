/*
 * Wires AppointmentDetailsActivity to its layout. The constructor finds the avatar, name and time
 * views by id and stores them in the activity's fields, and it routes the start-consultation
 * button to onViewClicked. unbind undoes both steps. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

public class AppointmentDetailsActivity_ViewBinding implements Unbinder {
  private AppointmentDetailsActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View startConsultationView;

  @UiThread
  public AppointmentDetailsActivity_ViewBinding(AppointmentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDetailsActivity_ViewBinding(final AppointmentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivPatientAvatar = Utils.findRequiredViewAsType(source, R.id.iv_patient_avatar, "field 'ivPatientAvatar'", ImageView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_consultation, "method 'onViewClicked'");
    startConsultationView = view;
    // A debouncing listener keeps a quick double tap from sending two start-call requests.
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
    AppointmentDetailsActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPatientAvatar = null;
    target.tvPatientName = null;
    target.tvAppointmentTime = null;

    startConsultationView.setOnClickListener(null);
    startConsultationView = null;
  }
}
