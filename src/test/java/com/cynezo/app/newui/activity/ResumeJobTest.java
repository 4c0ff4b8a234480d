/*
 * Drives the exhibition resume flow under Robolectric against the test server. A seeded job-fair
 * record opens the exhibition page, and its resume entry leads to MyResumeActivity. The private
 * upload helper opens the upload sheet, answers the picker activity it started with a file written
 * to the cache directory, and waits for the page to show that file's name. The first test checks
 * what update_cv received and the stored bytes, then uploads a second file and reopens the page.
 * The second test makes send_cv fail and checks that the job page and its result code stay
 * unapplied.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** NU9: upload my resume from the phone for an exhibition, from the exhibition's "my resume" entry, and replace it. */
public class ResumeJobTest extends AppTestBase {

    /** Picks the file on the phone through the resume page's upload sheet and waits for the page to show it. */
    private void upload(Activity resume, String name, String content) throws Exception {
        click(resume, R.id.ll_upload);
        // The sheet is taken as the latest dialog, so this step must follow the click that opens
        // it; the text match picks its phone-file entry.
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机中选取");
        // getNextStartedActivity returns the picker intent that the sheet's choice started, and
        // the same intent is later used as the request being answered.
        Intent picker = shadowOf(resume).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().endsWith("FilePickerActivity"));
        // The file is written to the app's cache directory so that a file URI to it can be handed
        // back; its bytes are the content in UTF-8, so "my resume" is 9 bytes.
        File cv = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(cv)) {
            out.write(content.getBytes("UTF-8"));
        }
        // receiveResult delivers RESULT_OK with the file URI to the activity, as if the picker had
        // returned it; the page reacts only after this, hence the wait that follows.
        shadowOf(resume).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cv)));
        waitUntil(() -> name.equals(((TextView) resume.findViewById(R.id.tv_resume_name)).getText().toString()));
    }

    @Test
    public void nu9_resumeFromThePhoneIsUploadedThenReplaced() throws Exception {
        JobSteps.user(server);
        // a job fair (type 2) shows the "my resume" entry
        add("government", "id", "51", "title", "Cloud Expo", "type", "2", "is_have_wq", "0",
                "live", rec("live_id", "5", "title", "Digital factories", "live_url", "http://live.example/51.m3u8"),
                "list", Arrays.asList(), "partner", Arrays.asList(), "member_info", rec("is_submit", "1"));
        JobSteps.login();
        // ExhibitionJobTest.goInto builds the intent for exhibition 51, which matches the id of
        // the seeded record.
        Activity expo = launch(ExhibitionJobTest.goInto(context(), "51"), ExhibitionActivity.class);
        JobSteps.waitText(server, expo, "Cloud Expo");
        click(expo, R.id.ll_resume);
        final Activity resume = follow(expo);
        assertTrue(resume instanceof MyResumeActivity);
        // no resume yet
        waitUntil(() -> "上传简历".equals(((TextView) resume.findViewById(R.id.tv_resume_type)).getText().toString()));
        // With no resume yet, the detail block is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, resume.findViewById(R.id.ll_resume_detail).getVisibility());

        upload(resume, "cv.pdf", "my resume");
        assertEquals("更换简历", ((TextView) resume.findViewById(R.id.tv_resume_type)).getText().toString());
        // ex_id must equal the exhibition id from the intent, 51.
        assertEquals("51", server.lastBody("v2/Government/update_cv").get("ex_id"));
        String url = (String) server.lastBody("v2/Government/update_cv").get("file_url");
        // The storage key is the last path segment of file_url, so for a url ending in /abc.pdf
        // the key is abc.pdf; server.file stays null until those bytes arrive, hence the wait.
        final String key = url.substring(url.lastIndexOf('/') + 1);
        waitUntil(() -> server.file(key) != null);
        assertEquals("my resume", new String(server.file(key), "UTF-8"));

        // a second file replaces the first: the page, opened again, shows it alone
        upload(resume, "cv-2024.docx", "my new resume");
        // The resume page is opened a second time from the same exhibition page, so the name it
        // shows comes from a new load and not from the first page instance.
        click(expo, R.id.ll_resume);
        final Activity again = follow(expo);
        waitUntil(() -> "cv-2024.docx".equals(((TextView) again.findViewById(R.id.tv_resume_name)).getText().toString()));
        assertEquals("更换简历", ((TextView) again.findViewById(R.id.tv_resume_type)).getText().toString());
    }

    @Test
    public void nu9_aJobWhoseResumeFailsToSendIsNotMarkedApplied() {
        JobSteps.user(server);
        add("exhibition_company", "id", "61", "ex_id", "51", "type", "2", "is_cs", "0", "is_xz", "0", "cs_num", "0",
                "member_info", rec("is_submit", "1"),
                "company_info", rec("company_id", "61", "name", "ACME Cloud", "description", "Clouds for factories",
                        "video", ""),
                "comment_info", Arrays.asList(), "people_info", Arrays.asList(), "product_info", Arrays.asList(),
                "recruit_info", Arrays.asList(rec("id", "7", "recruit_name", "Cloud engineer",
                        "recruit_desc", "Builds clouds", "recruit_img", "", "is_td", "0")),
                "ppt_info", Arrays.asList(), "cs_record", Arrays.asList());
        JobSteps.login();
        Activity booth = launch(new Intent(context(), ExhibitionDetailActivity.class).putExtra("ex_id", "51")
                .putExtra("company_id", "61"), ExhibitionDetailActivity.class);
        JobSteps.waitText(server, booth, "Cloud engineer");
        JobSteps.clickText(booth, "Cloud engineer");
        final Activity job = follow(booth);
        assertTrue(job instanceof ResumeDetailActivity);
        // the server fails the send: the job is not shown as applied, nor handed back as such
        server.answerError("v2/Government/send_cv", 500, "500", "Server busy");
        click(job, R.id.ll_resume);
        // The wait accepts any toast with the prefix and the next line checks the full failure
        // text, so a different toast fails the equality instead of timing out.
        waitUntil(() -> String.valueOf(JobSteps.toast()).startsWith("投递"));
        assertEquals("投递失败！", JobSteps.toast());
        // The send label keeps its unapplied text after the failure.
        assertEquals("投递简历", ((TextView) job.findViewById(R.id.tv_send_type)).getText().toString());
        job.onBackPressed();
        // Going back after a failed send leaves the result as RESULT_CANCELED, which is how the
        // caller is not told the job was applied for.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(job).getResultCode());
    }
}
