/*
 * Registers a new account by phone number, or links a third-party login to a phone number, once an
 * SMS code has been checked. The code button validates the number and asks SMSSDK to send a code.
 * The enter button checks the form and submits the code. SMSSDK results reach the event handler
 * registered in initEventAndData, which turns them into message codes for mHandler, so all view
 * changes happen in handleMessage. A successful code check calls userRegister, which registers
 * plainly when openId is empty and binds otherwise. The countdown timer keeps the phone field and
 * code button locked for sixty seconds after a code is sent.
 */
package com.alrivex.remotemedical.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.UserData;
import com.alrivex.remotemedical.util.CommonUtils;
import com.alrivex.remotemedical.util.RxUtils;

/**
 * description:新用户注册
 */
@SuppressLint("CheckResult")
public class RegisterActivity extends BaseActivity {

    private static final String TAG = "RegisterActivity";

    @BindView(R.id.tv_get_vertify)
    TextView tvGetVertify;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_vertify_code)
    EditText etVertifyCode;
    @BindView(R.id.enter)
    LinearLayout enter;
    @BindView(R.id.cb_user_protocol)
    CheckBox cbUserProtocol;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;

    /**
     * Message codes sent to mHandler by the SMS callback and the API observers; each value selects
     * one case in handleMessage.
     */
    private static final int MSG_VERTIFY_GET_SUCCESS = 0;
    private static final int MSG_REGISTER_SUCCESS = 1;
    private static final int MSG_REGISTER_FAILED = 2;
    private static final int MSG_VERTIFY_ERROR = 3;
    private static final int MSG_VERTIFY_GET_FAILED = 4;
    private static final int MSG_USERNAME_HAVE_REGISTER = 5;
    private static final int MSG_VERTIFY_SUCCESS = 6;

    private SPPreference spPreference;
    /**
     * Read from the launching Intent; a non-empty value switches userRegister from plain
     * registration to binding this id to the phone number.
     */
    private String openId;
    /**
     * Defaults to -1 when the Intent carries no "type_third_party_login" extra; it is passed
     * unchanged to the binding call.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setSystemStatusBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initEventAndData() {
        // Only the binding branch of userRegister writes to these preferences.
        spPreference = SPPreference.getinstance(this);
        Intent intent = getIntent();
        if (intent != null) {
            openId = intent.getStringExtra("open_id");
            type = intent.getIntExtra("type_third_party_login", -1);
        }
        // The callback touches no views itself: it only posts message codes to mHandler, and
        // events other than getting or submitting a code are ignored.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码回调
                    if (result == SMSSDK.RESULT_COMPLETE) {//回调成功
                        mHandler.sendEmptyMessage(MSG_VERTIFY_GET_SUCCESS);
                    } else {
                        mHandler.sendEmptyMessage(MSG_VERTIFY_GET_FAILED);
                    }
                } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//验证码校验返回
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        mHandler.sendEmptyMessage(MSG_VERTIFY_SUCCESS);
                    } else {
                        mHandler.sendEmptyMessage(MSG_VERTIFY_ERROR);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_get_vertify, R.id.enter, R.id.tv_user_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_vertify:
                // The number is checked before any SMS request is made; the loading dialog shown
                // here stays open until a handler message dismisses it.
                if (!RegexUtils.isMobileSimple(etUsername.getText().toString())) {
                    showErrorMsg(R.string.phone_format_unvalid);
                } else {
                    showLoadingDialog(getString(R.string.loading));
                    getVertify();
                }
                break;
            // Checks run in order (phone format, password, code, protocol box), and only the first
            // failure is reported; the code is verified with SMSSDK before any account request is
            // sent.
            case R.id.enter:
                if (!RegexUtils.isMobileSimple(etUsername.getText().toString())) {
                    showErrorMsg(R.string.phone_format_unvalid);
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showErrorMsg(R.string.input_pwd);
                } else if (TextUtils.isEmpty(etVertifyCode.getText().toString())) {
                    showErrorMsg(R.string.input_verify_code);
                } else if (!cbUserProtocol.isChecked()) {
                    showErrorMsg(getString(R.string.user_protocol_notice));
                } else {
                    showLoadingDialog(getString(R.string.loading));
                    phoneVerification();
                }
                break;
            case R.id.tv_user_protocol:
                startActivity(new Intent(this, UserProtocolActivity.class));
                break;
        }

    }

    /**
     * 获取手机验证码
     */
    private void getVertify() {
        // The country code is fixed at "86", so every number is sent with that prefix.
        sendCode("86", etUsername.getText().toString());
    }

    /**
     * 手机，验证码验证
     */
    private void phoneVerification() {
        // Must use the same phone number that received the code; the phone field is locked after
        // sending to keep them equal.
        submitCode("86", etUsername.getText().toString(), etVertifyCode.getText().toString());
    }

    /**
     * 用户注册，或绑定第三方登录账号
     */
    private void userRegister() {
        // An empty or null openId means plain registration: the password is sent as its MD5 hex
        // string, never as typed, and success posts MSG_REGISTER_SUCCESS so the handler closes the
        // dialog and the screen.
        if (TextUtils.isEmpty(openId)) {
            App.getApis().getRegisterData(etUsername.getText().toString(),
                    EncryptUtils.encryptMD5ToString(etPassword.getText().toString()), 2)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new AbstractObserver<String>(this) {
                        @Override
                        public void onSuccess(String data, String msg) {
                            mHandler.sendEmptyMessage(MSG_REGISTER_SUCCESS);
                        }
                    });
        } else {
            // Binding branch: on success it saves the returned phone and id, clears the stored
            // password, caches the user record in the local DAO, opens MainActivity and closes
            // this screen.
            App.getApis().getBindThirdPartyLoginData(openId, type, etUsername.getText().toString())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new AbstractObserver<UserData>(this) {

                        @Override
                        public void onSuccess(UserData data, String msg) {
                            spPreference.setUsername(data.getPhone());
                            spPreference.setUserId(data.getId());
                            spPreference.setPassword("");
                            App.getInstance().getDaoSession().getUserDataDao().insertOrReplace(data);
                            startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                            dismissLoadingDialog();
                            CommonUtils.showMessage(getString(R.string.login_success));
                            finish();
                        }
                    });
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // After a code is sent, the timer starts and the phone field and code button are
                // locked, so the number that got the code cannot be changed before it is
                // submitted.
                case MSG_VERTIFY_GET_SUCCESS:
                    dismissLoadingDialog();
                    showErrorMsg(R.string.get_verify_code_success);
                    countDownTimer.start();
                    etUsername.setEnabled(false);
                    tvGetVertify.setEnabled(false);
                    break;
                case MSG_REGISTER_SUCCESS:
                    dismissLoadingDialog();
                    showErrorMsg(R.string.register_success);
                    finish();
                    break;
                case MSG_REGISTER_FAILED:
                    dismissLoadingDialog();
                    showErrorMsg(R.string.register_fail);
                    break;
                // A wrong code unlocks the phone field again, but the code button stays disabled
                // until the timer's onFinish.
                case MSG_VERTIFY_ERROR:
                    dismissLoadingDialog();
                    etUsername.setEnabled(true);
                    showErrorMsg(R.string.vertify_code_error);
                    break;
                case MSG_VERTIFY_GET_FAILED:
                    dismissLoadingDialog();
                    showErrorMsg(R.string.acquire_vcode_fail);
                    break;
                case MSG_USERNAME_HAVE_REGISTER:
                    dismissLoadingDialog();
                    showErrorMsg(R.string.user_exist);
                    break;
                // The loading dialog is left open here; userRegister's success paths close it.
                case MSG_VERTIFY_SUCCESS:
                    userRegister();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The total countdown in milliseconds; with the 1000 ms tick below this gives about sixty
     * updates.
     */
    private final int iVertifyLimitTime = 60000;

    CountDownTimer countDownTimer = new CountDownTimer(iVertifyLimitTime, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds; for example 45500 ms left becomes "45".
            long second = millisUntilFinished / 1000;
            tvGetVertify.setText(String.valueOf(second));
            tvGetVertify.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the button label and unlocks both the button and the phone field so a new
            // code can be requested.
            tvGetVertify.setText(R.string.get_vertify_code);
            tvGetVertify.setEnabled(true);
            etUsername.setEnabled(true);
        }
    };

    //------register sdk------
    public void sendCode(String country, String phone) {
        SMSSDK.getVerificationCode(country, phone);
    }

    public void submitCode(String country, String phone, String code) {
        SMSSDK.submitVerificationCode(country, phone, code);
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching views after the activity is
     * gone, and unregistering stops SMS callbacks from posting to mHandler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        SMSSDK.unregisterAllEventHandler();
    }
}
