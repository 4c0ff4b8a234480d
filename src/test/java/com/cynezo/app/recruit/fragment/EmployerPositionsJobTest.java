/*
 * Robolectric tests of the employer side of recruiting. employer() logs in user 141 as a company
 * and seeds one job nature and one position type; recruitHome() opens the firm home and waits for
 * a fresh company_rec_infos load. The posting test fills ResumePostActivity through list dialogs
 * and child screens whose results are handed back with result(). It checks the empty-place toast,
 * the posted body, the listed row, and an edit of the experience. The deletion test removes the
 * user's own position and leaves another user's in place.
 */
package com.cynezo.app.recruit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.recruit.activity.ComConfirmPosiActivity;
import com.cynezo.app.recruit.activity.RecruitMainActivity;
import com.cynezo.app.recruit.activity.ResumeConfirmActivity;
import com.cynezo.app.recruit.activity.ResumePostActivity;
import com.cynezo.app.recruit.activity.WriteDesPosiActivity;
import com.cynezo.app.recruit.activity.WritePositionActivity;
import com.cynezo.app.recruit.activity.WriteTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** MI20: as an employer: post a position, see my posted positions, edit one, delete one. */
public class EmployerPositionsJobTest extends MiscTestBase {

    private Activity employer() {
        // "is_cmy" "1" logs the user in as a company account, matching the "firm" flag used to
        // open the home.
        loggedIn(141, "is_cmy", "1");
        add("job_nature", "nature", "Full time");
        add("position_type", "job_class", "Engineering");
        return recruitHome();
    }

    /** The employer's recruiting home, its positions tab loaded. */
    private Activity recruitHome() {
        // Counts earlier loads first, so waiting for a larger count also works on a second or
        // third opening, where lastBody would already be set.
        int loads = server.bodies("recruit/recruit/company_rec_infos").size();
        Intent intent = new Intent(context(), RecruitMainActivity.class);
        intent.putExtra("flag", "firm");
        Activity recruit = launch(intent, RecruitMainActivity.class);
        waitUntil(() -> server.bodies("recruit/recruit/company_rec_infos").size() > loads);
        settle();
        return recruit;
    }

    /**
     * Taps row index of the list in the latest dialog. settle runs first because
     * ListView.getChildAt returns only rows that have been laid out.
     */
    private static void pickInDialog(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.getWindow().findViewById(R.id.position_dialog_listview);
        settle();
        tap(list.getChildAt(index));
    }

    private void result(Activity post, Class<? extends Activity> type, Intent open, Activity screen) {
        // Hands the child screen's result code and intent to post as the answer to the intent that
        // opened it; Robolectric does not return results between activities by itself.
        shadowOf(post).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    @Test
    public void mi20_postAPositionSeeItListedAndEditIt() {
        Activity recruit = employer();
        click(recruit, R.id.recruit_com_post);
        Activity post = follow(recruit);
        assertTrue(post instanceof ResumePostActivity);
        waitUntil(() -> server.lastBody("recruit/recruit/job_nature") != null);
        settle();

        click(post, R.id.recruit_reposi);
        // Row 0 of the dialog opened by recruit_reposi; the next step picks the type on its own
        // screen and hands the choice back.
        pickInDialog(0);
        click(post, R.id.recruit_special);
        Intent typeOpen = shadowOf(post).getNextStartedActivity();
        Activity types = launch(typeOpen, WriteTypeActivity.class);
        waitUntil(() -> ((AdapterView<?>) types.findViewById(R.id.recruit_type_gridview)).getAdapter() != null);
        tap(findText(types.findViewById(R.id.recruit_type_gridview), "Engineering"));
        result(post, WriteTypeActivity.class, typeOpen, types);

        click(post, R.id.recruit_name);
        Intent nameOpen = shadowOf(post).getNextStartedActivity();
        Activity name = launch(nameOpen, WritePositionActivity.class);
        ((EditText) name.findViewById(R.id.zy_name)).setText("Android developer");
        click(name, R.id.btn_save);
        result(post, WritePositionActivity.class, nameOpen, name);

        click(post, R.id.recruit_experience);
        // Experience row 2 and education row 3 are sent as "2" and "3", both asserted in the
        // posted body below.
        pickInDialog(2);
        click(post, R.id.recruit_school);
        pickInDialog(3);

        click(post, R.id.recruit_job);
        Intent desOpen = shadowOf(post).getNextStartedActivity();
        Activity des = launch(desOpen, WriteDesPosiActivity.class);
        ((EditText) des.findViewById(R.id.recruit_des_et)).setText("Write apps");
        click(des, R.id.recruit_des_save);
        result(post, WriteDesPosiActivity.class, desOpen, des);

        // the place left out: nothing is posted
        click(post, R.id.bt_resume_post);
        assertEquals("工作地点空了", ShadowToast.getTextOfLatestToast());
        // The place picker's choice is confirmed with 确定 and not changed; the city it gives is
        // read back from the body instead of being fixed here.
        click(post, R.id.recruit_jobaddress);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        settle();

        click(post, R.id.bt_resume_post);
        waitUntil(() -> server.lastBody("recruit/recruit/send_company_rec_infos") != null);
        settle();
        Map<String, Object> sent = server.lastBody("recruit/recruit/send_company_rec_infos");
        assertEquals("Android developer", sent.get("posiname"));
        assertEquals("Write apps", sent.get("des"));
        assertEquals("2", sent.get("experience"));
        assertEquals("3", sent.get("education"));
        assertTrue(post.isFinishing());
        // The server stores the new position under the logged-in user 141.
        assertEquals("141", String.valueOf(server.records("position").get(0).get("userid")));

        // my positions list it as posted, with its place and my name; edited, it lists the new experience
        Activity listed = recruitHome();
        assertEquals("Android developer", text(listed, R.id.rec_title));
        assertEquals("工作地点: " + sent.get("city"), text(listed, R.id.rec_tv_address));
        assertEquals("User141", text(listed, R.id.rec_name));
        // Experience row 2 from the post screen lists as 1-3年.
        assertTrue(text(listed, R.id.rec_tv_exp).startsWith("工作经验: 1-3年"));
        tap(views(listed, R.id.ll_position).get(0));
        Activity confirm = follow(listed);
        assertTrue(confirm instanceof ResumeConfirmActivity);
        click(confirm, R.id.ll_confirm);
        Activity edit = follow(confirm);
        assertTrue(edit instanceof ComConfirmPosiActivity);
        click(edit, R.id.recruit_experience);
        // Row 4 of the edit screen's experience dialog; it lists afterwards as 5-10年.
        pickInDialog(4);
        click(edit, R.id.bt_resume_post);
        // The save is awaited through the edit screen closing, then its toast is checked.
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Activity again = recruitHome();
        assertEquals("Android developer", text(again, R.id.rec_title));
        assertTrue(text(again, R.id.rec_tv_exp).startsWith("工作经验: 5-10年"));
        // The edit changes only the experience; the title and place stay as posted.
        assertEquals("工作地点: " + sent.get("city"), text(again, R.id.rec_tv_address));
    }

    @Test
    public void deleteAPostedPosition() {
        // One position for user 141 and one for 142 are seeded before login. The employer list
        // must show one row, so it loads only the user's own positions.
        add("position", "userid", "141", "job_name", "Tester", "job_low_price", "5", "job_high_price", "8",
                "job_experience", "1", "education_id", "1", "area", "Beijing", "description", "d", "nickname", "HR",
                "cmy_name", "ACME");
        add("position", "userid", "142", "job_name", "Someone else's", "education_id", "1");
        Activity recruit = employer();
        assertEquals(1, views(recruit, R.id.rec_title).size());
        tap(views(recruit, R.id.ll_position).get(0));
        settle();
        Activity confirm = follow(recruit);
        assertTrue(confirm instanceof ResumeConfirmActivity);
        click(confirm, R.id.ll_delete);
        // Deleting asks for confirmation; JobSteps.confirmDialog must report success before the
        // request is awaited.
        assertTrue(JobSteps.confirmDialog());
        waitUntil(() -> server.lastBody("recruit/recruit/send_delete_position") != null);
        settle();
        // One record remains, and it is the other user's, so only the tapped position was deleted.
        assertEquals(1, server.records("position").size());
        assertEquals("Someone else's", server.records("position").get(0).get("job_name"));
        assertTrue(confirm.isFinishing());
    }
}
