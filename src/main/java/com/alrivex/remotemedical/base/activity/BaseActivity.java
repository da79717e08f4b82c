/*
 * Base of the app's activities; it implements BaseView so AbstractObserver can report request
 * failures to it. Subclasses supply a layout and an init hook. The base owns three pieces of
 * per-activity state: the view binding, the set of live Rx subscriptions and one loading dialog.
 * onDestroy releases all three.
 */
package com.alrivex.remotemedical.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.base.view.BaseView;
import com.alrivex.remotemedical.util.CommonUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sets the layout of getLayoutId (0: none), binds the views, applies the status bar and then
 * calls initEventAndData. Requests added with addSubscribe end with the activity.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Stays null when getLayoutId returns 0, which is why onDestroy checks it before unbinding.
     */
    private Unbinder mUnbinder;
    private CompositeDisposable mCompositeDisposable;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            mUnbinder = ButterKnife.bind(this);
        }
        setSystemStatusBar();
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    /**
     * Colours the status bar with getSystemStatusBarColor; a screen that draws under the status
     * bar overrides this with nothing.
     */
    protected void setSystemStatusBar() {
        // setStatusBarColor exists only from API 21; on older systems the bar keeps its theme
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getSystemStatusBarColor()));
        }
    }

    /**
     * The colour resource of the status bar.
     */
    protected int getSystemStatusBarColor() {
        return R.color.color_61baff;
    }

    public BaseActivity getThis() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void showErrorMsg(String msg) {
        CommonUtils.showMessage(msg);
    }

    public void showErrorMsg(int resId) {
        showErrorMsg(getString(resId));
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        // Closed first so that a failed request does not leave the non-cancelable dialog over the
        // screen; code is not used here.
        dismissLoadingDialog();
        showErrorMsg(msg);
    }

    public void showLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            // Not cancelable, so back presses and outside touches leave it up and only
            // dismissLoadingDialog closes it. The one dialog is reused, and each call changes only
            // its message.
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so no dialog window outlives the activity.
        dismissLoadingDialog();
        if (mCompositeDisposable != null) {
            // clear disposes every added request, so no result reaches this destroyed view; the
            // container stays usable.
            mCompositeDisposable.clear();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
