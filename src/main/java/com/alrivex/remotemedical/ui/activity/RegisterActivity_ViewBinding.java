/*
 * Connects RegisterActivity's views to its fields and sends clicks on the code button, the enter
 * button and the protocol text to onViewClicked; unbind undoes both. The one-argument constructor
 * searches the window's decor view. findRequiredView and findRequiredViewAsType fail if an id is
 * missing or the view has the wrong type. Each clickable view is also kept in a field of this
 * class so that unbind can remove its listener.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View getVertifyView;

  private View enterView;

  private View userProtocolView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_vertify, "field 'tvGetVertify' and method 'onViewClicked'");
    target.tvGetVertify = Utils.castView(view, R.id.tv_get_vertify, "field 'tvGetVertify'", TextView.class);
    getVertifyView = view;
    // ButterKnife's debouncing listener stops taps that come close together from each calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", LinearLayout.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbUserProtocol = Utils.findRequiredViewAsType(source, R.id.cb_user_protocol, "field 'cbUserProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onViewClicked'");
    target.tvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    userProtocolView = view;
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
    RegisterActivity target = this.target;
    // unbind works once: target is cleared below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetVertify = null;
    target.etUsername = null;
    target.etPassword = null;
    target.etVertifyCode = null;
    target.enter = null;
    target.cbUserProtocol = null;
    target.tvUserProtocol = null;

    // Listeners are removed so the views no longer point back to the activity after unbinding.
    getVertifyView.setOnClickListener(null);
    getVertifyView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
  }
}
