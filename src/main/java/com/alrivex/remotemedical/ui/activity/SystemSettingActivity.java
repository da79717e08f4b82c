/*
 * Settings screen that shows the app version and the combined cache size, with actions for update
 * check, cache cleanup, the run-in-background preference and logout. initEventAndData adds up the
 * sizes of the external cache folder and Glide's disk cache folder, and onViewClicked chooses an
 * action by the clicked view's id. The background flag is read from SPPreference in onResume and
 * is flipped and saved on each checkbox click, so the field and the stored value stay in step.
 * Logout resets the stored user id, which makes SplashActivity open the login screen on the next
 * start.
 */
package com.alrivex.remotemedical.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.util.CommonUtils;
import com.alrivex.remotemedical.util.FileUtil;
import com.alrivex.remotemedical.util.TagAliasOperatorHelper;
import com.alrivex.remotemedical.util.TagAliasOperatorHelper.TagAliasBean;
import com.tencent.bugly.beta.Beta;

import java.io.File;

public class SystemSettingActivity extends BaseActivity {
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.ll_clean_cache)
    LinearLayout llCleanCache;
    @BindView(R.id.tv_font_size)
    TextView tvFontSize;
    @BindView(R.id.rl_font_size)
    RelativeLayout rlFontSize;
    @BindView(R.id.tv_alert_time)
    TextView tvAlertTime;
    @BindView(R.id.rl_net_alert)
    RelativeLayout rlNetAlert;
    @BindView(R.id.cb_push_notification)
    CheckBox cbPushNotification;
    @BindView(R.id.cb_backstage_operation)
    CheckBox cbBackstageOperation;
    @BindView(R.id.rl_allow_run_on_background)
    RelativeLayout rlAllowRunOnBackground;
    @BindView(R.id.rl_my_need_and_suggest)
    RelativeLayout rlMyNeedAndSuggest;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    /**
     * Has no BindView, so the view binding leaves it untouched.
     */
    Toolbar commonToolbar;

    /**
     * The same folder SplashActivity creates; set in initEventAndData and deleted by the
     * clean-cache click.
     */
    private String cacheFilePath;
    /**
     * Overwritten from the stored preference in onResume before any click can reach it.
     */
    private boolean isBackstageOperation = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        // 显示版本号
        tvVersion.setText(getAppVersionName());
        cacheFilePath = Environment.getExternalStorageDirectory() + File.separator + "YiChi/cache";
        // The folder Glide uses by default for its internal disk cache.
        String glideCacheFilePath = getCacheDir() + "/image_manager_disk_cache";
        long size = 0;
        // If sizing the second folder throws, the first folder's size is still shown.
        try {
            size = size + FileUtil.getFileSizes(new File(cacheFilePath));
            size = size + FileUtil.getFileSizes(new File(glideCacheFilePath));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvCacheSize.setText(FileUtil.FormetFileSize(size));
    }

    public String getAppVersionName() {
        String packageName = getPackageName();
        // "1.0" is returned when the package name is empty, when the lookup fails or when no
        // PackageInfo comes back.
        if (TextUtils.isEmpty(packageName)) {
            return "1.0";
        }
        try {
            PackageInfo packageInfo = getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo == null ? "1.0" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "1.0";
    }

    @OnClick({R.id.rl_check_update,
            R.id.ll_clean_cache,
            R.id.cb_backstage_operation,
            R.id.sb_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_check_update:
                Beta.checkUpgrade(true, false);
                break;
            case R.id.ll_clean_cache:
                // The external folder is deleted on the UI thread, while Glide's clearDiskCache
                // has to run off the main thread, so it gets its own thread.
                FileUtil.deleteFolderFile(cacheFilePath, false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 清除硬盘缓存
                        Glide.get(getContext()).clearDiskCache();
                    }
                }).start();
                // Set at once, without waiting for the Glide thread to finish.
                tvCacheSize.setText("0B");
                showErrorMsg("已清除缓存");
                break;
            case R.id.cb_backstage_operation:
                // Flips the value and saves it; onResume reads it back from storage.
                isBackstageOperation = !isBackstageOperation;
                SPPreference.getinstance(this).setBackstageOperation(isBackstageOperation);
                break;
            case R.id.sb_logout:
                // DEFAULT_USER_ID is the logged-out marker that SplashActivity checks.
                SPPreference.getinstance(this).setUserId(SPPreference.DEFAULT_USER_ID);
                // The sign time is reset together with the user id.
                SPPreference.getinstance(this).setSignTime(SPPreference.DEFAULT_SIGN_TIME);
                CommonUtils.showMessage("退出登录");
                startActivity(new Intent(this, LoginActivity.class));

                // Alias action passed to TagAliasOperatorHelper with sequence 1.
                TagAliasBean tagAliasBean = new TagAliasBean();
                tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
                tagAliasBean.isAliasAction = true;
                TagAliasOperatorHelper.getInstance().handleAction(getContext(), 1, tagAliasBean);

                // Static flag on MainActivity that is cleared on logout.
                MainActivity.isHaveUnreadMessage = false;

                // Closes the settings screen after the login screen has been started.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read again on every resume, so the checkbox matches the stored value.
        isBackstageOperation = SPPreference.getinstance(this).getBackstageOperation();
        cbBackstageOperation.setChecked(isBackstageOperation);
    }
}
