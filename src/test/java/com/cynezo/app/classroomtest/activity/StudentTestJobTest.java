package com.cynezo.app.classroomtest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.classroom.KetangpastActivity;
import com.cynezo.app.classroom.NewKetangpastJobTest;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * NC29: a student (school dynamic page's test entry) lists the class's published tests, not yet taken or overdue, opens
 * one, answers, submits and sees it graded; the list's types then list the tests by the student's results, and the
 * teacher's statistics of the test (a published row's chart button) count the student among those who passed.
 */
public class StudentTestJobTest extends NcTestBase {

    /** A test of school 5's class 11 (teacher_listt, as the teacher lists and publishes it). */
    private void test(String id, String title, String endTime, String open) {
        add("teacher_listt", "id", id, "school_id", "5", "class_id", "11", "title", title, "add_time", "1700000000",
                "end_time", endTime, "open", open);
    }

    private static String state(Activity tests, String title) {
        return ((TextView) rowOf((RecyclerView) tests.findViewById(R.id.recycel_lv), title).findViewById(R.id.tv_color))
                .getText().toString();
    }

    /** Whether the page shows the view: shown in all its containers and of some size. */
    private static boolean seen(Activity page, int id) {
        android.view.View view = page.findViewById(id);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    @Test
    public void nc29_studentTakesATestAndPassesWithTheRightAnswers() {
        member();
        add("users", "id", 8, "phone", "13800000008", "password", "secret8", "nickname", "Teacher Wu", "groupid", "1",
                "show_teacher", "0", "is_cmy", "0");
        SpUtils.saveString(context(), "SCHOOLid", "5");
        SpUtils.saveString(context(), "CLASSID", "11");
        test("41", "Network basics", "1900000000", "1");
        test("44", "Privacy basics", "1900000000", "1");
        test("45", "Old basics", "1600000000", "1");
        test("46", "Draft basics", "1900000000", "0");
        add("evaluation", "id", "41", "study_time", 0, "list", Arrays.asList(), "content", Arrays.asList("Read chapter 1"),
                "evaluation", rec("id", "41", "title", "Network basics", "count", "2", "all_pass", "20", "pass", "12",
                        "end_time", "1900000000", "add_time", "1700000000", "is_end", 0, "open", "1"));
        ClassroomTestRulesTest.paper(server, "41");
        // the class: me and Zhao; the statistics' header of the test for it
        add("company_member", "cmyid", "11", "userid", "7", "nickname", "Li", "avatar", "");
        add("company_member", "cmyid", "11", "userid", "9", "nickname", "Zhao", "avatar", "");
        add("teacher_count", "evaluation_id", "41", "class_id", "11", "selected_class", "Class One",
                "class_list", Arrays.asList(rec("class_id", "11", "class_name", "Class One")));

        Activity tests = launch(KetangTestIndexActivity.class);
        JobSteps.waitText(server, tests, "Network basics");
        assertEquals("未测评", state(tests, "Privacy basics"));
        assertEquals("已逾期", state(tests, "Old basics"));
        assertNull(findText(tests, "Draft basics"));
        tap(findText(tests, "Network basics"));

        Activity explain = follow(tests);
        assertEquals(ShiTiShuomingStudentActivity.class, explain.getClass());
        waitUntil(() -> ((TextView) explain.findViewById(R.id.title)).getText().toString().equals("Network basics"));
        // never taken: the start icon, no mark and no result rows
        assertTrue(seen(explain, R.id.jrcp_iv));
        assertFalse(seen(explain, R.id.yicicepingjilu_rl) || seen(explain, R.id.liangci_rl1) || seen(explain, R.id.iv_failed));
        click(explain, R.id.jrcp_iv);
        // a first try fails; the test, opened again, offers the one retake left, which passes
        click(ClassroomTestRulesTest.answer(server, follow(explain), "Names to addresses", "Passwords", "Logos"), R.id.close_iv);
        tap(findText(tests, "Network basics"));
        Activity again = follow(tests);
        waitUntil(() -> ((TextView) again.findViewById(R.id.tip_tv)).getText().toString().contains("仅剩一次补测机会"));
        assertTrue(seen(again, R.id.iv_failed) && seen(again, R.id.tip_tv) && seen(again, R.id.yicicepingjilu_rl));
        assertFalse(seen(again, R.id.jrcp_iv) || seen(again, R.id.liangci_rl2));
        click(again, R.id.jrcp_zxxx_iv);
        Activity result = ClassroomTestRulesTest.answer(server, follow(again), "Names to addresses", "Passwords", "Keys");

        assertEquals(Arrays.asList("a1", "b1", "b2"), server.lastBody("school/evaluation/submit").get("id_list"));
        assertEquals(CepingResultActivity.class, result.getClass());
        waitForText(result, "通过测评");
        assertEquals("20", ((TextView) result.findViewById(R.id.score_tv)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.tv1)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.tv2)).getText().toString());

        // back on the list, each type lists its own tests: 已通过 the one passed, 未测评 the others, 全部 all three
        ClassroomTestRulesTest.chooseType(tests, R.id.ytg, "已通过", "Network basics");
        assertEquals("已通过测评", state(tests, "Network basics"));
        ClassroomTestRulesTest.chooseType(tests, R.id.wcp, "未测评", "Privacy basics", "Old basics");
        ClassroomTestRulesTest.chooseType(tests, R.id.qb, "全部", "Network basics", "Privacy basics", "Old basics");
        tap(findText(tests, "Network basics"));
        Activity passed = follow(tests);
        waitUntil(() -> passed.findViewById(R.id.iv_pass).getVisibility() == android.view.View.VISIBLE);
        assertEquals("20", ((TextView) passed.findViewById(R.id.score_tv)).getText().toString());
        assertTrue(seen(passed, R.id.iv_pass) && seen(passed, R.id.score_tv));
        assertFalse(seen(passed, R.id.jrcp_iv) || seen(passed, R.id.jrcp_zxxx_iv) || seen(passed, R.id.iv_failed));

        // the teacher's statistics of the test: I passed, Zhao has not taken it
        loginAs("13800000008", "secret8");
        Activity teacher = launch(TeacherCepingListActivity.class);
        RecyclerView list = (RecyclerView) teacher.findViewById(R.id.recycel_lv);
        tap(waitForRow(list, "Network basics").findViewById(R.id.right_iv1));
        Activity stats = follow(teacher);
        assertEquals(TongJiActivity.class, stats.getClass());
        waitForText(stats, "1人已通过测评");
        assertEquals("Class One", ((TextView) stats.findViewById(R.id.title)).getText().toString());
        assertEquals("1", ((TextView) stats.findViewById(R.id.tab_count1)).getText().toString());
        assertEquals("0", ((TextView) stats.findViewById(R.id.tab_count2)).getText().toString());
        assertEquals("1", ((TextView) stats.findViewById(R.id.tab_count3)).getText().toString());
        waitForText(stats, "Li");
    }

    @Test
    public void nc29_theStudyOfTheTestsCourseShortensTheStudyARetakeAsks() {
        member();
        // a test failed once, whose retake asks for ten minutes of study of its course
        add("evaluation_result", "evaluation_id", "47", "userid", "7", "show", rec("is_pass", "0", "have", 1));
        add("evaluation", "id", "47", "study_time", 600,
                "list", Arrays.asList(rec("course_id", "302", "course_name", "Decimals", "course_thumb", "", "nickname", "Wang",
                        "gs", "", "zy", "")), "content", Arrays.asList(),
                "evaluation", rec("id", "47", "title", "Number basics", "count", "1", "all_pass", "10", "pass", "6",
                        "end_time", "1900000000", "add_time", "1700000000", "is_end", 0, "open", "1"));
        add("course_history", "course_id", "302", "course_info", Arrays.asList(rec("course_id", "302",
                "course_name", "Decimals", "type", "1", "is_comment", "1")), "video_info", Arrays.asList(NewKetangpastJobTest.lesson("1", "Lesson 1")),
                "historys", rec());
        // what the players posted before: mine of another course, and another student's of this one
        add("course_tj", "userid", "7", "course_id", "999", "time", 300.0, "kind", "class", "add_time", "1700000000");
        add("course_tj", "userid", "9", "course_id", "302", "time", 300.0, "kind", "class", "add_time", "1700000000");
        Intent intent = new Intent(context(), ShiTiShuomingStudentActivity.class);
        intent.putExtra("id", "47");
        ActivityController<ShiTiShuomingStudentActivity> explain =
                Robolectric.buildActivity(ShiTiShuomingStudentActivity.class, intent).setup();
        TextView left = (TextView) explain.get().findViewById(R.id.zxxx_tv);
        waitUntil(() -> "再需学习10分0秒".equals(left.getText().toString()));

        // the course of the test's list played a while and left
        tap(JobSteps.waitText(server, explain.get(), "Decimals"));
        explain.pause().stop();
        ActivityController<KetangpastActivity> course =
                Robolectric.buildActivity(KetangpastActivity.class, shadowOf(explain.get()).getNextStartedActivity()).setup();
        NewKetangpastJobTest.play(course.get());
        typing(2);
        course.pause().stop().destroy();
        waitUntil(() -> NewKetangpastJobTest.posted(server, "v2/cioclass/course_tj") >= 1);
        explain.restart().resume();
        later(500);
        waitUntil(() -> ("再需学习9分" + (60 - (int) NewKetangpastJobTest.posted(server, "v2/cioclass/course_tj")) + "秒")
                .equals(left.getText().toString()));
    }
}
