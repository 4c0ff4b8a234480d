/*
 * Opens the two in-app web screens directly with a url extra and reads back, through Robolectric's
 * WebView shadow, the address each one was asked to load.
 */
package com.cynezo.app.newclassrooms.newcounselor.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

/** NC35: an in-app web page (a VIP notice's link) loads the address and shows the title the page reports. */
public class WebViewJobTest extends NcTestBase {

    @Test
    public void nc35_webPageLoadsTheLinkAndShowsItsTitle() {
        member();
        Intent intent = new Intent(context(), WebViewComActivity.class);
        intent.putExtra("url", server.url() + "notice/7.html");
        Activity page = launch(intent, WebViewComActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(server.url() + "notice/7.html", shadowOf(web).getLastLoadedUrl());

        // The shadow records loads without fetching pages, so the title callback is fired by hand
        // through the screen's WebChromeClient; the title bar must then show that title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "VIP service week");
        assertEquals("VIP service week", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    /** Opened as MyEnterpriseActivity.onConClick opens it for user 7 (no screen shows that button: see README). */
    @Test
    public void enterpriseServiceIntroHidesItsTitleBarWhenAskedTo() {
        member();
        Intent intent = new Intent(context(), WebViewH5.class);
        intent.putExtra("url", "http://www.portal.example/service/7.html");
        // isShow "0" asks the screen to hide its title bar while still loading the address.
        intent.putExtra("isShow", "0");
        Activity page = launch(intent, WebViewH5.class);
        assertEquals(View.GONE, page.findViewById(R.id.title).getVisibility());
        assertEquals("http://www.portal.example/service/7.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
