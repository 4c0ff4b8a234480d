package com.cynezo.app.myschool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.ApplydialogActivity;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS18: a student applies to a second tutor with a self-introduction. */
public class StudentServiceJobTest extends SchoolTestBase {

    @Test
    public void ms18_studentAppliesToASecondTutor() {
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "1", "0", "0");
        feed("11", "0", "0", Collections.<String>emptyList());
        add("student_servicelist", "id", "5", "count_agree", 3, "agree_nickname", Collections.emptyList(),
                "service_list", Arrays.asList(
                        rec("userid", "20", "nickname", "Prof. Zhou", "avatar", "", "gs", "Uni", "zy", "Dean",
                                "groupid", "2", "ldentity", "1", "apply", "0"),
                        rec("userid", "21", "nickname", "Dr. Sun", "avatar", "", "gs", "Lab", "zy", "Head",
                                "groupid", "2", "ldentity", "1", "apply", "2")));
        logIn();
        Activity home = home();
        click(home, R.id.layout_myorder_pager);
        View tab = tab(home, StudentServiceFragment.class);
        RecyclerView page = (RecyclerView) tab.findViewById(R.id.my_enter_rv);
        waitUntil(() -> server.lastBody("school/school/student_servicelist") != null && count(page) == 1);
        RecyclerView tutors = (RecyclerView) row(page, 0).findViewById(R.id.recycler);
        assertEquals(2, count(tutors));
        assertEquals("已满员", ((TextView) row(tutors, 1).findViewById(R.id.apply_text)).getText().toString());

        tap(row(tutors, 0).findViewById(R.id.apply_btn));
        Activity apply = follow(home);
        assertTrue(apply instanceof ApplydialogActivity);
        // the dialog's box takes most of the screen's width, not the avatar's
        assertTrue(apply.findViewById(R.id.et_question).getWidth() * 3
                > apply.getResources().getDisplayMetrics().widthPixels * 2);
        ((EditText) apply.findViewById(R.id.et_question)).setText("I want to study physics.");
        click(apply, R.id.submit);
        waitUntil(apply::isFinishing);
        Map<String, Object> sent = server.lastBody("school/school/student_service");
        assertEquals("20", sent.get("userid"));
        assertEquals("5", sent.get("cmyid"));
        assertEquals("I want to study physics.", sent.get("question"));
    }
}
