package com.cynezo.app.need.activity;

import static com.cynezo.app.AppTestBase.findText;
import static com.cynezo.app.newservice.ServiceTestHelp.forResult;
import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;

import org.junit.Test;

/** SV17: search the courses by a keyword. */
public class ShopSearchActivityTest extends AppTestBase {

    @Test
    public void sv17_keywordNarrowsTheCourses() {
        add("course", "id", 101, "course_id", "101", "course_name", "Cloud basics", "nickname", "Sun", "price", "99",
                "course_type", "0", "type", "1");
        add("course", "id", 102, "course_id", "102", "course_name", "Leading IT teams", "nickname", "Li", "price", "199",
                "course_type", "0", "type", "1");
        Activity main = logIn(server);
        // as the service home's course search opens it
        Activity search = launch(new Intent(main, ShopSearchActivity.class), ShopSearchActivity.class);
        waitForText(search, "Cloud basics");
        waitForText(search, "Leading IT teams");

        click(search, R.id.ll_search_shop);
        forResult(search, ShopSearchSecActivity.class, keyword -> {
            ((EditText) keyword.findViewById(R.id.edit_content)).setText(" Cloud ");
            click(keyword, R.id.seach);
        });
        assertEquals("Cloud", server.lastBody("course/index").get("keyword"));
        waitUntil(() -> findText(search, "Leading IT teams") == null);
        waitForText(search, "Cloud basics");
        assertEquals("Cloud", ((android.widget.TextView) search.findViewById(R.id.tv_typename)).getText().toString());
        tap(waitForText(search, "Cloud basics"));
        assertEquals(VideoDetailActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
