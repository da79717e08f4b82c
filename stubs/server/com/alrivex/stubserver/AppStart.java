// The README's start command (mvn test -Pstart): the stub server, then the app from its launcher
// SplashActivity under Robolectric, its host here; it grants the permissions as a user would,
// signs in the seed doctor on the login screen and prints each screen it reaches.
package com.alrivex.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.ui.activity.LoginActivity;
import com.alrivex.remotemedical.ui.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 0)).useAsProxy();
        System.out.println("Stub server on 127.0.0.1:" + server.port());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; step < 5 && screen != null; step++) {
            System.out.println("Screen reached: " + screen.getClass().getSimpleName());
            if (screen instanceof LoginActivity) {
                ((EditText) screen.findViewById(R.id.et_username)).setText("13800000001");
                ((EditText) screen.findViewById(R.id.et_password)).setText("123456");
                screen.findViewById(R.id.enter).performClick();
            }
            screen = next(screen);
        }
        server.stop();
    }

    /** Lets the screen work for up to ten seconds and starts the screen it opens, if any. */
    private static Activity next(Activity screen) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                return Robolectric.buildActivity(type, intent).setup().get();
            }
            Thread.sleep(100);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Last message: " + ShadowToast.getTextOfLatestToast());
        }
        return null;
    }
}
