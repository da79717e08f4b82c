// Stand-in for SMSSDK (SMS verification codes): makes and checks codes locally and logs each code; no SMS gateway.
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;

    private static final String TAG = "SMSSDK";

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    // Last code sent, per country code and phone number.
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Random random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    /**
     * Makes a new 4 to 6 digit code for the phone, replacing any earlier one, and writes it to the
     * log where a tester reads it instead of an SMS.
     */
    public static void getVerificationCode(String country, String phone) {
        int length = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(key(country, phone), code.toString());
        Log.i(TAG, "SMSSDK code for " + phone + ": " + code);
        answer(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE);
    }

    /** Checks the code against the last one sent to the phone; a matching code is used up. */
    public static void submitVerificationCode(String country, String phone, String code) {
        String expected = codes.get(key(country, phone));
        if (expected != null && expected.equals(code)) {
            codes.remove(key(country, phone));
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE);
        } else {
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR);
        }
    }

    private static String key(String country, String phone) {
        return country + "-" + phone;
    }

    // Answers come from a background thread, as from the SDK's own network thread.
    private static void answer(final int event, final int result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(event, result, null);
                }
            }
        }, "SMSSDK").start();
    }
}
