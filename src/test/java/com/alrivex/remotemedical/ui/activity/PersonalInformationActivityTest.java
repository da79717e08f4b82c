/*
 * Edits the seed doctor's profile on PersonalInformationActivity, then checks what reaches the
 * server and the local UserData table. Helpers drive the app's dialogs. pickArea turns the area
 * picker's three wheels, enterText fills the text dialog, pick writes a photo to the pictures
 * folder and selects it in the photo picker, and save taps the title bar's third child. After
 * waitFor sees a save land, profile() and localUser() read the server's copy and the device's copy
 * so both can be compared.
 */
package com.alrivex.remotemedical.ui.activity;

import static com.alrivex.remotemedical.TestSupport.click;
import static com.alrivex.remotemedical.TestSupport.lastToast;
import static com.alrivex.remotemedical.TestSupport.server;
import static com.alrivex.remotemedical.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.TestSupport;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.entity.UserData;
import com.alrivex.remotemedical.http.api.Apis;
import com.alrivex.remotemedical.view.PersonalInformationItem;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {

    /**
     * The PNG bytes are decoded once. pick writes them as the photo, and the upload test compares
     * the served file against them.
     */
    static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);

    /**
     * These are the two permissions the head image asks for. The tests check this request and pick
     * grants them.
     */
    static final String[] PHOTO_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** A PNG in the phone's pictures, chosen in the picker the button opens and handed back to the app. */
    static void pick(Activity app, View button, String name) throws Exception {
        // Granting first means the tap at 804 opens the picker instead of asking for permissions
        // again.
        shadowOf(app.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), PNG);
        click(button);
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, started).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The picker's grid is the third child of its root layout. Any position whose item equals
        // the file's path is clicked, which selects the photo. The second child of the root's
        // first child is then pressed to finish the picker.
        GridView grid = (GridView) root.getChildAt(2);
        for (int i = 0; i < grid.getCount(); i++) {
            if (photo.getPath().equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // Hands the picker's result back on the intent that started it, as the system does when
        // the picker returns.
        shadowOf(app).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static JsonObject profile() {
        // Reads under the users store's lock and returns a deep copy, a snapshot that later
        // changes to the store leave alone.
        synchronized (server().users) {
            return server().users.byId(TestSupport.SEED_DOCTOR_ID).deepCopy();
        }
    }

    private static UserData localUser() {
        return App.getInstance().getDaoSession().getUserDataDao().load(TestSupport.SEED_DOCTOR_ID);
    }

    private static void save(Activity activity) {
        // The save button is the title bar's third child.
        click(((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(2));
    }

    private static void pickArea(Activity activity, int province, int city, int county) {
        click(activity.findViewById(R.id.item_area));
        // The picker dialog opens only once its data is ready, so the test waits until it is
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(OptionsPickerView.ID_OPTIONS1)).setValue(province);
        ((NumberPicker) picker.findViewById(OptionsPickerView.ID_OPTIONS2)).setValue(city);
        ((NumberPicker) picker.findViewById(OptionsPickerView.ID_OPTIONS3)).setValue(county);
        // The values are wheel indexes, and submit applies all three at once.
        click(picker.findViewById(BasePickerView.ID_SUBMIT));
    }

    private static void enterText(String text) {
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        // Finds the first EditText in the dialog's view tree, fills it in and presses the positive
        // button.
        findView(input.getWindow().getDecorView(), EditText.class).setText(text);
        click(input.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * A depth-first search that returns the first view of the type, the start view included, or
     * null if there is none.
     */
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = findView(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void savesAreaAndAddressThenReadsThemBack() {
        TestSupport.signInSeedDoctor();
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        // Wheel indexes 2, 1, 0 must reach the server as province 350000, city 350200 and county
        // 350203, with zone "福建省 厦门市 思明区".
        pickArea(activity, 2, 1, 0);
        click(activity.findViewById(R.id.item_address));
        enterText("思明区湖滨南路88号");
        save(activity);

        // The local row changes only after the server's answer, so the wait is on the stored
        // address.
        waitFor(() -> "思明区湖滨南路88号".equals(localUser().getAddress()));
        JsonObject profile = profile();
        assertArrayEquals(new String[]{"350000", "350200", "350203", "福建省 厦门市 思明区"},
                new String[]{profile.get("province").getAsString(), profile.get("city").getAsString(),
                        profile.get("county").getAsString(), profile.get("zone").getAsString()});
        assertEquals("保存成功", lastToast());
    }

    @Test
    public void savesNewPhotoUploadedFirst() throws Exception {
        TestSupport.signInSeedDoctor();
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        pickArea(activity, 0, 0, 1);
        click(activity.findViewById(R.id.iv_head));
        // The first tap, without permissions, starts a permission request for both of them. pick
        // then grants them and taps again.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertArrayEquals(PHOTO_PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        pick(activity, activity.findViewById(R.id.iv_head), "avatar.png");
        save(activity);

        // The upload answer gives a path under "/uploads/". The same path must be saved on the
        // device and on the server.
        waitFor(() -> localUser().getPhoto() != null && localUser().getPhoto().startsWith("/uploads/"));
        assertEquals(localUser().getPhoto(), profile().get("photo").getAsString());
        // Fetching PHOTO_SERVER_HOST plus that path must return exactly the bytes that were
        // written.
        try (InputStream served = new URL(Apis.PHOTO_SERVER_HOST + localUser().getPhoto()).openStream()) {
            assertArrayEquals(PNG, Okio.buffer(Okio.source(served)).readByteArray());
        }
    }

    @Test
    public void eachEmptyFieldStopsTheSaveWithItsMessage() {
        TestSupport.signInSeedDoctor();
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        int[] items = {R.id.item_nick, R.id.item_sex, R.id.item_birthday, R.id.item_area, R.id.item_address,
                R.id.item_speciality, R.id.item_job_title, R.id.item_hospital, R.id.item_department};
        String[] messages = {"请输入昵称", "请选择性别", "请选择出生日期", "请选择地区", "请输入联系地址", "请输入擅长的内容",
                "请选择职称", "请选择所属医院", "请选择所属科室"};
        ((PersonalInformationItem) activity.findViewById(R.id.item_area)).setRightText("福建省 厦门市 思明区");
        // Going from last to first, each pass empties one more field. At pass i, fields 0 to i−1
        // are still filled, so field i is the first empty one the save meets. For example, i=8
        // gives "请选择所属科室" and i=0 gives "请输入昵称". Area was filled at 904 so that its own check
        // passes until its turn.
        for (int i = items.length - 1; i >= 0; i--) {
            ((PersonalInformationItem) activity.findViewById(items[i])).setRightText("");
            save(activity);
            assertEquals(messages[i], lastToast());
        }
    }

    @Test
    public void otherRowAsksForTextAndKeepsTheListOpenWhileEmpty() {
        TestSupport.signInSeedDoctor();
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        click(activity.findViewById(R.id.item_hospital));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = findView(list.getWindow().getDecorView(), RecyclerView.class);
        // The hospital list has five rows, and position 4 is the one that asks for typed text.
        assertEquals(5, rows.getAdapter().getItemCount());
        View other = rows.findViewHolderForAdapterPosition(4).itemView;

        click(other);
        // Empty text is refused with a toast and the list stays open for another choice.
        enterText("");
        assertEquals("内容不能为空！", lastToast());
        assertTrue(list.isShowing());

        click(other);
        enterText("厦门市中医院");
        assertEquals("厦门市中医院", ((PersonalInformationItem) activity.findViewById(R.id.item_hospital)).getRightText());
        // Valid text sets the hospital row and closes the list.
        assertTrue(!list.isShowing());
    }
}
