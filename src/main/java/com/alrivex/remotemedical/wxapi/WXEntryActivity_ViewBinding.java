/*
 * Binds the share activity's views. The constructor looks up fl_root into flRoot and gives each of
 * the six share and cancel views a debounced click listener that calls onViewClicked. The
 * one-argument constructor uses the window's decor view as the view source, which needs the layout
 * to be set already. findRequiredView fails when an id is missing, and its description string
 * names the field or method involved. The views are kept in fields so that unbind can detach the
 * listeners later.
 */
package com.alrivex.remotemedical.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

public class WXEntryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings have already been released.
     */
    private WXEntryActivity target;

    private View viewWxhy;
    private View viewPyq;
    private View viewQqhy;
    private View viewQqkj;
    private View viewXlwb;
    private View viewCancel;

    @UiThread
    public WXEntryActivity_ViewBinding(WXEntryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WXEntryActivity_ViewBinding(final WXEntryActivity target, View source) {
        this.target = target;

        target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_share_wxhy, "method 'onViewClicked'");
        viewWxhy = view;
        // DebouncingOnClickListener drops taps that follow too closely after another, so a quick
        // double tap does not send two share requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_pyq, "method 'onViewClicked'");
        viewPyq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_qqhy, "method 'onViewClicked'");
        viewQqhy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_qqkj, "method 'onViewClicked'");
        viewQqkj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_xlwb, "method 'onViewClicked'");
        viewXlwb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WXEntryActivity target = this.target;
        // A second call throws because target was cleared the first time. Clearing it before the
        // other fields are released makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flRoot = null;

        // Each listener is removed and its view dropped, so the views no longer reference the
        // activity once it is gone.
        viewWxhy.setOnClickListener(null);
        viewWxhy = null;
        viewPyq.setOnClickListener(null);
        viewPyq = null;
        viewQqhy.setOnClickListener(null);
        viewQqhy = null;
        viewQqkj.setOnClickListener(null);
        viewQqkj = null;
        viewXlwb.setOnClickListener(null);
        viewXlwb = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
