/*
 * The home screen. It holds three pages in a pager that the bottom buttons switch between, and on
 * start it fetches three pieces of background state. ReservationFragment is given today's date,
 * formatted from the current time, and all three pages are kept created. The unread flag goes into
 * a static field, the splash record into the database and the share prefix into preferences, where
 * later screens read them.
 */
package com.alrivex.remotemedical.ui.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.fragment.BaseFragment;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.SplashData;
import com.alrivex.remotemedical.ui.adapter.FragmentAdapter;
import com.alrivex.remotemedical.ui.fragment.AccountFragment;
import com.alrivex.remotemedical.ui.fragment.InformationFragment;
import com.alrivex.remotemedical.ui.fragment.ReservationFragment;
import com.alrivex.remotemedical.util.RxUtils;
import com.alrivex.remotemedical.util.TimeUtil;
import com.alrivex.remotemedical.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：今日预约、资讯、我的三页，由底部按钮切换
 */
public class MainActivity extends BaseActivity {

    /**
     * Whether the user has unread messages, from getUnreadMessage.
     */
    public static boolean isHaveUnreadMessage;

    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        // The order of these adds fixes the page indexes 0, 1 and 2 that onViewClicked uses.
        fragmentList.add(ReservationFragment.newInstance(TimeUtil.formatTime(System.currentTimeMillis())));
        fragmentList.add(new InformationFragment());
        fragmentList.add(new AccountFragment());
        vpMain.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        // The limit equals the page count of 3, so every page stays created and none is rebuilt
        // when switching.
        vpMain.setOffscreenPageLimit(fragmentList.size());

        // These three requests do not depend on each other, and their order does not matter.
        getUnreadMessage();
        getSplashData();
        getShareUrlPrefix();
    }

    @OnClick({R.id.rb_reservation, R.id.rb_information, R.id.rb_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_reservation:
                // Passing false switches the page without the smooth-scroll animation.
                vpMain.setCurrentItem(0, false);
                break;
            case R.id.rb_information:
                vpMain.setCurrentItem(1, false);
                break;
            case R.id.rb_account:
                vpMain.setCurrentItem(2, false);
                break;
        }
    }

    private void getUnreadMessage() {
        App.getApis().getUnreadMessage(SPPreference.getinstance(this).getUserId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<Integer>(this, false) {
                    @Override
                    public void onSuccess(Integer data, String msg) {
                        // A null or zero count means no unread messages, while a count of 3, for
                        // example, sets the flag to true. The flag is static, so any class can
                        // read it without a reference to this activity.
                        isHaveUnreadMessage = data != null && data > 0;
                    }
                });
    }

    /**
     * Keeps the launch screen record as row 1, which SplashActivity reads on the next launch.
     */
    private void getSplashData() {
        App.getApis().getSplashData()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<SplashData>(this, false) {
                    @Override
                    public void onSuccess(SplashData data, String msg) {
                        if (data != null) {
                            // The fixed id 1 makes insertOrReplace overwrite the same row on every
                            // fetch instead of adding a new one.
                            data.setId(1L);
                            App.getInstance().getDaoSession().getSplashDataDao().insertOrReplace(data);
                        }
                    }
                });
    }

    /**
     * Keeps the share link prefix that WXEntryActivity builds a share URL from.
     */
    private void getShareUrlPrefix() {
        App.getApis().getShareUrlPrefix()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<String>(this, false) {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Written each time the main screen starts, replacing the prefix stored
                        // before.
                        SPPreference.getinstance(MainActivity.this).setShareUrlPrefix(data);
                    }
                });
    }
}
