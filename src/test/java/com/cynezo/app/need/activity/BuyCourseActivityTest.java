package com.cynezo.app.need.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.meTab;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** SV21: revisit the courses I bought from the Me tab and rate one. */
public class BuyCourseActivityTest extends AppTestBase {

    @Test
    public void sv21_boughtCourseIsListedAndRated() {
        add("classlist", "cmy_id", "3", "cmy_name", "No. 1 School", "contract_id", "5",
                "class_arr", Arrays.asList(rec("class_id", "31", "class_name", "Class 1")));
        add("course_infoc", "userid", "7", "order_id", "900", "course_id", "101", "course_name", "Cloud basics",
                "nickname", "Sun", "price", "99", "point", "0", "buy_date", "1700000000", "is_comment", "0");
        Activity main = logIn(server, "is_adviser", "0", "group_maxid", "0", "adviser_notice_max_id", "0",
                "tubiao", Collections.singletonList(rec("type", "12", "title", "Bought courses")));
        meTab(main);
        tap(waitForText(main, "Bought courses"));
        Activity bought = follow(main);
        assertTrue(bought instanceof BuyCourseActivity);
        View row = (View) waitForText(bought, "Cloud basics").getParent().getParent();

        tap(row.findViewById(R.id.discuss_write));
        Activity rate = follow(bought);
        assertTrue(rate instanceof EvaluateActivity);
        ((SimpleRatingBar) rate.findViewById(R.id.discuss_write_rbar)).setRating(4);
        ((EditText) rate.findViewById(R.id.discuss_write_ed)).setText("Clear and practical");
        click(rate, R.id.discuss_send);
        waitUntil(rate::isFinishing);
        Map<String, Object> sent = server.lastBody("course/course/add_course");
        assertEquals("101", sent.get("course_id"));
        assertEquals("Clear and practical", sent.get("content"));
        assertEquals("4.0", sent.get("score"));
    }
}
