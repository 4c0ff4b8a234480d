/*
 * Drives the school address book through its screens. Each test sets up a member and records for
 * the school, opens the school's home and switches to the address tab, then follows taps into the
 * teacher list, a class's member list or the classmate search. Results are checked on the screens,
 * on the extras of the intents that taps start, and on the body the server last received for the
 * search. Every step waits for the list it reads to fill before it touches that list's rows.
 */
package com.cynezo.app.myschool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.SeacrhScoolClassmateActivity;
import com.cynezo.app.myschool.membe.MySchoolMembeActivity;
import com.cynezo.app.myschool.membe.MySchoolMemberDetails;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** MS4: the school's address book, its teachers and the classmate search. */
public class AddressJobTest extends SchoolTestBase {

    @Test
    public void ms4_addressBookListsTheTeachersAndTheSearchFindsAClassmate() {
        schoolMember("0");
        feed("11", "0", "0", Collections.<String>emptyList());
        // Here count is "3" and have_teacher is "1", while the class's own count is "2"; the
        // book's row is expected to read 共3名成员, so the figure shown follows the school record's
        // count.
        add("school_address", "id", "5", "cmy_name", "Sunny School", "cmy_logo", "", "count", "3", "have_teacher", "1",
                "my_class", Collections.singletonList(rec("class_id", "11", "class_name", "Class One", "count", "2")),
                "other_class", Collections.emptyList());
        // The teacher record has one teacher and no classmates, which is why the teacher list
        // below must hold exactly one row.
        add("teacher_membe", "cmy_id", "5", "classmate_data", Collections.emptyList(), "teach_data",
                Arrays.asList(rec("userid", "8", "nickname", "Wang", "pinyin", "WANG", "cmy_id", "5", "class_id", "11")));
        // Record for the classmate search, whose one member, user 9 named Zhao, is the row tapped
        // at the end.
        add("classmate", "cmy_name", "Sunny School", "member", Arrays.asList(
                rec("userid", "9", "nickname", "Zhao", "cmy_id", "5", "compnay", "Sunny", "position", "Student")));
        Activity home = home();
        click(home, R.id.layout_xiaoqu_pager);
        RecyclerView book = (RecyclerView) home.findViewById(R.id.rv);
        // The book holds one row, the school from school_address.
        waitUntil(() -> count(book) == 1);
        assertRowsShown(book, 1);
        assertEquals("共3名成员", ((TextView) book.getChildAt(0).findViewById(R.id.school_num)).getText().toString());

        tap(book.getChildAt(0).findViewById(R.id.linear_teacher));
        // follow returns the screen the tap started as an Activity, so it can be driven further.
        Activity teachers = follow(home);
        assertTrue(teachers instanceof MySchoolMembeActivity);
        ListView lv = (ListView) teachers.findViewById(R.id.lv);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        // the teachers show, with no "no members" note and no button that does nothing here
        assertRowsShown(lv, 1);
        for (String idle : new String[]{"no members", "add members"}) {
            TextView shown = findText(teachers, idle);
            assertTrue(idle, shown == null || !shown.isShown());
        }
        tap(findText(lv, "Wang"));
        // A tap on Wang must start a screen with his userid 8 as an extra.
        assertEquals("8", started(teachers).getStringExtra("userid"));

        click(home, R.id.search_iv);
        Activity search = follow(home);
        assertTrue(search instanceof SeacrhScoolClassmateActivity);
        ((EditText) search.findViewById(R.id.edit_content)).setText(" Zhao ");
        // The query was typed with spaces around it, and the request body below must carry the
        // trimmed Zhao as key.
        click(search, R.id.seach);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.rv);
        waitUntil(() -> count(found) == 1);
        assertEquals("Zhao", server.lastBody("v2/cioclass/student_search").get("key"));
        assertRowsShown(found, 1);
        // Each search result row nests its own list of members, so the member row is read from the
        // inner rv of the first outer row.
        RecyclerView members = (RecyclerView) found.getChildAt(0).findViewById(R.id.rv);
        assertRowsShown(members, 1);
        assertEquals("Zhao", ((TextView) members.getChildAt(0).findViewById(R.id.name)).getText().toString());
        tap(members.getChildAt(0).findViewById(R.id.item));
        Intent member = started(search);
        assertEquals(MySchoolMemberDetails.class.getName(), member.getComponent().getClassName());
        assertEquals("9", member.getStringExtra("userid"));
    }

    @Test
    public void ms4_aClassWithNoTeachersOpensItsFirstClassmate() {
        schoolMember("0");
        feed("11", "0", "0", Collections.<String>emptyList());
        // have_teacher is "0" here, and the class_membe record holds no teachers and two
        // classmates, Li (9) and Zhao (10); entry is through the class name.
        add("school_address", "id", "5", "cmy_name", "Sunny School", "cmy_logo", "", "count", "2", "have_teacher", "0",
                "my_class", Collections.singletonList(rec("class_id", "11", "class_name", "Class One", "count", "2")),
                "other_class", Collections.emptyList());
        add("class_membe", "cmy_id", "5", "class_id", "11", "teach_data", Collections.emptyList(), "classmate_data",
                Arrays.asList(rec("userid", "9", "nickname", "Li", "pinyin", "LI", "cmy_id", "5", "class_id", "11"),
                        rec("userid", "10", "nickname", "Zhao", "pinyin", "ZHAO", "cmy_id", "5", "class_id", "11")));
        Activity home = home();
        click(home, R.id.layout_xiaoqu_pager);
        RecyclerView book = (RecyclerView) home.findViewById(R.id.rv);
        waitUntil(() -> count(book) == 1);
        tap(findText(book, "Class One"));
        Activity members = follow(home);
        ListView lv = (ListView) members.findViewById(R.id.lv);
        // The wait is on Li's text and not on a row count, because the tap below needs that exact
        // row; 9 is Li's userid in class_membe.
        waitUntil(() -> findText(lv, "Li") != null);
        tap(findText(lv, "Li"));
        assertEquals("9", started(members).getStringExtra("userid"));
    }
}
