/*
 * Robolectric tests of the notification centre reached from MessActivity's notice entry;
 * noticeCentre() opens it, idles the main looper one second and waits for notice_lists_page. The
 * main test opens a Q&A notice's URL and deletes one notice by long press. It then seeds friend,
 * organisation-application, invitation and profile-view requests, agrees to three in their rows
 * and refuses two on their pages. Finally it checks that a reopened centre shows each answer and
 * that contacts and the organisation's members reflect them. Smaller tests cover a like of a
 * deleted post, a friend notice without info, a type 62 notice without a sender, and a user
 * without notices.
 */
package com.cynezo.app.service.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.origanzition.activity.MyOrgDNActivity;
import com.cynezo.app.ui.MessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** MI7: the notification centre: open a notice's target, long-press to delete one. */
public class NoticeJobTest extends MiscTestBase {

    private Activity noticeCentre() {
        Activity mess = launch(MessActivity.class);
        click(mess, R.id.rl_notice);
        Activity notices = follow(mess);
        // Runs main-looper tasks delayed by up to one second, so work the centre posts with a
        // delay runs before the list request is awaited.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitUntil(() -> server.lastBody("newcont/notice_lists_page") != null);
        settle();
        return notices;
    }

    @Test
    public void mi7_openANoticeDeleteAnotherAndAnswerRequests() {
        // The main activity is kept for opening the organisation at the end.
        Activity main = loggedIn(51);
        add("notice", "userid", "51", "notification_type", "28", "title", "Q&A", "content", "A new answer",
                "info", rec("url", "http://qa.example/1", "title", "Q&A"));
        add("notice", "userid", "51", "notification_type", "28", "title", "Old", "content", "Old answer",
                "info", rec("url", "http://qa.example/2", "title", "Old"));
        Activity notices = noticeCentre();
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.base_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        List<View> rows = views(notices, R.id.ll_item);

        tap(rows.get(0));
        Intent opened = shadowOf(notices).getNextStartedActivity();
        assertEquals(NeedWebActivity.class.getName(), opened.getComponent().getClassName());
        // Row 0 opens the second notice's URL, so the list puts the later record first.
        assertEquals("http://qa.example/2", opened.getStringExtra("url"));

        // The same first row, "Old", is long-pressed; confirming leaves only Q&A, both on the
        // server and in the adapter.
        longPress(rows.get(0));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> server.lastBody("notice/del_notice") != null);
        settle();
        assertEquals(1, server.records("notice").size());
        assertEquals("Q&A", server.records("notice").get(0).get("title"));
        assertEquals(1, list.getAdapter().getItemCount());

        // requests: two friends', an application to my organisation, an invitation to another, a view of my profile
        add("org_head", "is_have_org", "1", "is_admin", "1",
                "org_info", Arrays.asList(rec("title", "Cloud Alliance", "user_count", "1", "dym_count", "0", "image", "")));
        add("org_member", "org_id", "201", "userid", "51", "nickname", "User51");
        add("users", "id", 13, "nickname", "Sun", "avatar", "", "groupid", "1");
        add("notice", "userid", "51", "notification_type", "68", "article_id", "201", "target_userid", "13",
                "content", "Let me in", "info", rec("title", "Cloud Alliance"), "user_info", person("13", "Sun"));
        add("notice", "userid", "51", "notification_type", "4", "content", "Hi, I am Zhao", "info", rec(),
                "user_info", person("9", "Zhao"));
        add("notice", "userid", "51", "notification_type", "4", "content", "Hi, I am Qian", "info", rec(),
                "user_info", person("10", "Qian"));
        add("notice", "userid", "51", "notification_type", "64", "article_id", "202", "target_userid", "14",
                "content", "Join us", "info", rec("title", "Data Club"), "user_info", person("14", "Wang"));
        add("notice", "userid", "51", "notification_type", "59", "article_id", "201", "target_userid", "15",
                "content", "May I see your profile?", "info", rec(), "user_info", person("15", "Zhou"));
        Activity requests = noticeCentre();
        RecyclerView rows2 = requests.findViewById(R.id.base_rv);
        // Six children: the pull header at 0 and the five requests.
        waitUntil(() -> count(rows2) == 6);
        // Zhou's view, Sun's application and Zhao's friendship agreed in their rows (row 0: the list's pull header)
        for (int i : new int[]{1, 4, 5}) {
            // Each agreement is awaited until its row reads 已同意, before the next row is tapped.
            tap(row(rows2, i).findViewById(R.id.notiece_agree));
            waitUntil(() -> "已同意".equals(((TextView) row(rows2, i).findViewById(R.id.notice_unagree)).getText().toString()));
        }
        // The last allow_join_org body, sent by agreeing to Sun's application in row 5, has type
        // "1".
        assertEquals("1", server.lastBody("org/user/allow_join_org").get("type"));
        // Qian's friendship and Wang's invitation refused on their pages
        tap(row(rows2, 3).findViewById(R.id.ll_item));
        Activity friend = follow(requests);
        click(friend, R.id.check_add_refuse);
        // Each refusal screen closes when done; waiting for it keeps the next tap on the centre's
        // list.
        waitUntil(friend::isFinishing);
        tap(row(rows2, 2).findViewById(R.id.ll_item));
        Activity invitation = follow(requests);
        click(invitation, R.id.bt_refuse);
        waitUntil(invitation::isFinishing);

        // opened again, the centre shows each answered; my contacts hold Zhao, not Qian; my organisation Sun
        RecyclerView answered = noticeCentre().findViewById(R.id.base_rv);
        waitUntil(() -> count(answered) == 6);
        // Expected states for rows 1 to 5: agreed for 1, 4 and 5, refused for 2 and 3, as answered
        // above.
        String[] states = {"已同意", "已拒绝", "已拒绝", "已同意", "已同意"};
        for (int i = 0; i < states.length; i++) {
            View state = row(answered, i + 1).findViewById(R.id.notice_unagree);
            assertEquals(View.VISIBLE, state.getVisibility());
            assertEquals(states[i], ((TextView) state).getText().toString());
        }
        Activity mess = launch(MessActivity.class);
        click(mess, R.id.iv_friend);
        // The friend icon opens a popup window; its 通讯录 entry starts the contacts screen.
        tap(findText(shadowOf((android.app.Application) context()).getLatestPopupWindow().getContentView(), "通讯录"));
        Activity contacts = follow(mess);
        waitUntil(() -> findText(contacts, "Zhao") != null);
        assertNull(findText(contacts, "Qian"));
        MyOrgDNActivity.goInto(main, "201");
        RecyclerView members = follow(main).findViewById(R.id.lv_member);
        // Two members: the user, seeded as a member, and Sun, added by the agreed application; Sun
        // is listed first.
        waitUntil(() -> count(members) == 2);
        assertEquals("Sun", ((TextView) row(members, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The sender of a notice as its user_info holds them. */
    private static java.util.Map<String, Object> person(String userid, String nickname) {
        // Every sender has an empty avatar and groupid "1"; only id and nickname vary.
        return rec("userid", userid, "nickname", nickname, "avatar", "", "groupid", "1");
    }

    @Test
    public void aLikeNoticeOfAPostSinceDeletedOpensItsEmptyPage() {
        loggedIn(53);
        add("notice", "userid", "53", "notification_type", "55", "article_id", "301", "content", "Wang liked your post",
                "info", rec(), "user_info", person("9", "Wang"));
        Activity notices = noticeCentre();
        tap(views(notices, R.id.ll_item).get(0));
        Activity post = follow(notices);
        waitUntil(() -> server.lastBody("org/dynamic/dynamic_index_one") != null);
        settle();
        // Post 301 has no server record, so its page loads and shows zero rows.
        assertEquals(0, count((RecyclerView) post.findViewById(R.id.rv)));
    }

    @Test
    public void aFriendRequestWithoutInfoOpensTheRequest() {
        loggedIn(54);
        // Unlike the main test's type 4 notices, this one has no "info" field, yet tapping it
        // still opens the request screen.
        add("notice", "userid", "54", "notification_type", "4", "content", "Hi, I am Zhao", "user_info", person("9", "Zhao"));
        Activity notices = noticeCentre();
        tap(views(notices, R.id.ll_item).get(0));
        assertEquals(com.cynezo.app.other.CheckAddFriendActivity.class.getName(),
                shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProfileViewAgreedWithoutItsSenderShowsTheOrganisation() {
        loggedIn(55);
        add("notice", "userid", "55", "notification_type", "62", "article_id", "201", "content", "Agreed",
                "info", rec("title", "Cloud Alliance"));
        Activity notices = noticeCentre();
        // The description keeps the organisation title wrapped in quote marks and spaces, exactly
        // as asserted.
        assertEquals(" \" Cloud Alliance\"成员：",
                ((TextView) views(notices, R.id.notice_type_desc).get(0)).getText().toString());
    }

    @Test
    public void noNoticesShowsTheEmptyHint() {
        loggedIn(52);
        // The only notice belongs to user 99, so user 52 sees the empty hint and no screen is
        // started.
        add("notice", "userid", "99", "notification_type", "28", "title", "Not mine", "content", "x");
        Activity notices = noticeCentre();
        assertEquals(View.VISIBLE, notices.findViewById(R.id.line_null).getVisibility());
        assertNull(shadowOf(notices).getNextStartedActivity());
    }
}
