package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** NU9: upload my resume from the phone for an exhibition, from the exhibition's "my resume" entry. */
public class ResumeJobTest extends AppTestBase {

    @Test
    public void nu9_resumeFromThePhoneIsUploadedAndReported() throws Exception {
        JobSteps.user(server);
        add("resume", "userid", "7", "cv", rec("file_url", ""), "td_record", Arrays.asList());
        // a job fair (type 2) shows the "my resume" entry
        add("government", "id", "51", "title", "Cloud Expo", "type", "2", "is_have_wq", "0",
                "live", rec("live_id", "5", "title", "Digital factories", "live_url", "http://live.example/51.m3u8"),
                "list", Arrays.asList(), "partner", Arrays.asList(), "member_info", rec("is_submit", "1"));
        JobSteps.login();
        Activity expo = launch(ExhibitionJobTest.goInto(context(), "51"), ExhibitionActivity.class);
        JobSteps.waitText(server, expo, "Cloud Expo");
        click(expo, R.id.ll_resume);
        final Activity resume = follow(expo);
        assertTrue(resume instanceof MyResumeActivity);
        waitUntil(() -> "上传简历".equals(((TextView) resume.findViewById(R.id.tv_resume_type)).getText().toString()));

        click(resume, R.id.ll_upload);
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机中选取");
        Intent picker = shadowOf(resume).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().endsWith("FilePickerActivity"));
        File cv = new File(context().getCacheDir(), "cv.pdf");
        try (FileOutputStream out = new FileOutputStream(cv)) {
            out.write("my resume".getBytes("UTF-8"));
        }
        shadowOf(resume).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cv)));
        waitUntil(() -> server.lastBody("v2/Government/update_cv") != null);
        assertEquals("cv.pdf", server.lastBody("v2/Government/update_cv").get("file_name"));
        assertEquals("51", server.lastBody("v2/Government/update_cv").get("ex_id"));
        String url = (String) server.lastBody("v2/Government/update_cv").get("file_url");
        final String key = url.substring(url.lastIndexOf('/') + 1);
        waitUntil(() -> server.file(key) != null);
        assertEquals("my resume", new String(server.file(key), "UTF-8"));
    }
}
