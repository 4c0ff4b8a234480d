/*
 * Two tests cover the service tab. The first seeds the home payload with one event card and four
 * latest demands, plus stored demands for the next page. It checks that the event card opens
 * MyCouponActivity and that the demand tile opens NeedActivity once the home data has been
 * requested. Scrolling to the end must then load the next page, counted from the last demand
 * shown. The second opens the tab with no network and checks that the refresh spinner is not left
 * running. The demand helper builds filler rows for the latest list.
 */
package com.cynezo.app.need;

import static com.cynezo.app.newservice.ServiceTestHelp.await;
import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.tab;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.MyCouponActivity;
import com.cynezo.app.need.activity.NeedActivity;

import org.junit.Test;

import java.util.Collections;

/**
 * SV14: the service tab shows the service home with the latest demands, the next page at the end of the list; its
 * demand tile opens the demands.
 */
public class MainNeedFramentTest extends AppTestBase {

    @Test
    public void sv14_serviceHomeShowsLatestDemandsAndOpensTheDemandChannel() {
        // Each key is a home section; only jx_hd (the event card) and zx_demand (the latest
        // demands, ending at id 51) carry items the test checks.
        add("main_need", "zj_hd", Collections.singletonList(rec("id", "1", "type", "4", "image", "http://img.example/b.png",
                        "title", "Spring fair", "url", "http://ads.example/fair")),
                "zx_dt", Collections.emptyList(), "hot_sup", Collections.emptyList(),
                "jx_hd", Collections.singletonList(rec("id", "7", "title", "Spring coupons", "introduce", "Ten off")),
                "jx_kc", Collections.emptyList(),
                "zx_demand", java.util.Arrays.asList(demand("55"), demand("54"), demand("53"), rec("id", "51", "title",
                        "Need an ERP consultant", "nickname", "Zhou", "content", "Six months, on site", "inputtime", "1700000000",
                        "type_name", "IT")));
        // the next page: the needs after the last one shown
        add("demand", "id", 52, "title", "Shown on the first page", "nickname", "Zhou", "content", "-",
                "inputtime", "1700000200", "type_name", "IT");
        // Its id is below the max_id of 51 that the first page ends on, so the next page should
        // bring it; demand 52, above that id, must not show.
        add("demand", "id", 50, "title", "Audit help wanted", "nickname", "Qian", "content", "One week",
                "inputtime", "1699990000", "type_name", "Finance");
        Activity main = logIn(server);
        tab(main, R.id.main_tab_service);
        // an event card of the page
        tap(waitForText(main, "Spring coupons"));
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // tile's start.
        assertEquals(MyCouponActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main, R.id.ll_demand);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NeedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.postedPaths().contains("newcont/main_need_infos"));

        // the latest demands further down, at the end of the list, and the next page after them
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.main_need_lv);
        // A scroll far past the content reaches the list's end, which is what asks for the next
        // page.
        list.scrollBy(0, 10000);
        waitForText(main, "Need an ERP consultant");
        waitForText(main, "Six months, on site");
        waitUntil(() -> server.lastBody("newcont/demand_list") != null);
        // max_id is the id of the last demand on the home page, 51, so the next page is counted
        // from there.
        assertEquals("51", server.lastBody("newcont/demand_list").get("max_id"));
        // The scroll is repeated until the next page's row is bound, since one scroll may not bind
        // the appended rows.
        await(() -> {
            list.scrollBy(0, 10000);
            return findText(main, "Audit help wanted") != null;
        });
        assertNull(findText(main, "Shown on the first page"));
    }

    @Test
    public void sv14_serviceHomeOpenedOfflineStopsItsSpinner() {
        Activity main = logIn(server);
        // With no active network reported, the tab opens offline.
        shadowOf((android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        tab(main, R.id.main_tab_service);
        settle();
        // Despite its id, this view is the SwipeRefreshLayout; it must still show and must not be
        // left refreshing.
        android.support.v4.widget.SwipeRefreshLayout refresh = main.findViewById(R.id.main_need_rv);
        assertTrue(refresh.isShown());
        assertFalse(refresh.isRefreshing());
    }

    /**
     * Every field but id and the title built from it is fixed, so rows differ only by id.
     */
    private static java.util.Map<String, Object> demand(String id) {
        return rec("id", id, "title", "Earlier need " + id, "nickname", "Sun", "content", "-", "inputtime", "1700000100",
                "type_name", "IT");
    }
}
