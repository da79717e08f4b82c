/*
 * Shows one system push message. toSelf puts the message id in an intent extra, and getData
 * fetches the details through App.getApis().getPushDetail with the schedulers from RxUtils.
 * onSuccess stores the result and calls initView, which fills in the title and publish time and
 * loads the WebView. The WebView loads the "url" extra when it is present and otherwise renders
 * the fetched HTML content. Resume, pause and destroy are passed on to the WebView.
 */
package com.alrivex.remotemedical.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.entity.SystemPushData;
import com.alrivex.remotemedical.util.RxUtils;
import com.alrivex.remotemedical.util.TimeUtil;

public class SystemWindowsWebActivity extends BaseActivity {
    @BindView(R.id.iv_author_icon)
    ImageView ivAuthorIcon;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.rl_publish_info)
    RelativeLayout rlPublishInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Read from the "url" extra in initView; toSelf sets no such extra, so that path always shows
     * the content HTML.
     */
    private String mUrl;

    /**
     * 0 when the extra is missing; that 0 is still sent to getPushDetail.
     */
    private int mPushId;
    private String mContent;
    /**
     * Set only in onSuccess, and initView runs only from there, so it is never null when initView
     * reads it.
     */
    private SystemPushData mSystemPushData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_windows_web;
    }

    @Override
    protected void initEventAndData() {
        // The same key that toSelf writes.
        mPushId = getIntent().getIntExtra("IEK_SYSTEM_WINDOWS_ID", 0);
        getData();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void getData() {
        App.getApis().getPushDetail(mPushId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<SystemPushData>(this, true) {

                    @Override
                    public void onSuccess(SystemPushData systemPushData, String message) {
                        mSystemPushData = systemPushData;
                        initView();
                    }
                });
    }

    private void initView() {
        // 显示到界面
        tvTitle.setText(mSystemPushData.getSubject());
        tvPublishTime.setText(TimeUtil.getTimeFormatText(mSystemPushData.getPublish_time()));
        mContent = mSystemPushData.getContent();

        // 获取加载的URL
        mUrl = getIntent().getStringExtra("url");

        // 获取加载的URL或者HTML字符串
        if ("".equals(mUrl) || mUrl == null) {
            // Loaded with a base URL, so '#' and '%' in the content stay text, not URL syntax.
            webview.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null);
        } else {
            webview.loadUrl(mUrl);
        }
        // Single-column layout together with overview mode fits the page to the screen width.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);

        // 监听重定向事件
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView instead of being handed to a browser;
                // returning true tells the WebView the app handled the load.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
    }

    /**
     * Puts only the push id in the intent, under the key that initEventAndData reads.
     */
    public static void toSelf(Context context, int pushId) {
        Intent intent = new Intent(context, SystemWindowsWebActivity.class);
        intent.putExtra("IEK_SYSTEM_WINDOWS_ID", pushId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources when the screen is destroyed.
        webview.destroy();
        super.onDestroy();
    }
}
