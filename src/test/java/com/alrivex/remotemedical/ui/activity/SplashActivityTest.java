/*
 * Launches SplashActivity with or without its four runtime permissions and moves the main looper's
 * clock forward to see which screen it starts, and when. next takes the next started intent off
 * the shadow, or returns null, so each check sees only the starts made since the last one. With no
 * stored user, nothing has started by 500 ms and login has started by 1100 ms. With a stored user
 * and a splash record whose display time is 3, main starts between 2500 and 3100 ms.
 */
package com.alrivex.remotemedical.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.button.MaterialButton;

import org.robolectric.RuntimeEnvironment;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.SplashData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.alrivex.remotemedical.TestSupport;

/** The launch: permissions, the countdown from the stored splash record, and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Granted before launch in the normal case. The denial test passes the same array, in the same
     * order, back to onRequestPermissionsResult.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO};

    /**
     * When grant is false nothing is pre-granted, so the activity asks for the permissions instead
     * of counting down.
     */
    private SplashActivity launch(boolean grant) {
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private String next(SplashActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started or when the intent has no component.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void withoutStoredUserTheCountdownOpensLogin() {
        SplashActivity activity = launch(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(null, next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedUserAndSplashRecordOpenMainAfterItsDisplayTime() {
        SPPreference.getinstance(App.getInstance()).setUserId(1001);
        // The record's second argument, 3, is the display time the skip button must show at
        // launch.
        App.getInstance().getDaoSession().getSplashDataDao().insertOrReplace(new SplashData(1L, 3, 1, 1, null));
        SplashActivity activity = launch(true);
        MaterialButton skip = activity.findViewById(R.id.sb_display_time);
        assertEquals("3", skip.getText().toString());
        // With this record the button starts disabled while the countdown runs.
        assertFalse(skip.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(null, next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void skipButtonOpensTheNextScreenAtOnce() {
        SplashActivity activity = launch(true);
        // With no stored record, tapping the button opens login at once, without moving the clock.
        TestSupport.click(activity.findViewById(R.id.sb_display_time));
        assertEquals(LoginActivity.class.getName(), next(activity));
    }

    @Test
    public void deniedPermissionToastsAndCloses() {
        SplashActivity activity = launch(false);
        assertEquals(null, next(activity));
        // The request code is taken from the shadow's last permission request so that the result
        // matches it. A single denial among grants, here the second permission, is enough to close
        // the screen with the toast and start nothing.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, PERMISSIONS, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        assertEquals(null, next(activity));
        assertEquals("请手动去应用管理里面打开权限", TestSupport.lastToast());
    }
}
