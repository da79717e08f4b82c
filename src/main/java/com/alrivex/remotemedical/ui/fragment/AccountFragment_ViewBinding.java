/*
 * Connects AccountFragment to its layout. The constructor looks up each view by id, fills the
 * seven fields the fragment marks with @BindView, and gives nine views a click listener that
 * forwards to onViewClicked. unbind reverses this once: it nulls the fragment's fields, removes
 * the listeners and drops its own view references. Each ButterKnife.bind call in the fragment
 * creates a new instance, which the fragment keeps as its Unbinder.
 */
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

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AccountFragment target;
    /**
     * These views are kept only so unbind can remove their click listeners. The invite-friends and
     * customer-service views have no matching field in the fragment.
     */
    private View itemSetReservationView;
    private View itemCustomerServiceView;
    private View itemInfoView;
    private View itemIntegralView;
    private View itemInvitefriendsView;
    private View itemSystemSettingView;
    private View tvNicknameView;
    private View ivAccountIconView;
    private View btnSignView;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is not in source. castView throws when the view is not of the given class. Either
        // way, a layout mismatch fails at bind time, not later.
        view = Utils.findRequiredView(source, R.id.iv_account_icon, "field 'ivAccountIcon' and method 'onViewClicked'");
        target.ivAccountIcon = Utils.castView(view, R.id.iv_account_icon, "field 'ivAccountIcon'", ImageView.class);
        ivAccountIconView = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until a re-enable
        // posted to the main thread has run, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
        target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        tvNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_integral, "field 'itemIntegral' and method 'onViewClicked'");
        target.itemIntegral = Utils.castView(view, R.id.item_integral, "field 'itemIntegral'", AccountSettingItem.class);
        itemIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_info, "field 'itemInfo' and method 'onViewClicked'");
        target.itemInfo = Utils.castView(view, R.id.item_info, "field 'itemInfo'", AccountSettingItem.class);
        itemInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_system_setting, "field 'itemSystemSetting' and method 'onViewClicked'");
        target.itemSystemSetting = Utils.castView(view, R.id.item_system_setting, "field 'itemSystemSetting'", AccountSettingItem.class);
        itemSystemSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", MaterialButton.class);
        btnSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_set_reservation, "field 'itemSetReservation' and method 'onViewClicked'");
        target.itemSetReservation = Utils.castView(view, R.id.item_set_reservation, "field 'itemSetReservation'", AccountSettingItem.class);
        itemSetReservationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Invite friends and customer service are bound for clicks only. The fragment has no field
        // for them, so only the view is stored, for unbind.
        view = Utils.findRequiredView(source, R.id.item_invitefriends, "method 'onViewClicked'");
        itemInvitefriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_customer_service, "method 'onViewClicked'");
        itemCustomerServiceView = view;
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
        // target is read and cleared first, so a repeat call fails here with a clear message
        // instead of failing on view references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so the fragment holds no references to the destroyed
        // view hierarchy.
        target.ivAccountIcon = null;
        target.tvNickname = null;
        target.itemIntegral = null;
        target.itemInfo = null;
        target.itemSystemSetting = null;
        target.btnSign = null;
        target.itemSetReservation = null;

        // Each listener is removed before its view reference is dropped. The listeners hold the
        // fragment, so the views would otherwise keep it reachable.
        ivAccountIconView.setOnClickListener(null);
        ivAccountIconView = null;
        tvNicknameView.setOnClickListener(null);
        tvNicknameView = null;
        itemIntegralView.setOnClickListener(null);
        itemIntegralView = null;
        itemInfoView.setOnClickListener(null);
        itemInfoView = null;
        itemSystemSettingView.setOnClickListener(null);
        itemSystemSettingView = null;
        btnSignView.setOnClickListener(null);
        btnSignView = null;
        itemSetReservationView.setOnClickListener(null);
        itemSetReservationView = null;
        itemInvitefriendsView.setOnClickListener(null);
        itemInvitefriendsView = null;
        itemCustomerServiceView.setOnClickListener(null);
        itemCustomerServiceView = null;
    }
}
