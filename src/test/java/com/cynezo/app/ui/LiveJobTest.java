package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** UI7: open a live page from an organisation's feed, read it and take it out of the collection. */
public class LiveJobTest extends AreaJobTest {

    @Test
    public void ui7_openALiveFromTheFeedAndUncollectIt() {
        add("live", "id", 21, "title", "Cloud summit", "url", "http://live.example/21.html", "is_collect", "1",
                "live_status", "1", "reg_link", "");
        add("bookmarklive", "news_id", "21", "userid", "7");
        Activity main = loginUser();
        Intent intent = new Intent(main, NewsLiveActivity.class);
        intent.putExtra("id", "21");
        intent.putExtra("cmyid", "0");
        intent.putExtra("cmyname", "");
        Activity live = launch(intent, NewsLiveActivity.class);
        WebView web = live.findViewById(R.id.webView);
        waitUntil(() -> "http://live.example/21.html".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("3", server.lastBody("v2/share/record_history").get("type"));

        click(live, R.id.btn_mark);
        waitUntil(() -> server.records("bookmarklive").isEmpty());
        assertEquals("21", server.lastBody("news/news/bookmarklive_del").get("news_id"));
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // the like on the live page that a lecture list opens
        Intent page = new Intent(main, LiveHtmlActivity.class);
        page.putExtra("id", "21");
        page.putExtra("url", "http://live.example/21.html");
        Activity html = launch(page, LiveHtmlActivity.class);
        tap(html.findViewById(R.id.btn_like));
        waitUntil(() -> server.lastBody("news/news/like_news") != null);
        assertEquals("21", server.lastBody("news/news/like_news").get("news_id"));
    }

    @Test
    public void aLiveUnderWayLoadsItsLivePageInsteadOfTheArticle() {
        add("live", "id", 22, "title", "Summit day 2", "url", "http://live.example/22.html", "is_collect", "0",
                "live_status", "2", "reg_link", "");
        Activity main = loginUser();
        Intent intent = new Intent(main, NewsLiveActivity.class);
        intent.putExtra("id", "22");
        Activity live = launch(intent, NewsLiveActivity.class);
        WebView web = live.findViewById(R.id.webView);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/live_page/22.html?"));
    }
}
