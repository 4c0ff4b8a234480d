/*
 * Covers the feed tab of the school's home. One test follows a post into its discussion and a
 * shortcut into the files screen. The other three make a request fail, or tear the activity down,
 * while a load is under way, and check that the screen copes. answerError makes one named path
 * answer 500, and waits on recorded request bodies mark the point at which a load has been tried.
 */
package com.cynezo.app.myschool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.HomeSchoolActivity;
import com.cynezo.app.myschool.SchDiscussListActivity;
import com.cynezo.app.myschool.SchKnowActivity;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** MS2: the school feed, its posts and its app shortcuts. */
public class DynamicJobTest extends SchoolTestBase {

    @Test
    public void ms2_feedPostOpensTheDiscussionAndTheFilesShortcutOpensTheLibrary() {
        schoolMember("0");
        // The shortcuts come as id and name pairs, 2 with Files and 3 with Q&A, giving the two
        // icons counted below; the post whose discuss_title is Homework becomes the feed's post
        // row.
        feed("11", "0", "0", Arrays.asList("2", "Files", "3", "Q&A"),
                post("30", "4", "300", "Join the topic", "discuss_title", "Homework"));
        Activity home = home();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        // Row 0 holds the shortcut pager and row 1 the post, hence a count of two.
        assertEquals(2, count(list));
        View post = row(list, 1);
        assertEquals("公开讨论", ((TextView) post.findViewById(R.id.dynamic_text_type)).getText().toString());
        assertEquals("Homework", ((TextView) post.findViewById(R.id.dynamic_content_text)).getText().toString());

        tap(post.findViewById(R.id.dynamic_item));
        Intent discussion = started(home);
        assertEquals(SchDiscussListActivity.class.getName(), discussion.getComponent().getClassName());
        // 300 is the post's third argument, which the discussion screen receives as questionId.
        assertEquals("300", discussion.getStringExtra("questionId"));

        RecyclerView apps = (RecyclerView) row(list, 0).findViewById(R.id.rv_pager);
        assertEquals(2, count(apps));
        assertEquals("Files", ((TextView) row(apps, 0).findViewById(R.id.tv)).getText().toString());
        tap(row(apps, 0).findViewById(R.id.item));
        Activity files = follow(home);
        assertTrue(files instanceof SchKnowActivity);
        // A plain member, set up by schoolMember("0"), reaches the files screen with isTeacher set
        // to 学员.
        assertEquals("学员", files.getIntent().getStringExtra("isTeacher"));
    }

    @Test
    public void ms2_aPullWhoseClassListFailsEndsItsSpinner() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("2", "Files"), post("30", "4", "300", "Join the topic", "discuss_title", "Homework"));
        Activity home = home();
        // Only the class list request fails, and only after the home has loaded, so the pull is
        // the first thing to meet the error.
        server.answerError("school/school/classlist", 500, "500", "Server busy");
        swipeDown(home, home.findViewById(R.id.my_enter_rv));
        // (the spinner's settling, which Robolectric does not animate, hands the pull to the layout's listener)
        RecyclerRefreshLayout spinner = home.findViewById(R.id.my_refresh);
        assertTrue(spinner.isRefreshing());
        // The wait passes only once the failed class list answer has switched the spinner off.
        spinner.onRefresh();
        waitUntil(() -> !spinner.isRefreshing());
    }

    @Test
    public void ms2_theAvatarDoesNothingWhileTheFeedHasNotLoaded() {
        schoolMember("0");
        // The feed request fails before the home opens, so the tab has no feed data when its
        // avatar is tapped.
        server.answerError("school/school/sch_dynalist", 500, "500", "Server busy");
        Activity home = launch(homeIntent("5", "9"), HomeSchoolActivity.class);
        // Waiting for the request body and then settling lets the failed answer be handled before
        // the tap.
        waitUntil(() -> server.lastBody("school/school/sch_dynalist") != null);
        settle();
        tap(tab(home, DynamicFragment.class).findViewById(R.id.ava));
        // No activity may start from the avatar in this state.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void ms2_leavingTheSchoolWhileAPullLoadsKeepsTheAppRunning() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("2", "Files"), post("30", "4", "300", "Join the topic", "discuss_title", "Homework"));
        ActivityController<HomeSchoolActivity> school = Robolectric.buildActivity(HomeSchoolActivity.class, homeIntent("5", "9")).setup();
        RecyclerView list = school.get().findViewById(R.id.my_enter_rv);
        waitUntil(() -> count(list) == 2);
        // The number of class list requests so far; the wait further down looks for one more, the
        // one this pull makes.
        int asked = server.bodies("school/school/classlist").size();
        synchronized (server) { // a slow network: the class list comes after the user has left
            swipeDown(school.get(), list);
            ((RecyclerRefreshLayout) school.get().findViewById(R.id.my_refresh)).onRefresh();
            // The activity is paused, stopped and destroyed inside the block, before the pull's
            // answer comes.
            school.pause().stop().destroy();
        }
        waitUntil(() -> server.bodies("school/school/classlist").size() > asked);
        // Settling after the answer lets the late result reach the destroyed screen; the test
        // passes if nothing throws.
        settle();
    }
}
