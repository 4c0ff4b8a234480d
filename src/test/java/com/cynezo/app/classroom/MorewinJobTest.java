/*
 * Opens the school home as a school member whose feed has two create entries, clicks the centre
 * layout_guanjia_pager and follows it to MorewinActivity. The grid must hold exactly those two
 * entries, and tapping Topic in row 1 must open CreateTopicActivity with the id extra "9".
 */
package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.CreateTopicActivity;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;

import java.util.Arrays;

/** MS19: the centre "+" of the school's home opens the create menu, which opens the chosen create screen. */
public class MorewinJobTest extends SchoolTestBase {

    @Test
    public void ms19_plusMenuOffersTheSchoolsCreateActionsAndOpensTopic() {
        schoolMember("1");
        // The feed lists two entries, Lecture then Topic, which sets both the grid count of 2 and
        // Topic's place in row 1.
        feed("11", "1", "0", Arrays.asList("1", "Lecture", "4", "Topic"));
        Activity home = home();
        click(home, R.id.layout_guanjia_pager);
        Activity menu = follow(home);
        assertTrue(menu instanceof MorewinActivity);
        RecyclerView grid = (RecyclerView) menu.findViewById(R.id.rv);
        assertEquals(2, count(grid));
        assertEquals("Topic", ((TextView) row(grid, 1).findViewById(R.id.tv)).getText().toString());
        tap(row(grid, 1).findViewById(R.id.item));
        Activity topic = follow(menu);
        assertTrue(topic instanceof CreateTopicActivity);
        assertEquals("9", topic.getIntent().getStringExtra("id"));
    }
}
