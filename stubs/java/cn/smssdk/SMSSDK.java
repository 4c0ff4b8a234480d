/*
 * Stand-in for Mob SMSSDK: no SMS leaves the device. getVerificationCode makes a 4-digit code for
 * the number, keeps it (getSentCode gives it back) and writes it to the log (tag "SMSSDK"). Results
 * go to the registered EventHandlers on the main thread; an error comes as a Throwable whose message
 * is JSON with "status" and "detail", as the real SDK's.
 */
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = -1;

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();

    /**
     * Nothing to set up: no server is asked.
     */
    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        getVerificationCode(null, country, phone);
    }

    /**
     * @param tempCode the id of the SMS text template the code goes out in
     */
    public static void getVerificationCode(String tempCode, String country, String phone) {
        if (!isPhoneNumber(country, phone)) {
            deliver(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":603,\"detail\":\"请填写正确的手机号码\"}"));
            return;
        }
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (codes) {
            codes.put(country + "-" + phone, code);
        }
        Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code
                + (tempCode == null ? "" : " (template " + tempCode + ")"));
        deliver(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    /**
     * The last code sent to the number, or null.
     */
    public static String getSentCode(String country, String phone) {
        synchronized (codes) {
            return codes.get(country + "-" + phone);
        }
    }

    private static boolean isPhoneNumber(String country, String phone) {
        if (phone == null || !phone.matches("[0-9]+")) {
            return false;
        }
        if ("86".equals(country)) {
            return phone.length() == 11 && phone.charAt(0) == '1';
        }
        return phone.length() >= 5 && phone.length() <= 15;
    }

    private static void deliver(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
