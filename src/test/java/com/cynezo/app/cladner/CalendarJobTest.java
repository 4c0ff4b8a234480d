/*
 * Drives the calendar memo screen against the stub server. Each test logs in as user 271, launches
 * MyClanderAcitvity directly, waits for its first bwllist2 list request, and adds a memo through
 * the add button, the text field and the commit button. A second bwllist2 request is taken as the
 * sign that the save finished. To reach a memo's actions, both tests climb from the memo's text to
 * its R.id.item row, tap it, and read the private popupwindow field to tap an action inside the
 * popup. One test deletes the memo; the other checks that an add made after an abandoned edit goes
 * out with an empty id.
 */
package com.cynezo.app.cladner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/**
 * MI33: my calendar: add a memo for the chosen day, then delete it. The only starter is the "Me" grid tile 17 of
 * advance.adapter.MyInfosAdapter, which nothing shows now; the test opens the screen as that tile does.
 */
public class CalendarJobTest extends MiscTestBase {

    @Test
    public void mi33_aMemoAddedAfterAnEditLeftUnsavedIsANewOne() throws Exception {
        loggedIn(271);
        Activity calendar = launch(new Intent(context(), MyClanderAcitvity.class), MyClanderAcitvity.class);
        // Waits for the initial list request so the add button is clicked on a loaded screen.
        waitUntil(() -> server.lastBody("v2/calendar/bwllist2") != null);
        settle();
        click(calendar, R.id.add);
        ((EditText) calendar.findViewById(R.id.et)).setText("Call the school");
        click(calendar, R.id.commit_tv);
        waitUntil(() -> server.bodies("v2/calendar/bwllist2").size() >= 2);
        settle();
        // I open it for editing, close the form unsaved and add another memo
        android.view.View memo = findText(calendar, "Call the school");
        // findText returns the text view inside the row, so the loop climbs parents until it
        // reaches the row whose id is R.id.item, which is the view the tap must hit.
        while (memo.getId() != R.id.item) {
            memo = (android.view.View) memo.getParent();
        }
        tap(memo);
        settle();
        // The popup is held in a private field, so reflection is the test's only way to reach it;
        // renaming that field in the activity breaks this line.
        java.lang.reflect.Field f = MyClanderAcitvity.class.getDeclaredField("popupwindow");
        f.setAccessible(true);
        // bjbw is the popup action that opens the memo's edit form, which the next click closes
        // without saving.
        tap(((PopupWindow) f.get(calendar)).getContentView().findViewById(R.id.bjbw));
        click(calendar, R.id.tab_close);
        click(calendar, R.id.add);
        ((EditText) calendar.findViewById(R.id.et)).setText("Buy paper");
        click(calendar, R.id.commit_tv);
        // Two memo records mean the second add created a record rather than overwriting the first.
        waitUntil(() -> server.records("memo").size() == 2);
        // The empty id in the last add request marks it as a new memo, not an update to the memo
        // opened for editing before.
        assertEquals("", server.lastBody("v2/calendar/addbwllist").get("id"));
    }

    @Test
    public void mi33_addAMemoAndDeleteIt() throws Exception {
        loggedIn(271);
        Activity calendar = launch(new Intent(context(), MyClanderAcitvity.class), MyClanderAcitvity.class);
        waitUntil(() -> server.lastBody("v2/calendar/bwllist2") != null);
        settle();
        click(calendar, R.id.add);
        ((EditText) calendar.findViewById(R.id.et)).setText("Call the school");
        click(calendar, R.id.commit_tv);
        waitUntil(() -> server.bodies("v2/calendar/bwllist2").size() >= 2);
        settle();
        assertEquals("Call the school", server.records("memo").get(0).get("content"));
        // String.valueOf turns whatever type the record holds into text, so the parse works as
        // long as that text is a whole number.
        long start = Long.parseLong(String.valueOf(server.records("memo").get(0).get("start_time")));
        long end = Long.parseLong(String.valueOf(server.records("memo").get(0).get("end_time")));
        // The saved memo must span a positive time range.
        assertTrue(end > start);
        assertTrue(findText(calendar, "Call the school") != null);

        android.view.View memo = findText(calendar, "Call the school");
        while (memo.getId() != R.id.item) {
            memo = (android.view.View) memo.getParent();
        }
        tap(memo);
        settle();
        java.lang.reflect.Field f = MyClanderAcitvity.class.getDeclaredField("popupwindow");
        f.setAccessible(true);
        // scbw is the delete action in the same popup.
        tap(((PopupWindow) f.get(calendar)).getContentView().findViewById(R.id.scbw));
        settle();
        // The delete goes through a confirmation dialog, and the assertion fails if confirmDialog
        // reports false.
        assertTrue(JobSteps.confirmDialog());
        waitUntil(() -> server.lastBody("v2/calendar/delbwllist") != null);
        settle();
        // Deleting leaves no memo record on the server.
        assertEquals(0, server.records("memo").size());
    }
}
