/*
 * Shows the account tab: a header with the stored user's name and avatar, and entries that lead to
 * settings, personal information, sign-in and reservation screens. The root view is inflated once
 * and then reused. Each onCreateView binds the views and registers with EventBus, and
 * onDestroyView undoes both. onResume rebuilds the header from SPPreference and the local user
 * table every time the tab returns. Server calls go through App.getApis() with RxUtils scheduling
 * and are registered through addSubscribe; failures arrive in showErrorMsg.
 */
package com.alrivex.remotemedical.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.fragment.BaseFragment;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.dao.UserDataDao;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.SystemBackData;
import com.alrivex.remotemedical.entity.UserData;
import com.alrivex.remotemedical.ui.activity.LoginActivity;
import com.alrivex.remotemedical.ui.activity.MainActivity;
import com.alrivex.remotemedical.ui.activity.PersonalInformationActivity;
import com.alrivex.remotemedical.ui.activity.ReservationTimeListActivity;
import com.alrivex.remotemedical.ui.activity.SystemSettingActivity;
import com.alrivex.remotemedical.util.CommonUtils;
import com.alrivex.remotemedical.util.GlideUtils;
import com.alrivex.remotemedical.util.PrivacyUtil;
import com.alrivex.remotemedical.util.RxUtils;
import com.alrivex.remotemedical.util.TimeUtil;
import com.alrivex.remotemedical.view.AccountSettingItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountFragment extends BaseFragment {
    private static final int STATUS_NOT_SIGN = 0;
    private static final int STATUS_SIGNED = 1;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_account_icon)
    ImageView ivAccountIcon;
    @BindView(R.id.item_integral)
    AccountSettingItem itemIntegral;
    @BindView(R.id.item_info)
    AccountSettingItem itemInfo;
    @BindView(R.id.item_system_setting)
    AccountSettingItem itemSystemSetting;
    @BindView(R.id.btn_sign)
    MaterialButton btnSign;
    @BindView(R.id.item_set_reservation)
    AccountSettingItem itemSetReservation;
    /**
     * Replaced on each onCreateView. onDestroyView calls unbind on it, which clears the bound
     * fields and the click listeners.
     */
    Unbinder unbinder;
    /**
     * Kept across view recreation, so the layout is inflated only once. It is inflated with a null
     * parent, so inflate does not apply the root element's layout params.
     */
    private View mRootView;
    private UserDataDao userDao;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_account, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        // Must be balanced by the unregister in onDestroyView. EventBus throws if the same object
        // is registered twice without an unregister between.
        EventBus.getDefault().register(this);
        return mRootView;
    }

    private void initView() {
        // A user id equal to SPPreference.DEFAULT_USER_ID means nobody is logged in. The header
        // then shows the not-login text and the default avatar.
        if (SPPreference.getinstance(getContext()).getUserId() == SPPreference.DEFAULT_USER_ID) {
            tvNickname.setText(R.string.not_login);
            ivAccountIcon.setImageResource(R.drawable.ic_default_avatar);
        } else {
            userDao = App.getInstance().getDaoSession().getUserDataDao();
            // Expects a row for the stored user id in the local user table.
            UserData userData = userDao.load(SPPreference.getinstance(getActivity()).getUserId());
            String showName = userData.getName();
            // A null or empty name is replaced by the phone number passed through
            // PrivacyUtil.privacyHandle with the arguments 3 and 4.
            if (TextUtils.isEmpty(showName)) {
                showName = PrivacyUtil.privacyHandle(userData.getPhone(), 3, 4);
            }
            tvNickname.setText(showName);
            GlideUtils.displayAvatarImage(this, userData.getPhoto(), ivAccountIcon);
        }
    }


    @Override
    public void reload() {
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes saved to the local user row elsewhere show up when the
        // tab returns.
        initView();
        getUserInfo();
        boolean showDot = MainActivity.isHaveUnreadMessage;
    }

    private void getUserInfo() {
        if (!SPPreference.isUserLogin()) {
            return;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // unbind throws IllegalStateException if it is called twice on the same binding, so it
        // must run exactly once for each bind done in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_account_icon, R.id.tv_nickname, R.id.item_integral, R.id.item_info, R.id.item_system_setting, R.id.btn_sign, R.id.item_invitefriends, R.id.item_customer_service, R.id.item_set_reservation})
    public void onViewClicked(View view) {
        // System settings is the only entry that opens without a login. Every other click,
        // including the avatar, nickname and integral views, first sends a logged-out user to
        // LoginActivity.
        if (view.getId() == R.id.item_system_setting) {
            startActivity(new Intent(getActivity(), SystemSettingActivity.class));
            return;
        }
        if (SPPreference.getinstance(getContext()).getUserId() == SPPreference.DEFAULT_USER_ID) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // The avatar, nickname and integral views have no case here, so a click on them by a
        // logged-in user does nothing.
        switch (view.getId()) {
            case R.id.item_info:
                startActivity(new Intent(getActivity(), PersonalInformationActivity.class));
                break;
            case R.id.btn_sign:
                if (SPPreference.getinstance(getContext()).getUserId() == SPPreference.DEFAULT_USER_ID) {
                    CommonUtils.showMessage(getString(R.string.not_login));
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                onSign();
                break;
            case R.id.item_invitefriends:
                ToastUtils.showLong(R.string.developing);
                break;
            case R.id.item_customer_service:
                ToastUtils.showLong(R.string.developing);
                break;
            case R.id.item_set_reservation:
                // Each click fetches the user from the server (second argument 2) rather than
                // using the local copy. Only a check_flag equal to the string "1" opens the
                // reservation time list; any other value, including null, shows a toast instead.
                addSubscribe(App.getApis().getUserInfoData(SPPreference.getinstance().getUserId(), 2)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new AbstractObserver<UserData>(getThis()) {
                            @Override
                            public void onSuccess(UserData data, String hint) {
                                if ("1".equals(data.getCheck_flag())) {
                                    ReservationTimeListActivity.toSelf(getContext());
                                } else {
                                    ToastUtils.showLong("您的资料未审核通过");
                                    return;
                                }
                            }
                        }));


                break;
        }
    }

    /**
     * On success the button shows the signed label, and the current time, formatted by
     * TimeUtil.formatTime, is saved in SPPreference as the sign time.
     */
    private void onSign() {
        // Registered through addSubscribe, as the reservation request above.
        addSubscribe(App.getApis().sign(SPPreference.getinstance(getActivity()).getUserId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new AbstractObserver<String>(this) {
                    @Override
                    public void onSuccess(String result, String hint) {
                        btnSign.setText("已签到");
                        SPPreference.getinstance(getActivity()).setSignTime(TimeUtil.formatTime(System.currentTimeMillis()));
                    }
                }));
    }

    @Override
    public void showErrorMsg(int msgCode, String msg) {
        super.showErrorMsg(msgCode, msg);
        // After the base class handles the message, error code 201 gets the same signed label as a
        // successful sign. Other codes leave the button unchanged.
        if (msgCode == 201) {
            btnSign.setText("已签到");
        }
    }

    @Subscribe()
    public void setDot(SystemBackData systemBackData) {
    }
}
