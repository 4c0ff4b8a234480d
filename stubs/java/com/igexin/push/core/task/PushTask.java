/*
 * Stand-in for the getui push SDK: hands a push payload to the app's receiver as the real SDK
 * does, a broadcast with action "com.igexin.sdk.action." + the package name and the extras
 * action=10001, payload, taskid and messageid. Each payload runs as a PushTaskAction.
 */
package com.igexin.push.core.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushTask {
    static final int GET_MSG_DATA = 10001;
    static final int GET_CLIENTID = 10002;

    private static Context context;
    private static int taskCount;
    private static String taskId;
    private static String messageId;

    public static void run(Context context, byte[] payload) throws Exception {
        PushTask.context = context.getApplicationContext();
        PushTaskAction action = new PushTaskAction(new PushTask());
        action.setData(payload);
        action.execute();
    }

    /**
     * Gives the next payload its task and message ids.
     */
    static synchronized void prepare() {
        taskCount++;
        taskId = "task" + taskCount;
        messageId = "msg" + taskCount;
    }

    static void process(byte[] data) {
        Bundle bundle = new Bundle();
        bundle.putInt("action", GET_MSG_DATA);
        bundle.putByteArray("payload", data);
        bundle.putString("taskid", taskId);
        bundle.putString("messageid", messageId);
        send(context, bundle);
    }

    public static void sendClientId(Context context, String clientId) {
        Bundle bundle = new Bundle();
        bundle.putInt("action", GET_CLIENTID);
        bundle.putString("clientid", clientId);
        send(context.getApplicationContext(), bundle);
    }

    private static void send(Context context, Bundle bundle) {
        Intent intent = new Intent("com.igexin.sdk.action." + context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}
