/*
 * Loads one information article by id and shows its title, its publish time and its HTML body in a
 * WebView, with a share button. toSelf puts the id into the intent, initEventAndData reads it and
 * requests the detail, and the answer fills the views in initView. mInformationDetailData stays
 * null until that answer arrives, and the share handler allows for this. The WebView follows the
 * activity's resume, pause and destroy steps.
 */
package com.alrivex.remotemedical.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.entity.InformationDetailData;
import com.alrivex.remotemedical.util.RxUtils;
import com.alrivex.remotemedical.util.TimeUtil;
import com.alrivex.remotemedical.wxapi.WXEntryActivity;

/**
 * 资讯详情：标题、发布时间与HTML内容，可分享
 */
public class InformationWebActivity extends BaseActivity {

    /**
     * Share type of an information page in WXEntryActivity.
     */
    private static final int SHARE_TYPE_INFORMATION = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Holds 0 when the intent lacks the extra, and the detail request is then sent with id 0.
     */
    private int mInformationId;
    private InformationDetailData mInformationDetailData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_web;
    }

    @Override
    protected void initEventAndData() {
        // This key must match the one that toSelf writes.
        mInformationId = getIntent().getIntExtra("IEK_INFORMATION_ID", 0);
        getData();
    }

    public static void toSelf(Context context, int informationId) {
        Intent intent = new Intent(context, InformationWebActivity.class);
        intent.putExtra("IEK_INFORMATION_ID", informationId);
        context.startActivity(intent);
    }

    private void getData() {
        App.getApis().getInformationDetails(mInformationId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<InformationDetailData>(this) {
                    @Override
                    public void onSuccess(InformationDetailData data, String msg) {
                        mInformationDetailData = data;
                        initView();
                    }
                });
    }

    /**
     * Called only from onSuccess, so mInformationDetailData is already set when it runs.
     */
    private void initView() {
        tvTitle.setText(mInformationDetailData.getSubject());
        tvPublishTime.setText(TimeUtil.getTimeFormatText(mInformationDetailData.getPublish_time()));
        // The article body is rendered as HTML text in UTF-8, with no base URL and no history URL.
        webview.loadDataWithBaseURL(null, mInformationDetailData.getContent(), "text/html", "UTF-8", null);
        // A single-column layout together with overview mode fits the article to the screen width.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps followed links inside this WebView
            // instead of handing them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        // If share is tapped before the detail arrives, the title and description go as null, but
        // the id is still sent.
        String title = mInformationDetailData == null ? null : mInformationDetailData.getSubject();
        String description = mInformationDetailData == null ? null : mInformationDetailData.getBrief();
        // An empty share url makes WXEntryActivity build it from the stored prefix and the type.
        WXEntryActivity.toSelf(this, title, description, "", SHARE_TYPE_INFORMATION, mInformationId);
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
        // The WebView is destroyed with the activity so that it releases its resources. onResume
        // and onPause above keep its state in step with the activity.
        webview.destroy();
        super.onDestroy();
    }
}
