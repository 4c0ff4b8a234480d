/*
 * Seeds a college page with one CIO item and empty BBS and BDR lists, a school page with empty
 * sections, and a full college list of two CIO items, no BBS items and one BDR item. As a guest on
 * the home tab's SchoolActivityFragment, the test taps the first CIO row and checks that it starts
 * NewWebMeshActivity with that item's url. It then follows the "all" link into
 * NewAllCellogActivity and checks that the list and the two buttons match the seeded counts.
 */
package com.cynezo.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newnet.activity.NewAllCellogActivity;
import com.cynezo.app.newxiaohui.NewWebMeshActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** MI11: the college section of the home tab: college items and their pages, the full college lists. */
public class CollegeJobTest extends MiscTestBase {

    /**
     * Builds a college record of typeid "3" in which only the title and url vary, so rows can be
     * found by title and the opened page checked by url.
     */
    private static Object item(String title, String url) {
        return rec("typeid", "3", "title", title, "thumb", "", "url", url, "description", "d", "reg_link", "",
                "sk_address", "Beijing", "kx_time", "1700000000");
    }

    @Test
    public void mi11_openACollegeItemAndTheFullLists() {
        add("college_page", "cio_reg", Arrays.asList(item("CIO class 12", "http://college.example/cio12")),
                "bbs_reg", Collections.emptyList(), "bdr_reg", Collections.emptyList());
        add("school_page", "dynamic", Collections.emptyList(), "recruit", Collections.emptyList(),
                "cio_style", Collections.emptyList());
        add("college_list_page", "cio_reg", rec("img", "", "list", Arrays.asList(item("CIO class 12", "http://college.example/cio12"),
                item("CIO class 11", "http://college.example/cio11"))),
                "bbs_reg", rec("img", "", "list", Collections.emptyList()),
                "bdr_reg", rec("img", "", "list", Arrays.asList(item("BDR 3", "http://college.example/bdr3"))));
        Activity main = guestMain();
        SchoolActivityFragment college = homePage(main, SchoolActivityFragment.class);
        // The fragment's data comes from the school/school/new_college request, so the test waits
        // for that body and settles before it looks for the row's text.
        waitUntil(() -> server.lastBody("school/school/new_college") != null);
        settle();
        View title = findText(college.getView(), "CIO class 12");
        assertTrue(title != null);
        tap(views(college.getView(), R.id.relative_cio).get(0));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(NewWebMeshActivity.class.getName(), page.getComponent().getClassName());
        // The url extra equals the seeded item's url, which shows that the row passes its own
        // record's link on.
        assertEquals("http://college.example/cio12", page.getStringExtra("url"));

        tap(college.getView().findViewById(R.id.tv_new_all_cellog));
        Activity all = follow(main);
        assertTrue(all instanceof NewAllCellogActivity);
        waitUntil(() -> server.lastBody("school/school/new_college_list") != null);
        settle();
        // Two rows, matching the two items seeded under cio_reg in college_list_page.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) all.findViewById(R.id.rl_all)).getAdapter().getItemCount());
        // The test expects the BDR button to be visible because its list holds one item, and the
        // BBS button to be gone because its list is empty.
        assertEquals(View.VISIBLE, all.findViewById(R.id.bt_bdr).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.bt_bbs).getVisibility());
    }
}
