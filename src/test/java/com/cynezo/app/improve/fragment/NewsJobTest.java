package com.cynezo.app.improve.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.ui.NewsCommentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** UI6: read industry news from a home-tab column, open an article, collect it and comment on it. */
public class NewsJobTest extends AreaJobTest {

    @Test
    public void ui6_openAnArticleFromAColumnCollectAndCommentOnIt() {
        add("news_column", "cat_id", "239", "column_expert", Collections.emptyList(), "lb_list", Collections.emptyList(),
                "list", Arrays.asList(rec("id", 11, "title", "New data rules", "url", "http://news.example/11.html",
                        "typeid", "122", "inputtime", "1700000000", "description", "What changes", "commentnum", "2")));
        add("news", "id", 11, "title", "New data rules", "url", "http://news.example/11.html", "is_collect", "false");
        FragmentActivity main = (FragmentActivity) loginUser();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        ViewPager pager = home.getView().findViewById(R.id.channel_viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        int page = 0;
        while (!(pages.getItem(page) instanceof HeadNewsFragment
                && "239".equals(pages.getItem(page).getArguments().getString("cat_id")))) {
            page++;
        }
        pager.setCurrentItem(page);
        settle();
        Fragment column = pages.getItem(page);
        ListView list = column.getView().findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // the column asked for its own channel (the pager's neighbour pages load theirs too)
        assertTrue(server.bodies("news/news/news_list_json").stream().anyMatch(b -> "239".equals(b.get("cat_id"))));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity article = follow(main);
        assertTrue(article instanceof NewsBrowserActivity);
        WebView web = article.findViewById(R.id.webView);
        waitUntil(() -> "http://news.example/11.html".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("11", server.lastBody("v2/share/record_history").get("data_id"));

        click(article, R.id.btn_mark);
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("11", server.lastBody("news/news/bookmark_news").get("news_id"));

        // its comments: read them and add mine
        add("comment_count", "comment_num", "2");
        add("comment", "news_id", "11", "column", "1", "userid", "9", "content", "Long overdue", "create_at", "1700000000",
                "user", rec("userid", "9", "nickname", "Wang", "avatar", "", "groupid", "1"));
        click(article, R.id.btn_comment);
        Activity comments = follow(article);
        assertTrue(comments instanceof NewsCommentActivity);
        ListView rows = comments.findViewById(R.id.list_view);
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        assertEquals("评论 (2) ", ((TextView) comments.findViewById(R.id.nav_title)).getText().toString());
        EditText input = comments.findViewById(R.id.text_input);
        input.requestFocus();
        shadowOf(comments).setCurrentFocus(input);
        input.setText("Who checks it?");
        click(comments, R.id.btn_send);
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        View mine = rows.getAdapter().getView(0, null, rows);
        assertEquals("Who checks it?", ((TextView) mine.findViewById(R.id.comment_text)).getText().toString());
        assertEquals("Li • ", ((TextView) mine.findViewById(R.id.comment_user)).getText().toString());
    }
}
