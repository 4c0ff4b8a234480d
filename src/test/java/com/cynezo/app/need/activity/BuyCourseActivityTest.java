/*
 * One test walks through rating a bought course. It seeds a class list, an unrated bought course
 * 101 and the course's page from VideoDetailActivityTest.addCourse, patched to be bought and
 * unrated with one earlier 2-star rating. It logs in with a Me tab tile of type 12, opens the
 * bought list and rates the course. A send without text only raises a toast; a send with text
 * posts the score. After the list resumes, the course's write button is gone. The course's page
 * then shows two ratings averaging 3 stars, with no write button in either place.
 */
package com.cynezo.app.need.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.meTab;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** SV21: revisit the courses I bought from the Me tab and rate one. */
public class BuyCourseActivityTest extends AppTestBase {

    /**
     * A bought course is rated from the list (sent once without text: the app asks for it and sends nothing); the
     * course's page, opened from its row, shows my rating beside the one it had.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void sv21_boughtCourseIsListedAndRated() {
        add("classlist", "cmy_id", "3", "cmy_name", "No. 1 School", "contract_id", "5",
                "class_arr", Arrays.asList(rec("class_id", "31", "class_name", "Class 1")));
        add("course_infoc", "userid", "7", "order_id", "900", "course_id", "101", "course_name", "Cloud basics",
                "nickname", "Sun", "price", "99", "point", "0", "buy_date", "1700000000", "is_comment", "0");
        // addCourse returns the stored page record; its first course_info entry is patched in
        // place, so the page starts with one rating, an average of 2, bought and not yet rated.
        Map<String, Object> course = VideoDetailActivityTest.addCourse(server);
        ((Map<String, Object>) ((List<?>) course.get("course_info")).get(0)).putAll(rec("comment_avg", "2",
                "comment_num", "1", "is_comment", "0", "is_buy", "1"));
        add("comment", "course_id", "101", "userid", "9", "nickname", "Qian", "content", "A good start", "score", "2.0",
                "create_at", "1700000000", "user", rec("userid", "9", "nickname", "Qian"));
        Activity main = logIn(server, "is_adviser", "0", "group_maxid", "0", "adviser_notice_max_id", "0",
                "tubiao", Collections.singletonList(rec("type", "12", "title", "Bought courses")));
        meTab(main);
        tap(waitForText(main, "Bought courses"));
        Activity bought = follow(main);
        assertTrue(bought instanceof BuyCourseActivity);
        // The row is the title's grandparent; searching from it reaches that row's own buttons.
        View row = (View) waitForText(bought, "Cloud basics").getParent().getParent();

        tap(row.findViewById(R.id.discuss_write));
        Activity rate = follow(bought);
        assertTrue(rate instanceof EvaluateActivity);
        ((SimpleRatingBar) rate.findViewById(R.id.discuss_write_rbar)).setRating(4);
        // No text has been typed yet, so this send must be refused.
        click(rate, R.id.discuss_send);
        assertEquals("请输入评分内容", ShadowToast.getTextOfLatestToast());
        // A null body shows the refused send reached no request.
        assertNull(server.lastBody("course/course/add_course"));
        typing(3);
        ((EditText) rate.findViewById(R.id.discuss_write_ed)).setText("Clear and practical");
        click(rate, R.id.discuss_send);
        waitUntil(rate::isFinishing);
        Map<String, Object> sent = server.lastBody("course/course/add_course");
        assertEquals("101", sent.get("course_id"));
        // The rating of 4 stars is sent as the string "4.0".
        assertEquals("4.0", sent.get("score"));
        // back on the list (as the system resumes it), reloaded: the course I rated no longer offers 写评价
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(bought);
        // The reloaded row must hide its write button once the server holds the rating.
        waitUntil(() -> ((View) findText(bought, "Cloud basics").getParent().getParent())
                .findViewById(R.id.discuss_write).getVisibility() == View.GONE);

        tap(findText(bought, "Cloud basics"));
        Activity page = follow(bought);
        assertTrue(page instanceof VideoDetailActivity);
        waitForText(page, "From servers to services");
        // The page's third row holds the ratings section.
        View ratings = row((RecyclerView) page.findViewById(R.id.recycel_lv), 2);
        waitUntil(() -> findText(ratings, "Clear and practical") != null);
        assertNotNull(findText(ratings, "A good start"));
        assertNotNull(findText(ratings, "Li"));
        // the course's ratings follow: two, of 3 stars on average, and mine written: no 写评价
        assertEquals("2个评价", ((TextView) ratings.findViewById(R.id.discuss_count)).getText().toString());
        // Two ratings, the earlier 2 and the new 4, average (2 + 4) / 2 = 3 stars.
        assertEquals(3f, ((SimpleRatingBar) ratings.findViewById(R.id.discuss_itemr)).getRating(), 0.01f);
        assertFalse(ratings.findViewById(R.id.discuss_write).isShown());
        RecyclerView intro = (RecyclerView) page.findViewById(R.id.recycel_lv);
        // The intro row's count must agree with the ratings section: 2.
        TextView count = (TextView) row(intro, 0).findViewById(R.id.dis_num);
        assertEquals("2", count.getText().toString());
        tap(count); // the ratings' panel
        View panel = page.findViewById(R.id.relative_evaluate);
        // The panel opened from the count shows the same total, and again no write button, since a
        // rating is already written.
        assertEquals("2人评分", ((TextView) panel.findViewById(R.id.discuss_count)).getText().toString());
        assertFalse(panel.findViewById(R.id.discuss_write).isShown());
    }
}
