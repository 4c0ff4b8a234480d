/*
 * Robolectric journey test across an exhibition's screens, down to one booth. It seeds the booth
 * (exhibition_company), the exhibition (government), three category records of which two belong to
 * exhibition 51, and two companies in category 4. It then walks through the exhibition home, the
 * category list, category Networks, company ACME Cloud and its booth. On the booth it posts a
 * comment, checks that it shows and what was sent, and asks two people for cards. It then checks
 * that their buttons turn to the waiting image, also on a fresh launch of the booth. exchangeCards
 * opens the card panel, and exchange finds a person's button through ExhibitionCardJobTest's row
 * lookup.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** NU7: an exhibition's exhibitor categories, a category's company, its booth with its comments, a comment of mine, and cards asked of its people. */
public class ExhibitionBoothJobTest extends AppTestBase {

    @Test
    public void nu7_boothShowsTheCompanyTakesACommentAndCardRequests() {
        JobSteps.user(server);
        // cs_record holds the two people, Qian and Wu, whose cards the test asks for; both start
        // with apply_status 0.
        add("exhibition_company", "id", "61", "ex_id", "51", "type", "1", "is_cs", "0", "is_xz", "0", "cs_num", "0",
                "member_info", rec("is_submit", "1"),
                "company_info", rec("company_id", "61", "name", "ACME Cloud", "description", "Clouds for factories",
                        "video", ""),
                "comment_info", Arrays.asList(rec("id", "1", "userid", "9", "nickname", "Zhao",
                        "content", "Nice booth", "reply_num", "0", "reply", Arrays.asList())),
                "people_info", Arrays.asList(), "product_info", Arrays.asList(), "recruit_info", Arrays.asList(),
                "ppt_info", Arrays.asList(), "cs_record", Arrays.asList(
                        rec("userid", "11", "nickname", "Qian", "avatar", "", "apply_status", "0"),
                        rec("userid", "12", "nickname", "Wu", "avatar", "", "apply_status", "0")));
        // The exhibition home lists category IT services with ACME Cloud; the test waits for that
        // name before opening the categories.
        add("government", "id", "51", "title", "Cloud Expo", "type", "1", "is_have_wq", "0", "yh_data", "2",
                "live", rec("live_id", "5", "title", "Digital factories", "live_url", "http://live.example/51.m3u8",
                        "live_time", "1700000000", "guest", Arrays.asList(), "agenda", Arrays.asList()),
                "list", Arrays.asList(rec("type_name", "IT services",
                        "company", Arrays.asList(rec("company_id", "61", "name", "ACME Cloud")))),
                "partner", Arrays.asList(), "member_info", rec("is_submit", "1"));
        add("type", "id", "3", "ex_id", "51", "type_name", "Cloud services");
        add("type", "id", "4", "ex_id", "51", "type_name", "Networks");
        // Category 5 belongs to exhibition 52, so the category list of 51 must hold only the other
        // two.
        add("type", "id", "5", "ex_id", "52", "type_name", "Printers");
        add("company_ist", "ex_id", "51", "type_id", "4", "company_id", "61", "name", "ACME Cloud",
                "description", "Clouds for factories", "logo", "");
        // Two companies in category 4, so the Networks company list must show two rows.
        add("company_ist", "ex_id", "51", "type_id", "4", "company_id", "62", "name", "Beta Links",
                "description", "Fibre", "logo", "");
        JobSteps.login();
        // the exhibition's home: the exhibitors' group title pinned above the list carries the way to the categories
        Activity expo = launch(ExhibitionJobTest.goInto(context(), "51"), ExhibitionActivity.class);
        JobSteps.waitText(server, expo, "ACME Cloud");
        showFrame(expo);
        click(expo, R.id.iv_classify);
        Activity types = follow(expo);
        android.support.v7.widget.RecyclerView typeList = types.findViewById(R.id.base_recycler_view);
        // The list fills after its request returns, so the test waits for a first row and settles
        // before checking that there are exactly two.
        waitUntil(() -> count(typeList) > 0);
        settle();
        assertEquals(2, count(typeList));
        assertRowsShown(typeList, 2);
        JobSteps.clickText(types, "Networks");
        Activity companies = follow(types);
        // The category id travels as a string extra: 4 for Networks.
        assertEquals("4", companies.getIntent().getStringExtra("type_id"));
        JobSteps.waitText(server, companies, "ACME Cloud");
        assertRowsShown(companies.findViewById(R.id.base_recycler_view), 2);
        JobSteps.clickText(companies, "ACME Cloud");
        final Activity booth = follow(companies);
        JobSteps.waitText(server, booth, "欢迎进入ACME Cloud服务展位");
        // the comments are the last section: scroll down to them
        ((android.support.v7.widget.RecyclerView) booth.findViewById(R.id.recyclerview)).scrollToPosition(4);
        JobSteps.waitText(server, booth, "Nice booth");

        ((EditText) booth.findViewById(R.id.et_common)).setText("When is the demo?");
        click(booth, R.id.tv_send);
        // The sent comment must appear on the booth next to the seeded one.
        JobSteps.waitText(server, booth, "When is the demo?");
        assertEquals("61", server.lastBody("v2/Government/add_comment").get("company_id"));
        // max_id matches id 1, the only seeded comment.
        assertEquals("1", server.lastBody("v2/Government/add_comment").get("max_id"));

        // the booth's people: cards asked of two, which they show asked, also on opening the booth again
        exchangeCards(booth);
        tap(exchange(booth, "Qian"));
        waitUntil(() -> image(exchange(booth, "Qian")) == R.drawable.change_wait);
        tap(exchange(booth, "Wu"));
        waitUntil(() -> image(exchange(booth, "Wu")) == R.drawable.change_wait);
        // Both requests go to apply_card; the last body carries the booth's company id 61.
        assertEquals("61", server.lastBody("v2/Government/apply_card").get("company_id"));
        // A new launch from the same intent builds a fresh booth screen, so the waiting images
        // must come from the reloaded data, not from the first screen's views.
        Activity again = launch(booth.getIntent(), booth.getClass());
        JobSteps.waitText(server, again, "欢迎进入ACME Cloud服务展位");
        exchangeCards(again);
        assertEquals(R.drawable.change_wait, image(exchange(again, "Qian")));
        assertEquals(R.drawable.change_wait, image(exchange(again, "Wu")));
    }

    /** The booth's card panel, from its header's exchange row. */
    private static void exchangeCards(Activity booth) {
        android.support.v7.widget.RecyclerView content = booth.findViewById(R.id.recyclerview);
        // The exchange row sits in the list's header, so the list is scrolled to the top and
        // settled before the row is clicked.
        content.scrollToPosition(0);
        settle();
        click(booth, R.id.ll_exchange);
        // The click must open the card panel, or the exchange buttons looked up next would not be
        // there.
        assertEquals(android.view.View.VISIBLE, booth.findViewById(R.id.ll_change_card).getVisibility());
    }

    /** The exchange button of the person's row in the booth's card panel. */
    private static android.widget.ImageView exchange(Activity booth, String name) {
        // Finds, within the card panel's list, the row that shows the name and returns that row's
        // iv_change image.
        return ExhibitionCardJobTest.exchangeButton(booth.findViewById(R.id.recyclerview_card), R.id.iv_change, name);
    }
}
