/*
 * Binds the two input fields of an ElectronicPrescriptionFragment and sends clicks on the save
 * button to its onViewClicked; unbind undoes both. The button is the only view the binding keeps
 * itself, because its listener has to be removed later.
 */
package com.alrivex.remotemedical.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

/**
 * @Description 电子处方
 */
public class ElectronicPrescriptionFragment_ViewBinding implements Unbinder {
  private ElectronicPrescriptionFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for this view.
   */
  private View btnSave;

  @UiThread
  public ElectronicPrescriptionFragment_ViewBinding(final ElectronicPrescriptionFragment target,
      View source) {
    this.target = target;

    View view;
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    target.etPrescription = Utils.findRequiredViewAsType(source, R.id.et_prescription, "field 'etPrescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSave = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs on the
    // main thread, so a quick double tap calls onViewClicked once.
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
    ElectronicPrescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etResult = null;
    target.etPrescription = null;

    // Removing the listener breaks the link from the button back to the fragment's handler.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
