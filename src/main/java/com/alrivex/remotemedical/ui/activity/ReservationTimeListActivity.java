/*
 * Shows the current user's reservation time entries in a list that reloads whenever the screen
 * resumes and on pull-to-refresh. initEventAndData sends the title bar's right button to
 * SetReservationActivity, sets up the RecyclerView with a divider and adapter, and installs the
 * refresh listener. getData asks the API for the stored user id's entries and replaces the
 * adapter's contents. Because onResume calls getData, coming back from SetReservationActivity
 * shows the updated list.
 */
package com.alrivex.remotemedical.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.ReservationTimeData;
import com.alrivex.remotemedical.title.CustomBackOnTitleBarListener;
import com.alrivex.remotemedical.ui.adapter.ReservationTimeAdapter;
import com.alrivex.remotemedical.util.RxUtils;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ReservationTimeListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_reservation_time)
    RecyclerView rvReservationTime;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ReservationTimeAdapter reservationTimeAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reservation_time_list;
    }

    /**
     * Starts this screen with no extras; everything it shows is looked up from the stored user id.
     */
    public static void toSelf(Context context) {
        context.startActivity(new Intent(context, ReservationTimeListActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);

    }

    @Override
    protected void initEventAndData() {
        titleBar.setOnTitleBarListener(new CustomBackOnTitleBarListener() {
            @Override
            public void onRightClick(View v) {
                SetReservationActivity.toSelf(getContext());
            }
        });
        // Created with no data; the list is filled only when getData succeeds.
        reservationTimeAdapter = new ReservationTimeAdapter(R.layout.item_reservation_time, null);
        rvReservationTime.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        rvReservationTime.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReservationTime.setAdapter(reservationTimeAdapter);
        reservationTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        setRefresh();
    }

    @Override protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Sends the stored user id with two empty strings, and registers the subscription through
        // BaseActivity's addSubscribe.
        addSubscribe(App.getApis().getSubscribeTimeListOfTimeInterval(SPPreference.getinstance().getUserId(),
                "", "").compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new AbstractObserver<List<ReservationTimeData>>(getThis()) {
                    @Override public void onSuccess(List<ReservationTimeData> data, String msg) {
                        // replaceData swaps out the whole list, so reloading on each resume or
                        // refresh never duplicates rows.
                        reservationTimeAdapter.replaceData(data);
                    }
                }));
    }

    private void setRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            autoRefresh();
            // Closes the refresh header after a fixed 1500 ms, whether or not the request started
            // by getData has finished.
            refreshLayout.finishRefresh(1500);
        });
        // Only pull-down refresh is used; the list has no paging.
        refreshLayout.setEnableLoadMore(false);
    }

    public void autoRefresh () {
        getData();
    }
}
