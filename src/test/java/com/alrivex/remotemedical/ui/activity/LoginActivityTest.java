/*
 * Drives the login screen and the screens it opens (register, reset password, user protocol)
 * against TestSupport's server. It reaches the WeChat path by posting auth answers on EventBus.
 * Activities are built with Robolectric and recorded in started, so @After can destroy them. The
 * intent of a screen's next started activity is checked for its class and then built, so each step
 * follows what the app itself launched. Answers to requests come back on background threads, so
 * every check after a request goes through waitFor, while local validation errors are asserted at
 * once.
 */
package com.alrivex.remotemedical.ui.activity;

import static com.alrivex.remotemedical.TestSupport.lastToast;
import static com.alrivex.remotemedical.TestSupport.server;
import static com.alrivex.remotemedical.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.TestSupport;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.UserData;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Login, register, reset password, the user protocol and WeChat login, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Screens started here; destroyed after each test, as SMSSDK and EventBus keep their listeners. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * server() runs first so the proxy is set before the activity makes its first request. New
     * controllers go to the front, so get(0) is the one just built.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        server();
        started.add(0, Robolectric.buildActivity(type, intent).setup());
        return type.cast(started.get(0).get());
    }

    /**
     * A null intent starts the login screen as a plain launch would.
     */
    private LoginActivity login() {
        return start(LoginActivity.class, null);
    }

    @After
    public void destroy() {
        // Destroying unregisters the listeners that SMSSDK and EventBus keep. Without it, an event
        // posted in a later test could reach a screen from an earlier one.
        started.forEach(ActivityController::destroy);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks a new launch. The
     * assertion fails if the app opened a different screen.
     */
    private Activity open(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for a code and returns the one the SMS stand-in logged for it. */
    private static String smsCode(Activity activity, String phone) {
        type(activity, R.id.et_username, phone);
        click(activity, R.id.tv_get_vertify);
        // After the code request the username field is disabled, and waiting for that shows the
        // request has been handled.
        waitFor(() -> !activity.findViewById(R.id.et_username).isEnabled());
        String prefix = "SMSSDK code for " + phone + ": ";
        String code = null;
        // The loop keeps the last matching log line, so a second request for the same phone yields
        // the newest code. If nothing matched, the result is null.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            code = item.msg.startsWith(prefix) ? item.msg.substring(prefix.length()) : code;
        }
        return code;
    }

    /**
     * Fills in the code and password, then presses enter. With either one empty the screen is
     * expected to stop with a toast, which the validation test relies on.
     */
    private static void submit(Activity activity, String code, String password) {
        type(activity, R.id.et_vertify_code, code);
        type(activity, R.id.et_password, password);
        click(activity, R.id.enter);
    }

    /**
     * A sign-in finishes the screen and starts MainActivity. Then the stored user id must lead to
     * a UserData row with this phone, the stored username must be the phone, and the stored
     * password must be empty.
     */
    private static void assertSignedIn(Activity activity, String phone) {
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        long id = SPPreference.getinstance(activity).getUserId();
        UserData stored = App.getInstance().getDaoSession().getUserDataDao().load(id);
        assertEquals(phone, stored.getPhone());
        assertEquals(phone, SPPreference.getinstance(activity).getUsername());
        assertEquals("", SPPreference.getinstance(activity).getPassword());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndTheRightOneOpensMain() {
        LoginActivity login = login();
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "654321");
        click(login, R.id.enter);
        // The toast text comes from the server's answer, so waitFor spins until it is shown. No
        // MainActivity may have been started before the right password is typed.
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.et_password, "123456");
        click(login, R.id.enter);
        assertSignedIn(login, "13800000001");
        // 1001 is SEED_DOCTOR_ID, the account that owns this phone in the server's seed data.
        assertEquals(1001, SPPreference.getinstance(login).getUserId());
    }

    @Test
    public void registerRefusesAWrongCodeThenRegistersWithTheRightOne() {
        Activity register = open(click(login(), R.id.tv_register), RegisterActivity.class);
        String code = smsCode(register, "13900000002");
        ((CheckBox) register.findViewById(R.id.cb_user_protocol)).setChecked(true);
        // Chooses a code that cannot match: "1111" when the real one is "0000", otherwise "0000".
        submit(register, code.equals("0000") ? "1111" : "0000", "secret1");
        waitFor(() -> register.getString(R.string.vertify_code_error).equals(lastToast()));
        // A refused code must not create a user on the server.
        assertNull(server().users.byPhone("13900000002"));

        submit(register, code, "secret1");
        waitFor(register::isFinishing);
        assertEquals(register.getString(R.string.register_success), lastToast());
        JsonObject user = server().users.byPhone("13900000002");
        // The server keeps the MD5 of the password as EncryptUtils gives it, so the check hashes
        // "secret1" the same way.
        assertTrue(server().users.passwordMatches(user, EncryptUtils.encryptMD5ToString("secret1")));
    }

    @Test
    public void resetPasswordFillsTheLoginFormWhichThenSignsIn() {
        // Adds the account with the MD5 of its old password, the form the server compares against.
        server().users.add("13900000004", EncryptUtils.encryptMD5ToString("old123"));
        LoginActivity login = login();
        click(login, R.id.tv_forget_password);
        // Forget password starts ResetPasswordActivity for a result. The same request intent
        // starts the reset screen and later carries its result back at 477.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        Activity reset = start(ResetPasswordActivity.class, request.intent);
        submit(reset, smsCode(reset, "13900000004"), "new123");
        waitFor(reset::isFinishing);
        assertEquals(reset.getString(R.string.change_password_success), lastToast());

        // Hands the reset screen's result code and intent back to the login screen, which fills
        // the phone and the new password from them.
        shadowOf(login).receiveResult(request.intent, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        assertEquals("13900000004", ((EditText) login.findViewById(R.id.et_username)).getText().toString());
        assertEquals("new123", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
        click(login, R.id.enter);
        assertSignedIn(login, "13900000004");
    }

    @Test
    public void protocolPageLoadsTheServerHtml() {
        Activity register = open(click(login(), R.id.tv_register), RegisterActivity.class);
        Activity protocol = open(click(register, R.id.tv_user_protocol), UserProtocolActivity.class);
        WebView webView = protocol.findViewById(R.id.webview);
        // The protocol page shows the server's HTML through loadDataWithBaseURL. A non-null last
        // call means the answer has arrived.
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("用户协议"));
    }

    @Test
    public void badPhoneAndEmptyFieldsStopBeforeAnyRequest() {
        LoginActivity login = login();
        type(login, R.id.et_username, "1380000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.enter);
        // Each case in this test fails a local check, so its toast is asserted at once, with no
        // waitFor.
        assertEquals(login.getString(R.string.phone_format_unvalid), lastToast());
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "");
        click(login, R.id.enter);
        assertEquals(login.getString(R.string.input_pwd), lastToast());

        Activity register = open(click(login, R.id.tv_register), RegisterActivity.class);
        type(register, R.id.et_username, "12345");
        click(register, R.id.tv_get_vertify);
        assertEquals(login.getString(R.string.phone_format_unvalid), lastToast());
        type(register, R.id.et_username, "13900000005");
        submit(register, "", "secret1");
        assertEquals(login.getString(R.string.input_verify_code), lastToast());
        submit(register, "1234", "secret1");
        // With a valid phone and a code filled in, the unchecked protocol box is the only thing
        // still blocking.
        assertEquals(login.getString(R.string.user_protocol_notice), lastToast());

        click(login, R.id.tv_forget_password);
        Activity reset = start(ResetPasswordActivity.class, shadowOf(login).getNextStartedActivityForResult().intent);
        type(reset, R.id.et_username, "13800000001");
        submit(reset, "1234", "");
        assertEquals(login.getString(R.string.input_pwd), lastToast());
        // No SMS code was ever logged and no dialog was shown, so none of these steps sent a
        // request.
        assertTrue(ShadowLog.getLogsForTag("SMSSDK").isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void weixinLoginBindsAnUnboundAccountThenSignsItInDirectly() {
        LoginActivity login = login();
        click(login, R.id.tv_weixin_login);
        // There is no WeChat app in Robolectric, so the button only shows a toast. The answer is
        // then posted on EventBus, the way it reaches the screen in the app.
        assertEquals(login.getString(R.string.not_install_weixin), lastToast());

        EventBus.getDefault().post(authAnswer("wx-code-7"));
        // peek leaves the intent in place so that open at 535 can consume it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).peekNextStartedActivity();
        // Extras of type 2 and an open id make the register screen bind this third-party account.
        assertEquals(2, intent.getIntExtra("type_third_party_login", 0));
        assertNotNull(intent.getStringExtra("open_id"));
        Activity register = open(login, RegisterActivity.class);
        ((CheckBox) register.findViewById(R.id.cb_user_protocol)).setChecked(true);
        submit(register, smsCode(register, "13900000003"), "secret1");
        assertSignedIn(register, "13900000003");

        // This is the same auth code again, now bound to the account, so the login screen signs in
        // directly with no register screen.
        EventBus.getDefault().post(authAnswer("wx-code-7"));
        assertSignedIn(login, "13900000003");
    }

    private static SendAuth.Resp authAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        return resp;
    }

    /**
     * Returns the activity so that a click can be passed straight into open.
     */
    private static Activity click(Activity activity, int id) {
        TestSupport.click(activity.findViewById(id));
        return activity;
    }
}
