/*
 * Exercises the news path on the MiscTestBase server. A column's list shows ten rows, loads the
 * rest on swipes, and opens an article in NewsBrowserActivity. Collecting and commenting send
 * their requests, and the results reappear on the article, in its comment count and in My
 * collections. The comment tests also cover a send refused for empty text and a second send after
 * a server error. The search test checks which news and activity rows one word matches. Every step
 * waits for the server's answer before asserting, so the steps of one test depend on those before
 * them.
 */
package com.cynezo.app.improve.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.ui.NewsCommentActivity;
import com.cynezo.app.ui.NewsSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * UI6: read industry news from a home-tab column page by page, open an article, collect it and comment on it; the
 * articles collected show in My collections.
 */
public class NewsJobTest extends MiscTestBase {

    @Test
    public void ui6_openAnArticleFromAColumnCollectAndCommentOnIt() {
        // Two columns; all paged news goes into 239, and the single item of 240 ("A report") must
        // never show in 239's list.
        add("news_column", "cat_id", "240", "column_expert", Collections.emptyList(), "lb_list", Collections.emptyList());
        add("news_column", "cat_id", "239", "column_expert", Collections.emptyList(), "lb_list", Collections.emptyList());
        // Fourteen items in column 239, only id 14 titled "New data rules": a page of ten shows
        // ten first, then the remaining four.
        for (int id = 1; id <= 14; id++) {
            add("news", "id", id, "cat_id", "239", "title", id == 14 ? "New data rules" : "Rule " + id,
                    "url", "http://news.example/" + id + ".html", "typeid", "122", "inputtime", "1700000000",
                    "description", "What changes", "commentnum", "2");
        }
        add("news", "id", 15, "cat_id", "240", "title", "A report", "typeid", "122", "inputtime", "1700000000");
        // The nickname Li is what the new comment's author line shows later as "Li • ".
        Activity main = loggedIn(7, "nickname", "Li");
        // the column's title in the home tab's title row
        ListView list = homePage(main, HeadNewsFragment.class, "239").getView().findViewById(R.id.listview);
        // The first page alone gives the adapter a count of exactly 10.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        assertEquals(null, findText(list, "A report"));

        // the user pushes the list up to its end: the next page comes, none repeated
        waitUntil(() -> {
            swipeUp(main, list);
            // Taking header and footer views off the adapter count leaves the data rows; 14 means
            // both pages arrived with no row repeated.
            return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 14;
        });
        waitUntil(() -> {
            swipeUp(main, list);
            // "Rule 1" is found only once its row is drawn, so swiping goes on until the list's
            // far end is in view.
            return findText(list, "Rule 1") != null;
        });
        // Swiping back down brings "New data rules" into view again so it can be tapped.
        swipeDown(main, list);
        tap(findText(list, "New data rules"));
        Activity article = follow(main);
        assertTrue(article instanceof NewsBrowserActivity);
        WebView web = article.findViewById(R.id.webView);
        // The WebView must load item 14's url, and opening it must record history with data_id
        // "14".
        waitUntil(() -> "http://news.example/14.html".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("14", server.lastBody("v2/share/record_history").get("data_id"));

        // Collecting is confirmed by the toast and by the bookmark_news body naming news 14.
        click(article, R.id.btn_mark);
        waitUntil(() -> ShadowToast.showedToast("收藏成功"));
        assertEquals("14", server.lastBody("news/news/bookmark_news").get("news_id"));

        // its comments (two, one of them answered; one more on another article): read them and add mine
        Object wang = rec("userid", "9", "nickname", "Wang", "avatar", "", "groupid", "1");
        // Comments 1 and 2 sit at the top on news 14, comment 3 answers comment 1 through
        // comment_id, and comment 4 belongs to news 13. Two rows and a title of "评论 (2) "
        // therefore leave out both the answer and the other article's comment.
        add("comment", "id", 1, "news_id", "14", "column", "1", "userid", "9", "content", "Long overdue", "create_at", "1700000000",
                "user", wang);
        add("comment", "id", 2, "news_id", "14", "column", "1", "userid", "9", "content", "Costly", "create_at", "1700000000",
                "user", wang);
        add("comment", "id", 3, "news_id", "14", "column", "1", "comment_id", "1", "userid", "9", "content", "Agreed",
                "create_at", "1700000000", "user", wang);
        add("comment", "id", 4, "news_id", "13", "column", "1", "userid", "9", "content", "Old rule", "create_at", "1700000000",
                "user", wang);
        click(article, R.id.btn_comment);
        Activity comments = follow(article);
        assertTrue(comments instanceof NewsCommentActivity);
        ListView rows = comments.findViewById(R.id.list_view);
        TextView title = comments.findViewById(R.id.nav_title);
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        assertEquals("评论 (2) ", title.getText().toString());
        // send before writing anything: refused, nothing posted
        click(comments, R.id.btn_send);
        assertEquals("至少输入一个字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastBody("news/news/add_news_comment"));
        EditText input = comments.findViewById(R.id.text_input);
        // Focus is set on the view and on the activity's shadow, so getCurrentFocus returns the
        // input when send runs.
        input.requestFocus();
        shadowOf(comments).setCurrentFocus(input);
        input.setText("Who checks it?");
        click(comments, R.id.btn_send);
        // After a successful post the list grows from 2 to 3 rows, and the title's count follows.
        waitUntil(() -> rows.getAdapter().getCount() == 3);
        assertEquals("评论 (3) ", title.getText().toString());
        View mine = (View) findText(rows, "Who checks it?").getParent();
        assertEquals("Li • ", ((TextView) mine.findViewById(R.id.comment_user)).getText().toString());

        // a second article collected; the first, opened again, shows its mark; My collections lists both
        comments.finish();
        article.finish();
        tap(findText(list, "Rule 13"));
        Activity second = follow(main);
        waitUntil(() -> "http://news.example/13.html".equals(shadowOf((WebView) second.findViewById(R.id.webView)).getLastLoadedUrl()));
        click(second, R.id.btn_mark);
        // Two bookmark_new records on the server confirm that both articles were collected.
        waitUntil(() -> server.records("bookmark_new").size() == 2);
        second.finish();
        tap(findText(list, "New data rules"));
        Activity again = follow(main);
        // Reopened, the first article's mark shows the collect_on drawable, which reflects its
        // collected state.
        waitUntil(() -> R.drawable.collect_on == image((ImageView) again.findViewById(R.id.btn_mark)));
        again.finish();
        ListView collected = myCollections(main, R.id.linear_article).findViewById(R.id.collec_lv);
        // My collections must list both articles: the first one collected in row 0 and "Rule 13"
        // in row 1, with its description.
        waitUntil(() -> collected.getAdapter().getCount() == 2);
        assertEquals("New data rules", ((TextView) rowAt(collected, 0).findViewById(R.id.other_title)).getText().toString());
        assertEquals("Rule 13", ((TextView) rowAt(collected, 1).findViewById(R.id.other_title)).getText().toString());
        assertEquals("What changes", ((TextView) rowAt(collected, 1).findViewById(R.id.other_content)).getText().toString());
    }

    @Test
    public void ui6_aCommentThatFailedToPostCanBeSentAgain() {
        loggedIn(7, "nickname", "Li");
        // Every add_news_comment call answers with HTTP 500 and the message "Server busy".
        server.answerError("news/news/add_news_comment", 500, "500", "Server busy");
        Intent intent = new Intent(context(), NewsCommentActivity.class);
        intent.putExtra("id", "14");
        intent.putExtra("column", "1");
        // The comment screen is opened directly with the news id and column extras it reads.
        NewsCommentActivity comments = launch(intent, NewsCommentActivity.class);
        EditText input = comments.findViewById(R.id.text_input);
        input.requestFocus();
        shadowOf(comments).setCurrentFocus(input);
        input.setText("First try");
        click(comments, R.id.btn_send);
        waitUntil(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
        input.setText("Second try");
        click(comments, R.id.btn_send);
        // After the failure toast, the second text is still sent, so a failed post leaves the
        // screen able to try again.
        waitUntil(() -> "Second try".equals(server.lastBody("news/news/add_news_comment").get("content")));
    }

    @Test
    public void ui6_searchFindsTheNewsAndActivitiesOfItsWord() {
        // Searching "cloud" must match news 1 by its title and news 2 by its description but not
        // news 3; the lower-case query shows that the match ignores case.
        add("news", "id", 1, "title", "Cloud Policy Alpha", "description", "New rules", "inputtime", "1700000000");
        add("news", "id", 2, "title", "Budget plans", "description", "Payroll moves to the Cloud", "inputtime", "1700000000");
        add("news", "id", 3, "title", "Tax calendar", "description", "Dates for filing", "inputtime", "1700000000");
        // Of the two activity rows, only "Cloud tour Hangzhou" contains the word, so "Football
        // night" must not show.
        add("news_search", "catid", "15", "catname", "Cloud tour Hangzhou", "type", "2", "input_date", "1700000000",
                "new_count", "3", "file_count", "1");
        add("news_search", "catid", "16", "catname", "Football night", "type", "2", "input_date", "1700000000",
                "new_count", "1", "file_count", "0");
        // opened as the search icon of the news pages opens it (those pages are on no screen: see README)
        NewsSearchActivity search = launch(NewsSearchActivity.class);
        ((EditText) search.findViewById(R.id.input_search)).setText("cloud");
        click(search, R.id.txt_search);
        View list = search.findViewById(R.id.common_lv);
        waitUntil(() -> findText(list, "Cloud Policy Alpha") != null && findText(list, "Budget plans") != null);
        assertEquals(null, findText(list, "Tax calendar"));
        assertTrue(findText(list, "Cloud tour Hangzhou").isShown());
        assertEquals(null, findText(list, "Football night"));
    }
}
