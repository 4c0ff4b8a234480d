/*
 * Checks the rules around school notices from three entry points: a plain member's notices tab,
 * the class range screen opened directly, and the compose screen opened directly. Each test starts
 * the screen it needs with only the records that screen reads. It then checks a button's
 * visibility, the intents that taps start, the result intent handed back, or the toast and the
 * missing request when a rule stops a post.
 */
package com.cynezo.app.myschool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.PostMessageActivity;
import com.cynezo.app.myschool.PostMsgActivity;
import com.cynezo.app.myschool.SchServiceDetailActivity;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.questionnaire.MultipleStudentListActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The school's notices: only admins post, each kind of notice opens its own screen, a notice needs its classes. */
public class MessageRulesTest extends SchoolTestBase {

    @Test
    public void aMemberSeesNoPostButtonAndNoticesOpenByTheirKind() {
        school("5", "Sunny School", "9", "11", "Class One");
        // identity "0" here and admin_id "0" on the board make the viewer a plain member, so the
        // post button must be gone.
        add("apply_service_mess", "cmy_id", "5", "project", "0", "identity", "0", "tutor_agree", "0", "alert", "0",
                "type", "0");
        add("notice_board", "cmy_id", "5", "admin_id", "0", "is_teacher", "0");
        add("school_notice", "id", "61", "cmy_id", "5", "type", "1", "content", "Sports day on Friday", "add_time", "1700000000");
        // The type 1 notice opens the service detail screen, and the type 4 one, with data_id 50,
        // opens the student list screen, as the taps below check.
        add("school_notice", "id", "62", "cmy_id", "5", "type", "4", "content", "Please answer the canteen survey",
                "add_time", "1700000100", "data_id", "50");
        feed("11", "0", "0", Collections.<String>emptyList());
        logIn();
        Activity home = home();
        click(home, R.id.layout_cart_pager);
        View notices = tab(home, MessageFragment.class);
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.base_rv);
        waitUntil(() -> count(list) == 2);
        assertEquals(View.GONE, notices.findViewById(R.id.ll_right).getVisibility());

        // Row 2 is the type 1 notice, which has the earlier add_time and sits below the type 4 one
        // at row 1.
        tap(row(list, 2).findViewById(R.id.ll_all)); // row 0 is the list's pull header
        Intent notice = started(home);
        assertEquals(SchServiceDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("Sports day on Friday", notice.getStringExtra("title"));
        // With true as the default, the check fails unless the extra is present and false.
        assertFalse(notice.getBooleanExtra("isManager", true));
        tap(row(list, 1).findViewById(R.id.ll_all));
        assertEquals(MultipleStudentListActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void aTapOnTheSelectAllRowChoosesEveryClass() {
        add("notice_range", "cmy_id", "5", "class_id", "11", "class_name", "Class One");
        add("notice_range", "cmy_id", "5", "class_id", "12", "class_name", "Class Two");
        logIn();
        // The range screen starts directly with school id 5 as its id extra, with no compose
        // screen in front of it.
        Intent intent = new Intent(context(), PostMessageActivity.class);
        intent.putExtra("id", "5");
        Activity range = launch(intent, PostMessageActivity.class);
        RecyclerView classes = (RecyclerView) range.findViewById(R.id.base_rv);
        waitUntil(() -> count(classes) == 2);
        click(range, R.id.rl_check); // the row, beside its box
        click(range, R.id.bt_save);
        // The chosen class ids come back as a string array list under the key list in the result
        // intent.
        List<String> chosen = Shadows.shadowOf(range).getResultIntent().getStringArrayListExtra("list");
        assertEquals(2, chosen.size());
        // Both ids must be there, in any order.
        assertTrue(chosen.containsAll(Arrays.asList("11", "12")));
    }

    @Test
    public void aNoticeWithoutChosenClassesIsNotSent() {
        logIn();
        // as the notices tab opens it for an admin
        Intent intent = new Intent(context(), PostMsgActivity.class);
        intent.putExtra("id", "5");
        Activity compose = launch(intent, PostMsgActivity.class);
        ((EditText) compose.findViewById(R.id.post_et)).setText("Bring your sports shoes");
        // The counter reads typed characters out of 500: Bring (5), three spaces (3), your (4),
        // sports (6) and shoes (5) make 23.
        assertEquals("23/500", ((TextView) compose.findViewById(R.id.tv_num)).getText().toString());
        click(compose, R.id.ll_right);
        // With no class chosen, submit shows 请选择范围 and sends nothing.
        assertEquals("请选择范围", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("info/School/notice_submit"));
        // The compose screen stays open after the refusal.
        assertTrue(!compose.isFinishing());
    }
}
