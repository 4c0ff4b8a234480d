package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.CreateSearchActivity;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** O12: an admin (group 5) opens the lecture management from the settings, and creates an expert talk from its menu. */
public class AdminLectureJobTest extends AppTestBase {

    @Test
    public void o12_adminListsLecturesAndCreatesAnExpertTalk() {
        add("manager_lecture", "id", 1,
                "begin_lecture", Arrays.asList(rec("id", "31", "type", "0", "title", "Cloud now", "groupid", "4",
                        "nickname", "Wu")),
                "soon_lecture", Arrays.asList(rec("id", "32", "type", "0", "title", "Data soon", "groupid", "9",
                        "nickname", "Zhou", "begin_time", "1700000000", "foreshow_type", "1", "lecturer_id", "12")));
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
        shadowOf(form).receiveResult(search, 1, new Intent().putExtra("name", "Wang Fang").putExtra("id", "21"));
        click(form, R.id.create_lecture_save);
        waitUntil(form::isFinishing);

        Map<String, Object> sent = server.lastBody("user/expert/create_expert_speech");
        assertEquals("Moving to the cloud", sent.get("title"));
        assertEquals("21", sent.get("id"));
        assertEquals("Costs and risks", sent.get("point"));
        assertEquals("1", sent.get("type"));
    }
}
