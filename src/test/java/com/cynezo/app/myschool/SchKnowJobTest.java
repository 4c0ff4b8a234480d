package com.cynezo.app.myschool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.util.SpUtils;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** MS9: the school's file library: download a file and open it in a viewer, delete one's own. */
public class SchKnowJobTest extends SchoolTestBase {

    private static final byte[] RULES = "Rule 1: be kind".getBytes(StandardCharsets.UTF_8);

    @Test
    public void ms9_fileLibraryDownloadsAFileAndDeletesOnesOwn() throws IOException {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("2", "Files"));
        add("school_file", "id", "81", "contract_id", "9", "userid", "7", "nickname", "Li", "avatar", "",
                "file_name", "timetable.pdf", "file_url", server.url() + "files/timetable.pdf", "file_size", "2048",
                "share_date", "1700000001", "class", "Class One");
        add("school_file", "id", "80", "contract_id", "9", "userid", "8", "nickname", "Wang", "avatar", "",
                "file_name", "rules.docx", "file_url", server.url() + "files/rules.docx", "file_size", "1024",
                "share_date", "1700000000", "class", "");
        server.addFile("rules.docx", RULES);
        grantStorage();
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity files = follow(home);
        assertTrue(files instanceof SchKnowActivity);
        RecyclerView list = (RecyclerView) files.findViewById(R.id.fragment_recyclerview);
        passTime(500);
        waitUntil(() -> server.lastBody("enterprise/service/school_file") != null && count(list) >= 2);
        assertEquals("timetable.pdf", ((TextView) row(list, 0).findViewById(R.id.company_title)).getText().toString());

        tap(row(list, 1).findViewById(R.id.company_file_ll));
        confirm(); // the phone is on mobile data
        waitUntil(() -> server.lastBody("org/dynamic/upload_file") != null);
        assertEquals("rules.docx", server.lastBody("org/dynamic/upload_file").get("file_name"));
        File saved = new File(Environment.getExternalStorageDirectory(), "com.cynezo/download/rules.docx");
        waitUntil(() -> shadowOf(files).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(saved.getPath(), viewer.getData().getPath());
        assertArrayEquals(RULES, Files.readAllBytes(saved.toPath()));

        tap(row(list, 0).findViewById(R.id.company_blue));
        JobSteps.clickText(lastDialog(), "删除");
        waitUntil(() -> server.lastBody("info/answer/dynamic_del") != null);
        passTime(500);
        assertEquals("81", server.lastBody("info/answer/dynamic_del").get("data_id"));
        waitUntil(() -> server.records("school_file").size() == 1);
    }
}
