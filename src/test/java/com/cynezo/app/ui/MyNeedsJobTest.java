package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;

import org.junit.Test;

import java.util.Arrays;

/** UI10: my published needs, from the service tab's needs entry. */
public class MyNeedsJobTest extends AreaJobTest {

    @Test
    public void ui10_myNeedsAreListed() {
        add("my_request", "userid", "7", "code", 1, "time", "1700000000", "result", rec("items", Arrays.asList(
                rec("id", 51, "title", "Need a cloud backup", "content", "For 20 seats", "inputtime", "1699990000"),
                rec("id", 50, "title", "Need office chairs", "content", "Twelve", "inputtime", "1699900000"))));
        add("my_request", "userid", "9", "code", 1, "time", "1700000000", "result", rec("items", Arrays.asList(
                rec("id", 60, "title", "Someone else's need", "content", "-", "inputtime", "1699990000"))));
        Activity main = loginUser();
        Activity needs = launch(new Intent(main, NeedActivity.class), NeedActivity.class);
        ListView list = needs.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter().getCount() > 1);
        assertEquals("我的需求", ((TextView) needs.findViewById(R.id.tv_header_title)).getText().toString());
        assertEquals("Need a cloud backup", title(list, 0));
        assertEquals("Need office chairs", title(list, 1));
    }

    private static String title(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_demand_title)).getText().toString();
    }
}
