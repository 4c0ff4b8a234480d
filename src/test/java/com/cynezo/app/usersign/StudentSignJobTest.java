/*
 * Drives a student's sign-in against stub records. The sign page first shows the student as
 * unsigned. A code given to the scanner's decode callback opens the success page, where a remark
 * is submitted. The sign page then reloads as signed and starts the share-card screen, and the
 * teacher's page lists the student as signed in. A second test checks that a signed-in student
 * whose list is empty gets no share screen from the share button.
 */
package com.cynezo.app.usersign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.usersign.activity.ShareSignPicActivity;
import com.cynezo.app.usersign.activity.SignSuccessActivity;
import com.cynezo.app.usersign.activity.UserSignActivity;
import com.cynezo.app.util.SpUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * MI22: as a student: today's sign-in, sign in by scanning the class code, then share the card; the teacher's page
 * then lists the student as signed in.
 */
public class StudentSignJobTest extends MiscTestBase {

    @Test
    public void mi22_scanTheClassCodeAndSignIn() throws Exception {
        loggedIn(161, "nickname", "Xu");
        // Class 51 and school 5 are saved in shared preferences before any page opens, matching
        // the class_id and cmy_id of the seeded records.
        SpUtils.saveString(context(), "CLASSID", "51");
        SpUtils.saveString(context(), "SCHOOLid", "5");
        add("sign_page", "userid", "161", "set_class", "1", "is_sign", "0", "share_pic", "http://img.example/card.png",
                "user_data", rec("nickname", "Xu", "avatar", "", "unit_id", "7", "unit_name", "Unit 1", "class_id", "51",
                        "class_name", "N1", "count", "3"),
                "list", Collections.singletonList(rec("unit_name", "Unit 1", "list", Collections.emptyList())));
        // This teacher record for school 5 is what lets the teacher's page at the end of the test
        // load a list.
        add("teacher_sign", "cmy_id", "5", "count", rec("class_id", "51", "code", ""), "class_list",
                Collections.singletonList(rec("class_id", "51", "class_name", "N1")));
        add("sign_unit", "userid", "161", "class_id", "51", "class_name", "N1", "unit_id", "7", "unit_name", "Unit 1");
        // The camera permission is granted up front, since the scan button leads to the scanner
        // activity.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);

        // as the school's dynamic page opens it (MainSignActivity.goInto)
        Intent open = new Intent(context(), MainSignActivity.class);
        open.putExtra("cmy_id", "5");
        Activity sign = launch(open, MainSignActivity.class);
        waitUntil(() -> server.lastBody("school/Sign/student_sign_list") != null);
        // The list request is only sent by now; settling lets its response reach the views before
        // the state text is read.
        settle();
        assertEquals("未签到", ((TextView) sign.findViewById(R.id.state_sign_tv)).getText().toString());

        click(sign, R.id.iv_scan);
        Activity scanner = follow(sign);
        assertTrue(scanner instanceof UserSignActivity);
        // the scanner decodes the class code from a camera frame
        java.lang.reflect.Field f = UserSignActivity.class.getDeclaredField("analyzeCallback");
        f.setAccessible(true);
        ((CodeUtils.AnalyzeCallback) f.get(scanner)).onAnalyzeSuccess(null, "cynezo");
        Activity success = follow(scanner);
        assertTrue(success instanceof SignSuccessActivity);
        waitUntil(() -> server.lastBody("school/Sign/student_sign_zb") != null);
        settle();
        // The title joins class name and unit name with no separator: "N1" followed by "Unit 1".
        assertEquals("N1Unit 1", ((TextView) success.findViewById(R.id.tv_sign_title)).getText().toString());

        ((EditText) success.findViewById(R.id.sign_content)).setText("On time");
        click(success, R.id.sign_submit);
        waitUntil(() -> server.lastBody("school/Sign/student_sign") != null);
        // At least two list requests are needed: one from the page opening and one from its reload
        // after the sign-in.
        waitUntil(() -> server.bodies("school/Sign/student_sign_list").size() >= 2);
        settle();
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("On time", server.lastBody("school/Sign/student_sign").get("remark"));
        assertEquals("已签到", ((TextView) sign.findViewById(R.id.state_sign_tv)).getText().toString());
        // The share screen is started from the sign page, not from the success page, and gets the
        // seeded share_pic as its "pic" extra.
        Intent share = shadowOf(sign).getNextStartedActivity();
        assertEquals(ShareSignPicActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://img.example/card.png", share.getStringExtra("pic"));

        // the teacher's page of the school (TeachSignActivity.goInto) lists the student among those signed in
        Activity teacher = launch(new Intent(context(), TeachSignActivity.class).putExtra("cmy_id", "5"), TeachSignActivity.class);
        waitUntil(() -> !views(teacher, R.id.tv_name).isEmpty());
        assertEquals("Xu", ((TextView) views(teacher, R.id.tv_name).get(0)).getText().toString());
        // One student counted as signed in: the student who just signed.
        assertEquals("1", ((TextView) teacher.findViewById(R.id.tv_signum)).getText().toString());
    }

    @Test
    public void mi22_shareWhenSignedButTheListIsEmpty() {
        loggedIn(161, "nickname", "Xu");
        SpUtils.saveString(context(), "CLASSID", "51");
        // The student is already signed (is_sign 1) but the record's list is empty.
        add("sign_page", "userid", "161", "set_class", "1", "is_sign", "1", "share_pic", "http://img.example/card.png",
                "user_data", rec("nickname", "Xu", "avatar", ""), "list", Collections.emptyList());

        Activity sign = launch(new Intent(context(), MainSignActivity.class).putExtra("cmy_id", "5"), MainSignActivity.class);
        waitUntil(() -> server.lastBody("school/Sign/student_sign_list") != null);
        settle();
        assertEquals("已签到", ((TextView) sign.findViewById(R.id.state_sign_tv)).getText().toString());
        click(sign, R.id.iv_share);
        // With the empty list, the share button starts no activity at all.
        assertNull(shadowOf(sign).getNextStartedActivity());
    }
}
