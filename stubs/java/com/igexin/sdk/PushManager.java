/*
 * Stand-in for the getui push SDK: the push client. It gives this install a client id (made once
 * and kept in SharedPreferences), tells the app's receiver the id on initialize, and
 * sendPayload hands a payload to the app's receiver as a received push (what a test or the
 * README's start command calls in place of the push server).
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.igexin.push.core.task.PushTask;

import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        PushTask.sendClientId(context, getClientid(context));
    }

    public String getClientid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        String clientId = preferences.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("clientid", clientId).apply();
        }
        return clientId;
    }

    public static void sendPayload(Context context, byte[] payload) throws Exception {
        PushTask.run(context, payload);
    }
}
