package com.cynezo.app.origanzition.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.origanzition.activity.MyOrgMainActivity;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** UI26: the organisation square: read the posts of my organisations and like one. */
public class SquareJobTest extends AreaJobTest {

    @Test
    public void ui26_squareShowsPostsAndALikeIsSent() {
        add("square", "org_list", Arrays.asList(rec("org_id", "201", "title", "Cloud Alliance", "image", "")));
        add("dynamic", "id", "301", "type", "1", "org_id", "201", "org_title", "Cloud Alliance",
                "userid", "9", "nickname", "Wang", "avatar", "", "title", "Meetup on Friday", "add_time", "1700000000",
                "data_url", Collections.emptyList(), "is_fabulous", "0", "fabulous_list", Collections.emptyList(),
                "comment_list", Collections.emptyList());
        loginUser();
        Activity orgs = launch(MyOrgMainActivity.class);
        click(orgs, R.id.layout_square_content);
        RecyclerView posts = orgs.findViewById(R.id.rv);
        waitUntil(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);
        assertEquals("Meetup on Friday", ((TextView) row(posts, 1).findViewById(R.id.title_tv)).getText().toString());

        // the user pushes the square's header up (it collapses into the toolbar) to read the post
        ((AppBarLayout) orgs.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        tap(row(posts, 1).findViewById(R.id.praiserl));
        waitUntil(() -> server.lastBody("org/dynamic/zan") != null);
        Map<String, Object> sent = server.lastBody("org/dynamic/zan");
        assertEquals("301", sent.get("id"));
        assertEquals("1", sent.get("type"));
    }
}
