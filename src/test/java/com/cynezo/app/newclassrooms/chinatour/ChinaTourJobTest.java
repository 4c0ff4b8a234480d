package com.cynezo.app.newclassrooms.chinatour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.NewsBrowserActivity;

import org.junit.Test;

import java.util.Arrays;

/** NC25: a "China tour" event series (a recommended activity) shows its city and articles; I collect it. */
public class ChinaTourJobTest extends NcTestBase {

    @Test
    public void nc25_tourShowsItsCityAndArticlesAndIsCollected() {
        member();
        add("china_tour_main", "id", "15", "collection_res", 0,
                "category", Arrays.asList(rec("catname", "Hangzhou", "category_name", "Hangzhou", "action_new", "11/01", "image", "")),
                "action_all", Arrays.asList(rec("catid", "15", "catname", "Hangzhou")),
                "new_data", Arrays.asList(rec("id", "101", "title", "Hangzhou meetup recap", "url", "http://news.example/101",
                        "is_collect", "0", "thumb", "", "description", "", "inputtime", "1700000000")));
        Intent intent = new Intent(context(), ChinaTourMainActivity.class);
        intent.putExtra("id", "15");
        // on a phone the first layout (which creates the tab pages) comes long before the server's answer:
        // the server answers only once the screen is up
        org.robolectric.android.controller.ActivityController<ChinaTourMainActivity> controller =
                org.robolectric.Robolectric.buildActivity(ChinaTourMainActivity.class, intent);
        synchronized (server) {
            controller.setup();
        }
        Activity tour = controller.get();
        settle();
        TextView city = (TextView) tour.findViewById(R.id.head_title);
        waitUntil(() -> "Hangzhou".contentEquals(city.getText()));

        later(500);
        RecyclerView articles = views(tour.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(list -> list.getId() == R.id.fragment_recyclerview).findFirst().get();
        tap(waitForRow(articles, "Hangzhou meetup recap").findViewById(R.id.ll_circle));
        Intent article = shadowOf(tour).getNextStartedActivity();
        assertEquals(NewsBrowserActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("101", article.getStringExtra("id"));

        click(tour, R.id.btn_mark);
        waitUntil(() -> server.records("collect").size() == 1);
        assertEquals("15", server.records("collect").get(0).get("activity_id"));
    }
}
