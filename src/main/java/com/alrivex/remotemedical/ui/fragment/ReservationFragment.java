/*
 * Shows the current user's reservations for one reservation time and opens the details screen for
 * a tapped row. The time comes from the arguments Bundle written by newInstance. Each onCreateView
 * reads it in initData and builds a new adapter. getReservationList then requests the list with
 * that time and the stored user id, and replaces the adapter contents. initData has to run first,
 * because the request uses mReservationTime and its callback uses the adapter.
 */
package com.alrivex.remotemedical.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.fragment.BaseFragment;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.ReservationData;
import com.alrivex.remotemedical.ui.activity.AppointmentDetailsActivity;
import com.alrivex.remotemedical.ui.adapter.ReservationAdapter;
import com.alrivex.remotemedical.util.RxUtils;

import java.util.List;

/**
 * @Description 预约咨询时间页面
 */
public class ReservationFragment extends BaseFragment {

  @BindView(R.id.rv_reservation)
  RecyclerView rvReservation;
  Unbinder unbinder;

  /**
   * Bundle key used by newInstance to write the time and by initData to read it.
   */
  private static final String IEK_RESERVATION_TIME = "IEK_RESERVATION_TIME";
  private String mReservationTime = "";
  private View mRootView;
  private ReservationAdapter mReservationAdapter;

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (null == mRootView) {
      // Inflated once; later view creations reuse this root and its RecyclerView.
      mRootView = inflater.inflate(R.layout.fragment_reservation, null);
    }
    unbinder = ButterKnife.bind(this, mRootView);

    initData();
    getReservationList();
    return mRootView;
  }

  private void initData() {
    // Needs arguments to be set, as newInstance does. A fragment built with the plain constructor
    // has none, and this line fails.
    mReservationTime = getArguments().getString(IEK_RESERVATION_TIME);
    mReservationAdapter = new ReservationAdapter(R.layout.item_reservation, null);
    mReservationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the list last passed to
        // replaceData.
        ReservationData reservationData = mReservationAdapter.getData().get(position);
        AppointmentDetailsActivity.toSelf(getContext(), reservationData);
      }
    });
    rvReservation.setLayoutManager(new LinearLayoutManager(getContext()));
    // The cached root keeps its RecyclerView, and with it the divider of an earlier initData.
    if (rvReservation.getItemDecorationCount() == 0) {
      rvReservation.addItemDecoration(
          new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    }
    rvReservation.setAdapter(mReservationAdapter);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * The time is stored in the arguments, so it is kept when the system recreates the fragment.
   */
  public static ReservationFragment newInstance(String reservationTime) {
    ReservationFragment fragment = new ReservationFragment();
    Bundle args = new Bundle();
    args.putString(IEK_RESERVATION_TIME, reservationTime);
    fragment.setArguments(args);
    return fragment;
  }

  private void getReservationList() {
    App.getApis()
        .getReservationList(mReservationTime, SPPreference.getinstance().getUserId())
        .compose(RxUtils.rxSchedulerHelper()).subscribe(new AbstractObserver<List<ReservationData>>(
        this) {
      @Override public void onSuccess(List<ReservationData> data, String message) {
        // replaceData drops earlier rows, so the fetch that runs on each view creation does not
        // duplicate them.
        mReservationAdapter.replaceData(data);
      }
    });
  }
}
