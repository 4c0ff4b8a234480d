/*
 * Checks two refusals on the path to applying for a second tutor. On the tutors page, a tap on
 * apply is refused when user 7 already has three pending applications: it shows the limit toast
 * and starts no screen. On ApplydialogActivity, submitting without an introduction shows a toast,
 * posts nothing to the student service endpoint and leaves the screen open. Each test seeds its
 * own records through the SchoolTestBase helpers before logging in.
 */
package com.cynezo.app.myschool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.R;
import com.cynezo.app.myschool.ApplydialogActivity;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Applying for a second tutor: at most three at a time, and never without a self-introduction. */
public class TutorRulesTest extends SchoolTestBase {

    @Test
    public void noApplicationBeyondThreeTutors() {
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "1", "0", "0");
        feed("11", "0", "0", Collections.<String>emptyList());
        // the three awaited, then the fourth
        for (String[] t : new String[][]{{"21", "Prof. Li"}, {"22", "Prof. Wu"}, {"23", "Prof. Sun"}, {"20", "Prof. Zhou"}}) {
            add("school_tutor", "cmy_id", "5", "userid", t[0], "nickname", t[1], "avatar", "", "gs", "Uni", "zy", "Dean",
                    "groupid", "2", "ldentity", "1", "apply", "0");
            if (!t[0].equals("20")) {
                add("tutor_apply", "cmy_id", "5", "userid", "7", "adviser_id", t[0], "content", "Hello");
            }
        }
        logIn();
        Activity home = home();
        View page = StudentServiceJobTest.tutorsPage(home);
        RecyclerView tutors = (RecyclerView) page.findViewById(R.id.recycler);
        // The tap is on row 0's apply button; the limit toast together with no started activity
        // shows the refusal happens before any application screen opens.
        tap(row(tutors, 0).findViewById(R.id.apply_btn));
        assertEquals("您最多可同时申请3名第二导师", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void noApplicationWithoutAnIntroduction() {
        logIn();
        // as a tutor row opens it
        Intent intent = new Intent(context(), ApplydialogActivity.class);
        intent.putExtra("name", "Prof. Zhou");
        intent.putExtra("ava", "");
        intent.putExtra("userid", "20");
        intent.putExtra("cmyid", "5");
        Activity apply = launch(intent, ApplydialogActivity.class);
        click(apply, R.id.submit);
        assertEquals("请输入自我介绍", ShadowToast.getTextOfLatestToast());
        // A null body means no request reached the endpoint, so the empty-introduction check stops
        // the submit before any network call; the unfinished activity keeps the user on the form.
        assertNull(server.lastBody("school/school/student_service"));
        assertFalse(apply.isFinishing());
    }
}
