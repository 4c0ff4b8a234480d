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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** MS18: a student applies to second tutors with a self-introduction; the tutors' page then shows them applied. */
public class StudentServiceJobTest extends SchoolTestBase {

    /** A second tutor of school 5 (apply "2": full). */
    void tutor(String userid, String name, String apply) {
        add("school_tutor", "cmy_id", "5", "userid", userid, "nickname", name, "avatar", "", "gs", "Uni", "zy", "Dean",
                "groupid", "2", "ldentity", "1", "apply", apply);
    }

    /** The school's home's tutors' tab opened by touch: the page's one row. */
    static View tutorsPage(Activity home) {
        click(home, R.id.layout_myorder_pager);
        RecyclerView page = (RecyclerView) tab(home, StudentServiceFragment.class).findViewById(R.id.my_enter_rv);
        waitUntil(() -> count(page) == 1 && count((RecyclerView) row(page, 0).findViewById(R.id.recycler)) > 1);
        return row(page, 0);
    }

    private static String applyText(RecyclerView tutors, int position) {
        return ((TextView) row(tutors, position).findViewById(R.id.apply_text)).getText().toString();
    }

    /** Taps the tutor's apply button and sends the introduction from the dialog that opens. */
    private static Activity apply(Activity home, View page, int position, String introduction) {
        tap(row((RecyclerView) page.findViewById(R.id.recycler), position).findViewById(R.id.apply_btn));
        Activity apply = follow(home);
        assertTrue(apply instanceof ApplydialogActivity);
        ((EditText) apply.findViewById(R.id.et_question)).setText(introduction);
        click(apply, R.id.submit);
        return apply;
    }

    @Test
    public void ms18_studentAppliesToTwoSecondTutors() {
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "1", "0", "0");
        feed("11", "0", "0", Collections.<String>emptyList());
        tutor("21", "Dr. Sun", "2");
        tutor("22", "Dr. Wu", "0");
        tutor("20", "Prof. Zhou", "0");
        logIn();
        Activity home = home();
        View page = tutorsPage(home);
        RecyclerView tutors = (RecyclerView) page.findViewById(R.id.recycler);
        assertEquals(3, count(tutors));
        assertEquals("您还可以向3位导师发出申请。", ((TextView) page.findViewById(R.id.text)).getText().toString());
        assertEquals("已满员", applyText(tutors, 2));

        // sent without an introduction first: the dialog asks for one and stays
        Activity first = apply(home, page, 0, "");
        assertEquals("请输入自我介绍", ShadowToast.getTextOfLatestToast());
        // the dialog's box takes most of the screen's width, not the avatar's
        assertTrue(first.findViewById(R.id.et_question).getWidth() * 3
                > first.getResources().getDisplayMetrics().widthPixels * 2);
        ((EditText) first.findViewById(R.id.et_question)).setText("I want to study physics.");
        click(first, R.id.submit);
        waitUntil(first::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        Activity second = apply(home, page, 1, "I like chemistry.");
        waitUntil(second::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        // the page opened again: both applied, the full one as it was, one application left
        page = tutorsPage(home());
        tutors = (RecyclerView) page.findViewById(R.id.recycler);
        assertEquals("已申请", applyText(tutors, 0));
        assertEquals("已申请", applyText(tutors, 1));
        assertEquals("已满员", applyText(tutors, 2));
        assertEquals("正在等待 Prof. Zhou Dr. Wu 导师的申请反馈；您还可以向1位导师发出申请。",
                ((TextView) page.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void ms18_theTutorsPageShowsAnApplicationAfterItReloads() {
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "1", "0", "0");
        feed("11", "0", "0", Collections.<String>emptyList());
        tutor("22", "Dr. Wu", "0");
        tutor("20", "Prof. Zhou", "0");
        logIn();
        Activity home = home();
        tutorsPage(home);
        RecyclerView page = (RecyclerView) tab(home, StudentServiceFragment.class).findViewById(R.id.my_enter_rv);
        assertEquals("您还可以向3位导师发出申请。", ((TextView) row(page, 0).findViewById(R.id.text)).getText().toString());

        // an application to Dr. Wu is on record; the page reloads as the app does after an application
        add("tutor_apply", "cmy_id", "5", "userid", "7", "adviser_id", "22", "content", "Hello");
        int asked = server.bodies("school/school/student_servicelist").size();
        StudentServiceFragment.OnUpData();
        waitUntil(() -> server.bodies("school/school/student_servicelist").size() > asked);
        settle();
        assertEquals("正在等待 Dr. Wu 导师的申请反馈；您还可以向2位导师发出申请。",
                ((TextView) row(page, 0).findViewById(R.id.text)).getText().toString());
    }
}
