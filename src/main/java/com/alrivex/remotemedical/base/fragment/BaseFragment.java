package com.alrivex.remotemedical.base.fragment;

import android.support.v4.app.Fragment;

import com.alrivex.remotemedical.base.view.BaseView;
import com.alrivex.remotemedical.util.CommonUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A page's fragment: its requests added with addSubscribe end with its view, failures are shown
 * as a message, and reload asks for its data again.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    private CompositeDisposable mCompositeDisposable;

    public BaseFragment getThis() {
        return this;
    }

    public void reload() {
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        CommonUtils.showMessage(msg);
    }

    @Override
    public void onDestroyView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroyView();
    }
}
