/*
 * Shows a start screen whose duration, skip button and image come from a locally stored SplashData
 * row, then opens either the login screen or the main screen. initEventAndData makes sure the
 * external cache folder exists and loads row 1 from the DAO. It then turns the stored display time
 * into milliseconds and hands off to SplashActivityPermissionsDispatcher, which calls start once
 * all four runtime permissions are granted. start builds and runs a CountDownTimer that updates
 * the button's seconds label on each tick; its onFinish picks the next screen from the stored user
 * id and closes this one. A button click runs onFinish early, and onDestroy cancels the timer.
 */
package com.alrivex.remotemedical.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.button.MaterialButton;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.SplashData;
import com.alrivex.remotemedical.glidemodule.GlideApp;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SplashActivity extends BaseActivity {
    /**
     * Fallback countdown in milliseconds, used when no SplashData row exists.
     */
    private static final int DEFAULT_SPLASH_DISPLAY_TIME = 1000;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.sb_display_time)
    MaterialButton sbDisplayTime;

    private SplashData mSplashData;
    /**
     * Countdown length in milliseconds; initEventAndData sets it before start reads it.
     */
    private int mSplahDisplayTime = DEFAULT_SPLASH_DISPLAY_TIME;
    /**
     * Stays null until start runs initCountDownTimer, which never happens if permissions are
     * refused; that is why onViewClicked and onDestroy check for null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Drawable that Glide shows when loading the remote image fails.
     */
    private int splashBg = R.drawable.splash_bg;

    @Override
    protected void initEventAndData() {
        // SystemSettingActivity measures and clears this same path; it is created here if it is
        // absent.
        File cacheDir = new File(Environment.getExternalStorageDirectory() + File.separator + "YiChi/cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        getSplashData();

        if (mSplashData == null) {
            mSplahDisplayTime = DEFAULT_SPLASH_DISPLAY_TIME;
        } else {
            // The stored value is in seconds: 3 gives a 3000 ms countdown, and 0 makes the timer
            // finish as soon as it starts.
            mSplahDisplayTime = mSplashData.getDisplayTime() * 1000;

            // A skip value of 1 disables the button, so the countdown can't be cut short.
            if (mSplashData.getSkip() == 1) {
                sbDisplayTime.setEnabled(false);
            }

            // The stored image URL is loaded only when display is 0; otherwise the layout's own
            // image stays.
            if (mSplashData.getDisplay() == 0) {
                GlideApp
                        .with(this)
                        .load(mSplashData.getImgUrl())
                        .error(splashBg)
                        .into(ivSplash);
            }
        }

        // Runs last because the dispatcher may call start straight away when the permissions are
        // already held, and start needs mSplahDisplayTime to be set.
        SplashActivityPermissionsDispatcher.startWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher turn the grant result into start, showDenied or showNeverAsk.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO})
    void start() {
        initCountDownTimer();
        // Label shown before the first tick, e.g. "3" for 3000 ms.
        sbDisplayTime.setText(String.valueOf(mSplahDisplayTime / 1000));
        countDownTimer.start();
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO})
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("权限授权")
                .setPositiveButton(R.string.confirm, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.deny, (dialog, button) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO})
    void showDenied() {
        Toast.makeText(this, "拒绝将不能进入应用", Toast.LENGTH_SHORT).show();
        finish();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO})
    void showNeverAsk() {
        Toast.makeText(this, "请手动去应用管理里面打开权限", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void getSplashData() {
        // greenDAO's load returns null when there is no row with key 1, and initEventAndData then
        // uses the default time.
        mSplashData = App.getInstance().getDaoSession().getSplashDataDao().load(1L);
    }

    @Override
    protected void setSystemStatusBar() {
    }

    @OnClick(R.id.sb_display_time)
    public void onViewClicked() {
        // Calling onFinish directly navigates at once; the null check covers a click that comes
        // before start.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    /**
     * 设置倒计时更新UI和跳转页面
     */
    private void initCountDownTimer() {
        countDownTimer = new CountDownTimer(mSplahDisplayTime, 1000) {
            /**
             * 固定间隔被调用,就是每隔countDownInterval会回调一次方法onTick
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2500 ms left shows "2".
                long seconds = millisUntilFinished / 1000;
                sbDisplayTime.setText(String.valueOf(seconds));
            }

            /**
             * 倒计时结束时被调用
             */
            @Override
            public void onFinish() {
                Intent intent;
                // A stored id equal to DEFAULT_USER_ID means nobody is signed in, so login opens;
                // any other id goes to MainActivity.
                if (SPPreference.getinstance(getApplicationContext()).getUserId() == SPPreference.DEFAULT_USER_ID) {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                }

                startActivity(intent);
                // Removes the splash screen from the back stack, so Back does not return to it.
                finish();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops pending ticks so the timer cannot start another screen after this one is gone.
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
