/*
 * Checks three base rules under Robolectric: how AbstractObserver splits answers between onSuccess
 * and its error callback, what SPPreference holds before and after a user is stored, and that
 * UserDataDao writes each UserData column and reads it back in place. The two lists gather what
 * the observers report, so the assertions can check both how many calls came and in what order.
 */
package com.alrivex.remotemedical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.base.response.BaseResponse;
import com.alrivex.remotemedical.dao.UserDataDao;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.UserData;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules every job rests on: answers reaching the observer, stored login state, the user table. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Each error-callback call is added here as "code:msg". These are fields, so every observer
     * made in one test writes to the same pair, and the counts cover all four subscriptions.
     */
    private final List<String> shown = new ArrayList<>();
    private final List<String> succeeded = new ArrayList<>();

    /**
     * isShowError goes straight to AbstractObserver. The call at 162 shows that with false, a
     * failure answer reaches neither list.
     */
    private AbstractObserver<String> observer(boolean isShowError) {
        return new AbstractObserver<String>((code, msg) -> shown.add(code + ":" + msg), isShowError) {
            @Override
            public void onSuccess(String data, String msg) {
                succeeded.add(data + ":" + msg);
            }
        };
    }

    /**
     * The answer envelope is built with setters only, and data may be null, as in the failure
     * answers below.
     */
    private static BaseResponse<String> response(int code, String msg, String data) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setData(data);
        return response;
    }

    @Test
    public void observerSendsSuccessFailureAndErrorTheirWays() {
        // Observable.just and Observable.error emit on the calling thread, so all four
        // subscriptions have finished by 163 with no waiting.
        Observable.just(response(200, "ok", "data")).subscribe(observer(true));
        // Code 201 does not count as success, so its message reaches the error callback with the
        // server's code: "201:signed already".
        Observable.just(response(201, "signed already", null)).subscribe(observer(true));
        // A thrown IOException is reported with AbstractObserver.CODE_NETWORK_ERROR and the
        // exception's message, "offline".
        Observable.<BaseResponse<String>>error(new IOException("offline")).subscribe(observer(true));
        // This is the same kind of failure as 160, but with isShowError false nothing is added,
        // which is why shown has two entries and not three.
        Observable.just(response(500, "hidden", null)).subscribe(observer(false));
        assertEquals(1, succeeded.size());
        assertEquals("data:ok", succeeded.get(0));
        assertEquals(2, shown.size());
        assertEquals("201:signed already", shown.get(0));
        assertEquals(AbstractObserver.CODE_NETWORK_ERROR + ":offline", shown.get(1));
    }

    @Test
    public void preferencesStartLoggedOutAndKeepTheUser() {
        SPPreference preference = SPPreference.getinstance(App.getInstance());
        assertEquals(SPPreference.DEFAULT_USER_ID, preference.getUserId());
        // With the default user id isUserLogin is false. Once setUserId(1001) and a username are
        // stored (178–179), it turns true.
        assertFalse(SPPreference.isUserLogin());
        assertEquals(SPPreference.DEFAULT_SIGN_TIME, preference.getSignTime());
        assertEquals(SPPreference.DEFAULT_SHARE_URL_PREFIX, SPPreference.getShareUrlPrefix());
        assertTrue(preference.getBackstageOperation());
        preference.setUserId(1001);
        preference.setUsername("13800000001");
        assertTrue(SPPreference.isUserLogin());
        // The getinstance without arguments gives back the instance made with a context above, so
        // the stored username is seen either way.
        assertEquals("13800000001", SPPreference.getinstance().getUsername());
    }

    @Test
    public void userTableKeepsEveryColumnInItsPlace() {
        UserData user = new UserData();
        user.setId(7L);
        user.setQQ(1);
        user.setGender(2);
        user.setName("林医生");
        user.setPhone("13800000001");
        user.setDe_id(4);
        user.setCheck_flag("1");
        user.setHo_id(9);
        user.setZone("思明区");
        UserDataDao dao = App.getInstance().getDaoSession().getUserDataDao();
        dao.insertOrReplace(user);
        // detachAll empties the DAO's identity scope, so load reads the row from the database.
        // Without it, load would hand back the same object and the asserts would compare it with
        // itself.
        dao.detachAll();
        UserData loaded = dao.load(7L);
        assertEquals(1, loaded.getQQ());
        assertEquals(2, loaded.getGender());
        assertEquals("林医生", loaded.getName());
        assertEquals("13800000001", loaded.getPhone());
        assertEquals(4, loaded.getDe_id());
        assertEquals("1", loaded.getCheck_flag());
        assertEquals(9, loaded.getHo_id());
        assertEquals("思明区", loaded.getZone());
        // Address was never set, so it must come back as null.
        assertNull(loaded.getAddress());
    }
}
