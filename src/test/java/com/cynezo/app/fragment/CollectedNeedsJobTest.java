package com.cynezo.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.NewCooletions;
import com.cynezo.app.other.NewProductBroActivity;

import org.junit.Test;

/** MI16: the needs I collected (from My collections), and opening one. */
public class CollectedNeedsJobTest extends MiscTestBase {

    private Activity collectedNeeds() {
        // as MyCollectionActivity opens the collected needs
        Intent intent = new Intent(context(), NewCooletions.class);
        intent.putExtra("id", "4");
        Activity screen = launch(intent, NewCooletions.class);
        waitUntil(() -> server.lastBody("newcont/coll_demand_list") != null);
        settle();
        return screen;
    }

    @Test
    public void mi16_openACollectedNeed() {
        loggedIn(101);
        add("coll_demand", "userid", "101", "demandid", "7", "title", "Need a CRM", "content", "For 50 people",
                "nickname", "Sun", "avatar", "", "groupid", "1", "gs", "ACME", "zy", "CIO", "likenum", "2",
                "is_collect", "1", "inputtime", "1700000000", "type_name", "Software");
        add("coll_demand", "userid", "102", "demandid", "8", "title", "Not mine", "content", "x", "inputtime", "1700000000");
        Activity screen = collectedNeeds();
        assertEquals(1, views(screen, R.id.demand_title).size());
        TextView title = (TextView) views(screen, R.id.demand_title).get(0);
        assertEquals("Need a CRM", title.getText().toString());
        tap(title);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewProductBroActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Need a CRM", opened.getStringExtra("title"));
    }

    @Test
    public void noCollectedNeedsShowsTheHint() {
        loggedIn(103);
        Activity screen = collectedNeeds();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.none_msg).getVisibility());
    }
}
