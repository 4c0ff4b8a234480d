/*
 * Checks two guard rules. The course search sends no request for an empty keyword and shows its
 * empty view when nothing matches. The history's edit mode sends only the selected record ids for
 * deletion and removes only that row from the screen.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Course search refuses an empty keyword and shows its empty view; history deletes only what is selected. */
public class SearchAndHistoryRulesTest extends AppTestBase {

    @Test
    public void searchRefusesAnEmptyKeywordAndShowsWhenNothingMatches() {
        add("course", "course_id", "11", "course_name", "Cloud basics", "price", "99", "course_type", "0");
        final Activity search = launch(NetSearchActivity.class);
        click(search, R.id.seach);
        // The toast comes from the click alone: a null lastBody shows that no course_search
        // request was made.
        assertEquals("请至少输入一个字", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("newcont/course_search"));

        ((EditText) search.findViewById(R.id.edit_content)).setText("Quantum");
        click(search, R.id.seach);
        waitUntil(() -> search.findViewById(R.id.line_null).getVisibility() == View.VISIBLE);
        // The seeded course does not match the keyword, so its title must not be on screen while
        // the empty view shows.
        assertNull(AppTestBase.findText(search, "Cloud basics"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void historyDeletesOnlyTheSelectedRecords() {
        JobSteps.user(server);
        add("browse", "id", "1", "userid", "7", "type", "1", "data_id", "81", "update_time", "1700000100",
                "info", rec("title", "Cloud news", "browse_desc", "-"));
        add("browse", "id", "2", "userid", "7", "type", "1", "data_id", "82", "update_time", "1700000200",
                "info", rec("title", "Budget news", "browse_desc", "-"));
        JobSteps.login();
        final Activity history = launch(UserHistoryActivity.class);
        JobSteps.waitText(server, history, "Cloud news");

        // The title's right button enters selection mode; the counter text with (1) confirms that
        // one row was picked before deleting.
        click(history, R.id.base_title_right);
        JobSteps.clickText(history, "Cloud news");
        assertNotNull(AppTestBase.findText(history, "删除(1)"));
        click(history, R.id.tv_delete);
        JobSteps.confirmDialog();
        waitUntil(() -> server.lastBody("v2/share/clear_browse") != null);
        Map<String, Object> sent = server.lastBody("v2/share/clear_browse");
        // type 2 with id_arr carries the chosen ids, whereas clearing everything sends type 1 (see
        // UserHistoryJobTest); Cloud news is browse record 1, so the list is exactly ["1"].
        assertEquals(2, ((Number) sent.get("type")).intValue());
        assertEquals(Arrays.asList("1"), (List<Object>) sent.get("id_arr"));
        assertNull(AppTestBase.findText(history, "Cloud news"));
        // The unselected record stays on screen.
        assertNotNull(AppTestBase.findText(history, "Budget news"));
    }
}
