package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/** O4: my notifications: a friend request is accepted from the list. */
public class NotificationsJobTest extends AppTestBase {

    @Test
    public void o4_friendRequestIsAcceptedFromTheNotifications() {
        JobSteps.user(server);
        add("notice", "id", "301", "userid", "7", "notification_type", "4", "content", "Hi, I am Zhao",
                "create_at", "1700000000", "user_info", rec("userid", "9", "nickname", "Zhao", "avatar", "", "groupid", "1"));
        add("notice", "id", "302", "userid", "8", "notification_type", "4", "content", "Not for me",
                "create_at", "1700000000", "user_info", rec("userid", "10", "nickname", "Qian", "avatar", "", "groupid", "1"));
        // a comment on me is no request: it shows 评论了您 with its time, and nothing to agree to
        add("notice", "id", "303", "userid", "7", "notification_type", "1", "content", "Great talk",
                "create_at", "1700000000", "user_info", rec("userid", "11", "nickname", "Sun", "avatar", "", "groupid", "1"));
        JobSteps.login();
        final Activity notices = launch(NewNotifyActivity.class);
        JobSteps.waitText(server, notices, "Zhao");
        assertNull(AppTestBase.findText(notices, "Qian"));
        View comment = AppTestBase.rowHolding(JobSteps.waitText(server, notices, "Great talk"));
        assertTrue(shown(comment, "评论了您"));
        assertFalse(shown(comment, "agree") || shown(comment, "disagree") || shown(comment, "接受") || shown(comment, "已同意"));
        // the pending request offers 接受 only: no 拒绝 (the code hides it), no 已同意
        assertTrue(AppTestBase.findText(notices, "接受").isShown());
        assertFalse(shown(notices, "disagree") || shown(notices, "已同意"));

        JobSteps.clickText(notices, "接受");
        waitUntil(() -> server.lastBody("groupchat/group/pass_freiend_add") != null);
        assertEquals("301", server.lastBody("groupchat/group/pass_freiend_add").get("id"));
        waitUntil(() -> shown(notices, "已同意"));
        assertFalse(shown(notices, "接受"));
        assertFalse(shown(comment, "agree") || shown(comment, "已同意"));
    }

    private static boolean shown(Activity a, String text) {
        return shown(a.getWindow().getDecorView(), text);
    }

    private static boolean shown(View root, String text) {
        android.widget.TextView v = AppTestBase.findText(root, text);
        return v != null && v.isShown();
    }
}
