package com.cynezo.app.newactivity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.NeedWebActivity;

import org.junit.Test;

/** MI14: read an article from the activities hub's cards: the page, the history entry, register, links. */
public class NewsBrowserJobTest extends MiscTestBase {

    /** The intent CardPagerAdapter builds for a card. */
    private Intent card() {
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

    @Test
    public void mi14_readACardArticleAndRegister() {
        loggedIn(91);
        Activity page = launch(card(), MyNewsBrowserActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("http://act.example/promo?id=7", shadowOf(web).getLastLoadedUrl());
        waitUntil(() -> server.lastBody("v2/share/record_history") != null);
        assertEquals("7", server.lastBody("v2/share/record_history").get("data_id"));
        assertEquals(View.GONE, page.findViewById(R.id.view_bottom).getVisibility());

        click(page, R.id.bt_isFirst);
        Intent register = shadowOf(page).getNextStartedActivity();
        assertEquals(NeedWebActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("http://act.example/register/7", register.getStringExtra("url"));
    }

    @Test
    public void aLinkInTheArticleOpensThatArticleInstead() {
        Activity page = launch(card(), MyNewsBrowserActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://act.example/show?id=12"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("12", next.getStringExtra("id"));
        assertTrue(page.isFinishing());
    }
}
