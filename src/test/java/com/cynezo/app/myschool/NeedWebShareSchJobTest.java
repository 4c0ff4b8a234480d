/*
 * Opens NeedWebShareSchActivity with the extras the service screen passes and checks that the
 * WebView loads the given url unchanged. It then shares through the first item of the share dialog
 * and waits for the add_point request.
 */
package com.cynezo.app.myschool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** MS28: read a service's H5 page and share it. */
public class NeedWebShareSchJobTest extends SchoolTestBase {

    @Test
    public void ms28_readTheServicePageAndShareIt() {
        logIn();
        // as the service screen (MyServiceDNActivity) opens it
        Intent intent = new Intent(context(), NeedWebShareSchActivity.class);
        intent.putExtra("url", "http://www.share-portal.example/share_service/12.html?");
        intent.putExtra("title", "服务包详情");
        intent.putExtra("name", "Sunny School");
        intent.putExtra("img_logo", "");
        intent.putExtra("intro", "Our expert service");
        Activity page = launch(intent, NeedWebShareSchActivity.class);
        WebView web = (WebView) page.findViewById(R.id.web_need);
        assertEquals("http://www.share-portal.example/share_service/12.html?", shadowOf(web).getLastLoadedUrl());

        click(page, R.id.share);
        // Item 0 is the first share choice; the share counts as done once the add_point request
        // reaches the server.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitUntil(() -> server.lastBody("user/point/add_point") != null);
    }
}
