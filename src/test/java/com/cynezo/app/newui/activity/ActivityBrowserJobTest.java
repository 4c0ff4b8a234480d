/*
 * Robolectric tests of the event page ActivityBrowserActivity, launched with an id, a list index
 * and an is_live flag. Each test seeds a preview record whose url the page's WebView must load.
 * The first test uses an event that is not live and not collected. It checks the history record,
 * then that the bookmark button posts to news/news/bookmark_news. The second test uses a live
 * event that is already collected. It checks that the button empties the stub's live_collect table
 * and that the removal toast shows.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** NU10: an event page opened from a notice shows its page, is recorded in my history and is bookmarked. */
public class ActivityBrowserJobTest extends AppTestBase {

    @Test
    public void nu10_eventPageLoadsAndIsBookmarked() {
        JobSteps.user(server);
        // is_collect false, so the bookmark button adds a bookmark rather than removing one.
        add("preview", "id", "71", "title", "Cloud summit", "url", "http://www.portal.example/action/71.html",
                "is_collect", "false", "ppt", "", "reg_link", "");
        JobSteps.login();
        Intent intent = new Intent(context(), ActivityBrowserActivity.class);
        intent.putExtra("id", "71");
        intent.putExtra("index", 0);
        intent.putExtra("is_live", false);
        final Activity page = launch(intent, ActivityBrowserActivity.class);
        final WebView web = (WebView) page.findViewById(R.id.webView);
        // The url is loaded only after the preview reply arrives, so the test waits on the
        // WebView's last loaded url.
        waitUntil(() -> "http://www.portal.example/action/71.html".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("71", server.lastBody("v2/share/record_history").get("data_id"));

        click(page, R.id.btn_mark);
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("71", server.lastBody("news/news/bookmark_news").get("news_id"));
    }

    @Test
    public void removingALiveEventsBookmarkSaysItWasRemoved() {
        JobSteps.user(server);
        add("preview", "id", "72", "title", "Live summit", "url", "http://www.portal.example/action/72.html",
                "is_collect", "true", "ppt", "", "reg_link", "");
        // The live bookmark stored for user 7; the removal is proven once the button's call
        // empties this table.
        add("live_collect", "userid", "7", "live_id", "72");
        JobSteps.login();
        Intent intent = new Intent(context(), ActivityBrowserActivity.class);
        intent.putExtra("id", "72");
        intent.putExtra("index", 0);
        intent.putExtra("is_live", true);
        final Activity page = launch(intent, ActivityBrowserActivity.class);
        final WebView web = (WebView) page.findViewById(R.id.webView);
        waitUntil(() -> "http://www.portal.example/action/72.html".equals(shadowOf(web).getLastLoadedUrl()));

        click(page, R.id.btn_mark);
        // Waiting on the stub's table first shows that the removal reached the server before the
        // toast is checked.
        waitUntil(() -> server.records("live_collect").isEmpty());
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
