/*
 * Checks the rules for editing a member. The profile helper seeds member 8 as a friend of user 7,
 * varies only is_admin, and opens MySchoolMemberDetails. In MemberUpdate, the eleven-digit phone
 * check and the blank-value check each show a toast and send nothing until the input is valid. A
 * 400 error with code 3033 from the teacher list sends the user to MainActivity.
 */
package com.cynezo.app.myschool.membe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing a member: only admins (or the member) may edit, and a phone number must have eleven digits; one removed from
 * the school is sent to the main screen.
 */
public class MemberRulesTest extends SchoolTestBase {

    /**
     * Leaves the profile loaded, with its name shown, so each test can read visibilities straight
     * away; isAdmin is the only input that differs between tests.
     */
    private Activity profile(String isAdmin) {
        schoolMember("1");
        add("member_details", "userid", "8", "cmyid", "5", "nickname", "Wang", "avatar", "", "type", "0",
                "groupid", "1", "is_admin", isAdmin, "my_identity", "1", "is_friend", "0", "phone", "13900000008",
                "email", "", "describe", "", "school", "Class One", "position", "");
        // The friend record makes Wang user 7's friend, which is why the delete-friend button is
        // expected to be visible.
        add("friend", "owner", "7", "userid", "8"); // Wang is my friend
        Intent intent = new Intent(context(), MySchoolMemberDetails.class);
        intent.putExtra("userid", "8");
        intent.putExtra("cmyid", "5");
        intent.putExtra("classid", "11");
        Activity profile = launch(intent, MySchoolMemberDetails.class);
        TextView name = (TextView) profile.findViewById(R.id.person_name);
        waitUntil(() -> "Wang".equals(name.getText().toString()));
        return profile;
    }

    @Test
    public void anotherMemberCannotEditButMayDeleteTheFriend() {
        Activity profile = profile("0");
        // With is_admin 0 the phone edit icon is gone, and a click on the phone row starts no
        // screen.
        assertEquals(View.GONE, profile.findViewById(R.id.img_phone).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.delete_friend).getVisibility());
        click(profile, R.id.phone);
        assertNull(org.robolectric.Shadows.shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void anAdminChangesThePhoneToElevenDigitsOnly() {
        Activity profile = profile("1");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.img_phone).getVisibility());
        click(profile, R.id.phone);
        Activity edit = follow(profile);
        assertTrue(edit instanceof MemberUpdate);
        EditText field = (EditText) edit.findViewById(R.id.editText);
        assertEquals("13900000008", field.getText().toString());
        // Seven digits: the toast appears, no update request is sent, and the screen stays open.
        field.setText("1390000");
        click(edit, R.id.bt_gochat);
        assertEquals("请输入11位的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("school/school/updata_class_member"));
        assertFalse(edit.isFinishing());

        field.setText("13900000099");
        click(edit, R.id.bt_gochat);
        waitUntil(edit::isFinishing);
        assertEquals("13900000099", server.lastBody("school/school/updata_class_member").get("phone"));
        // The stored member record now holds the new number, so the update went through to the
        // server's data and not just the request.
        assertEquals("13900000099", server.records("member_details").get(0).get("phone"));
    }

    @Test
    public void aBlankIdentityIsNotSent() {
        schoolMember("1");
        Intent intent = new Intent(context(), MemberUpdate.class);
        intent.putExtra("userid", "8");
        intent.putExtra("cmyid", "5");
        // Type 6 edits the identity field, as the key of the sent body shows.
        intent.putExtra("type", "6");
        Activity edit = launch(intent, MemberUpdate.class);
        EditText field = (EditText) edit.findViewById(R.id.editText);
        // Three spaces are refused just like empty input, so the value is checked after trimming.
        field.setText("   ");
        click(edit, R.id.bt_gochat);
        assertEquals("请输入您要修改的信息", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("school/school/updata_class_member"));

        field.setText("Monitor");
        click(edit, R.id.bt_gochat);
        waitUntil(edit::isFinishing);
        assertEquals("Monitor", server.lastBody("school/school/updata_class_member").get("identity"));
    }

    @Test
    public void aMemberRemovedFromTheSchoolIsSentToTheMainScreen() {
        logIn();
        // The teacher-list endpoint answers with HTTP 400 and error code 3033.
        server.answerError("user/expert/my_teacher_membe", 400, "3033", "removed from the school");
        // as the address book's teacher row opens it
        Intent intent = new Intent(context(), MySchoolMembeActivity.class);
        intent.putExtra("membe_title", "0");
        intent.putExtra("cmy_id", "5");
        Activity teachers = launch(intent, MySchoolMembeActivity.class);
        // Peeking does not consume the started intent, so the wait can poll and the assertion can
        // still read the intent with getNextStartedActivity.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(teachers).peekNextStartedActivity() != null);
        assertEquals(com.cynezo.app.ui.MainActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(teachers).getNextStartedActivity().getComponent().getClassName());
    }
}
