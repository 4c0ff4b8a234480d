/*
 * Drives the apply-for-a-school screens from the head row of school 73's home, where the feed's
 * apply value decides which screen opens. One test types a seven-digit phone and checks that the
 * form refuses it locally and sends nothing. The other starts from a stored application and reads
 * it back on the list. It then reopens the application in the form, resubmits it with a changed
 * zw, and checks both the request body and the stored record.
 */
package com.cynezo.app.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** The application to bring one's school onto the platform: the form's checks, and resubmitting from the list. */
public class ApplyForRulesTest extends SchoolTestBase {

    /**
     * Sets up school 73 with its one class 731, logs in and opens its home, passing isApply into
     * class 731's feed. It returns whatever screen the head row's linear leads to: "0" reaches the
     * form, "4" reaches ApplyForListActivity, so callers assert which one they got.
     */
    private Activity fromTheOpenSchool(String isApply) {
        school("73", "Open School", "1", "731", "Open Class");
        service("73", "0", "0", "0");
        feed("731", "0", isApply, Collections.<String>emptyList());
        logIn();
        Activity home = launch(homeIntent("73", "1"), HomeSchoolActivity.class);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        waitUntil(() -> count(list) == 1);
        tap(row(list, 0).findViewById(R.id.linear));
        return follow(home);
    }

    @Test
    public void aPhoneOfOtherThanElevenDigitsIsRefused() {
        Activity form = fromTheOpenSchool("0");
        ((EditText) form.findViewById(R.id.name)).setText("Li Lei");
        ((EditText) form.findViewById(R.id.phone)).setText("1380000");
        ((EditText) form.findViewById(R.id.school)).setText("River School");
        ((EditText) form.findViewById(R.id.zw)).setText("Head teacher");
        click(form, R.id.btn_over);
        // "1380000" has 7 digits, not 11, so the form must stop at its own check: the toast shows,
        // no school_edit body is sent, the button stays enabled and the form stays open.
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("school/school/school_edit"));
        assertTrue(form.findViewById(R.id.btn_over).isEnabled());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theApplicationListShowsTheApplicationAndResubmitsIt() {
        // The stored application, record id 4, whose school name both the list and the reopened
        // form must show.
        add("school_edit", "id", "4", "name", "Li Lei", "phone", "13800000007", "school_name", "River School",
                "position", "Head teacher", "apply_time", "1700000000");
        Activity applied = fromTheOpenSchool("4");
        assertTrue(applied instanceof ApplyForListActivity);
        TextView school = (TextView) applied.findViewById(R.id.school);
        waitUntil(() -> "River School".equals(school.getText().toString()));
        assertEquals("申请人：Li Lei", ((TextView) applied.findViewById(R.id.name)).getText().toString());

        click(applied, R.id.bj);
        Activity form = follow(applied);
        assertEquals("重新提交", ((Button) form.findViewById(R.id.btn_over)).getText().toString());
        assertEquals("River School", ((EditText) form.findViewById(R.id.school)).getText().toString());
        ((EditText) form.findViewById(R.id.zw)).setText("Principal");
        click(form, R.id.btn_over);
        waitUntil(form::isFinishing);
        Map<String, Object> sent = server.lastBody("news/news/new_school_edit");
        assertEquals("4", sent.get("id"));
        assertEquals("Principal", sent.get("zw"));
        // The stored record's position follows the zw that was sent, so the request and the server
        // data agree.
        assertEquals("Principal", server.record("school_edit", "4").get("position"));
    }
}
