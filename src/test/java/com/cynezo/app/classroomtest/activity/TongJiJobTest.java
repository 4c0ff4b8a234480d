/*
 * Checks the per-class statistics screen of evaluation 41. The stats helper seeds one class: a
 * statistics header that lists both classes, one member per person, and a graded result only for
 * those who took the test. Class 11 gets two passes and one fail, and class 12 gets three who have
 * not taken it. After the first class's counts are read, the drawer's second entry is picked,
 * which must show class 12's counts and send that class id to the server.
 */
package com.cynezo.app.classroomtest.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

import java.util.Arrays;

/** NC32: an evaluation's statistics (a published row's chart button) per class: passed, failed, not taken. */
public class TongJiJobTest extends NcTestBase {

    /**
     * Evaluation 41's statistics header for a class, and the class's members (company_member of the class) with their
     * graded results of it: passed, failed (a try left), not taken.
     */
    private void stats(String classId, String className, int passed, int failed, int missing) {
        add("teacher_count", "evaluation_id", "41", "class_id", classId, "selected_class", className,
                "class_list", Arrays.asList(rec("class_id", "11", "class_name", "Class One"),
                        rec("class_id", "12", "class_name", "Class Two")));
        for (int i = 0; i < passed + failed + missing; i++) {
            // Each user id is the class id, then a zero, then the index, so class 11 gives 1100 to
            // 1102 and class 12 gives 1200 to 1202, and the two classes never share a member.
            String userid = classId + "0" + i;
            boolean pass = i < passed;
            // Members are named by their place in the loop: with 2 passed and 1 failed, indexes 0
            // and 1 become P0 and P1, and index 2 becomes F2; any later ones would be N.
            String name = (pass ? "P" : i < passed + failed ? "F" : "N") + i;
            add("company_member", "cmyid", classId, "userid", userid, "nickname", name, "avatar", "");
            // Members past passed plus failed get no result row, so they are the ones counted as
            // not taken; a failed result has have set to 1.
            if (i < passed + failed) {
                add("evaluation_result", "evaluation_id", "41", "userid", userid, "show", rec("is_pass", pass ? "1" : "0",
                        "fraction", pass ? "90" : "40", "add_time", "1700000000", "have", pass ? 0 : 1));
            }
        }
    }

    @Test
    public void nc32_statisticsCountPerClassAndTheDrawerSwitchesClass() {
        member();
        stats("11", "Class One", 2, 1, 0);
        stats("12", "Class Two", 0, 0, 3);
        Intent intent = new Intent(context(), TongJiActivity.class);
        intent.putExtra("id", "41");
        Activity stats = launch(intent, TongJiActivity.class);
        TextView title = (TextView) stats.findViewById(R.id.title);
        waitUntil(() -> "Class One".contentEquals(title.getText()));
        assertEquals("2", ((TextView) stats.findViewById(R.id.tab_count1)).getText().toString());
        assertEquals("1", ((TextView) stats.findViewById(R.id.tab_count2)).getText().toString());
        waitForText(stats, "2人已通过测评");

        click(stats, R.id.chairb);
        ListView classes = (ListView) stats.findViewById(R.id.header_lv);
        showFrame(stats); // the drawer slides in
        // Child 1 of the header list is Class Two, matching its place in the class_list that stats
        // seeds.
        tap(classes.getChildAt(1));
        waitUntil(() -> "Class Two".contentEquals(title.getText()));
        // None of Class Two's three members has a result, so all three land in the third tab's
        // count.
        assertEquals("3", ((TextView) stats.findViewById(R.id.tab_count3)).getText().toString());
        assertEquals("12", server.lastBody("school/evaluation/teacher_count_index").get("class_id"));
    }
}
