/*
 * Checks the collected-needs list reached from My collections, using MiscTestBase's loggedIn and
 * myCollections helpers. Needs are seeded by need and linked to users through cellection records;
 * only those collected by the logged-in user should show. The main test opens a need, checks the
 * collect count and icon on its page, takes the need back and reopens the list. Two smaller tests
 * launch the list directly, checking the empty hint and the tab title.
 */
package com.cynezo.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.NewCooletions;
import com.cynezo.app.other.NewProductBroActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/** MI16: the needs I collected (from My collections): opening one and taking it out of the collection. */
public class CollectedNeedsJobTest extends MiscTestBase {

    /**
     * Every need is posted by user 9 with the same content; only the id and title vary between
     * calls.
     */
    private void need(int id, String title) {
        add("demand", "id", id, "userid", "9", "title", title, "content", "For 50 people", "nickname", "Sun", "avatar", "",
                "groupid", "1", "gs", "ACME", "zy", "CIO", "inputtime", "1700000000", "type_name", "Software",
                "picturearr", Collections.emptyList(), "user", rec("userid", "9", "nickname", "Sun", "groupid", "1"));
    }

    /** The titles of the collected needs that the list shows, once it shows the number of them. */
    private static List<View> titles(Activity screen, int rows) {
        // Callers get the titles only once exactly that many rows are shown, so they never read a
        // list still loading.
        waitUntil(() -> views(screen, R.id.demand_title).size() == rows);
        return views(screen, R.id.demand_title);
    }

    @Test
    public void mi16_openACollectedNeedAndTakeItBack() {
        Activity main = loggedIn(101);
        need(7, "Need a CRM");
        need(8, "Need a data lake");
        need(9, "Not mine");
        // Users 101 and 102 each collect two needs. Need 7 is collected by both, and need 9 only
        // by 102, so user 101 sees needs 7 and 8 only.
        add("cellection", "parent_id", "7", "userid", "101");
        add("cellection", "parent_id", "8", "userid", "101");
        add("cellection", "parent_id", "7", "userid", "102");
        add("cellection", "parent_id", "9", "userid", "102");
        Activity screen = myCollections(main, R.id.linear_demand);
        List<View> shown = titles(screen, 2);
        // Need 8's collection was added after need 7's, and need 8 is listed first.
        assertEquals("Need a data lake", ((TextView) shown.get(0)).getText().toString());
        assertEquals("Need a CRM", ((TextView) shown.get(1)).getText().toString());

        // the need's page shows it collected, by two; taken back there, it leaves my collection
        tap(shown.get(1));
        Activity page = follow(screen);
        assertEquals(NewProductBroActivity.class, page.getClass());
        // "收藏 : 2" counts both users' collections of need 7. contentEquals compares the TextView's
        // CharSequence directly.
        waitUntil(() -> "收藏 : 2".contentEquals(((TextView) page.findViewById(R.id.bro_like)).getText()));
        assertEquals(R.drawable.collect_on, image((ImageView) page.findViewById(R.id.iv_cell)));
        // Taking it back removes only user 101's collection, so the count drops to 1, not 0.
        click(page, R.id.rl_cell);
        waitUntil(() -> "收藏 : 1".contentEquals(((TextView) page.findViewById(R.id.bro_like)).getText()));
        page.finish();
        // Reopening through myCollections reloads the list, which must now hold need 8 alone.
        List<View> left = titles(myCollections(main, R.id.linear_demand), 1);
        assertEquals("Need a data lake", ((TextView) left.get(0)).getText().toString());
    }

    @Test
    public void noCollectedNeedsShowsTheHint() {
        // User 103 has no cellection records, so the list request returns nothing.
        loggedIn(103);
        // as MyCollectionActivity opens the collected needs
        Intent intent = new Intent(context(), NewCooletions.class);
        intent.putExtra("id", "4");
        Activity screen = launch(intent, NewCooletions.class);
        waitUntil(() -> server.lastBody("newcont/coll_demand_list") != null);
        // Settling after the request lets the empty result reach the views before the hint's
        // visibility is read.
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.none_msg).getVisibility());
    }

    @Test
    public void theCollectedNeedsTabSaysNeeds() {
        loggedIn(104);
        // as MyCollectionActivity opens the collected needs
        Intent intent = new Intent(context(), NewCooletions.class);
        intent.putExtra("id", "4");
        Activity screen = launch(intent, NewCooletions.class);
        assertNotNull(findText(screen, "需求"));
        assertNull(findText(screen, "话题"));
    }
}
