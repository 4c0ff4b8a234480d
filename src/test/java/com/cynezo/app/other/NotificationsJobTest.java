package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/** O4: my notifications: a friend request is accepted from the list; a comment on my need and a reply to mine are notices. */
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

    @Test
    public void o4_aCommentOnMyNeedAndAReplyToMineAreNotices() {
        JobSteps.user(server);
        add("users", "id", 9, "userid", 9, "phone", "13800000009", "password", "secret9", "nickname", "Zhao", "groupid", "1");
        add("demand", "id", "41", "userid", "7", "title", "Need an ERP audit", "content", "Two weeks", "inputtime", "1700000000",
                "picturearr", java.util.Arrays.asList(), "user", rec("userid", "7", "nickname", "Li", "gs", "ACME", "zy", "CIO"));
        add("demand", "id", "42", "userid", "9", "title", "His own need", "content", "-", "inputtime", "1700000000",
                "picturearr", java.util.Arrays.asList(), "user", rec("userid", "9", "nickname", "Zhao"));
        // Zhao comments on his own need and on mine from their pages; he finds no notice of his own comments
        AppTestBase.loginAs("13800000009", "secret9");
        JobSteps.comment(server, launch(new Intent(context(), NewProductBroActivity.class).putExtra("id", "42"), NewProductBroActivity.class),
                "His own need", "My own note");
        JobSteps.comment(server, launch(new Intent(context(), NewProductBroActivity.class).putExtra("id", "41"), NewProductBroActivity.class),
                "Need an ERP audit", "When do you start?");
        Activity his = launch(NewNotifyActivity.class);
        waitUntil(() -> server.lastBody("enterprise/company/new_notice") != null);
        settle();
        assertEquals(0, count((android.support.v7.widget.RecyclerView) his.findViewById(R.id.common_lv)));
        JobSteps.login();
        // MI7: the notification centre lists it under the need's title; a tap opens the need
        Activity centre = launch(com.cynezo.app.service.notice.NoticeActivity.class);
        JobSteps.clickText(AppTestBase.rowHolding(JobSteps.waitText(server, centre, "Need an ERP audit")), "Zhao");
        assertEquals("41", JobSteps.started(centre).getStringExtra("id"));
        // I see it as 评论了您 with his name and words; a tap opens the need, where I answer his comment
        Activity mine = launch(NewNotifyActivity.class);
        View row = AppTestBase.rowHolding(JobSteps.waitText(server, mine, "When do you start?"));
        assertTrue(shown(row, "评论了您") && shown(row, "Zhao"));
        JobSteps.clickText(row, "Zhao");
        waitUntil(() -> shadowOf((android.app.Application) context()).peekNextStartedActivity() != null);
        Activity opened = follow(mine);
        JobSteps.clickText(JobSteps.waitText(server, opened, "When do you start?"), "When do you start?");
        JobSteps.comment(server, opened, "Need an ERP audit", "Next week");
        // the reply reaches Zhao as 回复了您
        AppTestBase.loginAs("13800000009", "secret9");
        Activity again = launch(NewNotifyActivity.class);
        row = AppTestBase.rowHolding(JobSteps.waitText(server, again, "Next week"));
        assertTrue(shown(row, "回复了您") && shown(row, "Li"));
    }

    private static boolean shown(Activity a, String text) {
        return shown(a.getWindow().getDecorView(), text);
    }

    private static boolean shown(View root, String text) {
        android.widget.TextView v = AppTestBase.findText(root, text);
        return v != null && v.isShown();
    }
}
