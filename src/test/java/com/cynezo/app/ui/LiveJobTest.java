package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * UI7: open a live page from an organisation's feed, read it and take it out of the collection; collect another from
 * its live page: My collections list that one.
 */
public class LiveJobTest extends AreaJobTest {

    /** A live of the lives' list, as the feeds and the lecture room show it. */
    private void live(int id, String title, String status, String time) {
        add("lecturelist", "id", id, "title", title, "url", "http://live.example/" + id + ".html", "live_status", status,
                "reg_link", "", "thumb", "", "inputtime", time, "listen_num", "3", "description", "");
    }

    /** The live's page as the feeds open it (NewsLiveActivity), once its page has loaded. */
    private static Activity newsLive(Activity main, String id) {
        Intent intent = new Intent(main, NewsLiveActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("cmyid", "0");
        intent.putExtra("cmyname", "");
        Activity live = launch(intent, NewsLiveActivity.class);
        WebView web = live.findViewById(R.id.webView);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return live;
    }

    private static int mark(Activity page) {
        return image((ImageView) page.findViewById(R.id.btn_mark));
    }

    @Test
    public void ui7_openALiveFromTheFeedUncollectItAndCollectAnother() {
        live(21, "Cloud summit", "1", "1700000000");
        live(23, "Data summit", "1", "1700000100");
        add("live_collect", "live_id", "21", "userid", "7");
        Activity main = loginUser();
        Activity live = newsLive(main, "21");
        assertEquals("http://live.example/21.html", shadowOf((WebView) live.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("3", server.lastBody("v2/share/record_history").get("type"));
        assertEquals(R.drawable.collect_on, mark(live));

        click(live, R.id.btn_mark);
        waitUntil(() -> server.records("live_collect").isEmpty());
        assertEquals("21", server.lastBody("news/news/bookmarklive_del").get("news_id"));
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // the live page that a lecture list opens: collected there, and liked
        Intent page = new Intent(main, LiveHtmlActivity.class);
        page.putExtra("id", "23");
        page.putExtra("url", "http://live.example/23.html");
        page.putExtra("is_mark", false);
        page.putExtra("islive", "0");
        Activity html = launch(page, LiveHtmlActivity.class);
        tap(html.findViewById(R.id.btn_mark));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(html.findViewById(R.id.btn_like));
        waitUntil(() -> server.lastBody("news/news/like_news") != null);
        assertEquals("23", server.lastBody("news/news/like_news").get("news_id"));

        // My collections, lives: the one collected, not the one taken out, which shows so when opened again
        ListView lives = myCollections(main, R.id.lecture_discuss).findViewById(R.id.list_view);
        waitUntil(() -> lives.getAdapter().getCount() == 1);
        assertEquals("Data summit", ((TextView) rowAt(lives, 0).findViewById(R.id.lecture_title)).getText().toString());
        assertEquals(R.drawable.collect_off, mark(newsLive(main, "21")));
    }

    @Test
    public void theRegistrationButtonOpensTheLivesRegistrationPage() {
        live(24, "Cloud forum", "1", "1700000000");
        server.record("lecturelist", 24).put("reg_link", "http://reg.example/24");
        Activity main = loginUser();
        Activity live = newsLive(main, "24");
        waitUntil(() -> live.findViewById(R.id.bt_isFirst).isShown());
        click(live, R.id.bt_isFirst);
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(com.cynezo.app.need.activity.NeedWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://reg.example/24", next.getStringExtra("url"));
    }

    @Test
    public void aLiveUnderWayLoadsItsLivePageInsteadOfTheArticle() {
        live(22, "Summit day 2", "2", "1700000000");
        Activity main = loginUser();
        WebView web = newsLive(main, "22").findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/live_page/22.html?"));
    }
}
