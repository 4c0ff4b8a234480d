package com.cynezo.app.classroomtest.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/** NC29: a student (school dynamic page's test entry) opens a classroom test, answers it and submits it. */
public class StudentTestJobTest extends NcTestBase {

    @Test
    public void nc29_studentTakesATestAndSubmitsTheChosenAnswer() {
        member();
        SpUtils.saveString(context(), "SCHOOLid", "5");
        SpUtils.saveString(context(), "CLASSID", "11");
        add("student", "id", "41", "school_id", "5", "class_id", "11", "title", "Network basics", "add_time", "1700000000",
                "end_time", "1900000000", "is_state", 1, "open", "1");
        add("evaluation", "id", "41", "is_pass", 0, "study_time", 0, "evaluation_user", Arrays.asList(),
                "list", Arrays.asList(), "content", Arrays.asList("Read chapter 1"),
                "evaluation", rec("id", "41", "title", "Network basics", "count", "1", "all_pass", "10", "pass", "6",
                        "end_time", "1900000000", "add_time", "1700000000", "is_end", 0, "open", "1"));
        add("evaluation_paper", "id", "41", "evaluation", "Network basics", "list", Arrays.asList(
                rec("type", "1", "title", "What does DNS resolve?", "fraction", "10", "select", Arrays.asList(
                        rec("id", "a1", "title", "Names to addresses", "selectState", 0),
                        rec("id", "a2", "title", "Addresses to names", "selectState", 0),
                        rec("id", "a3", "title", "Ports", "selectState", 0),
                        rec("id", "a4", "title", "Routes", "selectState", 0)))));
        add("result", "id", "1", "show", rec("is_pass", "0", "have", 1, "study", "0", "title", "Network basics",
                "fraction", "0", "success", "0", "error", "1", "add_time", "1700000000"),
                "list", Arrays.asList(rec("title", "What does DNS resolve?", "fraction", "10", "success", "0", "select", Arrays.asList(
                        rec("id", "a1", "title", "Names", "user_selected", 0), rec("id", "a2", "title", "Mail", "user_selected", 1),
                        rec("id", "a3", "title", "Ports", "user_selected", 0), rec("id", "a4", "title", "Routes", "user_selected", 0)))));
        Activity tests = launch(KetangTestIndexActivity.class);
        RecyclerView list = (RecyclerView) tests.findViewById(R.id.recycel_lv);
        tap(waitForRow(list, "Network basics").findViewById(R.id.item));

        Activity explain = follow(tests);
        assertEquals(ShiTiShuomingStudentActivity.class, explain.getClass());
        waitUntil(() -> ((TextView) explain.findViewById(R.id.title)).getText().toString().equals("Network basics"));
        click(explain, R.id.jrcp_iv);
        Activity paper = follow(explain);
        ViewPager pages = (ViewPager) paper.findViewById(R.id.viewpager);
        waitUntil(() -> pages.getAdapter() != null);
        RecyclerView question = views(pages, RecyclerView.class).get(0);
        tap(waitForRow(question, "What does DNS resolve?").findViewById(R.id.lla));
        click(paper, R.id.next);
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(paper::isFinishing);

        Map<String, Object> sent = server.lastBody("school/evaluation/submit");
        assertEquals("41", sent.get("id"));
        assertEquals(Arrays.asList("a1"), sent.get("id_list"));
        Activity result = follow(paper);
        assertEquals(CepingResultActivity.class, result.getClass());
        waitForText(result, "未通过测评");
        assertEquals("剩余一次补测机会。", ((TextView) result.findViewById(R.id.tip_tv)).getText().toString());
    }
}
