/*
 * Drives the news search's all-results screen against the test server. Two search rows are seeded
 * and the screen is launched with a keyword. The test checks what was sent and what is listed,
 * then taps the one match to open its tour screen.
 */
package com.cynezo.app.newclassrooms.chinatour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

/** NC26: "all results" of a news search lists the activities named after the keyword; one opens its tour. */
public class NewSearchListJobTest extends NcTestBase {

    @Test
    public void nc26_searchResultsListMatchingActivitiesAndOpenOne() {
        member();
        // Only this row's name holds the keyword; the second row is the control that must not
        // appear.
        add("news_search", "catid", "15", "catname", "Cloud tour Hangzhou", "type", "2", "input_date", "1700000000",
                "new_count", "3", "file_count", "1", "image", "");
        add("news_search", "catid", "16", "catname", "Football night", "type", "2", "input_date", "1700000000",
                "new_count", "0", "file_count", "0", "image", "");
        Intent intent = new Intent(context(), NewSearchListActivity.class);
        intent.putExtra("keyword", "Cloud");
        Activity results = launch(intent, NewSearchListActivity.class);
        RecyclerView list = (RecyclerView) results.findViewById(R.id.common_lv);
        // A count of exactly one proves the non-matching row was left out, not just that something
        // loaded.
        waitUntil(() -> count(list) == 1);
        assertEquals("Cloud", server.lastBody("news/news/search_news_list").get("keyword"));

        tap(rowOf(list, "Cloud tour Hangzhou").findViewById(R.id.newsear_linear));
        Intent tour = shadowOf(results).getNextStartedActivity();
        assertEquals(ChinaTourMainActivity.class.getName(), tour.getComponent().getClassName());
        // The tour screen receives the tapped row's catid, 15, as its id extra.
        assertEquals("15", tour.getStringExtra("id"));
    }
}
