package com.cynezo.app.myschool.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.myschool.HomeSchoolActivity;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.questionnaire.student.AlreadyAnsweredActivity;
import com.cynezo.app.myschool.questionnaire.student.MultipleStudentActivity;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * MS7: a student answers a questionnaire of the school (Me tab, 我的学校, the class's survey shortcut); the list then
 * shows it answered.
 */
public class StudentQuestionnaireJobTest extends SchoolTestBase {

    /** User 7's Me tab has the 我的学校 tile (added before the schools, so that the first one listed is the test's). */
    public static void schoolUser(StubServer server) {
        JobSteps.user(server, "tubiao", Arrays.asList(rec("type", "13", "title", "我的学校", "img", "")),
                "share_imgurl", "", "member_user", rec("type", "0"));
    }

    /** Logs user 7 in and opens the school's home (the first school listed) by the Me tab's 我的学校 tile. */
    public static Activity schoolHome(StubServer server) {
        Activity main = JobSteps.login();
        ServiceTestHelp.meTab(main);
        JobSteps.waitText(server, main, "我的学校");
        JobSteps.clickText(main, "我的学校");
        Activity home = follow(main);
        assertEquals(HomeSchoolActivity.class, home.getClass());
        return home;
    }

    /** The view's ancestor that is a direct child of a view of the type (a pager's page, a list's row). */
    private static View childOf(Class<?> type, View v) {
        while (!type.isInstance(v.getParent())) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void ms7_studentAnswersAChoiceWithItsSupplementAndARequiredTextQuestion() {
        schoolUser(server);
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "0", "0", "0");
        feed("11", "0", "0", Arrays.asList("9", "Survey"));
        add("student", "id", "50", "title", "Canteen survey", "add_time", "1700000000", "is_answer", 0);
        add("student", "id", "51", "title", "Library survey", "add_time", "1690000000", "is_answer", 0);
        // the questions come in the order they were added: the choice, then the text question
        add("questionnaire", "id", "101", "parent_id", "50", "title", "Do you like the food?", "type", "1",
                "required", "1", "supplement_type", "1", "all_desc", "", "option", Arrays.asList(
                        rec("id", "1", "title", "Yes", "option_desc", "", "selected", "0", "supplement_type", "0"),
                        rec("id", "2", "title", "No", "option_desc", "", "selected", "0", "supplement_type", "1")));
        add("questionnaire", "id", "102", "parent_id", "50", "title", "What should change?", "type", "3",
                "required", "1", "supplement_type", "1", "all_desc", "", "option", Arrays.asList());
        Activity home = schoolHome(server);
        JobSteps.waitText(server, home, "Survey");
        JobSteps.clickText(home, "Survey");
        Activity surveys = follow(home);
        assertTrue(surveys instanceof MultipleStudentListActivity);
        JobSteps.waitText(server, surveys, "Library survey");
        JobSteps.clickText(surveys, "Canteen survey");
        Activity form = follow(surveys);
        assertTrue(form instanceof MultipleStudentActivity);

        View first = childOf(ViewPager.class, JobSteps.waitText(server, form, "Do you like the food?"));
        tap(childOf(RecyclerView.class, findText(first, "No")).findViewById(R.id.check));
        // the chosen option, which takes a supplement, shows its text box; the other none
        assertFalse(childOf(RecyclerView.class, findText(first, "Yes")).findViewById(R.id.et_question).isShown());
        EditText why = (EditText) childOf(RecyclerView.class, findText(first, "No")).findViewById(R.id.et_question);
        tap(why);
        why.setText("Too salty");
        click(form, R.id.next);
        showFrame(form);
        View second = childOf(ViewPager.class, JobSteps.waitText(server, form, "What should change?"));
        EditText answer = (EditText) second.findViewById(R.id.et_question);
        tap(answer);
        answer.setText("More vegetables");
        click(form, R.id.next);
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(form::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = server.records("sub_question").get(0);
        assertEquals("50", sent.get("questionnaire_id"));
        List<?> answers = JSON.parseArray(JSON.toJSONString(sent.get("question")));
        Map<?, ?> chosen = (Map<?, ?>) ((List<?>) ((Map<?, ?>) answers.get(0)).get("option")).get(0);
        assertEquals("2", chosen.get("id"));
        assertEquals("Too salty", chosen.get("option_desc"));
        assertEquals("More vegetables", ((Map<?, ?>) answers.get(1)).get("content"));

        // the surveys opened again: the canteen survey is answered and opens the answers, the library one the form
        JobSteps.clickText(home, "Survey");
        Activity again = follow(home);
        View library = childOf(RecyclerView.class, JobSteps.waitText(server, again, "Library survey"));
        View canteen = childOf(RecyclerView.class, findText(again, "Canteen survey"));
        assertTrue(canteen.findViewById(R.id.publish_on).getVisibility() == View.VISIBLE);
        assertTrue(library.findViewById(R.id.publish_off).getVisibility() == View.VISIBLE);
        tap(canteen.findViewById(R.id.lin_item));
        Activity answered = open(started(again));
        assertTrue(answered instanceof AlreadyAnsweredActivity);
        // the answers page shows each question with what was submitted: the choice with its supplement, the text
        JobSteps.waitText(server, answered, "Do you like the food?");
        View choice = childOf(RecyclerView.class, findText(answered, "No"));
        assertEquals("Too salty", ((TextView) choice.findViewById(R.id.text_supplement)).getText().toString());
        assertEquals(null, findText(answered, "Yes"));
        assertTrue(findText(answered, "More vegetables").isShown());
        tap(library.findViewById(R.id.lin_item));
        assertEquals(MultipleStudentActivity.class.getName(), started(again).getComponent().getClassName());
    }
}
