/*
 * Opens NewsBrowserActivity for article 11 through article() and checks what a tap on btn_mark
 * does for a guest and for a logged-in user who has already collected it. Both tests assert that
 * no bookmark_news body was sent.
 */
package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules the article screen rests on: collecting needs a login, and a second tap takes an article out. */
public class NewsRulesTest extends AreaJobTest {

    private Activity article() {
        // Built from context() rather than from a main screen, so the guest test needs no login
        // before launch.
        Intent intent = new Intent(context(), NewsBrowserActivity.class);
        intent.putExtra("id", "11");
        intent.putExtra("title", "New data rules");
        return launch(intent, NewsBrowserActivity.class);
    }

    @Test
    public void aGuestWhoCollectsIsAskedToLogInAndNothingIsSent() {
        add("news", "id", 11, "title", "New data rules", "url", "http://news.example/11.html", "is_collect", "false");
        Activity article = article();
        click(article, R.id.btn_mark);
        assertEquals(LoginWindows.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        // No bookmark_news body shows the guest's tap went no further than the login window.
        assertNull(server.lastBody("news/news/bookmark_news"));
    }

    @Test
    public void aCollectedArticleIsTakenOutOnTheNextTap() {
        add("news", "id", 11, "title", "New data rules", "url", "http://news.example/11.html", "is_collect", "true");
        add("bookmark_new", "news_id", "11", "userid", "7");
        loginUser();
        Activity article = article();
        // The tap waits until news_index has been answered and settled, so the screen has the
        // article's collected state first.
        waitUntil(() -> server.lastBody("info/share/news_index") != null);
        settle();
        click(article, R.id.btn_mark);
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The bookmark_new row is gone and no bookmark_news request went out, so the second tap
        // removed the article rather than adding it.
        assertTrue(server.records("bookmark_new").isEmpty());
        assertNull(server.lastBody("news/news/bookmark_news"));
    }
}
