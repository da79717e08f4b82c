package com.alrivex.remotemedical;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.UserData;
import com.alrivex.stubserver.StubServer;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The stub server every test talks to (one per test JVM, reached through the proxy setting), and
 * a wait that lets the answers of background requests reach the main looper.
 */
public final class TestSupport {

    public static final long SEED_DOCTOR_ID = 1001;

    private static StubServer server;

    private TestSupport() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0).useAsProxy();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The seed doctor of stubs/data/users.json, kept as LoginActivity keeps a signed-in user. */
    public static UserData signInSeedDoctor() {
        UserData user = new Gson().fromJson(server().users.byId(SEED_DOCTOR_ID), UserData.class);
        SPPreference.getinstance(App.getInstance()).setUserId(SEED_DOCTOR_ID);
        SPPreference.getinstance(App.getInstance()).setUsername(user.getPhone());
        App.getInstance().getDaoSession().getUserDataDao().insertOrReplace(user);
        return user;
    }

    /** Clicks and lets ButterKnife's debounce re-enable clicks, as a user's next tap would find it. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, also of those utilcode's ToastUtils shows with its own view. */
    public static String lastToast() {
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast().toString();
        }
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        server();
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
