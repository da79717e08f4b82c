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
import android.webkit.WebView;
import android.widget.TextView;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.TestSupport;
import com.alrivex.remotemedical.ui.fragment.GetIntegralFragment;
import com.alrivex.remotemedical.ui.fragment.MyExchangeFragment;
import com.alrivex.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The system push page, the integral pages (in any host activity) and the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class SystemPagesTest {

    private static JsonObject seed() throws IOException {
        return StubServer.seed("system.json").getAsJsonObject();
    }

    private static SystemWindowsWebActivity openPush(int id) {
        server();
        Intent intent = new Intent().putExtra("IEK_SYSTEM_WINDOWS_ID", id);
        return Robolectric.buildActivity(SystemWindowsWebActivity.class, intent).setup().get();
    }

    @Test
    public void pushPageShowsItsTitleAndContent() throws IOException {
        JsonObject push = seed().getAsJsonArray("pushes").get(1).getAsJsonObject();
        SystemWindowsWebActivity activity = openPush(push.get("id").getAsInt());
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> title.length() > 0);
        assertEquals(push.get("subject").getAsString(), title.getText().toString());
        WebView web = activity.findViewById(R.id.webview);
        assertEquals(push.get("content").getAsString(), shadowOf(web).getLastLoadData().data);
    }

    @Test
    public void unknownPushShowsTheServersAnswer() {
        SystemWindowsWebActivity activity = openPush(999);
        waitFor(() -> lastToast() != null);
        assertEquals("推送不存在", lastToast());
        assertEquals(0, activity.<TextView>findViewById(R.id.tv_title).length());
    }

    private static RecyclerView host(Fragment fragment) {
        server();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.rv_get_integral);
    }

    @Test
    public void integralPagesListWhatTheServerHolds() throws IOException {
        RecyclerView modes = host(new GetIntegralFragment());
        int modeCount = seed().getAsJsonArray("integral_modes").size();
        waitFor(() -> modes.getChildCount() == modeCount);

        TestSupport.signInSeedDoctor();
        RecyclerView details = host(new MyExchangeFragment());
        int detailCount = seed().getAsJsonArray("integral_details").size();
        waitFor(() -> details.getChildCount() == detailCount);
    }

    @Test
    public void feedbackScreenOpens() {
        assertFalse(Robolectric.buildActivity(UserFeedbackActivity.class).setup().get().isFinishing());
    }
}
