/*
 * Binds ResetPasswordActivity's views by id into its fields and sends clicks on the get-code text
 * and the enter layout to onViewClicked. Each click goes through ButterKnife's
 * DebouncingOnClickListener, which drops a click that follows too closely after another. The
 * binding must be built after the layout is set, since ids are looked up in the given view. unbind
 * clears the fields and listeners and may run only once.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View tvGetVertifyView;
  private View enterView;

  @UiThread public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_get_vertify, "field 'tvGetVertify' and method 'onViewClicked'");
    target.tvGetVertify = Utils.castView(view, R.id.tv_get_vertify, "field 'tvGetVertify'", TextView.class);
    tvGetVertifyView = view;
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
  }

  @Override
  @CallSuper public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetVertify = null;
    target.etUsername = null;
    target.etPassword = null;
    target.etVertifyCode = null;
    target.enter = null;

    // Removing the listeners drops their references to the activity.
    tvGetVertifyView.setOnClickListener(null);
    tvGetVertifyView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
