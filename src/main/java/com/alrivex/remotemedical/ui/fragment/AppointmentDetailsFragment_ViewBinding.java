/*
 * Connects the appointment details layout to the eleven view fields of an
 * AppointmentDetailsFragment, and later disconnects them. The constructor looks up each field by
 * id in the source view. unbind sets every field back to null so the fragment no longer holds
 * views. The two calls come in pairs, and unbind may run only once per binding.
 */
package com.alrivex.remotemedical.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.view.DoubleTextView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * @Description 预约详情fragment的视图绑定
 */
public class AppointmentDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private AppointmentDetailsFragment target;

  /**
   * Each lookup throws if source has no view with that id or the view is not the requested class,
   * and the quoted field name appears in the error message. tvProficient must be a DoubleTextView,
   * nplPhotos a BGANinePhotoLayout and photoView a PhotoView.
   */
  @UiThread
  public AppointmentDetailsFragment_ViewBinding(AppointmentDetailsFragment target, View source) {
    this.target = target;

    target.ivPatientAvatar = Utils.findRequiredViewAsType(source, R.id.iv_patient_avatar, "field 'ivPatientAvatar'", ImageView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvProficient = Utils.findRequiredViewAsType(source, R.id.tv_proficient, "field 'tvProficient'", DoubleTextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvConditionDescribe = Utils.findRequiredViewAsType(source, R.id.tv_condition_describe, "field 'tvConditionDescribe'", TextView.class);
    target.case1 = Utils.findRequiredViewAsType(source, R.id.case1, "field 'case1'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.nplPhotos = Utils.findRequiredViewAsType(source, R.id.npl_photos, "field 'nplPhotos'", BGANinePhotoLayout.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDetailsFragment target = this.target;
    // A second clear is a caller error, not something to ignore.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fragment's fields.
    this.target = null;

    target.ivPatientAvatar = null;
    target.tvPatientName = null;
    target.tvDepartment = null;
    target.tvJobTitle = null;
    target.tvProficient = null;
    target.tvCondition = null;
    target.tvConditionDescribe = null;
    target.case1 = null;
    target.tvAppointmentTime = null;
    target.nplPhotos = null;
    target.photoView = null;
  }
}
