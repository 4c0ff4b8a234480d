/*
 * Checks the organisation square of MyOrgMainActivity, reading its posts through list rows and
 * checking each tap through the body the test server last received for that endpoint. Records
 * added before login seed the square's organisations, its posts and a comment. Each "opened again"
 * check goes through square(), which relaunches the screen, so it reads what the server now holds
 * rather than what a tap left in a row. The three tests cover a like and a comment with a search
 * that finds the post, deleting one's own comment, and a user with no organisation.
 */
package com.cynezo.app.origanzition.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.origanzition.activity.MyOrgMainActivity;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * UI26: the organisation square: like one post and comment on another; the square opened again shows the like with
 * my name and the comment, and a like taken back is gone; a post that the square's search finds opens on its own page.
 */
public class SquareJobTest extends AreaJobTest {

    @Test
    public void ui26_aLikeAndACommentShowOnTheSquareOpenedAgain() {
        // One organisation on the square; both posts below belong to it.
        add("square", "org_list", Arrays.asList(rec("org_id", "201", "title", "Cloud Alliance", "image", "")));
        // Two posts by Wang. The later add_time (302) is listed first: rows 1 and 2 hold 302 and
        // then 301.
        add("dynamic", "id", "301", "type", "1", "org_id", "201", "org_title", "Cloud Alliance",
                "userid", "9", "nickname", "Wang", "avatar", "", "title", "Meetup on Friday", "add_time", "1700000000",
                "data_url", Collections.emptyList());
        add("dynamic", "id", "302", "type", "1", "org_id", "201", "org_title", "Cloud Alliance",
                "userid", "9", "nickname", "Wang", "avatar", "", "title", "Slides are up", "add_time", "1700000100",
                "data_url", Collections.emptyList());
        loginUser();
        RecyclerView posts = square();
        assertEquals("Slides are up", ((TextView) row(posts, 1).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Meetup on Friday", ((TextView) row(posts, 2).findViewById(R.id.title_tv)).getText().toString());
        // A post without likes shows the label; after one like the same view shows the count "1".
        assertEquals("赞", ((TextView) row(posts, 2).findViewById(R.id.praise_tv)).getText().toString());

        // The like endpoint takes the post id and a type, "1" to like; taking it back later sends
        // "0" to the same endpoint.
        tap(row(posts, 2).findViewById(R.id.praiserl));
        waitUntil(() -> server.lastBody("org/dynamic/zan") != null);
        assertEquals("301", server.lastBody("org/dynamic/zan").get("id"));
        assertEquals("1", server.lastBody("org/dynamic/zan").get("type"));

        // a comment of blanks is refused; a written one is sent (the box takes one send in two seconds)
        tap(row(posts, 1).findViewById(R.id.comment_iv));
        // The comment screen is started from the activity hosting the list, which is why the
        // list's context is followed.
        Activity comment = follow((Activity) posts.getContext());
        EditText box = comment.findViewById(R.id.et_sendmessage);
        box.setText("   ");
        click(comment, R.id.btn_send);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("org/dynamic/org_comment"));
        // Waiting here puts the written send outside the two-second window of the refused one; the
        // same wait at 413 does this for the second comment.
        typing(2);
        box.setText("See you there");
        click(comment, R.id.btn_send);
        waitUntil(() -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));
        typing(2);
        tap(row(posts, 1).findViewById(R.id.comment_iv));
        Activity second = follow((Activity) posts.getContext());
        ((EditText) second.findViewById(R.id.et_sendmessage)).setText("Count me in");
        click(second, R.id.btn_send);
        // The second send is awaited by the screen closing, not by the toast, which could still
        // hold the first comment's text.
        waitUntil(second::isFinishing);

        // opened again: the like with my name on the meetup, my two comments under the slides
        RecyclerView again = square();
        View meetup = row(again, 2);
        // The meetup shows the like count and, in fabulous_ll, the liker's name.
        assertEquals("1", ((TextView) meetup.findViewById(R.id.praise_tv)).getText().toString());
        assertNotNull(findText(meetup.findViewById(R.id.fabulous_ll), "Li"));
        View slides = row(again, 1);
        assertEquals("2", ((TextView) slides.findViewById(R.id.comment_tv)).getText().toString());
        // Comments are listed as nickname, full-width colon, then content.
        assertNotNull(findText(slides.findViewById(R.id.discuss_rv), "Li：See you there"));
        // Both comments show at once, not just the first.
        assertRowsShown((RecyclerView) slides.findViewById(R.id.discuss_rv), 2);
        assertEquals("赞", ((TextView) slides.findViewById(R.id.praise_tv)).getText().toString());

        // the like taken back is gone from the square opened once more
        tap(row(again, 2).findViewById(R.id.praiserl));
        // Waiting for type "0" confirms the un-like reached the server before the square is
        // reopened.
        waitUntil(() -> "0".equals(server.lastBody("org/dynamic/zan").get("type")));
        settle();
        RecyclerView last = square();
        assertEquals("赞", ((TextView) row(last, 2).findViewById(R.id.praise_tv)).getText().toString());
        // With no likes left, the likers' row is hidden, not just emptied.
        assertEquals(View.GONE, row(last, 2).findViewById(R.id.fabulous_ll).getVisibility());

        // the square's search finds the slides, whose own page shows them with both my comments
        Activity orgs = launch(MyOrgMainActivity.class);
        click(orgs, R.id.layout_square_content);
        click(orgs, R.id.search_ll);
        Activity search = follow(orgs);
        // Searching with nothing typed only shows a prompt.
        click(search, R.id.txt_search);
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.input_search)).setText("slides");
        click(search, R.id.txt_search);
        RecyclerView found = search.findViewById(R.id.common_lv);
        waitUntil(() -> count(found) == 1);
        // The hit opens a page listing only that post, with its comments.
        tap(row(found, 0).findViewById(R.id.item_ll));
        RecyclerView page = follow(search).findViewById(R.id.rv);
        waitUntil(() -> count(page) == 1);
        assertEquals("Slides are up", ((TextView) row(page, 0).findViewById(R.id.title_tv)).getText().toString());
        assertNotNull(findText(row(page, 0).findViewById(R.id.discuss_rv), "Li：See you there"));
        assertRowsShown((RecyclerView) row(page, 0).findViewById(R.id.discuss_rv), 2);
    }

    @Test
    public void myCommentDeletedOnTheSquareLeavesItsCount() {
        add("square", "org_list", Arrays.asList(rec("org_id", "201", "title", "Cloud Alliance", "image", "")));
        add("dynamic", "id", "301", "type", "1", "org_id", "201", "org_title", "Cloud Alliance",
                "userid", "9", "nickname", "Wang", "avatar", "", "title", "Meetup on Friday", "add_time", "1700000000",
                "data_url", Collections.emptyList());
        add("dynamic", "id", "302", "type", "1", "org_id", "201", "org_title", "Cloud Alliance",
                "userid", "9", "nickname", "Wang", "avatar", "", "title", "Slides are up", "add_time", "1700000100",
                "data_url", Collections.emptyList());
        // A comment by user 7 (Li) on post 302, so the logged-in user may delete it.
        add("org_comment", "id", "401", "org_comment_id", "401", "parent_id", "302", "type", "2", "content", "See you there",
                "reply_userid", "7", "nickname", "Li", "comment_userid", "7", "nickname_two", "Li", "add_time", "1700000200");
        loginUser();
        RecyclerView posts = square();
        assertEquals("1", ((TextView) row(posts, 1).findViewById(R.id.comment_tv)).getText().toString());

        // Tapping one's own comment asks for confirmation before deleting it.
        tap(findText(row(posts, 1).findViewById(R.id.discuss_rv), "Li：See you there"));
        assertTrue(JobSteps.confirmDialog());
        // The wait ends only when the server's comment records are empty.
        waitUntil(() -> server.records("org_comment").isEmpty());
        settle();
        // With no comments left, the counter reverts to its label and the comment list is hidden.
        assertEquals("评论", ((TextView) row(posts, 1).findViewById(R.id.comment_tv)).getText().toString());
        assertEquals(View.GONE, row(posts, 1).findViewById(R.id.discuss_rv).getVisibility());
    }

    @Test
    public void ui26_aUserOfNoOrganisationTapsAddPostAndStaysOnTheSquare() {
        // An empty org_list means this user belongs to no organisation.
        add("square", "org_list", Collections.emptyList());
        loginUser();
        Activity orgs = launch(MyOrgMainActivity.class);
        click(orgs, R.id.layout_square_content);
        // The square's list request must arrive before the tap, so the tap sees no organisations
        // rather than a list still loading.
        waitUntil(() -> server.lastBody("org/dynamic/square_index_list") != null);
        settle();
        click(orgs, R.id.adddynamic_ll);
        // Nothing started means the tap keeps the user on the square.
        assertNull(org.robolectric.Shadows.shadowOf(orgs).getNextStartedActivity());
    }

    /** My organisations' screen opened on its square tab, its header pushed up to read the posts; the posts' list. */
    private RecyclerView square() {
        Activity orgs = launch(MyOrgMainActivity.class);
        click(orgs, R.id.layout_square_content);
        RecyclerView posts = orgs.findViewById(R.id.rv);
        // The wait expects exactly two posts, so square() only suits tests that seed two.
        waitUntil(() -> count(posts) == 2);
        ((AppBarLayout) orgs.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        // Settling applies the collapse so that the rows read afterwards are laid out.
        settle();
        return posts;
    }
}
