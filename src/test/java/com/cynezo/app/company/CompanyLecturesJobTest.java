/*
 * Exercises the company lecture screens against seeded lecture_company records. The first test
 * lists the public lectures with the class_x 2 row kept out, opens a coming lecture's preview and
 * deletes it after one cancel, replays a past lecture's stored message and price, and then makes
 * one of two private lectures public and checks that only it reaches the public fragment. The
 * second test sets a public lecture's share scope and checks that the share button still opens the
 * scope screen afterwards. The third creates a scheduled lecture through the create screens and
 * finds it on tab 1 with a preview naming its creator.
 */
package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.CompanyChatBasePastActivity;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * C4: the company's lectures: the public ones, coming and past, a coming one opening its preview, whose delete takes
 * it off the list; one of my lectures made public shows among the public ones; a lecture scheduled in the company
 * screens shows in my own.
 */
public class CompanyLecturesJobTest extends AppTestBase {

    @Test
    public void c4_companyLecturesListAndAComingOneOpensItsPreview() {
        JobSteps.user(server);
        // Lecture 20 has status 1 and lecture 21 has status 2. The test treats 20 as past, since
        // it opens a replay, and 21 as coming, since it opens a preview. Lecture 22 has the same
        // status as 21 but class_x 2, and it must not be listed.
        add("lecture_company", "id", "20", "lecturer_id", "9", "title", "Kick-off", "nickname", "Zhao", "class_x", "0",
                "status", "1", "begin_time", "1600000000", "point", "5");
        // This inform row is the single message the replay must show, and its url field carries
        // the text; the lecture's point value of 5 becomes the price line.
        add("lecture_inform", "lecture_id", "20", "type", "1", "url", "Welcome aboard", "userid", "9", "nickname", "Zhao",
                "date", "1600000060");
        add("lecture_company", "id", "21", "lecturer_id", "9", "title", "Cloud costs Q&A", "nickname", "Zhao",
                "class_x", "0", "status", "2", "begin_time", "1900000000");
        add("lecture_company", "id", "22", "lecturer_id", "9", "title", "Board only", "nickname", "Zhao", "class_x", "2",
                "status", "2", "begin_time", "1900000000");
        // Two private lectures by lecturer 7, used later to check that making one public does not
        // bring the other along.
        for (String mine : new String[]{"Retro A", "Retro B"}) {
            add("lecture_company", "lecturer_id", "7", "title", mine, "nickname", "Li", "class_x", "2", "status", "1",
                    "begin_time", "1600000000");
        }
        JobSteps.login();
        final Activity lectures = launch(MyComLectureActivity.class);
        JobSteps.waitText(server, lectures, "Cloud costs Q&A");
        JobSteps.waitText(server, lectures, "Kick-off");
        assertNull(findText(lectures.getWindow().getDecorView(), "Board only"));

        JobSteps.clickText(lectures, "Cloud costs Q&A");
        // The click only records the started intent, so the preview is checked by class name and
        // then launched by hand from that same intent.
        Intent preview = JobSteps.started(lectures);
        assertEquals(CompanyForeshowDetailActivity.class.getName(), preview.getComponent().getClassName());

        // the preview's delete, cancelled once, then confirmed: the lecture is gone from the list
        Activity coming = launch(preview, CompanyForeshowDetailActivity.class);
        click(coming, R.id.tv_foreshow_delete);
        // A cancel must send nothing, and the empty list of delete bodies proves it before the
        // second attempt confirms.
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertTrue(server.bodies("enterprise/company/delete_lccompany").isEmpty());
        click(coming, R.id.tv_foreshow_delete);
        assertTrue(JobSteps.confirmDialog());
        waitUntil(coming::isFinishing);
        // A fresh list screen is launched rather than the first one reused, so the deletion is
        // seen through a new load.
        Activity after = launch(MyComLectureActivity.class);
        JobSteps.waitText(server, after, "Kick-off");
        assertNull(findText(after.getWindow().getDecorView(), "Cloud costs Q&A"));
        // the past one's replay: what its lecturer said, and its price
        JobSteps.clickText(after, "Kick-off");
        Activity replay = launch(JobSteps.started(after), CompanyChatBasePastActivity.class);
        ListView messages = (ListView) replay.findViewById(R.id.ease_chat_list);
        // The adapter can still be null before the messages load, so both conditions are polled;
        // exactly one message is expected, from the single inform row.
        waitUntil(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 1);
        assertNotNull(rowOf(messages, "Welcome aboard"));
        assertEquals("消耗5积分收听完整版", ((TextView) replay.findViewById(R.id.tv_cr_past_comment_record)).getText().toString());

        // one of my private lectures made public (its share area on my tab): the public tab lists it, not the other
        tap(((TabLayout) after.findViewById(R.id.tab_layout)).getTabAt(1).view);
        showFrame(after);
        View mine = rowHolding(JobSteps.waitText(server, after, "Retro A"));
        tap(mine.findViewById(R.id.company_file_share_ll));
        Activity scope = follow(after);
        click(scope, R.id.share_com_open);
        click(scope, R.id.create_lecture_save);
        // Waiting for the share request keeps the next launch from reading the lists before the
        // server has recorded the change.
        waitUntil(() -> server.lastBody("enterprise/company/send_share_company_lcnew") != null);
        View open = null;
        // The loop scans every fragment of a fresh list screen and keeps the view of the
        // open-lecture fragment, so the searches below cover only the public tab; if no such
        // fragment exists, open stays null.
        for (android.support.v4.app.Fragment tab : ((android.support.v4.app.FragmentActivity) launch(MyComLectureActivity.class))
                .getSupportFragmentManager().getFragments()) {
            open = tab instanceof com.cynezo.app.company.fragment.OpenLectureFragment ? tab.getView() : open;
        }
        JobSteps.waitText(server, open, "Retro A");
        assertNull(findText(open, "Retro B"));
    }

    @Test
    public void aPublicLectureIsSharedAgainAfterItsScopeIsSet() {
        JobSteps.user(server);
        add("lecture_company", "id", "20", "lecturer_id", "9", "title", "Kick-off", "nickname", "Zhao", "class_x", "0",
                "status", "1", "begin_time", "1600000000");
        JobSteps.login();
        Activity lectures = launch(MyComLectureActivity.class);
        View row = rowHolding(JobSteps.waitText(server, lectures, "Kick-off"));
        tap(row.findViewById(R.id.company_file_share_ll));
        // The scope is set once inside the share screen started for a result; the second tap on
        // the same row must still start that screen.
        ServiceTestHelp.forResult(lectures, NewShareKnowLCActivity.class, share -> {
            click(share, R.id.share_com_open);
            click(share, R.id.create_lecture_save);
            waitUntil(share::isFinishing);
        });
        tap(row.findViewById(R.id.company_file_share_ll));
        assertEquals(NewShareKnowLCActivity.class.getName(), JobSteps.started(lectures).getComponent().getClassName());
    }

    @Test
    public void aScheduledLectureShowsInMyLectures() {
        // The user's gs and zy values are later expected on the preview's position line, joined
        // with no separator.
        JobSteps.user(server, "gs", "Acme", "zy", "CTO");
        add("lecture_company", "id", "22", "lecturer_id", "9", "title", "Board only", "nickname", "Zhao", "class_x", "2",
                "status", "2", "begin_time", "1900000000");
        JobSteps.login();
        // what the bottom sheet's "创建讲座" starts, then "预约讲座"
        Intent intent = new Intent(context(), CreateLectureActivity.class);
        intent.putExtra("id", "501");
        Activity choose = launch(intent, CreateLectureActivity.class);
        // The advance option leads to the scheduling form, where the date and time pickers are
        // confirmed with their defaults, so no particular time is asserted.
        click(choose, R.id.create_des_advance);
        Activity create = follow(choose);
        ((EditText) create.findViewById(R.id.create_lecture_title)).setText("Security review");
        click(create, R.id.create_lecture_select_date);
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(create, R.id.create_lecture_select_timer);
        assertTrue(JobSteps.confirmDialog());
        click(create, R.id.create_lecture_select_share);
        ServiceTestHelp.forResult(create, ShareComLCActivity.class, share -> {
            // The self scope is picked here, and the lecture is later looked for on tab 1 rather
            // than among the public ones.
            click(share, R.id.share_com_self);
            click(share, R.id.create_lecture_save);
        });
        click(create, R.id.create_lecture_save);
        waitUntil(create::isFinishing);

        final Activity lectures = launch(MyComLectureActivity.class);
        tap(((TabLayout) lectures.findViewById(R.id.tab_layout)).getTabAt(1).view);
        showFrame(lectures);
        JobSteps.waitText(server, lectures, "Security review");
        // Lecture 22 belongs to lecturer 9 and has class_x 2; it must not appear on this tab next
        // to the new lecture.
        assertNull(findText(lectures.getWindow().getDecorView(), "Board only"));
        // its preview names its lecturer, the user who made it, with company and post
        JobSteps.clickText(lectures, "Security review");
        Activity preview = launch(JobSteps.started(lectures), CompanyForeshowDetailActivity.class);
        assertEquals("Li", ((TextView) preview.findViewById(R.id.tv_cio_name)).getText().toString());
        assertEquals("AcmeCTO", ((TextView) preview.findViewById(R.id.tv_cio_position)).getText().toString());
    }
}
