package com.cynezo.app.myschool.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.questionnaire.student.MultipleStudentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** MS7: a student answers a questionnaire of the school. */
public class StudentQuestionnaireJobTest extends SchoolTestBase {

    @Test
    public void ms7_studentAnswersAQuestionnaireFromTheSurveyShortcut() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("9", "Survey"));
        add("student", "id", "50", "title", "Canteen survey", "add_time", "1700000000", "is_answer", 0);
        add("questionnaire", "id", "101", "parent_id", "50", "title", "Do you like the food?", "type", "1",
                "required", "1", "supplement_type", "1", "all_desc", "", "option", Arrays.asList(
                        rec("id", "1", "title", "Yes", "option_desc", "Yes", "selected", "0", "supplement_type", "1"),
                        rec("id", "2", "title", "No", "option_desc", "No", "selected", "0", "supplement_type", "1")));
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        RecyclerView apps = (RecyclerView) row(feed, 0).findViewById(R.id.rv_pager);
        tap(row(apps, 0).findViewById(R.id.item));
        Activity surveys = follow(home);
        assertTrue(surveys instanceof MultipleStudentListActivity);
        RecyclerView list = (RecyclerView) surveys.findViewById(R.id.recycel_lv);
        waitUntil(() -> count(list) == 1);

        tap(row(list, 0).findViewById(R.id.lin_item));
        Activity form = follow(surveys);
        assertTrue(form instanceof MultipleStudentActivity);
        ViewPager pages = (ViewPager) form.findViewById(R.id.viewPager);
        waitUntil(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        RecyclerView question = (RecyclerView) pages.getChildAt(0).findViewById(R.id.recycel);
        RecyclerView options = (RecyclerView) row(question, 1).findViewById(R.id.recycel);
        tap(row(options, 1).findViewById(R.id.linear));
        click(form, R.id.next);
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(form::isFinishing);
        Map<String, Object> sent = server.lastBody("question/question/sub_question");
        assertEquals("50", sent.get("id"));
        List<?> answers = JSON.parseArray(JSON.toJSONString(sent.get("question")));
        assertEquals("No", ((Map<?, ?>) ((List<?>) ((Map<?, ?>) answers.get(0)).get("option")).get(0)).get("option_desc"));
    }
}
