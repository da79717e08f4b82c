/*
 * Fills SystemSettingActivity's view fields from its layout and sends clicks on the clean-cache
 * row, the background checkbox, the update row and the logout button to onViewClicked, which tells
 * them apart by view id. Each of these four clickable views is kept in its own field here so
 * unbind can remove its listener. The logout button has no field on the activity and is held only
 * here. unbind nulls every bound field and listener, and a second call throws.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * This field and the three below hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View llCleanCacheView;

  private View cbBackstageOperationView;

  private View rlCheckUpdateView;

  private View sbLogoutView;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, naming both the field and the
    // handler in its message.
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "field 'llCleanCache' and method 'onViewClicked'");
    target.llCleanCache = Utils.castView(view, R.id.ll_clean_cache, "field 'llCleanCache'", LinearLayout.class);
    llCleanCacheView = view;
    // Debouncing drops a second click that arrives before the first is handled, so a quick double
    // tap does not run an action such as logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because the single onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they get their fields but no click handling.
    target.tvFontSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvFontSize'", TextView.class);
    target.rlFontSize = Utils.findRequiredViewAsType(source, R.id.rl_font_size, "field 'rlFontSize'", RelativeLayout.class);
    target.tvAlertTime = Utils.findRequiredViewAsType(source, R.id.tv_alert_time, "field 'tvAlertTime'", TextView.class);
    target.rlNetAlert = Utils.findRequiredViewAsType(source, R.id.rl_net_alert, "field 'rlNetAlert'", RelativeLayout.class);
    target.cbPushNotification = Utils.findRequiredViewAsType(source, R.id.cb_push_notification, "field 'cbPushNotification'", CheckBox.class);
    // A click here both toggles the checkbox's checked state and calls onViewClicked, which flips
    // and saves isBackstageOperation.
    view = Utils.findRequiredView(source, R.id.cb_backstage_operation, "field 'cbBackstageOperation' and method 'onViewClicked'");
    target.cbBackstageOperation = Utils.castView(view, R.id.cb_backstage_operation, "field 'cbBackstageOperation'", CheckBox.class);
    cbBackstageOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAllowRunOnBackground = Utils.findRequiredViewAsType(source, R.id.rl_allow_run_on_background, "field 'rlAllowRunOnBackground'", RelativeLayout.class);
    target.rlMyNeedAndSuggest = Utils.findRequiredViewAsType(source, R.id.rl_my_need_and_suggest, "field 'rlMyNeedAndSuggest'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    rlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding: the view is found by id but assigned to no activity field, so only
    // sbLogoutView keeps it.
    view = Utils.findRequiredView(source, R.id.sb_logout, "method 'onViewClicked'");
    sbLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity keeps no references to views
    // after unbind.
    target.tvCacheSize = null;
    target.llCleanCache = null;
    target.tvFontSize = null;
    target.rlFontSize = null;
    target.tvAlertTime = null;
    target.rlNetAlert = null;
    target.cbPushNotification = null;
    target.cbBackstageOperation = null;
    target.rlAllowRunOnBackground = null;
    target.rlMyNeedAndSuggest = null;
    target.tvVersion = null;
    target.rlCheckUpdate = null;

    // Listeners are removed so that the views no longer call back into the activity.
    llCleanCacheView.setOnClickListener(null);
    llCleanCacheView = null;
    cbBackstageOperationView.setOnClickListener(null);
    cbBackstageOperationView = null;
    rlCheckUpdateView.setOnClickListener(null);
    rlCheckUpdateView = null;
    sbLogoutView.setOnClickListener(null);
    sbLogoutView = null;
  }
}
