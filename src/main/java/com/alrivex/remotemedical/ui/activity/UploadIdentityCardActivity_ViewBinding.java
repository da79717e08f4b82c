/*
 * Connects the UploadIdentityCardActivity layout to the activity: the grid, the title bar and both
 * ID-card image views go into its fields, and both image views get click listeners that call
 * onViewClicked. The two clickable views are also kept here so unbind can detach their listeners
 * after it clears the fields.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alrivex.remotemedical.R;
import com.hjq.bar.TitleBar;

public class UploadIdentityCardActivity_ViewBinding implements Unbinder {
  private UploadIdentityCardActivity target;

  private View ivFrontView;
  private View ivBackView;

  @UiThread
  public UploadIdentityCardActivity_ViewBinding(UploadIdentityCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIdentityCardActivity_ViewBinding(final UploadIdentityCardActivity target,
                                                View source) {
    this.target = target;

    target.snplQualification = Utils.findRequiredViewAsType(source, R.id.snpl_qualification, "field 'snplQualification'", BGASortableNinePhotoLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // The view is looked up once and then cast, so the same instance becomes the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    // Kept so that unbind can remove the listener even after the activity's field has been nulled.
    ivFrontView = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    UploadIdentityCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snplQualification = null;
    target.titleBar = null;
    target.ivFront = null;
    target.ivBack = null;

    // Removing the listener drops the reference from the view back to the activity.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
