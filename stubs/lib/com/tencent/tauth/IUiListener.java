// Stand-in for the QQ SDK's result listener (com.tencent.tauth): how the QQ stand-in answers a request.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
