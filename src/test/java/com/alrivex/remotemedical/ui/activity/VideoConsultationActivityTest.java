/*
 * Seeds bookings and sessions straight into the stub server with book, then opens
 * VideoConsultationActivity through its toSelf intent, fed by a fake microphone that paces its
 * reads. pollUntil moves the main looper two seconds at a time so the screen's poll runs. Player
 * state is read from the static fields mSDLActivity and becId, and playing compares the shown
 * player's text with a stream URL. The controller field keeps each screen so that tearDown can
 * destroy it after the test.
 */
package com.alrivex.remotemedical.ui.activity;

import static com.alrivex.remotemedical.TestSupport.click;
import static com.alrivex.remotemedical.TestSupport.lastToast;
import static com.alrivex.remotemedical.TestSupport.server;
import static com.alrivex.remotemedical.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.TestSupport;
import com.alrivex.remotemedical.ui.fragment.AppointmentDetailsFragment;
import com.alrivex.remotemedical.ui.fragment.ElectronicPrescriptionFragment;
import com.alrivex.remotemedical.ui.fragment.VideoControlFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.SDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

@RunWith(RobolectricTestRunner.class)
public class VideoConsultationActivityTest {

    /**
     * Set by open(Intent); it stays null when a test fails before opening the screen.
     */
    private ActivityController<VideoConsultationActivity> controller;

    /** Destroys the screen (never finish: it ends the process), which stops its audio thread. */
    @After
    public void tearDown() {
        if (controller != null) {
            // The lifecycle is stepped through pause and stop to destroy.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void pollBringsUpThePatientsStreamAndNextPatientMovesOn() {
        // Two bookings share slot 7100, for patients 2001 and 2002, and the first is opened.
        book(7101, 7100, 2001);
        book(7102, 7100, 2002);
        VideoConsultationActivity activity = open(7101, 7100);

        pollUntil(() -> playing("rtmp://live.medserver.example/patient/2001"));
        // The session counts the screen's polls, and at least two must have run by the time the
        // stream shows.
        assertTrue(server().sessions.get(7101L).get("polls").getAsInt() >= 2);
        SDLActivity first = VideoConsultationActivity.mSDLActivity;
        click(activity.findViewById(R.id.btn_refresh));
        // Refresh replaces the player with a new instance and detaches the old one, while the same
        // URL keeps playing.
        assertTrue(VideoConsultationActivity.mSDLActivity != first && !first.isAdded());
        assertTrue(playing("rtmp://live.medserver.example/patient/2001"));

        // Next patient must move to booking 7102, show its stream and mark session 7101 as ended.
        click(page(activity, VideoControlFragment.class).getView().findViewById(R.id.btn_next_one));
        pollUntil(() -> playing("rtmp://live.medserver.example/patient/2002"));
        assertEquals(7102, VideoConsultationActivity.becId);
        assertTrue(server().sessions.get(7101L).has("ended"));
    }

    @Test
    public void refreshAndNextPatientBeforeAnyStreamKeepTheScreen() {
        // The first booking has uid 0, and refresh and next patient are pressed before any player
        // shows.
        book(7301, 7300, 0);
        book(7302, 7300, 2002);
        VideoConsultationActivity activity = open(7301, 7300);

        click(activity.findViewById(R.id.btn_refresh));
        click(page(activity, VideoControlFragment.class).getView().findViewById(R.id.btn_next_one));
        // The screen must still be open and switch to the second booking, whose stream then plays.
        waitFor(() -> VideoConsultationActivity.becId == 7302);
        pollUntil(() -> playing("rtmp://live.medserver.example/patient/2002"));
    }

    @Test
    public void prescriptionChecksItsFieldsAndReachesTheServer() {
        book(7201, 7200, 2002);
        View page = page(open(7201, 7200), ElectronicPrescriptionFragment.class).getView();
        View save = page.findViewById(R.id.btn_save);

        // The save is checked in order: the description first, then the prescription. Each empty
        // field stops the save with its own toast.
        click(save);
        assertEquals("请输入病情描述", lastToast());
        ((EditText) page.findViewById(R.id.et_result)).setText("上呼吸道感染");
        click(save);
        assertEquals("请输入处方内容", lastToast());
        ((EditText) page.findViewById(R.id.et_prescription)).setText("阿莫西林 0.5g 每日三次");
        click(save);
        waitFor(() -> "处方已保存".equals(lastToast()));
        // The server keeps the two texts under "desc" and "case_desc" in the session of booking
        // 7201.
        JsonObject session = server().sessions.get(7201L);
        assertEquals("上呼吸道感染", session.get("desc").getAsString());
        assertEquals("阿莫西林 0.5g 每日三次", session.get("case_desc").getAsString());
    }

    @Test
    public void recordShowsPatientTextAndPhotosAndATapPreviewsOne() {
        TestSupport.signInSeedDoctor();
        // The screen is reached through the real booking flow, so its intent comes from the
        // details screen's start button.
        AppointmentDetailsActivity details = ReservationTest.openFirstBooking();
        click(details.findViewById(R.id.btn_start_consultation));
        View page = page(open(ReservationTest.nextStarted(details)), AppointmentDetailsFragment.class).getView();
        BGANinePhotoLayout photos = page.findViewById(R.id.npl_photos);
        // The record's photos load later; two are expected.
        waitFor(() -> photos.getChildCount() == 2);
        assertEquals("李明", ((TextView) page.findViewById(R.id.tv_patient_name)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_condition_describe)).getText().toString().startsWith("反复咳嗽"));

        // Tapping the second photo shows the preview, records that photo's URL as the current
        // item, and then loads its image.
        click(photos.getChildAt(1));
        View preview = page.findViewById(R.id.photo_view);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("http://www.medserver.example/uploads/emr/5001-2.png", photos.getCurrentClickItem());
        waitFor(() -> ((ImageView) preview).getDrawable() != null);
    }

    /** A booking of the slot and its session, as startVideoCall (1606) leaves them on the server. */
    private static void book(long becId, long scheId, long patientId) {
        // "desc" holds the slot's time range, as on the booking list.
        JsonObject booking = new JsonObject();
        booking.addProperty("id", becId);
        booking.addProperty("sche_id", scheId);
        booking.addProperty("doctor_id", 1001);
        booking.addProperty("patient_id", patientId);
        booking.addProperty("name", "患者" + patientId);
        booking.addProperty("desc", "10:00-10:30");
        booking.addProperty("begin_time", "2000-01-01 10:00:00");
        booking.addProperty("end_time", "2000-01-01 10:30:00");
        server().bookings.add(booking);
        JsonObject session = new JsonObject();
        session.addProperty("bec_id", becId);
        session.addProperty("sche_id", scheId);
        session.addProperty("uid", patientId);
        // The poll counter starts at zero, and the first test reads it back.
        session.addProperty("polls", 0);
        server().sessions.put(becId, session);
    }

    /** Opens the screen with the extras AppointmentDetailsActivity gives it through toSelf. */
    private VideoConsultationActivity open(long becId, long scheId) {
        // A plain Activity serves as the caller, and the intent toSelf starts is taken off its
        // shadow.
        Activity details = Robolectric.buildActivity(Activity.class).create().get();
        VideoConsultationActivity.toSelf(details, becId, scheId);
        return open(shadowOf(details).getNextStartedActivity());
    }

    private VideoConsultationActivity open(Intent intent) {
        // A microphone's read waits for its samples (512 at 44.1 kHz); the host's returns at once.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // 512 samples at 44.1 kHz take about 11.6 ms (512 / 44100 s). The read then
                // reports the whole buffer as filled.
                LockSupport.parkNanos(11_600_000L);
                return size;
            }
        });
        // Kept in the field so that tearDown can destroy this screen.
        controller = Robolectric.buildActivity(VideoConsultationActivity.class, intent).setup();
        return controller.get();
    }

    private static <T extends Fragment> T page(VideoConsultationActivity activity, Class<T> type) {
        // Returns the first added fragment of that type, or fails the test when none is shown.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static boolean playing(String url) {
        SDLActivity player = VideoConsultationActivity.mSDLActivity;
        // A player that is null or detached counts as not playing. Otherwise its view's text must
        // equal the URL.
        return player != null && player.isAdded() && url.equals(((TextView) player.getView()).getText().toString());
    }

    /** Lets the screen's 2 s poll run again until the condition holds. */
    private static void pollUntil(BooleanSupplier condition) {
        // Each attempt moves the clock 2 s before testing, so each check follows a chance for the
        // poll to run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return condition.getAsBoolean();
        });
    }
}
