package com.alrivex.remotemedical.base.view;

/**
 * What AbstractObserver reports to: an activity or a fragment of the app.
 */
public interface BaseView {

    /**
     * Shows a request's failure; code is the server's answer code, or -1 for a network error.
     */
    void showErrorMsg(int code, String msg);
}
