/*
 * Seeds three my_request rows, two for user 7 and one for user 9, opens NeedActivity directly, and
 * checks the header, the order of the rows and that the list is fetched only once.
 */
package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;

import org.junit.Test;

/** UI10: my published needs (ui.NeedActivity, which nothing in the app starts). */
public class MyNeedsJobTest extends AreaJobTest {

    @Test
    public void ui10_myNeedsAreListed() {
        add("my_request", "id", 50, "userid", "7", "title", "Need office chairs", "content", "Twelve", "inputtime", "1699900000");
        add("my_request", "id", 51, "userid", "7", "title", "Need a cloud backup", "content", "For 20 seats", "inputtime", "1699990000");
        add("my_request", "id", 60, "userid", "9", "title", "Someone else's need", "content", "-", "inputtime", "1699990000");
        Activity main = loginUser();
        Activity needs = launch(new Intent(main, NeedActivity.class), NeedActivity.class);
        ListView list = needs.findViewById(R.id.listView);
        // More than one child is awaited so both of user 7's rows have views that title can read.
        waitUntil(() -> list.getAdapter().getCount() > 1 && list.getChildCount() > 1);
        assertEquals("我的需求", ((TextView) needs.findViewById(R.id.tv_header_title)).getText().toString());
        // Newest first: inputtime 1699990000 comes before 1699900000.
        assertEquals("Need a cloud backup", title(list, 0));
        assertEquals("Need office chairs", title(list, 1));
        // one page, shown once (the list's footer asks for no second page)
        settle();
        // After settle, a single request proves no second page was asked for.
        assertEquals(1, server.bodies("v2/share/get_my_request_list_json_my").size());
        assertEquals(3, list.getAdapter().getCount());
    }

    /**
     * Reads the demand title from the child view at a position, so it works only for rows
     * currently laid out.
     */
    private static String title(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_demand_title)).getText().toString();
    }
}
