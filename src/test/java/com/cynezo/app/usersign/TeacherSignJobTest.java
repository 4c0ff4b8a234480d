package com.cynezo.app.usersign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MI23: as a teacher: who signed in today in my class, and a remark on one student's sign-in. */
public class TeacherSignJobTest extends MiscTestBase {

    @Test
    public void mi23_seeWhoSignedAndAddARemark() {
        loggedIn(171);
        Object klass = rec("unit_id", "7", "unit_name", "Unit 1", "class_id", "51", "class_name", "N1", "is_open", "1",
                "code", "cynezo", "total", "2", "sign_count", "1", "eat_count", "0");
        add("teacher_sign", "cmy_id", "5", "class_id", "51", "count", klass, "class_list", Collections.singletonList(klass),
                "sign_student", Arrays.asList(rec("sign_id", "900", "class_id", "51", "cmy_id", "5", "userid", "161",
                        "nickname", "Xu", "avatar", "", "remark", "On time", "add_time", "1700000000", "eat", "0")),
                "no_sign_student", Arrays.asList(rec("no_sign_id", "901", "class_id", "51", "cmy_id", "5", "userid", "162",
                        "nickname", "Ma", "avatar", "", "add_time", "1700000000", "eat", "0")));
        // as the school's dynamic page opens it (TeachSignActivity.goInto)
        Intent open = new Intent(context(), TeachSignActivity.class);
        open.putExtra("cmy_id", "5");
        Activity sign = launch(open, TeachSignActivity.class);
        waitUntil(() -> server.lastBody("school/Sign/teacher_sign_list") != null);
        settle();
        assertEquals("Xu", ((TextView) views(sign, R.id.tv_name).get(0)).getText().toString());

        // the list lies in the panel at the bottom, which opens on a tap on its title
        tap(sign.findViewById(R.id.tv_show));
        tap(views(sign, R.id.iv_add).get(0));
        Dialog remark = ShadowDialog.getLatestDialog();
        // the remark box takes most of the screen's width
        assertTrue(remark.findViewById(R.id.edit_dialog_message).getWidth() * 3
                > sign.getResources().getDisplayMetrics().widthPixels * 2);
        ((EditText) remark.findViewById(R.id.edit_dialog_message)).setText("Came with a cold");
        tap(remark.findViewById(R.id.tv_sure));
        waitUntil(() -> server.lastBody("school/sign/supplement") != null);
        settle();
        Map<String, Object> sent = server.lastBody("school/sign/supplement");
        assertEquals("900", sent.get("sign_id"));
        assertEquals("161", sent.get("student_id"));
        assertEquals("Came with a cold", sent.get("teacher_remark"));
        assertEquals("\"Came with a cold\"", ((TextView) views(sign, R.id.tv_msg).get(0)).getText().toString());
    }
}
