package com.cynezo.app.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.chair.CheckBoxUpLoadActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS10: upload a file picked on the phone to the school's library, visible to all. */
public class SchUpLoadFileJobTest extends SchoolTestBase {

    @Test
    public void ms10_uploadAFileFromThePhoneToTheLibrary() throws Exception {
        schoolMember("1");
        feed("11", "1", "0", Arrays.asList("2", "Files"));
        add("check_scope", "cmy_id", "5", "identity", "1", "title", Arrays.asList("0", "1", "2"),
                "class_data", Collections.singletonList(rec("class_id", "11", "class_name", "Class One")));
        File file = new File(Environment.getExternalStorageDirectory(), "plan.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("the term plan".getBytes("UTF-8"));
        }
        grantStorage();
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity files = follow(home);
        click(files, R.id.upLoadData);
        Activity upload = follow(files);
        assertTrue(upload instanceof SchUpLoadFileActivity);

        click(upload, R.id.com_upload_phone);
        Intent picker = started(upload);
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Activity chosen = follow(upload);
        assertTrue(chosen instanceof SchoolUpLoadActivity);
        assertEquals("plan.pdf", ((TextView) chosen.findViewById(R.id.company_title)).getText().toString());

        click(chosen, R.id.answers_accept);
        Intent scopeRequest = started(chosen);
        Activity scope = open(scopeRequest);
        assertTrue(scope instanceof CheckBoxUpLoadActivity);
        waitUntil(() -> server.lastBody("school/school/is_check_list") != null);
        click(scope, R.id.linear_1);
        click(scope, R.id.btn_comfirm);
        deliver(chosen, scopeRequest, scope);
        assertEquals("公开", ((TextView) chosen.findViewById(R.id.tv_do_asks)).getText().toString());

        click(chosen, R.id.btn_over);
        waitUntil(chosen::isFinishing);
        Map<String, Object> sent = server.lastBody("school/SchoolFile/upload_file");
        assertEquals("plan.pdf", sent.get("file_name"));
        assertEquals("0", sent.get("class"));
        assertEquals("9", sent.get("contract_id"));
        waitUntil(() -> server.records("files").size() == 1);
    }
}
