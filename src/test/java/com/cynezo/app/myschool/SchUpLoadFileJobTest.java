/*
 * Drives the school library's upload flow end to end, as the user would, against the test server.
 * The first case uses school 5: it picks a file, gives it the everyone range and checks what is
 * sent. The second uses school 48, reached through the home's school switcher: a file goes into
 * folder Term 1 for two classes. The test then reopens that file's range from Class B, adds a
 * private file there, and uploads from the home's "+" into the library root. The later steps reuse
 * the screens opened earlier, so their order matters.
 */
package com.cynezo.app.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.chair.CheckBoxUpLoadActivity;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * MS10: upload a file picked on the phone to the school's library, visible to all; in school 48's library, one into a
 * folder for two classes and a private one; one from the home's "+" (MS19), into the root.
 */
public class SchUpLoadFileJobTest extends SchoolTestBase {

    @Test
    public void ms10_uploadAFileFromThePhoneToTheLibrary() throws Exception {
        school("48", "Cloud School", "90", "31", "Class A"); // the oldest of the user's schools: listed last
        // Identity "1" makes user 7 a teacher of school 5, and this call logs in. The home
        // therefore opens on school 5 with contract 9, which is the contract_id the first upload
        // must send.
        schoolMember("1");
        // Class 11's feed offers a single shortcut, app 2 "Files". It becomes item 0 of the first
        // feed row's pager, which is tapped below to reach the library.
        feed("11", "1", "0", Arrays.asList("2", "Files"));
        // These are the rows the scope screen lists for school 5. It asks for them through
        // is_check_list, which is why the step below waits for that request.
        add("check_scope", "cmy_id", "5", "identity", "1", "title", Arrays.asList("0", "1", "2"),
                "class_data", Collections.singletonList(rec("class_id", "11", "class_name", "Class One")));
        // The file must really exist on external storage, because the picker result points at it
        // only by a file Uri.
        File file = new File(Environment.getExternalStorageDirectory(), "plan.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("the term plan".getBytes("UTF-8"));
        }
        // Without the storage grant the upload screen cannot read the picked file.
        grantStorage();
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity files = follow(home);
        click(files, R.id.upLoadData);
        Activity upload = follow(files);
        assertTrue(upload instanceof SchUpLoadFileActivity);

        click(upload, R.id.com_upload_phone);
        // The picker intent is never opened. Its result is handed straight back to the upload
        // screen as if a file had been chosen.
        Intent picker = started(upload);
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Activity chosen = follow(upload);
        assertTrue(chosen instanceof SchoolUpLoadActivity);
        // The title is taken from the picked Uri's last segment, plan.pdf.
        assertEquals("plan.pdf", ((TextView) chosen.findViewById(R.id.company_title)).getText().toString());

        click(chosen, R.id.answers_accept);
        // The scope screen is opened as a separate launch, and its result is later delivered back
        // by hand to the screen that asked for it.
        Intent scopeRequest = started(chosen);
        Activity scope = open(scopeRequest);
        assertTrue(scope instanceof CheckBoxUpLoadActivity);
        // Clicking before the rows arrive would act on an empty screen.
        waitUntil(() -> server.lastBody("school/school/is_check_list") != null);
        click(scope, R.id.linear_1);
        click(scope, R.id.btn_comfirm);
        deliver(chosen, scopeRequest, scope);
        // linear_1 is the everyone row, and its label now shows on the upload screen.
        assertEquals("公开", ((TextView) chosen.findViewById(R.id.tv_do_asks)).getText().toString());

        click(chosen, R.id.btn_over);
        // The upload screen finishing marks the request as done, so its body can be read only
        // after this wait.
        waitUntil(chosen::isFinishing);
        Map<String, Object> sent = server.lastBody("school/SchoolFile/upload_file");
        assertEquals("plan.pdf", sent.get("file_name"));
        // The test expects the everyone range to be sent as class "0", with contract 9 from school
        // 5.
        assertEquals("0", sent.get("class"));
        assertEquals("9", sent.get("contract_id"));
        waitUntil(() -> server.records("files").size() == 1);

        // school 48, chosen by the home's switch: into its library's folder Term 1 (public), for Class A and Class B
        service("48", "0", "1", "0");
        feed("31", "1", "0", Arrays.asList("2", "Files"));
        List<Map<String, Object>> classes = Arrays.asList(rec("class_id", "31", "class_name", "Class A"),
                rec("class_id", "32", "class_name", "Class B"));
        add("file_page", "contract_id", "90", "identity", "1", "select_class", classes.get(0), "class_list", classes);
        add("range", "contract_id", "90", "identity", "1", "title", Arrays.asList("0", "1", "2"), "class_data", classes);
        add("check_scope", "cmy_id", "48", "identity", "1", "title", Arrays.asList("0", "1", "2"), "class_data", classes);
        // This is the library entry Term 1 in class 31 (Class A), which has parent_id "0" and
        // contract 90. It is the folder tapped below.
        add("school_file", "id", 200, "contract_id", "90", "class_id", "31", "parent_id", "0", "type", "1", "class", "0",
                "file_name", "Term 1", "userid", "7", "nickname", "Li", "avatar", "", "share_date", "1700000000");
        File minutes = new File(Environment.getExternalStorageDirectory(), "minutes.docx");
        Files.write(minutes.toPath(), "the minutes".getBytes("UTF-8"));
        // qh_ll on the first feed row opens the school switcher. Cloud School (48) is then picked
        // there.
        tap(row(feed, 0).findViewById(R.id.qh_ll));
        Activity switcher = follow(home);
        tap(findText(switcher, "Cloud School"));
        Activity cloud = follow(switcher);
        RecyclerView cloudFeed = (RecyclerView) cloud.findViewById(R.id.my_enter_rv);
        // The new school's feed loads asynchronously, so rows must exist before row 0 is read.
        waitUntil(() -> count(cloudFeed) > 0);
        tap(row((RecyclerView) row(cloudFeed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity library = follow(cloud);
        waitUntil(() -> findText(library, "Term 1") != null);
        tap(findText(library, "Term 1"));
        Activity term = follow(library);
        click(term, R.id.upLoadData);
        // linear_2 is the chosen-classes range. Both Class A and Class B are ticked, so the file
        // should appear in Term 1 for either class.
        uploadFromPhone(follow(term), minutes, R.id.linear_2, "Class A", "Class B");
        waitUntil(() -> findText(term, "minutes.docx") != null);

        // Class B's library: Term 1, the file in it, and its range reopened on both classes
        click(library, R.id.qhbanji_ll);
        showFrame(library);
        // Row 1 of the header list is the second class, Class B (id 32). The wait that follows
        // holds until the library has asked for class 32's file list.
        tap(rowAt((ListView) library.findViewById(R.id.header_lv), 1));
        waitUntil(() -> "32".equals(server.lastBody("school/SchoolFile/file_list").get("class_id")));
        settle();
        tap(findText(library, "Term 1"));
        Activity termB = follow(library);
        waitUntil(() -> findText(termB, "minutes.docx") != null);
        // The name text's parent's parent is the file's row. company_blue opens its menu, and the
        // range entry is chosen from the dialog.
        tap(((View) findText(termB, "minutes.docx").getParent().getParent()).findViewById(R.id.company_blue));
        JobSteps.clickText(lastDialog(), "设置可见范围");
        Activity range = open(started(termB));
        // rb2 checked means the range reopened as chosen classes. The loop then expects both class
        // rows to be ticked.
        waitUntil(() -> ((Checkable) range.findViewById(R.id.switches_rb2)).isChecked());
        settle();
        ListView rangeClasses = (ListView) range.findViewById(R.id.list_view);
        for (int i = 0; i < 2; i++) {
            assertTrue(((Checkable) rowAt(rangeClasses, i).findViewById(R.id.switches_cb1)).isChecked());
        }

        // a private file into Term 1: the list that the upload refreshes shows it to its uploader
        File memo = new File(Environment.getExternalStorageDirectory(), "memo.txt");
        Files.write(memo.toPath(), "a memo".getBytes("UTF-8"));
        click(termB, R.id.upLoadData);
        // linear_3 with no class names skips the class ticking in the helper.
        uploadFromPhone(follow(termB), memo, R.id.linear_3);
        waitUntil(() -> findText(termB, "memo.txt") != null);

        // from the home's "+", 文件: a file sent without a folder lands in the library's root
        File report = new File(Environment.getExternalStorageDirectory(), "report.pdf");
        Files.write(report.toPath(), "the report".getBytes("UTF-8"));
        // layout_guanjia_pager opens the "+" menu. Its first item leads to the upload screen with
        // no folder, so the file lands in the root list of the library screen opened earlier.
        click(cloud, R.id.layout_guanjia_pager);
        Activity menu = follow(cloud);
        tap(row((RecyclerView) menu.findViewById(R.id.rv), 0).findViewById(R.id.item));
        uploadFromPhone(follow(menu), report, R.id.linear_1);
        waitUntil(() -> findText(library, "report.pdf") != null);
    }

    /**
     * On the upload screen: the file picked on the phone, its range chosen by the row range (e.g. linear_3 私有) and,
     * for chosen classes (linear_2), the classes of those names ticked, sent.
     */
    private static void uploadFromPhone(Activity upload, File file, int range, String... classes) {
        click(upload, R.id.com_upload_phone);
        Intent picker = started(upload);
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Activity chosen = follow(upload);
        click(chosen, R.id.answers_accept);
        Intent scopeRequest = started(chosen);
        Activity scope = open(scopeRequest);
        // The range rows become visible only once the scope screen has loaded, so clicking earlier
        // could miss them.
        waitUntil(() -> scope.findViewById(range).getVisibility() == View.VISIBLE);
        click(scope, range);
        // showFrame runs only when class names must be found and tapped by their text.
        if (classes.length > 0) {
            showFrame(scope);
        }
        for (String name : classes) {
            tap(findText(scope, name));
        }
        click(scope, R.id.btn_comfirm);
        deliver(chosen, scopeRequest, scope);
        // Each call blocks until the upload screen finishes, so the caller may check the refreshed
        // list right after.
        click(chosen, R.id.btn_over);
        waitUntil(chosen::isFinishing);
    }
}
