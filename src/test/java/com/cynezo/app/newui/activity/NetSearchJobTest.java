/*
 * Seeds two courses, types a keyword into the net-school search page and submits it. It then
 * checks that the request carried the keyword, that only the matching course shows, and that the
 * empty-result view stays hidden.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/** NU3: search the net-school courses by keyword. */
public class NetSearchJobTest extends AppTestBase {

    @Test
    public void nu3_searchShowsTheCoursesThatMatchTheKeyword() {
        add("course", "course_id", "11", "course_name", "Cloud basics", "nickname", "Wang", "price", "99",
                "course_type", "0");
        add("course", "course_id", "12", "course_name", "Budget planning", "nickname", "Zhao", "price", "59",
                "course_type", "0");
        final Activity search = launch(NetSearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_content)).setText("Cloud");
        click(search, R.id.seach);
        waitUntil(() -> AppTestBase.findText(search, "Cloud basics") != null);
        assertEquals("Cloud", server.lastBody("newcont/course_search").get("keyword"));
        // "Budget planning" does not contain "Cloud", so its absence shows the results are
        // filtered by the keyword.
        assertNull(AppTestBase.findText(search, "Budget planning"));
        assertEquals(View.GONE, search.findViewById(R.id.line_null).getVisibility());
    }
}
