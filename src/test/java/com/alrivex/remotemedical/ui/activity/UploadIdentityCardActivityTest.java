/*
 * Signs in the seed doctor, picks two card sides and two qualification images with
 * PersonalInformationActivityTest.pick, submits them from the title bar, and then checks the id
 * lists saved in the doctor's profile on the stub server.
 */
package com.alrivex.remotemedical.ui.activity;

import static com.alrivex.remotemedical.TestSupport.click;
import static com.alrivex.remotemedical.TestSupport.server;
import static com.alrivex.remotemedical.TestSupport.waitFor;
import static com.alrivex.remotemedical.ui.activity.PersonalInformationActivityTest.pick;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadIdentityCardActivityTest {

    @Test
    public void uploadsCardSidesThenQualificationsAndSavesBothIdLists() throws Exception {
        TestSupport.signInSeedDoctor();
        UploadIdentityCardActivity activity = Robolectric.buildActivity(UploadIdentityCardActivity.class).setup().get();
        pick(activity, activity.findViewById(R.id.iv_front), "front.png");
        pick(activity, activity.findViewById(R.id.iv_back), "back.png");
        ViewGroup qualifications = activity.findViewById(R.id.snpl_qualification);
        pick(activity, qualifications.getChildAt(0), "licence.png");
        pick(activity, qualifications.getChildAt(1), "certificate.png");
        click(((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(2));

        waitFor(activity::isFinishing);
        JsonObject profile;
        // The profile is copied while holding the users object's lock, so the checks read a
        // snapshot.
        synchronized (server().users) {
            profile = server().users.byId(TestSupport.SEED_DOCTOR_ID).deepCopy();
        }
        // The uploads must get consecutive ids in pick order. For example, if the front is 40, the
        // back must be 41 and the qualifications "42,43".
        String[] card = profile.get("IDcard_photo").getAsString().split(",");
        int front = Integer.parseInt(card[0]);
        assertEquals(front + 1, Integer.parseInt(card[1]));
        assertEquals((front + 2) + "," + (front + 3), profile.get("qualification").getAsString());
    }
}
