/*
 * Checks the school file library in two shapes. SchKnowActivity, reached from school 5's Files
 * shortcut, lists stored school_file records newest first. After a confirm it downloads a file
 * under its file name into com.cynezo/download, sends an upload_file request naming it, and opens
 * it with an ACTION_VIEW intent; deleting one's own file sends dynamic_del and removes the local
 * copy. For school 48's NewSchKnowActivity, openLibrary, sheet and moveToTerm1 set a file's range
 * to Class B and move two files into Term 1, and a reopened library checks both. Other tests check
 * sizes shown in gigabytes.
 */
package com.cynezo.app.myschool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.newaty.NewSchKnowActivity;
import com.cynezo.app.myschool.newaty.YiDongGenActivity;
import com.cynezo.app.myschool.newaty.YiDongGenTwoActivity;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * MS9: the school's file library: download a file and open it in a viewer, delete one's own; in school 48's library
 * set who sees a file and move files into a folder.
 */
public class SchKnowJobTest extends SchoolTestBase {

    /**
     * The bytes the test server serves for rules.docx; the saved copy must equal them byte for
     * byte.
     */
    private static final byte[] RULES = "Rule 1: be kind".getBytes(StandardCharsets.UTF_8);

    @Test
    public void ms9_fileLibraryDownloadsAFileAndDeletesOnesOwn() throws IOException {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("2", "Files"));
        // File 81 is shared later (1700000001 against 1700000000) and posted by userid 7, so it is
        // row 0 and the file deleted below; file 80 is row 1 and the file downloaded.
        add("school_file", "id", "81", "contract_id", "9", "userid", "7", "nickname", "Li", "avatar", "",
                "file_name", "timetable.pdf", "file_url", server.url() + "files/timetable.pdf", "file_size", "2048",
                "share_date", "1700000001", "class", "Class One");
        add("school_file", "id", "80", "contract_id", "9", "userid", "8", "nickname", "Wang", "avatar", "",
                "file_name", "rules.docx", "file_url", server.url() + "files/rules.docx", "file_size", "1024",
                "share_date", "1700000000", "class", "");
        // Puts content behind file 80's url.
        server.addFile("rules.docx", RULES);
        // Granted before the download, which writes into external storage.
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
        // After the bytes are saved, an upload_file request names the file; the test waits for it
        // before looking for the viewer.
        assertEquals("rules.docx", server.lastBody("org/dynamic/upload_file").get("file_name"));
        File saved = new File(Environment.getExternalStorageDirectory(), "com.cynezo/download/rules.docx");
        waitUntil(() -> shadowOf(files).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer gets the saved copy's path, external storage plus
        // com.cynezo/download/rules.docx, and the copy must hold exactly RULES.
        assertEquals(saved.getPath(), viewer.getData().getPath());
        assertArrayEquals(RULES, Files.readAllBytes(saved.toPath()));

        // company_blue on row 0 opens the sheet of file 81, where 删除 deletes it.
        tap(row(list, 0).findViewById(R.id.company_blue));
        JobSteps.clickText(lastDialog(), "删除");
        waitUntil(() -> server.lastBody("info/answer/dynamic_del") != null);
        passTime(500);
        // The delete request names the file's id as data_id.
        assertEquals("81", server.lastBody("info/answer/dynamic_del").get("data_id"));
        // The stored list drops to one record, file 80.
        waitUntil(() -> server.records("school_file").size() == 1);

        // The same test goes on into school 48's library, with school 5's class the one chosen
        // last.
        newLibrary();
    }

    @Test
    public void aFileOfThreeGigabytesIsListedWithItsSize() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("2", "Files"));
        // School 5's home opens first, as in the test above, so the library starts on school 5's
        // class before openLibrary picks Class A.
        home();
        school("48", "Cloud School", "90", "31", "Class A");
        service("48", "0", "1", "0");
        feed("31", "1", "0", Arrays.asList("2", "Files"));
        Map<String, Object> classA = rec("class_id", "31", "class_name", "Class A");
        add("file_page", "contract_id", "90", "identity", "1", "select_class", classA, "class_list", Arrays.asList(classA));
        // Term 1 is the folder openLibrary waits for before it returns.
        libraryFile(200, "1", "Term 1");
        // File 201 is 3000000000 bytes, above Integer.MAX_VALUE (2147483647); 3000000000 / 1024^3
        // ≈ 2.794, shown with two decimals as 2.79G.
        add("school_file", "id", 201, "contract_id", "90", "class_id", "31", "parent_id", "0", "type", "0",
                "file_name", "lecture.mp4", "file_url", server.url() + "files/lecture.mp4", "file_size", "3000000000",
                "class", "0", "userid", "7", "nickname", "Li", "avatar", "", "share_date", "1700000201");
        Activity library = openLibrary();
        waitUntil(() -> findText(library, "lecture.mp4") != null);
        assertTrue(findText(library, "2.79G") != null);
    }

    @Test
    public void ms9_deletingADownloadedFileRemovesItsLocalCopy() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("2", "Files"));
        add("school_file", "id", "82", "contract_id", "9", "userid", "7", "nickname", "Li", "avatar", "",
                "file_name", "School rules.docx", "file_url", server.url() + "files/rules.docx", "file_size", "1024",
                "share_date", "1700000002", "class", "");
        server.addFile("rules.docx", RULES);
        grantStorage();
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity files = follow(home);
        RecyclerView list = (RecyclerView) files.findViewById(R.id.fragment_recyclerview);
        passTime(500);
        waitUntil(() -> count(list) >= 1);

        // downloaded under its file name, then deleted: the local copy goes with it
        tap(row(list, 0).findViewById(R.id.company_file_ll));
        confirm(); // the phone is on mobile data
        // The saved name keeps the space of School rules.docx, unlike the url's rules.docx, so the
        // copy is named by file_name and not by the url.
        File saved = new File(Environment.getExternalStorageDirectory(), "com.cynezo/download/School rules.docx");
        waitUntil(() -> shadowOf(files).peekNextStartedActivity() != null);
        assertTrue(saved.exists());
        tap(row(list, 0).findViewById(R.id.company_blue));
        JobSteps.clickText(lastDialog(), "删除");
        waitUntil(() -> server.records("school_file").isEmpty());
        // The copy is gone once the server holds no school_file record, so the deletion removed
        // the local file as well.
        assertFalse(saved.exists());
    }

    /** A file of the library of school 48 (contract 90, class 31): type 1 a folder, else a file. */
    private void libraryFile(int id, String type, String name) {
        // share_date grows with id as 1700000000 + id, so folder 200 gets 1700000200 and file 201
        // gets 1700000201; every file made here sits at parent_id 0 of class 31.
        add("school_file", "id", id, "contract_id", "90", "class_id", "31", "parent_id", "0", "type", type,
                "file_name", name, "file_url", server.url() + "files/" + name, "file_size", "1024", "class", "0",
                "userid", "7", "nickname", "Li", "avatar", "", "share_date", String.valueOf(1700000000 + id));
    }

    /** School 48's library (NewSchKnowActivity) of Class A, opened by the Files shortcut of the school's home. */
    private Activity openLibrary() {
        // Each call launches a new home of school 48 and walks to its library through the only
        // shortcut its feed has, Files.
        Activity home = launch(homeIntent("48", "90"), HomeSchoolActivity.class);
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        waitUntil(() -> count(feed) > 0);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity library = follow(home);
        assertTrue(library instanceof NewSchKnowActivity);
        // it opens on the class chosen last (school 5's); Class A is chosen in its class drawer
        waitUntil(() -> "Class A".contentEquals(((TextView) library.findViewById(R.id.banjiming_tv)).getText()));
        click(library, R.id.qhbanji_ll);
        showFrame(library);
        // Row 0 of header_lv is Class A, the first entry of class_list.
        tap(rowAt((ListView) library.findViewById(R.id.header_lv), 0));
        // Term 1 shows once Class A's files are loaded, so callers get a library that is ready to
        // use.
        waitUntil(() -> findText(library, "Term 1") != null);
        return library;
    }

    /** A file's sheet (its owner's menu button) and one of its items. */
    private static void sheet(Activity library, String file, String item) {
        // Climbs two parents from the file name to its row, taps that row's company_blue, then
        // picks the item by its text in the latest dialog.
        tap(((View) findText(library, file).getParent().getParent()).findViewById(R.id.company_blue));
        JobSteps.clickText(lastDialog(), item);
    }

    /** Moves the file into the folder Term 1 through the move screens; first, with mistake, tries the root. */
    private static void moveToTerm1(Activity library, String file, boolean mistake) {
        sheet(library, file, "移动到");
        Activity targets = follow(library);
        assertTrue(targets instanceof YiDongGenActivity);
        waitUntil(() -> findText(targets, "Term 1") != null);
        // With mistake set, the move is first confirmed at the root, where the file already is,
        // and must be refused with a toast before Term 1 is picked.
        if (mistake) {
            click(targets, R.id.yidong_ll);
            assertEquals("文件已经在目标文件夹中", ShadowToast.getTextOfLatestToast());
        }
        tap(findText(targets, "Term 1"));
        Activity folder = follow(targets);
        assertTrue(folder instanceof YiDongGenTwoActivity);
        // Confirming inside Term 1 closes the move screen; callers then wait for the file to leave
        // the root.
        click(folder, R.id.yidong_ll);
        waitUntil(folder::isFinishing);
    }

    /**
     * MS9 in school 48's library: a file of Class A's library seen by Class B, still in Class A's library; two files
     * moved into a folder.
     */
    private void newLibrary() {
        school("48", "Cloud School", "90", "31", "Class A");
        service("48", "0", "1", "0");
        feed("31", "1", "0", Arrays.asList("2", "Files"));
        List<Map<String, Object>> classes = Arrays.asList(rec("class_id", "31", "class_name", "Class A"),
                rec("class_id", "32", "class_name", "Class B"));
        // Class A is preselected and two classes are listed, so the range screen has a Class B to
        // pick.
        add("file_page", "contract_id", "90", "identity", "1", "select_class", classes.get(0), "class_list", classes);
        // The range record gives the range screen three choices and the same two classes.
        add("range", "contract_id", "90", "identity", "1", "title", Arrays.asList("0", "1", "2"), "class_data", classes);
        libraryFile(200, "1", "Term 1");
        libraryFile(201, "0", "plan.pdf");
        libraryFile(202, "0", "notes.docx");
        final Activity library = openLibrary();

        // plan.pdf: seen by chosen classes, first confirmed with none chosen, then with Class B
        sheet(library, "plan.pdf", "设置可见范围");
        Activity range = follow(library);
        assertTrue(range instanceof CheckBoxSchFileActivity);
        waitUntil(() -> server.lastBody("info/answer/range") != null);
        settle();
        // linear_2 picks choosing classes; confirming with no class checked must give this toast.
        click(range, R.id.linear_2);
        click(range, R.id.btn_comfirm);
        assertEquals("至少选择一个班级", ShadowToast.getTextOfLatestToast());
        // Row 1 of list_view is Class B.
        tap(rowAt((ListView) range.findViewById(R.id.list_view), 1));
        click(range, R.id.btn_comfirm);
        waitUntil(() -> server.lastBody("enterprise/service/update_file_range") != null);
        settle();

        // both files moved into Term 1: the first tried at the root, where it is already
        moveToTerm1(library, "notes.docx", true);
        // The moved file must leave the root list before the next move starts.
        waitUntil(() -> findText(library, "notes.docx") == null);
        passTime(1000); // the list's scroll back to its top ends
        moveToTerm1(library, "plan.pdf", false);
        waitUntil(() -> findText(library, "plan.pdf") == null);

        // Class A's library opened again: only the folder at its root, both files in it, plan.pdf's range Class B
        Activity again = openLibrary();
        assertEquals(null, findText(again, "plan.pdf"));
        tap(findText(again, "Term 1"));
        Activity term = follow(again);
        waitUntil(() -> findText(term, "plan.pdf") != null && findText(term, "notes.docx") != null);
        tap(((View) findText(term, "plan.pdf").getParent().getParent()).findViewById(R.id.company_blue));
        JobSteps.clickText(lastDialog(), "设置可见范围");
        Intent reopened = started(term);
        // The reopened range screen is told the range is by class, classtype 班级.
        assertEquals("班级", reopened.getStringExtra("classtype"));
        // its range screen again: seen by chosen classes, Class B checked
        Activity rangeAgain = open(reopened);
        // switches_rb2 being checked here, and Class B's switches_cb1 below, show that the earlier
        // range was stored and read back.
        waitUntil(() -> ((android.widget.Checkable) rangeAgain.findViewById(R.id.switches_rb2)).isChecked());
        settle();
        View classB = rowAt((ListView) rangeAgain.findViewById(R.id.list_view), 1);
        assertTrue(findText(classB, "Class B") != null);
        assertTrue(((android.widget.Checkable) classB.findViewById(R.id.switches_cb1)).isChecked());
    }

    @Test
    public void ms9_fileLibraryListsAFileOfSeveralGigabytes() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("2", "Files"));
        add("school_file", "id", "82", "contract_id", "9", "userid", "8", "nickname", "Wang", "avatar", "",
                "file_name", "lessons.mp4", "file_url", server.url() + "files/lessons.mp4", "file_size", "5368709120",
                "share_date", "1700000002", "class", "");
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity files = follow(home);
        assertTrue(files instanceof SchKnowActivity);
        RecyclerView list = (RecyclerView) files.findViewById(R.id.fragment_recyclerview);
        passTime(500);
        waitUntil(() -> server.lastBody("enterprise/service/school_file") != null && count(list) >= 1);
        assertEquals("lessons.mp4", ((TextView) row(list, 0).findViewById(R.id.company_title)).getText().toString());
        // 5368709120 bytes is exactly 5 × 1024^3, shown with two decimals as 5.00G, and is more
        // than twice Integer.MAX_VALUE.
        assertEquals("5.00G", ((TextView) row(list, 0).findViewById(R.id.company_file_size)).getText().toString());
    }
}
