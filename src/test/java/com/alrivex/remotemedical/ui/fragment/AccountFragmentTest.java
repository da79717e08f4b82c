/*
 * Robolectric tests of the account page in MainActivity: the nickname shows the user's name, or
 * the masked phone once the name is blank, and a second sign-in on the same day shows a toast
 * without storing a new sign time.
 */
package com.alrivex.remotemedical.ui.fragment;

import static com.alrivex.remotemedical.TestSupport.click;
import static com.alrivex.remotemedical.TestSupport.lastToast;
import static com.alrivex.remotemedical.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.TestSupport;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.UserData;
import com.alrivex.remotemedical.ui.activity.MainActivity;
import com.alrivex.remotemedical.util.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    @Test
    public void showsStoredNameElseMaskedPhone() {
        UserData user = TestSupport.signInSeedDoctor();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView nickname = main.get().findViewById(R.id.tv_nickname);
        assertEquals(user.getName(), nickname.getText().toString());

        // The name is blanked in the database as well as on this object, and pause then resume
        // give the screen its chance to load the user again.
        user.setName("");
        App.getInstance().getDaoSession().getUserDataDao().update(user);
        main.pause().resume();
        assertEquals("138****0001", nickname.getText().toString());
    }

    @Test
    public void secondSignOfTheDayShowsSigned() {
        TestSupport.signInSeedDoctor();
        TextView sign = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn_sign);
        click(sign);
        // The sign result arrives asynchronously, so the test polls the button text rather than
        // checking right after the click.
        waitFor(() -> "已签到".equals(sign.getText().toString()));
        assertEquals(TimeUtil.formatTime(System.currentTimeMillis()), SPPreference.getinstance().getSignTime());

        // Resetting the stored time and the button label undoes what the first sign left on the
        // device, so the second click starts from the unsigned state.
        SPPreference.getinstance().setSignTime(SPPreference.DEFAULT_SIGN_TIME);
        sign.setText(R.string.ly_sign);
        click(sign);
        waitFor(() -> "已签到".equals(sign.getText().toString()));
        // The already-signed toast is still expected with the stored time cleared, and this path
        // must leave the stored time at its default.
        assertEquals("今天已签到", lastToast());
        assertEquals(SPPreference.DEFAULT_SIGN_TIME, SPPreference.getinstance().getSignTime());
    }
}
