/*
 * Shows the current user's points detail list: onCreateView inflates the layout once, binds the
 * RecyclerView, builds the list and adapter, and requests the user's records. RxUtils runs the
 * request off the main thread and delivers its answer on the main thread, where the records are
 * appended to the list the adapter was built with and the adapter redraws. Adapter and fragment
 * share that one list object, so it has to be changed in place, not replaced.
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

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.fragment.BaseFragment;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.IntegralDetailData;
import com.alrivex.remotemedical.ui.adapter.IntegralDetailAdapter;
import com.alrivex.remotemedical.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 积分之我的兑换，列出用户的积分明细
 */
public class MyExchangeFragment extends BaseFragment {

  @BindView(R.id.rv_get_integral)
  RecyclerView rvGetIntegral;
  Unbinder unbinder;
  private View mRootView;
  private IntegralDetailAdapter mIntegralDetailAdapter;
  private List<IntegralDetailData> mIntegralDetailData;

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The root view survives view recreation, so coming back to this fragment reuses the same
    // layout; binding, setup and the request still run each time.
    if (null == mRootView) {
      mRootView = inflater.inflate(R.layout.fragment_get_integral, null);
    }
    unbinder = ButterKnife.bind(this, mRootView);
    initView();
    getIntegralDetailed();
    return mRootView;
  }

  private void initView() {
    mIntegralDetailData = new ArrayList<>();

    rvGetIntegral.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvGetIntegral.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    mIntegralDetailAdapter = new IntegralDetailAdapter(R.layout.item_integral_list, mIntegralDetailData);
    rvGetIntegral.setAdapter(mIntegralDetailAdapter);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private void getIntegralDetailed() {
    App.getApis().getUserIntrgralDetailed(SPPreference.getinstance(getContext()).getUserId())
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(new AbstractObserver<List<IntegralDetailData>>(this) {
          @Override
          public void onSuccess(List<IntegralDetailData> data, String message) {
            mIntegralDetailData.addAll(data);
            mIntegralDetailAdapter.notifyDataSetChanged();
          }
        });
  }
}
