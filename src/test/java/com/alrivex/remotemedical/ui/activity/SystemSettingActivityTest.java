/*
 * Checks SystemSettingActivity's effects on files, stored preferences and the next screen. Each
 * test builds fresh screens with open, so a reopened screen reads its state again from
 * SPPreference. The cache test writes known sizes into two folders and checks both the size shown
 * and the removal of those folders. The logout test first sets a user, a sign time, a push alias
 * and the unread flag, so that it can see each one reset.
 */
package com.alrivex.remotemedical.ui.activity;

import static com.alrivex.remotemedical.TestSupport.click;
import static com.alrivex.remotemedical.TestSupport.lastToast;
import static com.alrivex.remotemedical.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.TestSupport;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.db.SPPreference;
import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** System settings: version, cache size and clearing, update check, background switch, logout. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {

    private SystemSettingActivity open() {
        return Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
    }

    /**
     * Creates the folders if needed and writes a single file of that many zero bytes.
     */
    private static File write(File dir, int bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, "cached.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void showsCacheSizeAndClearingEmptiesTheCacheFolders() throws IOException {
        Glide.tearDown(); // Glide is kept across tests; this test's app has a cache folder of its own
        // 1024 bytes here plus 512 in Glide's disk cache make 1536 bytes, which is 1.5 KB and is
        // shown as "1.50KB", so the size covers both folders.
        File appCache = write(new File(Environment.getExternalStorageDirectory(), "YiChi/cache/img"), 1024);
        File glideCache = write(new File(App.getInstance().getCacheDir(), "image_manager_disk_cache"), 512);
        SystemSettingActivity activity = open();
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        TextView size = activity.findViewById(R.id.tv_cache_size);
        assertEquals("1.50KB", size.getText().toString());

        click(activity.findViewById(R.id.ll_clean_cache));
        // After clearing, the size shows "0B", and the img folder is removed together with its
        // file while its parent "YiChi/cache" stays.
        assertEquals("0B", size.getText().toString());
        assertEquals("已清除缓存", lastToast());
        assertFalse(appCache.exists() || appCache.getParentFile().exists());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "YiChi/cache").exists());
        // Glide's disk cache is checked with waitFor, since its file may go later rather than
        // during the click.
        waitFor(() -> !glideCache.exists());

        // Checking for updates must leave the screen open.
        click(activity.findViewById(R.id.rl_check_update));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void logoutClearsTheUserDeletesTheAliasAndOpensLogin() {
        TestSupport.signInSeedDoctor();
        Context app = App.getInstance();
        SPPreference.getinstance(app).setSignTime("2019-03-01");
        // The alias is set here so that logout has one to delete.
        JPushInterface.setAlias(app, 1, String.valueOf(TestSupport.SEED_DOCTOR_ID));
        MainActivity.isHaveUnreadMessage = true;
        SystemSettingActivity activity = open();

        click(activity.findViewById(R.id.sb_logout));
        // Logout resets the user id to -1 and the sign time to "2000-01-01".
        assertEquals(-1L, SPPreference.getinstance(app).getUserId());
        assertEquals("2000-01-01", SPPreference.getinstance(app).getSignTime());
        // The alias key must be gone from that preference file.
        assertFalse(app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).contains("alias"));
        assertFalse(MainActivity.isHaveUnreadMessage);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundSwitchPersistsWhenTheScreenOpensAgain() {
        // The switch is on by default. The first click turns the stored flag off, a reopened
        // screen shows it off, and a second click turns it back on.
        CheckBox box = open().findViewById(R.id.cb_backstage_operation);
        assertTrue(box.isChecked());
        click(box);
        assertFalse(SPPreference.getinstance(App.getInstance()).getBackstageOperation());
        box = open().findViewById(R.id.cb_backstage_operation);
        assertFalse(box.isChecked());
        click(box);
        assertTrue(open().<CheckBox>findViewById(R.id.cb_backstage_operation).isChecked());
    }
}
