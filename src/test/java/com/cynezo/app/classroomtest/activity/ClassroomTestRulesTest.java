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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The rules NC29 rests on: a multiple-choice question needs more than one answer; two failed tries end the test. */
public class ClassroomTestRulesTest extends NcTestBase {

    @Test
    public void aMultipleChoiceQuestionWithOneAnswerIsNotSubmitted() {
        member();
        add("evaluation_paper", "id", "42", "evaluation", "Security quiz", "list", Arrays.asList(
                rec("type", "2", "title", "Which are secrets?", "fraction", "10", "select", Arrays.asList(
                        rec("id", "b1", "title", "Passwords", "selectState", 0),
                        rec("id", "b2", "title", "Keys", "selectState", 0),
                        rec("id", "b3", "title", "Logos", "selectState", 0),
                        rec("id", "b4", "title", "Names", "selectState", 0)))));
        Intent intent = new Intent(context(), CepingStudengDetailActivity.class);
        intent.putExtra("id", "42");
        Activity paper = launch(intent, CepingStudengDetailActivity.class);
        ViewPager pages = (ViewPager) paper.findViewById(R.id.viewpager);
        waitUntil(() -> pages.getAdapter() != null);
        RecyclerView question = views(pages, RecyclerView.class).get(0);
        tap(waitForRow(question, "Which are secrets?").findViewById(R.id.lla));
        click(paper, R.id.next);
        assertEquals("本题为多选题", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void afterTwoFailedTriesTheStudentCannotStartAgain() {
        member();
        add("evaluation", "id", "43", "is_pass", 0, "study_time", 0,
                "evaluation_user", Arrays.asList(rec("result_id", "1"), rec("result_id", "2")),
                "list", Arrays.asList(), "content", Arrays.asList(),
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
