package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.CreateSearchActivity;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Map;

/**
 * O12: an admin (group 5) opens the lecture management from the settings, creates an expert talk from its menu,
 * which is then listed live, closes it, and starts a coming lecture.
 */
public class AdminLectureJobTest extends AppTestBase {

    @Test
    public void o12_adminListsLecturesAndCreatesAnExpertTalk() {
        add("lecture", "id", "31", "status", "0", "type", "0", "title", "Cloud now", "groupid", "4", "nickname", "Wu",
                "lecturer_id", "11", "begin_time", "1690000000");
        add("lecture", "id", "32", "status", "2", "type", "0", "title", "Data soon", "groupid", "9", "nickname", "Zhou",
                "begin_time", "1700000000", "foreshow_type", "1", "lecturer_id", "12");
        add("users", "id", 21, "nickname", "Wang Fang", "groupid", "9", "avatar", "", "gs", "Acme", "zy", "Architect");
        JobSteps.user(server, "groupid", "5");
        JobSteps.login();
        Activity settings = launch(NewSettingActivity.class);
        click(settings, R.id.rl_manager);
        Activity lectures = follow(settings);
        assertTrue(lectures instanceof AdminLectureActivity);
        JobSteps.waitText(server, lectures, "[专家微讲座]Data soon");
        JobSteps.waitText(server, lectures, "[CIO微讲座]Cloud now");

        // the menu, then its expert entry
        click(lectures, R.id.image_right);
        Activity menu = follow(lectures);
        assertTrue(menu instanceof AdminWindow);
        click(menu, R.id.zj_linear);
        Activity form = follow(menu);
        assertTrue(form instanceof ManagerActivity);

        ((EditText) form.findViewById(R.id.create_lecture_title)).setText("Moving to the cloud");
        ((EditText) form.findViewById(R.id.create_et_point)).setText("Costs and risks");
        click(form, R.id.create_et_name);
        // the person picked on the search screen (its own test: CreateSearchActivityTest)
        Intent search = shadowOf(form).getNextStartedActivity();
        assertEquals(CreateSearchActivity.class.getName(), search.getComponent().getClassName());
        click(form, R.id.create_lecture_save); // no one picked yet: nothing is sent
        assertTrue(server.bodies("user/expert/create_expert_speech").isEmpty());
        typing(1); // the form takes one tap of save a second
        shadowOf(form).receiveResult(search, 1, new Intent().putExtra("name", "Wang Fang").putExtra("id", "21"));
        click(form, R.id.create_lecture_save);
        waitUntil(form::isFinishing);

        Map<String, Object> sent = server.lastBody("user/expert/create_expert_speech");
        assertEquals("Moving to the cloud", sent.get("title"));
        assertEquals("21", sent.get("id"));
        assertEquals("Costs and risks", sent.get("point"));
        assertEquals("1", sent.get("type"));

        // the list again: the new talk is live; it is closed, and the coming lecture is started
        Activity again = launch(AdminLectureActivity.class);
        View talk = JobSteps.waitText(server, again, "[专家微讲座]Moving to the cloud");
        assertNotNull(findText(again, "[专家微讲座]Data soon"));
        tap(rowHolding(talk).findViewById(R.id.close));
        assertTrue(JobSteps.confirmDialog());
        waitUntil(() -> findText(again, "[专家微讲座]Moving to the cloud") == null);
        View soon = rowHolding(findText(again, "[专家微讲座]Data soon"));
        tap(soon.findViewById(R.id.start));
        assertTrue(JobSteps.confirmDialog());
        waitUntil(() -> server.lastBody("lecture/lecture/create_lecture2") != null);
        Activity later = launch(AdminLectureActivity.class);
        View started = rowHolding(JobSteps.waitText(server, later, "[专家微讲座]Data soon"));
        assertNotNull(started.findViewById(R.id.close)); // among the live ones, which close
        assertNotNull(findText(later, "[CIO微讲座]Cloud now"));
    }

    @Test
    public void o12_theTypePickedInTheFormIsSentAsItsGroup() {
        add("users", "id", 21, "nickname", "Wang Fang", "groupid", "9", "avatar", "", "gs", "Acme", "zy", "Architect");
        JobSteps.user(server, "groupid", "5");
        JobSteps.login();
        // opened from the menu's expert entry (type 1), then CIO picked in the type dialog
        ManagerActivity form = launch(new Intent(context(), ManagerActivity.class).putExtra("type", "1"), ManagerActivity.class);
        ((EditText) form.findViewById(R.id.create_lecture_title)).setText("Moving to the cloud");
        click(form, R.id.create_et_name);
        Intent search = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(search, 1, new Intent().putExtra("name", "Wang Fang").putExtra("id", "21"));
        click(form, R.id.tv_share);
        assertTrue(JobSteps.confirmDialog());
        assertEquals("CIO", ((android.widget.TextView) form.findViewById(R.id.tv_share)).getText().toString());
        click(form, R.id.create_lecture_save);
        waitUntil(form::isFinishing);
        assertEquals("2", server.lastBody("user/expert/create_expert_speech").get("type"));
    }
}
