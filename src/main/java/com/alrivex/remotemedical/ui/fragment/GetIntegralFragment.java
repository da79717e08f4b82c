/*
 * Lists the ways of earning points in a vertical RecyclerView, filled by one API request each time
 * the view is created. onCreateView inflates the root only once and binds it. initView then builds
 * a new list and adapter, and getIntegralMode fetches data and appends it to that list. The fetch
 * must come after initView, because its callback writes to the list and adapter that initView
 * creates.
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
import com.alrivex.remotemedical.entity.IntegralModeData;
import com.alrivex.remotemedical.ui.adapter.GetIntegralAdapter;
import com.alrivex.remotemedical.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class GetIntegralFragment extends BaseFragment {

  @BindView(R.id.rv_get_integral)
  RecyclerView rvGetIntegral;
  /**
   * Set on each onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  private View mRootView;
  private GetIntegralAdapter mGetIntegralAdapter;
  /**
   * The adapter is given this same list, so appending to it and notifying shows the new rows.
   */
  private List<IntegralModeData> mGetIntegralModeData;

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (null == mRootView) {
      // Inflated with no parent, and only once; later calls reuse this root, so its RecyclerView
      // survives when the view is recreated.
      mRootView = inflater.inflate(R.layout.fragment_get_integral, null);
    }
    unbinder = ButterKnife.bind(this, mRootView);
    initView();
    getIntegralMode();
    return mRootView;
  }

  private void initView() {
    // A new list on every call, so a recreated view starts empty instead of keeping old rows that
    // the next fetch would append to.
    mGetIntegralModeData = new ArrayList<>();

    rvGetIntegral.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The cached root keeps its RecyclerView, and with it the divider of an earlier initView.
    if (rvGetIntegral.getItemDecorationCount() == 0) {
      rvGetIntegral.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }
    mGetIntegralAdapter = new GetIntegralAdapter(R.layout.item_integral_list, mGetIntegralModeData);
    rvGetIntegral.setAdapter(mGetIntegralAdapter);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }


  /**
   * Creates the fragment with an empty arguments Bundle.
   */
  public static GetIntegralFragment newInstance(String param) {
    GetIntegralFragment fragment = new GetIntegralFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }


  private void getIntegralMode(){
    App.getApis().getIntrgralMode().compose(RxUtils.rxSchedulerHelper()).
        subscribe(new AbstractObserver<List<IntegralModeData>>(this) {
          @Override
          public void onSuccess(List<IntegralModeData> data, String message) {
            // addAll appends to the list that initView just created, so the list holds exactly the
            // server result. notifyDataSetChanged redraws every row.
            mGetIntegralModeData.addAll(data);
            mGetIntegralAdapter.notifyDataSetChanged();
          }
        });

  }


}
