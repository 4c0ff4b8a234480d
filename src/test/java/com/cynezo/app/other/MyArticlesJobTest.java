/*
 * Seeds one article by the logged-in user and one by another, opens the articles screen and checks
 * that only the first is listed. Tapping it must start NewsBrowserActivity with the article's own
 * url as the "url" extra.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/** O10: the articles I published, each opening in the news browser. */
public class MyArticlesJobTest extends AppTestBase {

    @Test
    public void o10_myArticlesListAndOpen() {
        JobSteps.user(server);
        add("news_jsontest_new", "id", "501", "userid", "7", "title", "Our cloud year", "description", "A review",
                "inputtime", "1700000000", "url", "http://www.portal.example/news/501.html");
        // Another user's article, seeded so it can be shown to be left out.
        add("news_jsontest_new", "id", "502", "userid", "9", "title", "Somebody else's article", "description", "-",
                "inputtime", "1700000100", "url", "http://www.portal.example/news/502.html");
        JobSteps.login();
        final Activity mine = launch(MyMsgActivity.class);
        JobSteps.waitText(server, mine, "Our cloud year");
        org.junit.Assert.assertNull(findText(mine.getWindow().getDecorView(), "Somebody else's article"));

        JobSteps.clickText(mine, "Our cloud year");
        Intent open = JobSteps.started(mine);
        assertEquals(com.cynezo.app.ui.NewsBrowserActivity.class.getName(), open.getComponent().getClassName());
        // The url is passed on exactly as it was stored in the record.
        assertEquals("http://www.portal.example/news/501.html", open.getStringExtra("url"));
    }
}
