/*
 * Three tests of the China tour screen, each backed by china_tour_main records seeded before
 * launch. The first reaches the tour from a home feed item, checks its city, its files tab and one
 * article, and collects it. The second seeds a second tour with another id. It checks that every
 * tour request, including the file page's delayed refresh, asks for tour 15 and that only tour
 * 15's file shows. The third checks that a tour with one category shows its city and that
 * confirming the date picker shows that category's date.
 */
package com.cynezo.app.newclassrooms.chinatour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.NewsBrowserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** NC25: a "China tour" event series, opened from the home feed, shows its city, files and articles; I collect it. */
public class ChinaTourJobTest extends NcTestBase {

    @Test
    public void nc25_tourFromTheHomeFeedShowsItsCityFilesAndArticlesAndIsCollected() {
        // One content item of recommend_type 4 with catid 15, which matches the tour record with
        // id 15 seeded next.
        add("recommend_page", "select_sf", "1", "integral_complete_recommend", "", "recommend_carousel", Collections.emptyList(),
                "content_data", Arrays.asList(rec("recommend_type", "4", "id", "4001", "catid", "15", "title", "Tour",
                        "active_type", "0", "is_collect", 0, "thumb", "")));
        add("china_tour_main", "id", "15", "collection_res", 0,
                "category", Arrays.asList(rec("catname", "Hangzhou", "category_name", "Hangzhou", "action_new", "11/01", "image", "")),
                "action_all", Arrays.asList(rec("catid", "15", "catname", "Hangzhou")),
                "new_data", Arrays.asList(rec("id", "101", "title", "Hangzhou meetup recap", "url", "http://news.example/101",
                        "is_collect", "0", "thumb", "", "description", "", "inputtime", "1700000000")),
                "file_data", Arrays.asList(rec("id", "7", "file_name", "Agenda.pdf", "file_url", "http://files.example/a.pdf",
                        "file_size", "1024", "user_name", "Li", "date", "1700000000")));
        Activity main = member();
        RecommendFragment feed = MiscTestBase.homePage(main, RecommendFragment.class);
        // Waits for the feed's request and lets its answer settle before row 1 is tapped.
        waitUntil(() -> server.lastBody("user/expert/recommend_bean") != null);
        settle();
        tap(row((RecyclerView) feed.getView().findViewById(R.id.recycel_lv), 1));
        Activity tour = follow(main);
        TextView city = (TextView) tour.findViewById(R.id.head_title);
        waitUntil(() -> "Hangzhou".contentEquals(city.getText()));
        // Tab 1 is the files tab, where Agenda.pdf shows.
        tap(((TabLayout) tour.findViewById(R.id.tab_layout)).getTabAt(1).view);
        waitForText(tour, "Agenda.pdf");

        // Lets delayed work run before the articles list is picked out from all RecyclerViews by
        // its id.
        later(500);
        RecyclerView articles = views(tour.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(list -> list.getId() == R.id.fragment_recyclerview).findFirst().get();
        // The tap goes to ll_circle inside the row, which starts the article browser with the
        // article's id, 101.
        tap(waitForRow(articles, "Hangzhou meetup recap").findViewById(R.id.ll_circle));
        Intent article = shadowOf(tour).getNextStartedActivity();
        assertEquals(NewsBrowserActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("101", article.getStringExtra("id"));

        click(tour, R.id.btn_mark);
        // The mark button stores one collect record, whose activity_id is the tour id 15.
        waitUntil(() -> server.records("collect").size() == 1);
        assertEquals("15", server.records("collect").get(0).get("activity_id"));
    }

    @Test
    public void nc25_theFilePageKeepsTheTourFilesAfterItsOwnRefresh() {
        member();
        // A second tour, 16, with its own file: a request for 16 could bring Suzhou.pdf onto this
        // screen.
        add("china_tour_main", "id", "16", "collection_res", 0,
                "category", Arrays.asList(rec("catname", "Suzhou", "category_name", "Suzhou", "action_new", "12/01", "image", "")),
                "action_all", Collections.emptyList(), "new_data", Collections.emptyList(),
                "file_data", Arrays.asList(rec("id", "8", "file_name", "Suzhou.pdf", "file_url", "http://files.example/s.pdf",
                        "file_size", "2048", "user_name", "Wu", "date", "1700000000")));
        add("china_tour_main", "id", "15", "collection_res", 0,
                "category", Arrays.asList(rec("catname", "Hangzhou", "category_name", "Hangzhou", "action_new", "11/01", "image", "")),
                "action_all", Collections.emptyList(), "new_data", Collections.emptyList(),
                "file_data", Arrays.asList(rec("id", "7", "file_name", "Agenda.pdf", "file_url", "http://files.example/a.pdf",
                        "file_size", "1024", "user_name", "Li", "date", "1700000000")));
        Activity tour = launch(new Intent(context(), ChinaTourMainActivity.class).putExtra("id", "15"), ChinaTourMainActivity.class);
        tap(((TabLayout) tour.findViewById(R.id.tab_layout)).getTabAt(1).view);

        // the screen's loads and the file page's own refresh, half a second after the page is made
        later(600);
        // Four bodies in all are counted after the delay, and each must ask for id 15.
        waitUntil(() -> server.bodies("info/info/china_tour_main").size() == 4);
        settle();
        for (Map<String, Object> sent : server.bodies("info/info/china_tour_main")) {
            assertEquals("15", sent.get("id"));
        }
        waitForText(tour, "Agenda.pdf");
        // Suzhou.pdf must not show: the refresh kept tour 15's files.
        assertNull(findText(tour, "Suzhou.pdf"));
    }

    @Test
    public void nc25_aTourWithNoOtherDatesShowsItsCityAndItsDatePickerConfirms() {
        member();
        // action_all, new_data and file_data are empty, so the category alone supplies the city
        // and the date 11/01.
        add("china_tour_main", "id", "15", "collection_res", 0,
                "category", Arrays.asList(rec("catname", "Hangzhou", "category_name", "Hangzhou", "action_new", "11/01", "image", "")),
                "action_all", Collections.emptyList(), "new_data", Collections.emptyList(), "file_data", Collections.emptyList());
        Activity tour = launch(new Intent(context(), ChinaTourMainActivity.class).putExtra("id", "15"), ChinaTourMainActivity.class);
        TextView city = (TextView) tour.findViewById(R.id.head_title);
        waitUntil(() -> "Hangzhou".contentEquals(city.getText()));

        click(tour, R.id.time_linear);
        // btnq confirms the picker; with one category, the date shown is its action_new, 11/01.
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.btnq));
        assertEquals("11/01", ((TextView) tour.findViewById(R.id.text_time)).getText().toString());
    }
}
