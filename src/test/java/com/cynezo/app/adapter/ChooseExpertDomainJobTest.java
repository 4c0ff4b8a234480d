/*
 * Drives the pick-experts flow end to end: a logged-in user, three tags and three expert sections
 * seeded on the server, then the domain grid opened in "ask" mode. After two picks, the intent it
 * starts must carry the picked positions and the edit type. Launching the expert list from that
 * same intent must then show only the two picked sections.
 */
package com.cynezo.app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.ui.ExpertListActivity;
import com.cynezo.app.ui.SelectExpertDomainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** MI35: choosing whom to ask: pick two of three expert domains, then see the experts of those two only. */
public class ChooseExpertDomainJobTest extends MiscTestBase {

    @Test
    public void mi35_pickTwoDomainsAndListTheirExperts() {
        loggedIn(291);
        add("android_tag", "tagName", "Cloud", "android_thumb", "");
        add("android_tag", "tagName", "Security", "android_thumb", "");
        add("android_tag", "tagName", "Data", "android_thumb", "");
        // Each section gets one expert, whose userid is "1" followed by the section id, so "11",
        // "12" and "13".
        for (Object[] section : new Object[][]{{1, "Cloud", "Wang"}, {2, "Security", "Sun"}, {3, "Data", "Zhou"}}) {
            add("expert_section", "id", section[0], "tag_name", section[1], "users", Arrays.asList(
                    rec("userid", "1" + section[0], "nickname", section[2], "gs", "Acme", "zy", "CTO", "avatar", "")));
        }
        // as the ask-question screen opens it (SelectExpertDomainActivity.getIn)
        Intent intent = new Intent(context(), SelectExpertDomainActivity.class);
        intent.putExtra("editType", "ask");
        Activity domains = launch(intent, SelectExpertDomainActivity.class);
        // Settling only after the tag request has reached the server ensures the grid is built
        // from the response rather than left empty.
        waitUntil(() -> server.lastBody("user/expert/get_android_tag") != null);
        settle();
        RecyclerView grid = (RecyclerView) domains.findViewById(R.id.rl_select_expert_domain);
        // Three tags give four grid items, so adapter positions run from 0 to 3.
        assertEquals(4, grid.getAdapter().getItemCount());
        View button = domains.findViewById(R.id.btn_select_expert_domain);
        // The confirm button stays disabled until enough domains are picked.
        assertFalse(button.isEnabled());

        tap(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.real_item_select_expert_area));
        settle();
        tap(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.real_item_select_expert_area));
        settle();
        assertTrue(button.isEnabled());
        tap(button);
        // getNextStartedActivity removes the intent from the shadow's queue, so it can only be
        // read once here.
        Intent experts = shadowOf(domains).getNextStartedActivity();
        assertEquals(ExpertListActivity.class.getName(), experts.getComponent().getClassName());
        // The extra holds the adapter positions that were tapped, 1 and 2, in tap order.
        assertEquals(new ArrayList<>(Arrays.asList(1, 2)), experts.getIntegerArrayListExtra("expertPos"));
        assertEquals("ask", experts.getStringExtra("editType"));

        // Relaunching from the captured intent hands the list the same extras the grid sent.
        Activity list = launch(experts, ExpertListActivity.class);
        RecyclerView found = (RecyclerView) list.findViewById(R.id.rl_select_expert_domain_list);
        waitUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        assertEquals(4, found.getAdapter().getItemCount()); // two domains, each with its title and expert
    }
}
