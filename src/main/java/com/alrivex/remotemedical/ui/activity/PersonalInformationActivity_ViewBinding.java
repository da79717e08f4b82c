/*
 * Binds a PersonalInformationActivity to its layout: it stores the title bar, ten
 * PersonalInformationItem rows and the head image on the activity, and sends clicks on the rows
 * and the image to one onViewClicked method, which gets the clicked view to tell them apart. The
 * constructor keeps each clickable view in its own field so that unbind can remove its listener
 * later. The one-argument form binds against the window's decor view, so the content view must be
 * set first. unbind clears the activity fields, detaches every listener and can run only once.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.view.PersonalInformationItem;
import com.hjq.bar.TitleBar;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * The private View fields mirror the clickable views; they let unbind reach them after the
   * activity's own fields have been nulled.
   */
  private View itemNickView;

  private View itemSexView;

  private View itemBirthdayView;

  private View itemAreaView;

  private View itemAddressView;

  private View itemSpecialityView;

  private View itemImportanceInfoView;

  private View itemJobTitleView;

  private View itemHospitalView;

  private View itemDepartmentView;

  private View ivHeadView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
    // The target is kept so that unbind can clear the activity's fields; the click listeners call
    // into the final parameter instead.
    this.target = target;

    View view;
    // The title bar is bound as a field only, with no click listener, so unbind has no listener to
    // remove for it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Each row takes the same three steps: find the view (throws if missing), cast it to the
    // field's type (throws if the layout uses another class), then attach a debounced listener.
    // The description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.item_nick, "field 'itemNick' and method 'onViewClicked'");
    target.itemNick = Utils.castView(view, R.id.item_nick, "field 'itemNick'", PersonalInformationItem.class);
    itemNickView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap on a row usually reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row shares this one handler and passes the clicked view p0, so onViewClicked has
        // to branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sex, "field 'itemSex' and method 'onViewClicked'");
    target.itemSex = Utils.castView(view, R.id.item_sex, "field 'itemSex'", PersonalInformationItem.class);
    itemSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_birthday, "field 'itemBirthday' and method 'onViewClicked'");
    target.itemBirthday = Utils.castView(view, R.id.item_birthday, "field 'itemBirthday'", PersonalInformationItem.class);
    itemBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_area, "field 'itemArea' and method 'onViewClicked'");
    target.itemArea = Utils.castView(view, R.id.item_area, "field 'itemArea'", PersonalInformationItem.class);
    itemAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_address, "field 'itemAddress' and method 'onViewClicked'");
    target.itemAddress = Utils.castView(view, R.id.item_address, "field 'itemAddress'", PersonalInformationItem.class);
    itemAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_speciality, "field 'itemSpeciality' and method 'onViewClicked'");
    target.itemSpeciality = Utils.castView(view, R.id.item_speciality, "field 'itemSpeciality'", PersonalInformationItem.class);
    itemSpecialityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_importance_info, "field 'itemImportanceInfo' and method 'onViewClicked'");
    target.itemImportanceInfo = Utils.castView(view, R.id.item_importance_info, "field 'itemImportanceInfo'", PersonalInformationItem.class);
    itemImportanceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_job_title, "field 'itemJobTitle' and method 'onViewClicked'");
    target.itemJobTitle = Utils.castView(view, R.id.item_job_title, "field 'itemJobTitle'", PersonalInformationItem.class);
    itemJobTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_hospital, "field 'itemHospital' and method 'onViewClicked'");
    target.itemHospital = Utils.castView(view, R.id.item_hospital, "field 'itemHospital'", PersonalInformationItem.class);
    itemHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_department, "field 'itemDepartment' and method 'onViewClicked'");
    target.itemDepartment = Utils.castView(view, R.id.item_department, "field 'itemDepartment'", PersonalInformationItem.class);
    itemDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image is cast to ImageView, not PersonalInformationItem; if the layout changes its
    // type, castView throws here.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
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
    // The target is copied to a local before the field is nulled, so the clears below still reach
    // the activity while a repeated unbind sees null and throws.
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding views of a layout that is being torn
    // down.
    target.titleBar = null;
    target.itemNick = null;
    target.itemSex = null;
    target.itemBirthday = null;
    target.itemArea = null;
    target.itemAddress = null;
    target.itemSpeciality = null;
    target.itemImportanceInfo = null;
    target.itemJobTitle = null;
    target.itemHospital = null;
    target.itemDepartment = null;
    target.ivHead = null;

    // Listeners are removed through the kept View fields because the activity fields were just
    // nulled; each listener refers to the activity, so leaving it set would keep the activity
    // reachable from the view.
    itemNickView.setOnClickListener(null);
    itemNickView = null;
    itemSexView.setOnClickListener(null);
    itemSexView = null;
    itemBirthdayView.setOnClickListener(null);
    itemBirthdayView = null;
    itemAreaView.setOnClickListener(null);
    itemAreaView = null;
    itemAddressView.setOnClickListener(null);
    itemAddressView = null;
    itemSpecialityView.setOnClickListener(null);
    itemSpecialityView = null;
    itemImportanceInfoView.setOnClickListener(null);
    itemImportanceInfoView = null;
    itemJobTitleView.setOnClickListener(null);
    itemJobTitleView = null;
    itemHospitalView.setOnClickListener(null);
    itemHospitalView = null;
    itemDepartmentView.setOnClickListener(null);
    itemDepartmentView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
