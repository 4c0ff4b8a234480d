package com.cynezo.app.broadcast;

import android.app.Notification;
import android.content.Intent;

/** The push helpers of PushJobTest for the tests of the screens that pushes open. */
public final class PushJobTestAccess {

    private PushJobTestAccess() {
    }

    public static Notification push(String payload) throws Exception {
        return PushJobTest.push(payload);
    }

    public static Intent tap(Notification n) {
        return PushJobTest.tap(n);
    }
}
