/*
 * Seeds two demands by the same author and one comment on each, plus one collection of demand 41
 * by user 10, then opens demand 41's page. It checks that only 41's comment shows, that a posted
 * comment is sent with the right news_id, column and text, and then collects and un-collects the
 * demand. The page is launched again between those two taps, so the collected state and count are
 * read afresh from the server.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** O6: a demand's page shows it and its comments, takes my comment, and is collected and un-collected. */
public class DemandPageJobTest extends AppTestBase {

    @Test
    public void o6_demandShowsWithCommentsAndTakesMine() {
        JobSteps.user(server);
        add("demand", "id", "41", "userid", "9", "title", "Need an ERP audit", "content", "Two weeks, on site", "avatar", "",
                "inputtime", "1700000000", "picturearr", Arrays.asList(),
                "user", rec("userid", "9", "nickname", "Zhao", "groupid", "1", "gs", "ACME", "zy", "CIO"));
        add("demand", "id", "42", "userid", "9", "title", "Another need", "content", "-",
                "inputtime", "1700000000", "picturearr", Arrays.asList(), "user", rec("userid", "9", "nickname", "Zhao"));
        // The comment on demand 42 is seeded so the page for 41 can be shown to leave it out.
        add("comment", "id", 1, "news_id", "41", "column", "3", "userid", 10, "content", "We can help",
                "create_at", 1700000000L, "user", rec("userid", 10, "nickname", "Qian"));
        add("comment", "id", 2, "news_id", "42", "column", "3", "userid", 10, "content", "Not about this one",
                "create_at", 1700000000L, "user", rec("userid", 10, "nickname", "Qian"));
        // This existing collection by another user is why the count starts at 1 and why one record
        // remains after un-collecting.
        add("cellection", "parent_id", "41", "userid", "10");
        JobSteps.login();
        Intent intent = new Intent(context(), NewProductBroActivity.class);
        intent.putExtra("id", "41");
        final Activity page = launch(intent, NewProductBroActivity.class);
        JobSteps.waitText(server, page, "Need an ERP audit");
        JobSteps.comment(server, page, "We can help", "When do you start?");
        assertEquals("41", server.lastBody("news/news/add_news_comment").get("news_id"));
        // The column sent matches the "3" of the seeded comments.
        assertEquals("3", server.lastBody("news/news/add_news_comment").get("column"));
        assertEquals("When do you start?", server.lastBody("news/news/add_news_comment").get("content"));
        org.junit.Assert.assertNull(findText(page.getWindow().getDecorView(), "Not about this one"));

        // collect it: opened again, the page shows it collected, by two now; then take it back: the other's stays
        assertEquals("收藏 : 1", ((TextView) page.findViewById(R.id.bro_like)).getText().toString());
        click(page, R.id.rl_cell);
        // One seeded collection plus the new one makes 2.
        waitUntil(() -> server.records("cellection").size() == 2);
        // A fresh launch makes the page load the collected state and count from the server instead
        // of keeping its own.
        final Activity again = launch(intent, NewProductBroActivity.class);
        JobSteps.waitText(server, again, "Need an ERP audit");
        assertEquals("收藏 : 2", ((TextView) again.findViewById(R.id.bro_like)).getText().toString());
        assertEquals(R.drawable.collect_on, image((ImageView) again.findViewById(R.id.iv_cell)));
        click(again, R.id.rl_cell);
        // The second tap un-collects; the toast is the signal that the request has finished.
        waitUntil(() -> "取消收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.records("cellection").size());
        // The record left is user 10's, so un-collecting removed only the logged-in user's
        // collection.
        assertEquals("10", server.records("cellection").get(0).get("userid"));
    }
}
