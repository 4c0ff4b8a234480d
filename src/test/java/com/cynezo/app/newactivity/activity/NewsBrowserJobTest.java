/*
 * Drives the news browser screen in Robolectric with the intent an activity card builds, then
 * checks what it loads, records on the server and starts. The first test follows one session: the
 * page load and its history record, the register button, two linked articles bookmarked with one
 * and two taps, and the is_mark extra the news column later passes for each. The other tests each
 * check one case through the WebView's client: a link replaces the page, the download link keeps
 * it open, and a file upload is posted once after an earlier screen was created and destroyed.
 */
package com.cynezo.app.newactivity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.improve.fragment.HeadNewsFragment;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.other.service.DownPptService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/**
 * MI14: read an article from the activities hub's cards: the page, the history entry, register, links; a linked article
 * bookmarked shows so in the news column.
 */
public class NewsBrowserJobTest extends MiscTestBase {

    /** The intent CardPagerAdapter builds for a card. */
    private Intent card() {
        // The later asserts read three of these extras: "noBottom" true hides the bottom bar,
        // "reglink" is the address the register button must open, and "id" "7" is the data_id
        // expected in the history record.
        Intent i = new Intent(context(), MyNewsBrowserActivity.class);
        i.putExtra("isFirst", "yes");
        i.putExtra("url", "http://act.example/promo?id=7");
        i.putExtra("id", "7");
        i.putExtra("noBottom", true);
        i.putExtra("reglink", "http://act.example/register/7");
        i.putExtra("Thumb", "");
        i.putExtra("title", "Promo");
        i.putExtra("description", "d");
        return i;
    }

    /**
     * The loop bookmarks article 12 with one tap and article 13 with two, so three bookmark calls
     * reach the server while only 12 should end up marked, which the column check at the end tells
     * apart.
     */
    @Test
    public void mi14_readACardArticleAndRegister() {
        // The main screen is kept because the news column checked at the end is hosted on it.
        Activity main = loggedIn(91);
        Activity page = launch(card(), MyNewsBrowserActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("http://act.example/promo?id=7", shadowOf(web).getLastLoadedUrl());
        // The history record is posted asynchronously, so its body is waited for before data_id is
        // read.
        waitUntil(() -> server.lastBody("v2/share/record_history") != null);
        assertEquals("7", server.lastBody("v2/share/record_history").get("data_id"));
        assertEquals(View.GONE, page.findViewById(R.id.view_bottom).getVisibility());

        // The register button does not load in place: it starts NeedWebActivity with the card's
        // reglink as its "url".
        click(page, R.id.bt_isFirst);
        Intent register = shadowOf(page).getNextStartedActivity();
        assertEquals(NeedWebActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("http://act.example/register/7", register.getStringExtra("url"));

        // a link in the article opens the linked one with its bottom bar: bookmarked there; another bookmarked and
        // taken back by a second tap (the page sends the same call for both)
        add("news_column", "cat_id", "239", "column_expert", Collections.emptyList(), "lb_list", Collections.emptyList());
        add("news", "id", 12, "cat_id", "239", "title", "Linked rules", "url", "http://act.example/show?id=12",
                "typeid", "122", "inputtime", "1700000000", "description", "d", "commentnum", "0");
        add("news", "id", 13, "cat_id", "239", "title", "Other rules", "url", "http://act.example/show?id=13",
                "typeid", "122", "inputtime", "1700000000", "description", "d", "commentnum", "0");
        // Indexed by id - 12: taps[0] is for article 12 and taps[1] for article 13.
        int[] taps = {1, 2};
        for (int id = 12; id <= 13; id++) {
            Activity card = launch(card(), MyNewsBrowserActivity.class);
            WebView cardWeb = (WebView) card.findViewById(R.id.webView);
            // A true return means the page took the link over instead of letting the WebView load
            // it; follow then opens the activity the page started.
            assertTrue(shadowOf(cardWeb).getWebViewClient().shouldOverrideUrlLoading(cardWeb, "http://act.example/show?id=" + id));
            Activity linked = follow(card);
            for (int tap = 0; tap < taps[id - 12]; tap++) {
                click(linked, R.id.btn_mark);
                // Settling after each tap lets that tap's call finish before the next tap, so
                // article 13's second tap acts on the state its first one left.
                settle();
            }
            linked.finish();
        }
        // One tap plus two taps gives three bookmark bodies; waiting for that count holds off the
        // column check until every call has arrived.
        waitUntil(() -> server.bodies("news/news/bookmark_news").size() == 3);

        // the news column hands my bookmark of the article to the page it opens; not of the other
        ListView column = homePage(main, HeadNewsFragment.class, "239").getView().findViewById(R.id.listview);
        waitUntil(() -> findText(column, "Other rules") != null);
        // Draining every intent already started on main leaves getNextStartedActivity in the loop
        // below with only the one each tap opens.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the screens opened before
        }
        for (String[] row : new String[][]{{"Linked rules", "true"}, {"Other rules", "false"}}) {
            tap(findText(column, row[0]));
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(row[0], opened.getStringExtra("title"));
            // getBooleanExtra falls back to false, so a missing extra also reads as "false";
            // String.valueOf lets it be compared with the table's strings.
            assertEquals(row[1], String.valueOf(opened.getBooleanExtra("is_mark", false)));
        }
    }

    /**
     * The started intent carries the tapped link's id "12", and the page itself finishes when it
     * hands the link over.
     */
    @Test
    public void aLinkInTheArticleOpensThatArticleInstead() {
        Activity page = launch(card(), MyNewsBrowserActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://act.example/show?id=12"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("12", next.getStringExtra("id"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theDownloadLinkOfAnArticleWithoutAFileKeepsThePageOpen() {
        Activity page = launch(card(), MyNewsBrowserActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webView);
        // DOWN_URL is the activity's own constant; unlike an article link, taking it over must not
        // finish the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, MyNewsBrowserActivity.DOWN_URL));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aDownloadedFileIsRecordedOnceAfterAnotherArticleWasClosed() {
        loggedIn(92);
        // A first screen goes through its whole life and is destroyed before the second opens;
        // exactly one upload body is expected, so nothing from the destroyed screen may post it
        // again.
        Robolectric.buildActivity(MyNewsBrowserActivity.class, card()).setup().pause().stop().destroy();
        launch(card(), MyNewsBrowserActivity.class);
        new DownPptService(context()).UploadToserver("deck.ppt", "http://files.example/deck.ppt", "2048");
        waitUntil(() -> server.bodies("org/dynamic/upload_file").size() >= 1);
        // The wait stops at the first upload body; settling lets any further post arrive before
        // the count is checked to be exactly 1.
        settle();
        assertEquals(1, server.bodies("org/dynamic/upload_file").size());
    }
}
