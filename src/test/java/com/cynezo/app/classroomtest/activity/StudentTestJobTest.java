package com.cynezo.app.classroomtest.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.util.SpUtils;

import org.junit.Test;

import java.util.Arrays;

/**
 * NC29: a student (school dynamic page's test entry) opens a classroom test, answers, submits and sees it graded; the
 * list's types then list the tests by the student's results.
 */
public class StudentTestJobTest extends NcTestBase {

    @Test
    public void nc29_studentTakesATestAndPassesWithTheRightAnswers() {
        member();
        SpUtils.saveString(context(), "SCHOOLid", "5");
        SpUtils.saveString(context(), "CLASSID", "11");
        add("student", "id", "41", "school_id", "5", "class_id", "11", "title", "Network basics", "add_time", "1700000000",
                "end_time", "1900000000", "is_state", 1, "open", "1");
        add("evaluation", "id", "41", "is_pass", 0, "study_time", 0, "evaluation_user", Arrays.asList(),
                "list", Arrays.asList(), "content", Arrays.asList("Read chapter 1"),
                "evaluation", rec("id", "41", "title", "Network basics", "count", "2", "all_pass", "20", "pass", "12",
                        "end_time", "1900000000", "add_time", "1700000000", "is_end", 0, "open", "1"));
        add("student", "id", "44", "school_id", "5", "class_id", "11", "title", "Privacy basics", "add_time", "1700000000",
                "end_time", "1900000000", "is_state", 1, "open", "1");
        ClassroomTestRulesTest.paper(server, "41");
        Activity tests = launch(KetangTestIndexActivity.class);
        tap(JobSteps.waitText(server, tests, "Network basics"));

        Activity explain = follow(tests);
        assertEquals(ShiTiShuomingStudentActivity.class, explain.getClass());
        waitUntil(() -> ((TextView) explain.findViewById(R.id.title)).getText().toString().equals("Network basics"));
        click(explain, R.id.jrcp_iv);
        Activity paper = follow(explain);
        Activity result = ClassroomTestRulesTest.answer(server, paper, "Names to addresses", "Passwords", "Keys");

        assertEquals(Arrays.asList("a1", "b1", "b2"), server.lastBody("school/evaluation/submit").get("id_list"));
        assertEquals(CepingResultActivity.class, result.getClass());
        waitForText(result, "通过测评");
        assertEquals("20", ((TextView) result.findViewById(R.id.score_tv)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.tv1)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.tv2)).getText().toString());

        // back on the list, each type lists its own tests: 已通过 the one passed, 未测评 the other, 全部 both
        ClassroomTestRulesTest.chooseType(tests, R.id.ytg, "已通过", "Network basics");
        assertEquals("已通过测评", ((TextView) rowOf((RecyclerView) tests.findViewById(R.id.recycel_lv), "Network basics")
                .findViewById(R.id.tv_color)).getText().toString());
        ClassroomTestRulesTest.chooseType(tests, R.id.wcp, "未测评", "Privacy basics");
        ClassroomTestRulesTest.chooseType(tests, R.id.qb, "全部", "Network basics", "Privacy basics");
    }
}
