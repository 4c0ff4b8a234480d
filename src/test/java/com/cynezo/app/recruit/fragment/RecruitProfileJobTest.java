/*
 * Robolectric tests of the personal recruit profile. profileTab() seeds user 121's profile with a
 * CV and one desired job, adds another user's job as a decoy, and opens the tab through
 * openProfileTab(). The first test changes the desired job through WritePositionActivity, checks
 * that the update_job request changed record 31, and checks that the change shows after reopening.
 * The second answers the CV scanner with a decoded code, then checks that the code is sent to
 * send_webzxing and that the resume screen closes.
 */
package com.cynezo.app.recruit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.recruit.activity.RecruitMainActivity;
import com.cynezo.app.recruit.activity.ResumeActivity;
import com.cynezo.app.recruit.activity.ResumeUpLoadAC;
import com.cynezo.app.recruit.activity.WritePositionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** MI18: my recruit profile: the desired job, and attaching a CV by scanning the website's code. */
public class RecruitProfileJobTest extends MiscTestBase {

    private Activity profileTab() {
        loggedIn(121);
        add("recruit_profile", "userid", "121", "nickname", "Zhou", "avatar", "", "is_apple", "0",
                "cv", rec("file_name", "cv.pdf", "file_url", "http://files.example/cv.pdf", "file_size", "2048", "file_date", "1700000000"));
        add("job_class", "id", "31", "userid", "121", "job_name", "Java developer");
        // Belongs to user 122, so showing "Java developer" proves the tab picks user 121's row.
        add("job_class", "id", "32", "userid", "122", "job_name", "Somebody else's job");
        return openProfileTab();
    }

    private Activity openProfileTab() {
        // Counts earlier profile requests, so the wait below also works when the tab is reopened.
        int asked = server.bodies("recruit/recruit/recruit_my_infos").size();
        Intent intent = new Intent(context(), RecruitMainActivity.class);
        intent.putExtra("flag", "personal");
        Activity recruit = launch(intent, RecruitMainActivity.class);
        ((BottomNavigationBar) recruit.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        waitUntil(() -> server.bodies("recruit/recruit/recruit_my_infos").size() > asked);
        settle();
        return recruit;
    }

    @Test
    public void mi18_changeTheDesiredJob() {
        Activity recruit = profileTab();
        assertEquals("Zhou", ((TextView) recruit.findViewById(R.id.recruit_name)).getText().toString());
        assertEquals("cv.pdf", ((TextView) recruit.findViewById(R.id.recruit_ppt_name)).getText().toString());
        assertEquals("Java developer", ((TextView) recruit.findViewById(R.id.recruit_position)).getText().toString());

        click(recruit, R.id.recruit_reposi);
        Intent toWrite = shadowOf(recruit).getNextStartedActivity();
        Activity write = launch(toWrite, WritePositionActivity.class);
        ((EditText) write.findViewById(R.id.zy_name)).setText("Go developer");
        click(write, R.id.btn_save);
        // The written name reaches the profile only through this handed-back result; update_job is
        // sent after it.
        shadowOf(recruit).receiveResult(toWrite, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        waitUntil(() -> server.lastBody("recruit/recruit/update_job") != null);
        settle();
        // Record 31, user 121's desired job, now holds the new name.
        assertEquals("Go developer", server.record("job_class", "31").get("job_name"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        Activity reopened = openProfileTab();
        assertEquals("Go developer", ((TextView) reopened.findViewById(R.id.recruit_position)).getText().toString());
    }

    @Test
    public void scanningTheWebsiteCodeSendsItAndCloses() {
        Activity recruit = profileTab();
        click(recruit, R.id.re_bt_resume);
        Activity resume = follow(recruit);
        assertTrue(resume instanceof ResumeActivity);
        click(resume, R.id.bt_resume_scan);
        Intent scan = shadowOf(resume).getNextStartedActivity();
        assertEquals(ResumeUpLoadAC.class.getName(), scan.getComponent().getClassName());
        // the scanner's answer for a decoded code (a camera frame cannot be had here)
        Intent result = new Intent();
        // A result_type of 1 with a result_string is the decoded-code answer the resume screen
        // reads.
        result.putExtra("result_type", 1);
        result.putExtra("result_string", "cv-login-7f3a");
        shadowOf(resume).receiveResult(scan, Activity.RESULT_OK, result);
        waitUntil(() -> server.lastBody("v2/share/send_webzxing") != null);
        settle();
        // The decoded string is forwarded unchanged to the server.
        assertEquals("cv-login-7f3a", server.lastBody("v2/share/send_webzxing").get("result_string"));
        assertTrue(resume.isFinishing());
    }
}
