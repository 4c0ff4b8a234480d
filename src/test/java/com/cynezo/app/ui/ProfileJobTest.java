/*
 * Works through user 7's personal data screen and its editors, checking each screen's fields and
 * the bodies sent to the server. profile() logs in, adds identity, company and job fields to user
 * 7's record, then reaches the profile through the Me tab and the avatar. It keeps the main screen
 * in main so later steps can reopen the profile from there. The identity test chains a student
 * choice and then a professional one, reopening the profile after each. Other tests open
 * SelectZyActivity and CompanyActivity straight from an intent.
 */
package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** UI2 and UI4: the profile screen from the "me" tab's avatar, its identity and company editors. */
public class ProfileJobTest extends AreaJobTest {

    /** The main screen that profile() opened. */
    private Activity main;

    /** User 7, who has no avatar and no identity yet, taps the Me tab and then their avatar, the way to their personal data. */
    private Activity profile() {
        main = loginUser();
        // An empty identity_list and ldentity 0 leave the position line blank; gs Acme is the name
        // the company editor starts with.
        server.record("users", 7).putAll(rec("identity_list", "", "ldentity", "0", "gs", "Acme", "zy", "Engineer",
                "tubiao", java.util.Collections.emptyList(), "share_imgurl", "", "member_user", rec("type", "0")));
        click(main, R.id.main_tab_me);
        waitUntil(() -> "Li".equals(((TextView) main.findViewById(R.id.myinfos_name)).getText().toString()));
        click(main, R.id.myinfos_ava);
        Activity profile = follow(main);
        assertTrue(profile instanceof PersonalDataActivity);
        // The nickname is awaited so the profile's data is filled in before it is returned.
        waitUntil(() -> "Li".equals(((TextView) profile.findViewById(R.id.text_nickname)).getText().toString()));
        return profile;
    }

    @Test
    public void ui2_theIdentityChosenAsStudentThenTwoJobsShowOnTheProfile() {
        // Five identities with ids 1, 2, 3, 19 and 20; the job screen later lists all five as tags
        // in id order, so position 1 is id 2 and position 2 is id 3.
        add("identity", "identity_id", "1", "identity", "CEO", "sf", "3");
        add("identity", "identity_id", "20", "identity", "学生", "sf", "2");
        add("identity", "identity_id", "19", "identity", "教师", "sf", "1");
        add("identity", "identity_id", "3", "identity", "Engineer", "sf", "3");
        add("identity", "identity_id", "2", "identity", "CTO", "sf", "3");
        Activity profile = profile();
        TextView shown = profile.findViewById(R.id.text_poname);
        // User 7 has no identity yet, so the position text starts empty.
        assertEquals("", shown.getText().toString());
        click(profile, R.id.rl_position);
        Activity identity = follow(profile);
        assertTrue(identity instanceof IdentitiyActivity);
        // The student mark is hidden while no identity is chosen.
        assertEquals(View.GONE, identity.findViewById(R.id.is_student).getVisibility());
        click(identity, R.id.room_student);
        Activity student = follow(identity);
        ((EditText) student.findViewById(R.id.ed_college)).setText("Fudan");
        // the major left out: nothing is sent
        click(student, R.id.btn_student);
        // The toast is shown and no x_achxieve body exists, so the major check runs before any
        // request.
        assertEquals("请输入专业名称", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("user/user_login/x_achxieve"));
        ((EditText) student.findViewById(R.id.ed_major)).setText("Chemistry");
        click(student, R.id.btn_student);
        waitUntil(student::isFinishing);
        Map<String, Object> sent = server.lastBody("user/user_login/x_achxieve");
        assertEquals("Chemistry", sent.get("major"));
        // The student choice is sent as identity 20, the id of the student row.
        assertEquals("[20]", String.valueOf(sent.get("identity")));
        // Saving the student form also finishes the identity screen beneath it.
        assertTrue(identity.isFinishing());

        // the profile, opened again, shows the identity (as the server ends the list: "学生,"), and the identity
        // screen opens with it marked
        click(profile, R.id.per_back);
        click(main, R.id.myinfos_ava);
        Activity reopened = follow(main);
        // The reopened profile shows the identity name followed by a space.
        waitUntil(() -> "学生 ".equals(((TextView) reopened.findViewById(R.id.text_poname)).getText().toString()));
        click(reopened, R.id.rl_position);
        Activity again = follow(reopened);
        // With identity 20 stored, the student mark shows and the teacher mark stays hidden.
        assertEquals(View.VISIBLE, again.findViewById(R.id.is_student).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.is_teacher).getVisibility());
        // and the student form fills itself in with what was chosen
        click(again, R.id.room_student);
        Activity form = follow(again);
        waitUntil(() -> "Fudan".equals(((EditText) form.findViewById(R.id.ed_college)).getText().toString()));
        assertEquals("Chemistry", ((EditText) form.findViewById(R.id.ed_major)).getText().toString());

        // then a professional: the job tags come in id order, and the second and third chosen show by their names
        click(form, R.id.activity_back);
        click(again, R.id.room_worker);
        Activity jobs = follow(again);
        assertTrue(jobs instanceof SelectZyActivity);
        ViewGroup tags = jobs.findViewById(R.id.id_flowlayout);
        // All five seeded identities appear as tags.
        waitUntil(() -> tags.getChildCount() == 5);
        assertTrue(findText(tags.getChildAt(1), "CTO") != null);
        // Positions 1 and 2 are ids 2 and 3, CTO and Engineer, which is why [2, 3] is expected.
        tap(tags.getChildAt(1));
        tap(tags.getChildAt(2));
        click(jobs, R.id.btn_submit);
        waitUntil(jobs::isFinishing);
        assertEquals("[2, 3]", String.valueOf(server.lastBody("user/user_login/x_achxieve").get("identity")));
        click(reopened, R.id.per_back);
        click(main, R.id.myinfos_ava);
        Activity last = follow(main);
        // The names show in the same order, each followed by a space.
        waitUntil(() -> "CTO Engineer ".equals(((TextView) last.findViewById(R.id.text_poname)).getText().toString()));
    }

    @Test
    public void savingTwoStoredJobsUnchangedSendsTheirIds() {
        add("identity", "identity_id", "1", "identity", "CEO", "sf", "3");
        add("identity", "identity_id", "2", "identity", "CTO", "sf", "3");
        add("identity", "identity_id", "3", "identity", "Engineer", "sf", "3");
        Activity main = loginUser();
        // The stored identity list [2, 3] is set after login, before the job screen asks for it.
        server.record("users", 7).put("identity", java.util.Arrays.asList(2, 3));
        android.content.Intent edit = new android.content.Intent(main, SelectZyActivity.class);
        edit.putExtra("id", "7");
        Activity jobs = launch(edit, SelectZyActivity.class);
        // Two user_identity requests are awaited and settled before the preselection is checked.
        waitUntil(() -> server.bodies("user/user_login/user_identity").size() == 2);
        settle();
        // Two selected tags mean both stored ids were marked without any tap.
        waitUntil(() -> ((com.cynezo.app.flowlayout.TagFlowLayout) jobs.findViewById(R.id.id_flowlayout)).getSelectedList().size() == 2);
        click(jobs, R.id.btn_submit);
        waitUntil(jobs::isFinishing);
        String sent = String.valueOf(server.lastBody("user/user_login/x_achxieve").get("identity"));
        // Either order passes, so only which ids are sent is checked.
        assertTrue(sent, "[2, 3]".equals(sent) || "[3, 2]".equals(sent));
    }

    @Test
    public void ui4_editCompanySendsTheNewName() {
        Activity profile = profile();
        // The company row must show Acme before the editor opens, so the editor's field starts
        // from it.
        waitUntil(() -> "Acme".equals(((TextView) profile.findViewById(R.id.txt_company)).getText().toString()));
        click(profile, R.id.rl_gs);
        Activity company = follow(profile);
        EditText name = (EditText) company.findViewById(R.id.company_name);
        assertEquals("Acme", name.getText().toString());
        name.setText("Cynezo Labs");
        click(company, R.id.btn_save);
        waitUntil(company::isFinishing);
        assertEquals("Cynezo Labs", server.lastBody("user/user_login/send_company").get("companyname"));
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyCompanyIsRefusedAndNotSent() {
        Activity main = loginUser();
        Activity company = launch(new android.content.Intent(main, CompanyActivity.class), CompanyActivity.class);
        // Saving the untouched, empty company field gives the empty-value toast and sends nothing.
        click(company, R.id.btn_save);
        assertEquals("不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("user/user_login/send_company"));
    }

    @Test
    public void ui2_anAvatarTakenWithTheCameraIsHandedToTheCropAsContent() {
        // Storage is marked mounted and pointed at the DCIM parent before the profile opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the photo goes to DCIM, which Robolectric keeps apart from its external storage
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        Activity profile = profile();
        click(profile, R.id.im_avatar);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result comes back OK with no data intent, so the crop's URI cannot come from
        // the result.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile).getNextStartedActivity();
        // The crop gets a content URI, not a file one, with read permission granted to its
        // receiver.
        assertEquals("content", crop.getData().getScheme());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
