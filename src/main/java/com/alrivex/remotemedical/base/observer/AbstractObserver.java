package com.alrivex.remotemedical.base.observer;

import com.alrivex.remotemedical.base.response.BaseResponse;
import com.alrivex.remotemedical.base.view.BaseView;

import io.reactivex.observers.ResourceObserver;

/**
 * Unwraps a BaseResponse: code 200 goes to onSuccess with its data and message, any other code
 * to onFailed, a network or parse error to onError. Failures and errors are shown on the view
 * unless isShowError is false.
 */
public abstract class AbstractObserver<T> extends ResourceObserver<BaseResponse<T>> {

    public static final int CODE_NETWORK_ERROR = -1;

    private final BaseView mView;
    private final boolean isShowError;

    public AbstractObserver(BaseView view) {
        this(view, true);
    }

    public AbstractObserver(BaseView view, boolean isShowError) {
        this.mView = view;
        this.isShowError = isShowError;
    }

    public abstract void onSuccess(T data, String msg);

    public void onFailed(int code, String msg) {
        if (isShowError && mView != null) {
            mView.showErrorMsg(code, msg);
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == BaseResponse.SUCCESS) {
            onSuccess(response.getData(), response.getMsg());
        } else {
            onFailed(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (isShowError && mView != null) {
            mView.showErrorMsg(CODE_NETWORK_ERROR, throwable.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
