/*
 * Shows a paged list of information items with pull-to-refresh. Every load goes through the
 * SmartRefreshLayout listeners. A pull or autoRefresh resets to page 1 and replaces the adapter
 * data, while load-more moves to the next page and appends. The page number and the isRefresh flag
 * are shared fields, set just before getData, and the response handler reads the flag to choose
 * between replacing and appending.
 */
package com.alrivex.remotemedical.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.alrivex.remotemedical.entity.GeneralListData;
import com.alrivex.remotemedical.entity.InformationListData;
import com.alrivex.remotemedical.ui.adapter.InformationListAdapter;
import com.alrivex.remotemedical.util.RxUtils;
import com.alrivex.remotemedical.view.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragment {

  private View mRootView;
  @BindView(R.id.rv_information_list)
  RecyclerView rvInformationList;
  Unbinder unbinder;
  @BindView(R.id.normal_view)
  SmartRefreshLayout mRefreshLayout;

  private InformationListAdapter informationListAdapter;

  /**
   * Page number sent with each request. autoRefresh resets it to 1 and each loadMore adds one, so
   * after a refresh and two load-mores it is 3.
   */
  private int mCurrentPage = 1;
  /**
   * Read when a response arrives, not when its request was sent. Whichever of autoRefresh or
   * loadMore ran last decides whether that response replaces or appends.
   */
  private boolean isRefresh = true;

  private List<GeneralListData> mGeneralListData = new ArrayList<>();
  private List<InformationListData> mInformationListData = new ArrayList<>();


  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (null == mRootView) {
      mRootView = inflater.inflate(R.layout.fragment_information,null);
    }
    unbinder = ButterKnife.bind(this, mRootView);


    initView();
    // initView has already set the listeners, so this fires the refresh listener and with it the
    // first page load.
    mRefreshLayout.autoRefresh();
    return mRootView;
  }

  private void initView() {
    rvInformationList.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The cached root keeps its RecyclerView, and with it the divider of an earlier initView.
    if (rvInformationList.getItemDecorationCount() == 0) {
      rvInformationList.addItemDecoration(new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }
    // Given null, the adapter starts with an empty list of its own.
    informationListAdapter = new InformationListAdapter(null);
    rvInformationList.setAdapter(informationListAdapter);

    setRefresh();

  }

  /**
   * Goes through the same refresh listener as a pull, so a reload starts again at page 1.
   */
  @Override public void reload() {
    mRefreshLayout.autoRefresh();
  }

  private void getData() {
    // The first argument is a fixed 1 on every request; only the page number changes.
    App.getApis().getInformationList(1,mCurrentPage).compose(RxUtils.rxSchedulerHelper()).
        subscribe(new AbstractObserver<List<InformationListData>>(this) {
          @Override
          public void onSuccess(List<InformationListData> data, String message) {
            if (isRefresh) {
              informationListAdapter.replaceData(data);
            } else {
              informationListAdapter.addData(data);
            }
          }
        });
  }


  private void setRefresh() {
        /*
            设置下拉刷新
         */
    mRefreshLayout.setOnRefreshListener(refreshLayout -> {
      autoRefresh();
      refreshLayout.finishRefresh(1500);
    });
        /*
            设置上拉加载更多
         */
    mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
      // The load-more indicator also closes after 1500 ms, whether or not the next page has
      // arrived.
      loadMore();
      refreshLayout.finishLoadMore(1500);
    });
  }

  public void autoRefresh() {
    isRefresh = true;
    mCurrentPage = 1;
    getData();
  }


  public void loadMore() {
    isRefresh = false;
    mCurrentPage++;
    getData();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
