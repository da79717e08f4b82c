/*
 * Lets a user reset a password by phone number: a verification code is requested through SMSSDK,
 * the code the user enters is submitted back to it, and only once SMSSDK confirms it is the new
 * password sent to the server as an MD5 hex string. The SMSSDK callback and the server observer do
 * not touch views; they post message codes to mHandler, which updates the UI, starts the 60-second
 * resend countdown or moves on to the next step. On success the phone number and password are
 * returned to the caller through setResult, and onDestroy cancels the timer and unregisters the
 * SMS handlers.
 */
package com.alrivex.remotemedical.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.alrivex.remotemedical.util.RxUtils;

/**
 * 重置密码界面
 */
public class ResetPasswordActivity extends BaseActivity {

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

  private static final String TAG = "ResetPasswordActivity";

  /**
   * Length of the resend countdown in milliseconds: 60 * 1000 = 60000, counted down one second at
   * a time by countDownTimer.
   */
  private final int iVertifyLimitTime = 60 * 1000;

  private SPPreference spPreference;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_reset_password;
  }

  @Override protected void initEventAndData() {
    spPreference = SPPreference.getinstance(this);

    // Each SMS result is forwarded to mHandler as a message instead of acting on views here.
    // mHandler is created on the main thread with the activity, so handleMessage runs on that
    // thread.
    SMSSDK.registerEventHandler(new EventHandler() {
      @Override public void afterEvent(int event, int resultCode, Object data) {
        // The event type separates requesting a code from checking one. Any resultCode other than
        // RESULT_COMPLETE counts as a failure, and other event types are ignored.
        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
          //获取验证码
          if (resultCode == SMSSDK.RESULT_COMPLETE) {
            mHandler.sendEmptyMessage(MSG_VERTIFY_GET_SUCCESS);
          } else {
            mHandler.sendEmptyMessage(MSG_VERTIFY_GET_FAILED);
          }
        } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
          //提交验证码
          if (resultCode == SMSSDK.RESULT_COMPLETE) {
            mHandler.sendEmptyMessage(MSG_VERTIFY_SUCCESS);
          } else {
            //验证码不正确
            mHandler.sendEmptyMessage(MSG_VERTIFY_ERROR);
          }

        }
      }
    });
  }

  @Override protected void setSystemStatusBar() {
  }

  /**
   * One handler serves both clickable views, told apart by id. Both paths first check the phone
   * number with RegexUtils.isMobileSimple, so a number that fails the check never reaches SMSSDK.
   */
  @OnClick({ R.id.tv_get_vertify, R.id.enter }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_get_vertify:

        //判断用户名是否符合手机号码格式
        if (!RegexUtils.isMobileSimple(etUsername.getText().toString())) {
          showErrorMsg(R.string.phone_format_unvalid);
          return;
        }

        // The loading dialog stays up until mHandler receives a get-code success or failure
        // message.
        showLoadingDialog(getString(R.string.loading));
        getVertifyCode();
        break;
      case R.id.enter:
        if (!RegexUtils.isMobileSimple(etUsername.getText().toString())) {
          showErrorMsg(R.string.phone_format_unvalid);
          return;
        }

        // Only emptiness is checked, so any non-empty password passes. The checks run in the order
        // phone, password, code, and only the first one that fails is reported.
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
          showErrorMsg(R.string.input_pwd);
          return;
        }

        if (TextUtils.isEmpty(etVertifyCode.getText().toString())) {
          showErrorMsg(R.string.input_verify_code);
          return;
        }
        //优先核对手机短信是否输入正确
        showLoadingDialog(getString(R.string.loading));
        // The password is not changed here. modifyPassword runs only after SMSSDK reports the code
        // correct and mHandler receives MSG_VERTIFY_SUCCESS.
        phoneVerification();
        break;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // Cancelling stops pending ticks from updating views after the activity is destroyed.
    // unregisterAllEventHandler drops the handler registered in initEventAndData.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    SMSSDK.unregisterAllEventHandler();
  }

  private void getVertifyCode() {
    // The country code is fixed to "86", and the number typed into the username field is used as
    // the phone.
    sendCode("86", etUsername.getText().toString());
  }

  private void phoneVerification() {
    submitCode("86", etUsername.getText().toString(), etVertifyCode.getText().toString());
  }

  // 请求验证码，其中country表示国家代码，如“86”；phone表示手机号码
  public void sendCode(String country, String phone) {
    SMSSDK.getVerificationCode(country, phone);
  }

  // 提交验证码，其中的code表示验证码
  public void submitCode(String country, String phone, String code) {
    SMSSDK.submitVerificationCode(country, phone, code);
  }

  private void modifyPassword() {
    // The password is sent as its MD5 hex string, not as typed. Only success is handled here:
    // onSuccess posts MSG_PWD_MODIFY_SUCCESS instead of updating views directly.
    addSubscribe(App.getApis()
        .getChangePasswordData(etUsername.getText().toString(),
            EncryptUtils.encryptMD5ToString(etPassword.getText().toString()))
        .compose(RxUtils.rxSchedulerHelper())
        .subscribeWith(new AbstractObserver<String>(this) {
          @Override public void onSuccess(String data, String message) {
            mHandler.sendEmptyMessage(MSG_PWD_MODIFY_SUCCESS);
          }
        }));
  }

  /**
   * Counts down from 60 s and shows the whole seconds left. For example, at 42500 ms remaining,
   * 42500 / 1000 = 42 is shown. The button stays disabled on every tick; onFinish restores its
   * label and re-enables both the button and the phone field.
   */
  CountDownTimer countDownTimer = new CountDownTimer(iVertifyLimitTime, 1000) {
    @Override public void onTick(long millisUntilFinished) {
      long second = millisUntilFinished / 1000;
      tvGetVertify.setText(String.valueOf(second));
      tvGetVertify.setEnabled(false);
    }

    @Override public void onFinish() {
      tvGetVertify.setText(R.string.get_vertify_code);
      tvGetVertify.setEnabled(true);
      etUsername.setEnabled(true);
    }
  };

  /**
   * Values of msg.what sent to mHandler; each one selects its own case in handleMessage.
   */
  private static final int MSG_VERTIFY_GET_SUCCESS = 0;//获取验证码成功
  private static final int MSG_PWD_MODIFY_SUCCESS = 1;//密码修改成功
  private static final int MSG_PWD_MODIFY_FAILED = 2;//密码修改失败
  private static final int MSG_VERTIFY_ERROR = 3;//验证码错误
  private static final int MSG_VERTIFY_GET_FAILED = 4;//获取验证码失败
  private static final int MSG_USER_NOT_EXIST = 5;//用户名不存在
  private static final int MSG_VERTIFY_SUCCESS = 6;//验证成功

  private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);

      switch (msg.what) {
        case MSG_VERTIFY_GET_SUCCESS:
          dismissLoadingDialog();
          showErrorMsg(R.string.get_verify_code_success);
          // Locking the phone field keeps the code that is later submitted tied to the number it
          // was sent to. The field is enabled again when the countdown ends or the code is
          // rejected.
          countDownTimer.start();
          etUsername.setEnabled(false);
          tvGetVertify.setEnabled(false);
          break;
        case MSG_PWD_MODIFY_SUCCESS:
          dismissLoadingDialog();
          showErrorMsg(R.string.change_password_success);
          Intent intent = new Intent();
          Bundle b = new Bundle();
          // The caller receives reset_pwd_result 1, the phone number, and the password exactly as
          // typed, unhashed.
          b.putInt("reset_pwd_result", 1);
          b.putString("user_name", etUsername.getText().toString());
          b.putString("password", etPassword.getText().toString());

          intent.putExtras(b);
          setResult(RESULT_OK, intent);

          finish();
          break;
        case MSG_PWD_MODIFY_FAILED:
          dismissLoadingDialog();
          showErrorMsg(R.string.change_error);
          break;
        case MSG_VERTIFY_ERROR:
          dismissLoadingDialog();
          etUsername.setEnabled(true);
          showErrorMsg(R.string.vertify_code_error);
          break;
        case MSG_VERTIFY_GET_FAILED:
          dismissLoadingDialog();
          showErrorMsg(R.string.acquire_vcode_fail);
          break;
        case MSG_USER_NOT_EXIST:
          dismissLoadingDialog();
          showErrorMsg(R.string.user_no_exist);
          break;
        case MSG_VERTIFY_SUCCESS://验证成功
          // A successful check leads straight into the server call. The loading dialog from the
          // enter click is not dismissed here, because the request that follows is part of the
          // same action.
          modifyPassword();
      }
    }

  };



}
