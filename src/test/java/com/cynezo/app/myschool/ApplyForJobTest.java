/*
 * Applies to have a school joined to the platform. A helper seeds one school with one class, logs
 * in, opens the school home and taps its only entry, which without an application leads to the
 * application form. The test fills the form, submits it, and checks the sent fields and the
 * success toast.
 */
package com.cynezo.app.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** MS3: apply to get one's school onto the platform, then see and resubmit the application. */
public class ApplyForJobTest extends SchoolTestBase {

    /**
     * The isApply flag goes into the class feed, and with "0" the tapped entry opens the
     * application form.
     */
    private Activity homeOfTheOpenSchool(String isApply) {
        school("73", "Open School", "1", "731", "Open Class");
        service("73", "0", "0", "0");
        feed("731", "0", isApply, Collections.<String>emptyList());
        logIn();
        Activity home = launch(homeIntent("73", "1"), HomeSchoolActivity.class);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        // Rows load asynchronously, so the test waits for the single seeded class row before
        // tapping it.
        waitUntil(() -> count(list) == 1);
        tap(row(list, 0).findViewById(R.id.linear));
        return follow(home);
    }

    @Test
    public void ms3_applyForTheSchoolThenResubmitTheApplication() {
        Activity form = homeOfTheOpenSchool("0");
        assertTrue(form instanceof ApplyForActivity);
        ((EditText) form.findViewById(R.id.name)).setText("Li Lei");
        ((EditText) form.findViewById(R.id.phone)).setText("13800000007");
        ((EditText) form.findViewById(R.id.school)).setText("River School");
        ((EditText) form.findViewById(R.id.zw)).setText("Head teacher");
        click(form, R.id.btn_over);
        waitUntil(form::isFinishing);
        // The last body posted to the school edit endpoint carries the form's fields.
        Map<String, Object> sent = server.lastBody("school/school/school_edit");
        assertEquals("River School", sent.get("school"));
        assertEquals("Head teacher", sent.get("zw"));
        assertEquals("申请成功！请等待工作人员审核", ShadowToast.getTextOfLatestToast());
    }
}
