package com.cynezo.app.classroomtest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The rules NC29 rests on: a single-choice question needs its answer and a multiple-choice one more than one before
 * the paper moves on or is submitted; a paper whose answers fall short of its pass mark fails, with one more try; two
 * failed tries end the test.
 */
public class ClassroomTestRulesTest extends NcTestBase {

    /** A paper of two questions worth 10 each, pass mark 12: DNS (one answer: a1) and secrets (b1 and b2). */
    static void paper(StubServer server, String id) {
        server.addRecord("evaluation_paper", rec("id", id, "evaluation", "Network basics", "pass", "12",
                "list", Arrays.asList(
                rec("type", "1", "title", "What does DNS resolve?", "fraction", "10", "select", Arrays.asList(
                        rec("id", "a1", "title", "Names to addresses", "selectState", 0, "is_right", 1),
                        rec("id", "a2", "title", "Addresses to names", "selectState", 0),
                        rec("id", "a3", "title", "Ports", "selectState", 0),
                        rec("id", "a4", "title", "Routes", "selectState", 0))),
                rec("type", "2", "title", "Which are secrets?", "fraction", "10", "select", Arrays.asList(
                        rec("id", "b1", "title", "Passwords", "selectState", 0, "is_right", 1),
                        rec("id", "b2", "title", "Keys", "selectState", 0, "is_right", 1),
                        rec("id", "b3", "title", "Logos", "selectState", 0),
                        rec("id", "b4", "title", "Names", "selectState", 0))))));
    }

    /** Answers that paper by touch (one option, then two), submits it and gives the result screen. */
    static Activity answer(StubServer server, Activity paper, String first, String second, String third) {
        tap(JobSteps.waitText(server, paper, first));
        click(paper, R.id.next);
        showFrame(paper);
        JobSteps.clickText(paper, second);
        JobSteps.clickText(paper, third);
        click(paper, R.id.next);
        JobSteps.confirmDialog();
        waitUntil(paper::isFinishing);
        return follow(paper);
    }

    /**
     * Chooses a type in the list screen's type menu by touch, waits until the screen names it (label: the type's
     * word, which the screen shows once the list of that type is in) and checks that the list shows the rows of that
     * type (by their titles) and no others.
     */
    static void chooseType(Activity tests, int type, String label, String... titles) {
        click(tests, R.id.type_ll);
        tap(org.robolectric.Shadows.shadowOf((android.app.Application) context()).getLatestPopupWindow()
                .getContentView().findViewById(type));
        waitUntil(() -> label.contentEquals(((TextView) tests.findViewById(R.id.type_tv)).getText()));
        RecyclerView list = (RecyclerView) tests.findViewById(R.id.recycel_lv);
        assertEquals(titles.length, count(list));
        for (String title : titles) {
            waitForRow(list, title);
        }
    }

    /** A member opens that paper (id 42) as the test's description page opens it. */
    private Activity openPaper() {
        member();
        paper(server, "42");
        Intent intent = new Intent(context(), CepingStudengDetailActivity.class);
        intent.putExtra("id", "42");
        return launch(intent, CepingStudengDetailActivity.class);
    }

    @Test
    public void aQuestionIsNotPassedWithoutItsAnswers() {
        Activity paper = openPaper();
        ViewPager pages = (ViewPager) paper.findViewById(R.id.viewpager);
        JobSteps.waitText(server, paper, "What does DNS resolve?");
        // a single-choice question with no answer chosen: the paper stays on it
        click(paper, R.id.next);
        assertEquals("请选择试题答案", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pages.getCurrentItem());

        JobSteps.clickText(paper, "Names to addresses");
        click(paper, R.id.next);
        showFrame(paper);
        assertEquals(1, pages.getCurrentItem());
        // a multiple-choice question with one answer: not submitted
        JobSteps.clickText(paper, "Passwords");
        click(paper, R.id.next);
        assertEquals("本题为多选题", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aQuestionOfTwoOptionsIsShown() {
        member();
        server.addRecord("evaluation_paper", rec("id", "44", "evaluation", "Network basics", "pass", "6",
                "list", Arrays.asList(rec("type", "1", "title", "Is DNS a protocol?", "fraction", "10", "select",
                        Arrays.asList(rec("id", "c1", "title", "Yes", "selectState", 0, "is_right", 1),
                                rec("id", "c2", "title", "No", "selectState", 0))))));
        Intent intent = new Intent(context(), CepingStudengDetailActivity.class);
        intent.putExtra("id", "44");
        Activity paper = launch(intent, CepingStudengDetailActivity.class);
        JobSteps.waitText(server, paper, "Is DNS a protocol?");
        JobSteps.waitText(server, paper, "No");
        JobSteps.clickText(paper, "Yes");
        settle();
    }

    @Test
    public void aWrongAnswerFailsTheTestWithOneTryLeft() {
        Activity result = answer(server, openPaper(), "Names to addresses", "Passwords", "Logos");
        waitForText(result, "未通过测评");
        assertEquals("10", ((TextView) result.findViewById(R.id.score_tv)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv2)).getText().toString());
        assertEquals("剩余一次补测机会。", ((TextView) result.findViewById(R.id.tip_tv)).getText().toString());

        // the test list's 未通过 type lists it, with its try left; 已通过 lists nothing
        add("teacher_listt", "id", "42", "title", "Network basics", "add_time", "1700000000", "end_time", "1900000000",
                "open", "1");
        Activity tests = launch(KetangTestIndexActivity.class);
        chooseType(tests, R.id.wtg, "未通过", "Network basics");
        View row = rowOf((RecyclerView) tests.findViewById(R.id.recycel_lv), "Network basics");
        assertEquals("剩余一次机会", ((TextView) row.findViewById(R.id.right_tv)).getText().toString());
        chooseType(tests, R.id.ytg, "已通过");
        assertEquals(View.VISIBLE, tests.findViewById(R.id.line_null).getVisibility());
    }

    @Test
    public void aTestPassedOnTheRetakeOpensThePassingTry() {
        member();
        add("evaluation_result", "id", "61", "evaluation_id", "43", "userid", "7", "show", rec("is_pass", "0", "have", 1));
        add("evaluation_result", "id", "62", "evaluation_id", "43", "userid", "7",
                "show", rec("is_pass", "1", "add_time", "1700000000", "fraction", "10"));
        add("evaluation", "id", "43", "study_time", 0, "list", Arrays.asList(), "content", Arrays.asList(),
                "evaluation", rec("id", "43", "title", "Network basics", "count", "1", "all_pass", "10", "pass", "6",
                        "end_time", "1900000000", "add_time", "1700000000", "is_end", 0, "open", "1"));
        Intent intent = new Intent(context(), ShiTiShuomingStudentActivity.class);
        intent.putExtra("id", "43");
        Activity explain = launch(intent, ShiTiShuomingStudentActivity.class);
        waitUntil(() -> explain.findViewById(R.id.tg_ll).getVisibility() == View.VISIBLE);
        tap(explain.findViewById(R.id.tg_ll));
        assertEquals("62", JobSteps.started(explain).getStringExtra("id"));
    }

    @Test
    public void afterTwoFailedTriesTheStudentCannotStartAgain() {
        member();
        add("evaluation_result", "evaluation_id", "43", "userid", "7", "show", rec("is_pass", "0", "have", 1));
        add("evaluation_result", "evaluation_id", "43", "userid", "7", "show", rec("is_pass", "0", "have", 0));
        add("evaluation", "id", "43", "study_time", 0, "list", Arrays.asList(), "content", Arrays.asList(),
                "evaluation", rec("id", "43", "title", "Network basics", "count", "1", "all_pass", "10", "pass", "6",
                        "end_time", "1900000000", "add_time", "1700000000", "is_end", 0, "open", "1"));
        Intent intent = new Intent(context(), ShiTiShuomingStudentActivity.class);
        intent.putExtra("id", "43");
        Activity explain = launch(intent, ShiTiShuomingStudentActivity.class);
        TextView tip = (TextView) explain.findViewById(R.id.tip_tv);
        waitUntil(() -> tip.getText().toString().contains("两次测评没通过"));
        assertEquals(View.GONE, explain.findViewById(R.id.jrcp_iv_ll).getVisibility());
        assertEquals(View.VISIBLE, explain.findViewById(R.id.liangci_ll).getVisibility());
    }
}
