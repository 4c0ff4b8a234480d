/*
 * Searches for a keyword on NeedSearchActivity and checks three things. Each of its two tabs,
 * suppliers and needs, must list the one matching record. The keyword must reach the server.
 * Tapping a supplier must open ProductBrowserActivity with that supplier's id.
 */
package com.cynezo.app.advance.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.advance.fragment.NeedSearchFragment;
import com.cynezo.app.advance.fragment.SuppliersFragment;
import com.cynezo.app.ui.AreaJobTest;
import com.cynezo.app.ui.ProductBrowserActivity;

import org.junit.Test;

/** UI9: search suppliers and needs by keyword from the service tab's search. */
public class NeedSearchJobTest extends AreaJobTest {

    /**
     * Both tabs hold their list under the same view id, pro_lv, so the tab is found by fragment
     * class. If no fragment of that class is attached, the test fails with the tab's name.
     */
    private static RecyclerView results(NeedSearchActivity search, Class<? extends Fragment> tab) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.pro_lv);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void ui9_keywordFindsSuppliersAndNeeds() {
        // "loud" is a substring of "Cloud hosting" and "Need a cloud backup" but not of "Office
        // chairs", so exactly one supplier and one need should match.
        add("supplier", "id", 41, "title", "Cloud hosting", "description", "Racks and backups", "url", "http://supply.example/41.html");
        add("supplier", "id", 42, "title", "Office chairs", "url", "http://supply.example/42.html");
        add("demand", "id", 51, "title", "Need a cloud backup", "content", "For 20 seats", "inputtime", "1700000000", "is_cmy", "0",
                "user", rec("userid", "9", "nickname", "Wang"));
        loginUser();
        NeedSearchActivity search = launch(NeedSearchActivity.class);
        ((EditText) search.findViewById(R.id.input_search)).setText("loud");
        click(search, R.id.txt_search);
        RecyclerView suppliers = results(search, SuppliersFragment.class);
        RecyclerView needs = results(search, NeedSearchFragment.class);
        waitUntil(() -> suppliers.getAdapter() != null && suppliers.getAdapter().getItemCount() == 1
                && needs.getAdapter().getItemCount() == 1);
        assertEquals("loud", server.lastBody("newcont/search_need").get("keywords"));

        tap(row(suppliers, 0).findViewById(R.id.ll_need));
        // Lets the click's handlers run before the started intent is read.
        settle();
        Intent product = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductBrowserActivity.class.getName(), product.getComponent().getClassName());
        // The supplier's numeric id arrives as the string extra "41".
        assertEquals("41", product.getStringExtra("id"));
    }
}
