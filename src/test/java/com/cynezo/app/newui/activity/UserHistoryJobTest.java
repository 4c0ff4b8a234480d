/*
 * Exercises the browsing history against seeded news and browse records, one of which belongs to
 * another user id. The titles helper reads the row titles top to bottom. The reopen helper opens a
 * row, waits for one more record_history body, goes back, and launches a new history page so the
 * list is loaded again. The first test checks ordering, deletion of a selected row, and clearing
 * all; the second deletes the only row by long press and checks the empty state.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import com.cynezo.app.ui.NewsBrowserActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * NU11, NU12: my browsing history: reopen an item, which the history then lists first, delete a chosen one, then
 * clear the history.
 */
public class UserHistoryJobTest extends AppTestBase {

    /** The titles that the history shows, top to bottom. */
    private static List<String> titles(Activity history) {
        List<String> shown = new ArrayList<>();
        for (View title : MiscTestBase.views(history, R.id.tv_content_name)) {
            shown.add(((TextView) title).getText().toString());
        }
        return shown;
    }

    /** Opens the item of the history that shows the title, as the history opens it, and comes back to it anew. */
    private Activity reopen(Activity history, String title) {
        // The count is taken before the click so the wait can detect one new record_history body
        // even when earlier visits already sent some.
        int visits = server.bodies("v2/share/record_history").size();
        JobSteps.clickText(history, title);
        Activity article = follow(history);
        assertTrue(article instanceof NewsBrowserActivity);
        waitUntil(() -> server.bodies("v2/share/record_history").size() > visits);
        click(article, R.id.btn_navi_back);
        // A new history activity is launched instead of reusing the old one, so its list is loaded
        // again from the reordered records.
        Activity again = launch(UserHistoryActivity.class);
        JobSteps.waitText(server, again, title);
        return again;
    }

    @Test
    public void nu11_historyReopensAnItemDeletesAChosenOneAndIsCleared() {
        JobSteps.user(server);
        add("news", "id", 81, "title", "Cloud news", "inputtime", "1700000000");
        add("news", "id", 82, "title", "Someone else's news", "inputtime", "1700000000");
        add("news", "id", 83, "title", "Cloud report", "inputtime", "1700000000");
        add("browse", "id", "1", "userid", "7", "type", "1", "data_id", "81", "update_time", "1700000100");
        // Record 2 has userid 9, so its title must not appear; the expected rows are records 1 and
        // 3 with the newer update_time first, 1700000100 before 1700000050.
        add("browse", "id", "2", "userid", "9", "type", "1", "data_id", "82", "update_time", "1700000200");
        add("browse", "id", "3", "userid", "7", "type", "1", "data_id", "83", "update_time", "1700000050");
        JobSteps.login();
        Activity history = launch(UserHistoryActivity.class);
        JobSteps.waitText(server, history, "Cloud news");
        assertEquals(Arrays.asList("Cloud news", "Cloud report"), titles(history));

        // what I read again comes first, once
        history = reopen(history, "Cloud report");
        assertEquals(Arrays.asList("Cloud report", "Cloud news"), titles(history));
        history = reopen(history, "Cloud news");
        assertEquals(Arrays.asList("Cloud news", "Cloud report"), titles(history));
        // The last reopen reports data_id 81, which is the news id and not browse record id 1.
        assertEquals("81", server.lastBody("v2/share/record_history").get("data_id"));

        click(history, R.id.base_title_right);
        JobSteps.clickText(history, "Cloud news");
        click(history, R.id.tv_delete);
        JobSteps.confirmDialog();
        // A null from server.record shows browse record 1 was removed on the server; the two left
        // are record 3 and the other user's record 2.
        waitUntil(() -> server.record("browse", "1") == null);
        // type 2 is the selected-delete form, while the clear-all step below sends type 1.
        assertEquals(2, ((Number) server.lastBody("v2/share/clear_browse").get("type")).intValue());
        assertEquals(2, server.records("browse").size());
        assertEquals(Arrays.asList("Cloud report"), titles(history));

        click(history, R.id.base_title_right);
        // In edit mode tv_select clears the whole list once the dialog is confirmed; the wait
        // counts two clear_browse bodies, one for each deletion.
        click(history, R.id.tv_select);
        JobSteps.confirmDialog();
        waitUntil(() -> server.bodies("v2/share/clear_browse").size() == 2);
        assertEquals(1, ((Number) server.lastBody("v2/share/clear_browse").get("type")).intValue());
        assertEquals(View.VISIBLE, history.findViewById(R.id.line_null).getVisibility());
    }

    @Test
    public void nu12_longPressDeletingTheLastItemShowsTheEmptyHistory() {
        JobSteps.user(server);
        add("news", "id", 81, "title", "Cloud news", "inputtime", "1700000000");
        add("browse", "id", "1", "userid", "7", "type", "1", "data_id", "81", "update_time", "1700000100");
        JobSteps.login();
        Activity history = launch(UserHistoryActivity.class);
        JobSteps.waitText(server, history, "Cloud news");

        // A long press on the row offers deletion directly, without entering edit mode first.
        longPress(findText(history, "Cloud news"));
        JobSteps.confirmDialog();
        waitUntil(() -> server.record("browse", "1") == null);
        assertEquals(View.VISIBLE, history.findViewById(R.id.line_null).getVisibility());
        // With no rows left, the title's right button is GONE as well.
        assertEquals(View.GONE, history.findViewById(R.id.base_title_right).getVisibility());
    }
}
