/*
 * Fetches the user protocol as an HTML string from the API and shows it in a WebView.
 * initEventAndData starts the request. On success the HTML is loaded, laid out in one column and
 * zoomed to fit, and any link tapped inside the page opens in the same WebView.
 */
package com.alrivex.remotemedical.ui.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.util.RxUtils;

public class UserProtocolActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void initEventAndData() {
        getUserProtocol();
    }

    private void getUserProtocol() {
        App.getApis().getUserProtocol()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<String>(this) {
                    @Override
                    public void onSuccess(String html, String message) {
                        // Loaded as UTF-8 text with a base URL, so '#' and '%' in the HTML stay
                        // text, not URL syntax.
                        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                        // SINGLE_COLUMN fits the content to the view width, and overview mode
                        // zooms out so the whole page width is visible.
                        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        webview.getSettings().setLoadWithOverviewMode(true);
                        webview.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_protocol;
    }
}
