/*
 * Signs in the seed doctor, starts MainActivity on the information tab, and checks four things:
 * its pager, the information list loaded from the server, the article page a row opens, and the
 * WeChat share sheet. Rows come from a background request, so loadedList waits until ten items are
 * there and the first three rows are bound. next() takes the activity the app last started through
 * the application and builds it. Positions 0, 1 and 2 are the three row layouts that the row tests
 * read.
 */
package com.alrivex.remotemedical.ui.activity;

import static com.alrivex.remotemedical.TestSupport.click;
import static com.alrivex.remotemedical.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.TestSupport;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.InformationListData;
import com.alrivex.remotemedical.entity.SplashData;
import com.alrivex.remotemedical.ui.adapter.FragmentAdapter;
import com.alrivex.remotemedical.ui.adapter.InformationListAdapter;
import com.alrivex.remotemedical.ui.fragment.AccountFragment;
import com.alrivex.remotemedical.ui.fragment.InformationFragment;
import com.alrivex.remotemedical.ui.fragment.ReservationFragment;
import com.alrivex.remotemedical.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The main screen after login, the information list and page, and the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is the share prefix the server sends. MainActivity must store it in SPPreference.
     */
    private static final String SHARE_PREFIX = "http://www.medserver.example/medical/share/";

    private MainActivity start() {
        TestSupport.server();
        TestSupport.signInSeedDoctor();
        // The static flag is cleared before start, so the wait at 660 passes only if this run's
        // request sets it again.
        MainActivity.isHaveUnreadMessage = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the information tab makes that fragment load its list.
        click(main.findViewById(R.id.rb_information));
        return main;
    }

    private RecyclerView loadedList(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_information_list);
        // Waits for ten items and a bound holder at position 2. row() reads the holders at
        // positions 0–2 and would get null before they are bound.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(2) != null);
        return list;
    }

    private View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private <T extends Activity> T next(Class<T> type) {
        // Launches from any context are recorded on the application's shadow. Taking the intent
        // there catches activities started from adapters or fragments too.
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the page of the third row (id 3, one image) by tapping it. */
    private InformationWebActivity openThirdRow(MainActivity main) {
        click(row(loadedList(main), 2));
        InformationWebActivity page = next(InformationWebActivity.class);
        // The page fills in its title from a request, so the title being non-empty shows the
        // content has loaded.
        waitFor(() -> !text(page, R.id.tv_title).isEmpty());
        return page;
    }

    @Test
    public void mainPagesShowAfterLogin() {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.vp_main);
        FragmentAdapter pages = (FragmentAdapter) pager.getAdapter();
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof ReservationFragment);
        assertTrue(pages.getItem(1) instanceof InformationFragment);
        assertTrue(pages.getItem(2) instanceof AccountFragment);
        // Pages are reservation 0, information 1 and account 2. start() tapped information, so the
        // pager is at 1.
        assertEquals(1, pager.getCurrentItem());
        click(main.findViewById(R.id.rb_account));
        assertEquals(2, pager.getCurrentItem());
        click(main.findViewById(R.id.rb_reservation));
        assertEquals(0, pager.getCurrentItem());
        // Three results of main's background requests must all have arrived: the unread flag, the
        // share prefix, and a splash row with id 1.
        waitFor(() -> MainActivity.isHaveUnreadMessage && SHARE_PREFIX.equals(SPPreference.getShareUrlPrefix())
                && App.getInstance().getDaoSession().getSplashDataDao().load(1L) != null);
        SplashData splash = App.getInstance().getDaoSession().getSplashDataDao().load(1L);
        assertEquals(3, splash.getDisplayTime());
    }

    @Test
    public void refreshThenLoadMoreAppendsPageTwo() {
        MainActivity main = start();
        RecyclerView list = loadedList(main);
        List<InformationListData> data = ((InformationListAdapter) list.getAdapter()).getData();
        assertEquals(1, data.get(0).getId());
        // Runs the main looper's tasks that are due within the next 1600 ms before scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        list.scrollToPosition(9);
        // Scrolling to the last of ten rows loads page two. It adds three items, so the list grows
        // from 10 to 13, with ids 11 to 13 at positions 10 to 12.
        waitFor(() -> data.size() == 13);
        assertEquals(11, data.get(10).getId());
        assertEquals(13, data.get(12).getId());
        ((SmartRefreshLayout) main.findViewById(R.id.normal_view)).autoRefresh();
        // A refresh loads page one again and replaces the data instead of adding to it, so the
        // size drops back to ten.
        waitFor(() -> data.size() == 10);
    }

    @Test
    public void eachRowKindBindsItsLayout() {
        RecyclerView list = loadedList(start());
        View three = row(list, 0);
        View plain = row(list, 1);
        View single = row(list, 2);
        // Row 0 is the three-image layout, row 1 is text only with neither image view, and row 2
        // has a single image.
        assertNotNull(three.findViewById(R.id.img_third_img));
        assertEquals("冬季心脑血管疾病预防指南", text(three, R.id.tv_title));
        assertNull(plain.findViewById(R.id.img_single_img));
        assertNull(plain.findViewById(R.id.img_first_img));
        assertEquals("远程问诊服务时间调整通知", text(plain, R.id.tv_title));
        assertNotNull(single.findViewById(R.id.img_single_img));
        assertEquals("疾控中心", text(single, R.id.tv_source));
    }

    @Test
    public void stickFlagShowsTheBadge() {
        RecyclerView list = loadedList(start());
        // Row 0 is stuck to the top, so its badge shows "置顶". Row 2 is not, so its badge is gone.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.sb_type).getVisibility());
        assertEquals("置顶", text(row(list, 0), R.id.sb_type));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.sb_type).getVisibility());
    }

    @Test
    public void tapOpensThePageWithItsContent() {
        InformationWebActivity page = openThirdRow(start());
        assertEquals("流感高发季，儿童接种疫苗正当时", text(page, R.id.tv_title));
        assertFalse(text(page, R.id.tv_publish_time).isEmpty());
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("6月龄以上儿童建议每年接种流感疫苗"));
    }

    @Test
    public void shareSheetWeChatSaysNotInstalledAndCancelCloses() {
        InformationWebActivity page = openThirdRow(start());
        click(page.findViewById(R.id.tv_share));
        WXEntryActivity sheet = next(WXEntryActivity.class);
        // Share type 2 with content id 3, the id of the third row that was tapped.
        assertEquals(2, sheet.getIntent().getIntExtra("share_type", 0));
        assertEquals(3, sheet.getIntent().getIntExtra("content_id", 0));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.fl_root).getVisibility());
        click(sheet.findViewById(R.id.ll_share_wxhy));
        // With no WeChat in Robolectric the friend option only shows a toast, and the sheet stays
        // open until cancel finishes it.
        assertEquals(sheet.getString(R.string.not_install_weixin), TestSupport.lastToast());
        assertFalse(sheet.isFinishing());
        click(sheet.findViewById(R.id.sb_cancel));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void emptyShareUrlTakesTheStoredPrefixWithTheTypesPageAndAPlainLaunchCloses() {
        SPPreference.getinstance(App.getInstance()).setShareUrlPrefix("http://pages.example/s/");
        // The share URL is empty, so the sheet builds one from the stored prefix, the page for
        // type 2 ("information.html") and "?iid=" plus content id 7.
        WXEntryActivity.toSelf(Robolectric.buildActivity(Activity.class).setup().get(), "t", "d", "", 2, 7);
        WXEntryActivity sheet = next(WXEntryActivity.class);
        assertEquals("http://pages.example/s/information.html?iid=7", ReflectionHelpers.getField(sheet, "shareUrl"));
        // Started without the extras that toSelf adds, the sheet finishes itself at once.
        WXEntryActivity plain = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(plain.isFinishing());
    }
}
