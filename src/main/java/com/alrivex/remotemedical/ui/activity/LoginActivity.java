/*
 * Logs the user in, either with a phone number and password or through WeChat authorization, then
 * saves the account and opens MainActivity. The password path checks the fields, sends the MD5 of
 * the password, and on success hands the user to loginSuccess. The WeChat path sends an auth
 * request and receives the answer through EventBus in onWeixinLogin. It then exchanges the code
 * for an openid and tries a third-party login, and it falls back to RegisterActivity to bind a
 * phone number. The EventBus registration made in initEventAndData is undone in onDestroy. A
 * successful password reset fills in the form.
 */
package com.alrivex.remotemedical.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.UserData;
import com.alrivex.remotemedical.util.CommonUtils;
import com.alrivex.remotemedical.util.DeviceUtil;
import com.alrivex.remotemedical.util.RxUtils;
import com.alrivex.remotemedical.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录：手机号密码登录，或微信登录（未绑定的微信账号去注册页绑定手机号）
 */
public class LoginActivity extends BaseActivity {

    /**
     * The same id creates the WeChat API object and goes into the token-exchange URL.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * The endpoint for exchanging the auth code. Its query string is built in onWeixinLogin.
     */
    private static final String WX_ACCESS_TOKEN_URL = "http://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * Third-party type handed to RegisterActivity for binding; QQ 1, WeChat 2, Weibo 3 as UserData
     * orders them.
     */
    private static final int TYPE_THIRD_PARTY_WEIXIN = 2;
    /**
     * Matches the reset-password answer in onActivityResult.
     */
    private static final int REQUEST_RESET_PASSWORD = 1;

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;

    private SPPreference spPreference;
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        spPreference = SPPreference.getinstance(this);
        // The app id is registered here, before any sendReq below uses it.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        // Lets onWeixinLogin receive the SendAuth.Resp. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.enter, R.id.tv_register, R.id.tv_forget_password, R.id.tv_weixin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enter:
                // The phone format is checked first, then that the password is not empty. Only
                // when both checks pass does the loading dialog show and login start.
                if (!RegexUtils.isMobileSimple(etUsername.getText().toString())) {
                    showErrorMsg(R.string.phone_format_unvalid);
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showErrorMsg(R.string.input_pwd);
                } else {
                    showLoadingDialog(getString(R.string.loading));
                    login();
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivityForResult(new Intent(this, ResetPasswordActivity.class), REQUEST_RESET_PASSWORD);
                break;
            case R.id.tv_weixin_login:
                // Without WeChat installed, no request is sent and a message is shown instead.
                if (WXEntryActivity.isWeixinAvilible(this)) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "login";
                    api.sendReq(req);
                } else {
                    CommonUtils.showMessage(getString(R.string.not_install_weixin));
                }
                break;
        }
    }

    private void login() {
        final String password = etPassword.getText().toString();
        // The password is sent as its MD5 hex string. The literal 2 and the device serial go as
        // the remaining arguments.
        App.getApis().getLoginData(etUsername.getText().toString(), EncryptUtils.encryptMD5ToString(password),
                2, DeviceUtil.getDeviceSN(this))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<UserData>(this) {
                    @Override
                    public void onSuccess(UserData data, String msg) {
                        loginSuccess(data);
                    }
                });
    }

    /**
     * 保存用户并进入主页
     */
    private void loginSuccess(UserData data) {
        // Only the phone and the id are kept in preferences, and the password entry is cleared.
        // The full UserData goes into the database, replacing any row with the same key.
        spPreference.setUsername(data.getPhone());
        spPreference.setUserId(data.getId());
        spPreference.setPassword("");
        App.getInstance().getDaoSession().getUserDataDao().insertOrReplace(data);
        // The main screen starts before finish(), so the back stack ends on MainActivity.
        startActivity(new Intent(this, MainActivity.class));
        dismissLoadingDialog();
        CommonUtils.showMessage(getString(R.string.login_success));
        finish();
    }

    /**
     * WXEntryActivity posts the SendAuth answer of the login request started above.
     */
    @Subscribe
    public void onWeixinLogin(SendAuth.Resp resp) {
        // A denied or cancelled authorization returns quietly, with no dialog shown.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        showLoadingDialog(getString(R.string.loading));
        // The auth code from the response is exchanged for a token answer whose openid identifies
        // the user.
        String url = WX_ACCESS_TOKEN_URL + "?appid=" + WX_APP_ID + "&secret=" + WX_APP_SECRET
                + "&code=" + resp.code + "&grant_type=authorization_code";
        addSubscribe(App.getApis().getWXUserInfo(url)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(data -> {
                    // The openid is read only when the body parsed into a Map. Any other shape, or
                    // a missing openid, is reported as a failed WeChat login.
                    Object openId = data instanceof Map ? ((Map) data).get("openid") : null;
                    if (openId == null) {
                        showErrorMsg(AbstractObserver.CODE_NETWORK_ERROR, getString(R.string.weixin_login_fail));
                    } else {
                        thirdPartyLogin(openId.toString());
                    }
                }, throwable -> showErrorMsg(AbstractObserver.CODE_NETWORK_ERROR, throwable.getMessage())));
    }

    /**
     * A bound account logs in; an unbound one goes to RegisterActivity to bind a phone number.
     */
    private void thirdPartyLogin(final String openId) {
        // Every onFailed code is taken to mean an unbound account, so any failure of this call
        // opens the register screen with the openid.
        App.getApis().getThirdPartyLoginData(openId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<UserData>(this) {
                    @Override
                    public void onSuccess(UserData data, String msg) {
                        loginSuccess(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoadingDialog();
                        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                        intent.putExtra("open_id", openId);
                        // Tells RegisterActivity that the openid passed with it is a WeChat one.
                        intent.putExtra("type_third_party_login", TYPE_THIRD_PARTY_WEIXIN);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fields are filled only when the reset succeeded and set reset_pwd_result to 1. They
        // get the user name and the new password from the result.
        if (requestCode == REQUEST_RESET_PASSWORD && resultCode == RESULT_OK && data != null
                && data.getIntExtra("reset_pwd_result", 0) == 1) {
            etUsername.setText(data.getStringExtra("user_name"));
            etPassword.setText(data.getStringExtra("password"));
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initEventAndData. If it were left registered, EventBus
        // would keep a reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
