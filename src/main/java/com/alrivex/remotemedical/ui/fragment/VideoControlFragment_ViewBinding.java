/*
 * Wires the fragment's next-patient button to onViewClicked, which takes no view argument, and
 * removes that listener on unbind. The button is kept in a field only so unbind can reach it;
 * unbind checks the target first, so a second call throws.
 */
package com.alrivex.remotemedical.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

/**
 * @Description 视频控制
 */
public class VideoControlFragment_ViewBinding implements Unbinder {
  private VideoControlFragment target;

  private View btnNextOne;

  @UiThread
  public VideoControlFragment_ViewBinding(final VideoControlFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next_one, "method 'onViewClicked'");
    btnNextOne = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnNextOne.setOnClickListener(null);
    btnNextOne = null;
  }
}
