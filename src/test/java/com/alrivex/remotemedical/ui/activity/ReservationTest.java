/*
 * Drives the booking screens under Robolectric against the stub server, with the seed doctor
 * signed in before every test. openFirstBooking goes from the main screen's list of today's
 * bookings to a details screen built from the intent that the tap started. The other booking tests
 * here reuse it, and so does VideoConsultationActivityTest, together with nextStarted. The slot
 * tests build SetReservationActivity either from the list screen's title bar or directly, and fill
 * its fields through the latest dialog shown. Content that arrives later is awaited with waitFor
 * rather than asserted at once.
 */
package com.alrivex.remotemedical.ui.activity;

import static com.alrivex.remotemedical.TestSupport.click;
import static com.alrivex.remotemedical.TestSupport.lastToast;
import static com.alrivex.remotemedical.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.TestSupport;
import com.alrivex.remotemedical.entity.ReservationData;
import com.alrivex.remotemedical.ui.adapter.ReservationTimeAdapter;
import com.alrivex.remotemedical.ui.fragment.AppointmentDetailsFragment;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Today's bookings, a booking's details and its consultation start; setting and listing slots. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    /**
     * Runs before each test, so every screen opens with the seed doctor stored as the signed-in
     * user.
     */
    @Before
    public void signIn() {
        TestSupport.signInSeedDoctor();
    }

    /**
     * Collects the tv_time text of each row currently attached, in order. Rows the RecyclerView
     * has not laid out are not counted.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_time)).getText().toString());
        }
        return texts;
    }

    /**
     * Polls the activity's shadow until a started intent appears. The one-slot array lets the
     * lambda hand that intent out. Each intent is taken off the shadow's queue, so a second call
     * waits for a later start.
     */
    static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Opens the first of today's bookings from the main screen's first page. */
    static AppointmentDetailsActivity openFirstBooking() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_reservation);
        // The seed data gives three bookings for today; the first and third are checked by their
        // time and complaint text.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("09:00-10:00 咳嗽两周复诊", rows(list).get(0));
        assertEquals("14:00-15:00 咳嗽三天伴低热", rows(list).get(2));
        // Tapping the first row makes MainActivity start the details screen, and nextStarted hands
        // back that intent.
        click(list.getChildAt(0));
        Intent intent = nextStarted(main);
        assertEquals(AppointmentDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen is built from the very intent MainActivity sent, so the booking
        // arrives in its IEK_DATA extra, which later tests read back.
        return Robolectric.buildActivity(AppointmentDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void todaysBookingsAreListedAndATapOpensDetails() {
        AppointmentDetailsActivity details = openFirstBooking();
        assertEquals("李明", ((TextView) details.findViewById(R.id.tv_patient_name)).getText().toString());
        assertEquals("09:00-10:00 咳嗽两周复诊",
                ((TextView) details.findViewById(R.id.tv_appointment_time)).getText().toString());
    }

    @Test
    public void recordPagesToSelfOpensTheBookingsDetails() {
        AppointmentDetailsActivity details = openFirstBooking();
        // toSelf is given the same ReservationData the screen was opened with, so the reopened
        // screen must show the same patient.
        AppointmentDetailsFragment.toSelf(details,
                (ReservationData) details.getIntent().getSerializableExtra(AppointmentDetailsFragment.IEK_DATA));
        Intent intent = nextStarted(details);
        assertEquals(AppointmentDetailsActivity.class.getName(), intent.getComponent().getClassName());
        Activity again = Robolectric.buildActivity(AppointmentDetailsActivity.class, intent).setup().get();
        assertEquals("李明", ((TextView) again.findViewById(R.id.tv_patient_name)).getText().toString());
    }

    @Test
    public void startConsultationOpensVideoConsultationWithBothIds() {
        AppointmentDetailsActivity details = openFirstBooking();
        ReservationData booking = (ReservationData) details.getIntent().getSerializableExtra(AppointmentDetailsFragment.IEK_DATA);
        click(details.findViewById(R.id.btn_start_consultation));
        Intent intent = nextStarted(details);
        assertEquals(VideoConsultationActivity.class.getName(), intent.getComponent().getClassName());
        // getLongExtra falls back to 0, so these checks only pass when the intent really carries
        // both ids.
        assertEquals(booking.getId(), intent.getLongExtra("IEK_BEC_ID", 0));
        assertEquals(booking.getSche_id(), intent.getLongExtra("IEK_SCHE_ID", 0));
        // Pressing start also has to leave a session on the stub server, keyed by the booking id.
        assertTrue(TestSupport.server().sessions.containsKey(booking.getId()));
    }

    /** Opens the field's time picker and confirms the hour with minute 0. */
    private static void pick(View field, int hour) {
        // The click opens the picker dialog. getLatestDialog is read straight after it, so the
        // newest dialog is the picker for this field.
        click(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(TimePickerView.ID_HOUR)).setValue(hour);
        ((NumberPicker) dialog.findViewById(TimePickerView.ID_MINUTE)).setValue(0);
        // With minute 0, an hour of 10 becomes 10:00 once submitted.
        click(dialog.findViewById(BasePickerView.ID_SUBMIT));
    }

    @Test
    public void aSlotSetAppearsInTheSlotList() {
        ActivityController<ReservationTimeListActivity> controller =
                Robolectric.buildActivity(ReservationTimeListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_reservation_time);
        waitFor(() -> list.getChildCount() > 0);
        // The title bar's third child starts SetReservationActivity, and its intent is taken from
        // the list screen below.
        click(((ViewGroup) controller.get().findViewById(R.id.title_bar)).getChildAt(2));
        SetReservationActivity set = Robolectric.buildActivity(SetReservationActivity.class,
                nextStarted(controller.get())).setup().get();
        // The day field is clicked again on each poll, because before the window is ready it only
        // shows a retry toast (see the last test).
        waitFor(() -> {
            click(set.findViewById(R.id.tv_day));
            return ShadowDialog.getLatestDialog() != null;
        });
        // Confirms the date picker with whatever date it opened on.
        click(ShadowDialog.getLatestDialog().findViewById(BasePickerView.ID_SUBMIT));
        pick(set.findViewById(R.id.tv_start_time), 10);
        pick(set.findViewById(R.id.tv_end_time), 11);
        ((TextView) set.findViewById(R.id.et_count)).setText("2");
        click(set.findViewById(R.id.btn_submit));
        // The submit succeeds only after all four fields are set: day, 10:00 to 11:00, and a count
        // of 2.
        waitFor(() -> "设置成功".equals(lastToast()));
        // Pausing and resuming the list screen makes it load the slots again, after which the new
        // row must read "10:00 - 11:00".
        controller.pause().resume();
        waitFor(() -> rows(list).contains("10:00 - 11:00"));

        ((ReservationTimeAdapter) list.getAdapter()).setCheckItem(0);
        waitFor(() -> list.getChildAt(0).findViewById(R.id.iv_check).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_check).getVisibility());
    }

    @Test
    public void eachEmptyFieldStopsWithItsToast() {
        SetReservationActivity set = Robolectric.buildActivity(SetReservationActivity.class).setup().get();
        // These three arrays run in parallel. In round i, fields 0 to i-1 are filled, so the
        // submit must stop at field i with toasts[i], and only then is field i filled. This proves
        // the check order is day, start, end, then count.
        int[] fields = {R.id.tv_day, R.id.tv_start_time, R.id.tv_end_time, R.id.et_count};
        String[] toasts = {"请选择日期！", "请选择开始时间！", "请选择结束时间！", "请输入人数！"};
        String[] values = {"2030-01-02", "10:00", "11:00", "2"};
        for (int i = 0; i < fields.length; i++) {
            click(set.findViewById(R.id.btn_submit));
            assertEquals(toasts[i], lastToast());
            ((TextView) set.findViewById(fields[i])).setText(values[i]);
        }
    }

    @Test
    public void theDatePickerBeforeTheWindowArrivesAsksToRetry() {
        // Only created, not started or resumed, so the window is not ready yet.
        ActivityController<SetReservationActivity> controller =
                Robolectric.buildActivity(SetReservationActivity.class).create();
        View day = controller.get().findViewById(R.id.tv_day);
        // performClick is called directly here: a click on the unready screen must toast the retry
        // message and show no dialog.
        day.performClick();
        assertEquals("请稍后重试！", lastToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Once the screen is visible, repeated clicks must sooner or later open the date dialog.
        controller.start().resume().visible();
        waitFor(() -> {
            click(day);
            return ShadowDialog.getLatestDialog() != null;
        });
    }
}
