/*
 * Checks the pages that load from the stub server against system.json, the same seed the server
 * serves, so expected values are read from the seed rather than written out. openPush opens the
 * push page by id. host attaches a fragment to a bare FragmentActivity, which shows that the
 * integral lists depend on no particular host. List rows are compared as their three texts joined
 * with "|".
 */
package com.alrivex.remotemedical.ui.activity;

import static com.alrivex.remotemedical.TestSupport.lastToast;
import static com.alrivex.remotemedical.TestSupport.server;
import static com.alrivex.remotemedical.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.TestSupport;
import com.alrivex.remotemedical.ui.fragment.GetIntegralFragment;
import com.alrivex.remotemedical.ui.fragment.MyExchangeFragment;
import com.alrivex.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The system push page, the integral pages (in any host activity) and the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class SystemPagesTest {

    /**
     * Parses the seed file again on each call; the tests pick entries from the "pushes",
     * "integral_modes" and "integral_details" arrays.
     */
    private static JsonObject seed() throws IOException {
        return StubServer.seed("system.json").getAsJsonObject();
    }

    private static SystemWindowsWebActivity openPush(int id) {
        // server() is called only for its effect, before the page's first request; its return
        // value is dropped.
        server();
        Intent intent = new Intent().putExtra("IEK_SYSTEM_WINDOWS_ID", id);
        return Robolectric.buildActivity(SystemWindowsWebActivity.class, intent).setup().get();
    }

    @Test
    public void pushPageShowsItsTitleAndContent() throws IOException {
        // Uses the second push in the seed.
        JsonObject push = seed().getAsJsonArray("pushes").get(1).getAsJsonObject();
        SystemWindowsWebActivity activity = openPush(push.get("id").getAsInt());
        TextView title = activity.findViewById(R.id.tv_title);
        // The title stays empty until the push has loaded.
        waitFor(() -> title.length() > 0);
        assertEquals(push.get("subject").getAsString(), title.getText().toString());
        WebView web = activity.findViewById(R.id.webview);
        // The content must be exactly the data passed to loadDataWithBaseURL.
        assertEquals(push.get("content").getAsString(), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void unknownPushShowsTheServersAnswer() {
        // No push has id 999, so the server's message is shown as a toast and the title stays
        // empty.
        SystemWindowsWebActivity activity = openPush(999);
        waitFor(() -> lastToast() != null);
        assertEquals("推送不存在", lastToast());
        assertEquals(0, activity.<TextView>findViewById(R.id.tv_title).length());
    }

    private static RecyclerView host(Fragment fragment) {
        server();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.rv_get_integral);
    }

    /** The texts of a row's name, integral and third line. */
    private static String row(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        return row.<TextView>findViewById(R.id.tv_name).getText() + "|"
                + row.<TextView>findViewById(R.id.tv_integral).getText() + "|"
                + row.<TextView>findViewById(R.id.tv_content_introduction).getText();
    }

    @Test
    public void integralPagesListWhatTheServerHolds() throws IOException {
        RecyclerView modes = host(new GetIntegralFragment());
        JsonArray modeSeed = seed().getAsJsonArray("integral_modes");
        // A row count equal to the seed size means every mode is listed.
        waitFor(() -> modes.getChildCount() == modeSeed.size());
        JsonObject mode = modeSeed.get(1).getAsJsonObject();
        assertEquals(mode.get("name").getAsString() + "|" + mode.get("integral").getAsInt() + "|"
                + mode.get("description").getAsString(), row(modes, 1));

        // The exchange list is loaded after the seed doctor is signed in, and its third row is
        // compared with the third seed detail.
        TestSupport.signInSeedDoctor();
        RecyclerView details = host(new MyExchangeFragment());
        JsonArray detailSeed = seed().getAsJsonArray("integral_details");
        waitFor(() -> details.getChildCount() == detailSeed.size());
        JsonObject detail = detailSeed.get(2).getAsJsonObject();
        assertEquals(detail.get("type").getAsString() + "|" + detail.get("integral").getAsInt() + "|"
                + detail.get("create_time").getAsString(), row(details, 2));
    }

    @Test
    public void feedbackScreenOpens() {
        // The screen only has to open without finishing.
        assertFalse(Robolectric.buildActivity(UserFeedbackActivity.class).setup().get().isFinishing());
    }
}
