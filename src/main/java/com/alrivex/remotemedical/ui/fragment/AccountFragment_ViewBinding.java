package com.alrivex.remotemedical.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.view.AccountSettingItem;

/**
 * Binds AccountFragment's views and routes all of its click listeners to onViewClicked.
 */
public class AccountFragment_ViewBinding implements Unbinder {
    private AccountFragment target;
    /**
     * Each view is kept so unbind can detach its listener.
     */
    private View view2131296490;
    private View view2131296478;
    private View view2131296482;
    private View view2131296483;
    private View view2131296484;
    private View view2131296493;
    private View view2131296799;
    private View view2131296497;
    private View view2131296331;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. castView throws if the
        // view is not of the expected class.
        view = Utils.findRequiredView(source, R.id.iv_account_icon, "field 'ivAccountIcon' and method 'onViewClicked'");
        target.ivAccountIcon = Utils.castView(view, R.id.iv_account_icon, "field 'ivAccountIcon'", ImageView.class);
        view2131296497 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so quick double taps trigger only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
        target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view2131296799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_integral, "field 'itemIntegral' and method 'onViewClicked'");
        target.itemIntegral = Utils.castView(view, R.id.item_integral, "field 'itemIntegral'", AccountSettingItem.class);
        view2131296483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_info, "field 'itemInfo' and method 'onViewClicked'");
        target.itemInfo = Utils.castView(view, R.id.item_info, "field 'itemInfo'", AccountSettingItem.class);
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_system_setting, "field 'itemSystemSetting' and method 'onViewClicked'");
        target.itemSystemSetting = Utils.castView(view, R.id.item_system_setting, "field 'itemSystemSetting'", AccountSettingItem.class);
        view2131296493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", MaterialButton.class);
        view2131296331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_set_reservation, "field 'itemSetReservation' and method 'onViewClicked'");
        target.itemSetReservation = Utils.castView(view, R.id.item_set_reservation, "field 'itemSetReservation'", AccountSettingItem.class);
        view2131296490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only binding: these views get a listener but no field on the fragment.
        view = Utils.findRequiredView(source, R.id.item_invitefriends, "method 'onViewClicked'");
        view2131296484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_customer_service, "method 'onViewClicked'");
        view2131296478 = view;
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
        AccountFragment target = this.target;
        // Unbinding twice throws. Because target is cleared first, a second call fails before
        // touching any views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the fragment holds no views after its view is destroyed.
        target.ivAccountIcon = null;
        target.tvNickname = null;
        target.itemIntegral = null;
        target.itemInfo = null;
        target.itemSystemSetting = null;
        target.btnSign = null;
        target.itemSetReservation = null;

        // Listeners are removed so the views no longer reference the fragment through the click
        // callbacks.
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131296799.setOnClickListener(null);
        view2131296799 = null;
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
        view2131296493.setOnClickListener(null);
        view2131296493 = null;
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
    }
}
