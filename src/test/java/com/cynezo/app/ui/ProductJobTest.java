/*
 * Opens ProductBrowserActivity for product 41 with the extras the supplier search passes and waits
 * for its page to load. It reads the comment count, then posts a comment through the input dialog
 * and checks the body the server received.
 */
package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** UI8: a supplier's product page opened from the supplier search, and a comment on it. */
public class ProductJobTest extends AreaJobTest {

    @Test
    public void ui8_productPageShowsAndTakesAComment() {
        add("product", "id", 41, "title", "Cloud hosting", "url", "http://supply.example/41.html", "comment_num", "4", "ppt", "");
        Activity main = loginUser();
        Intent intent = new Intent(main, ProductBrowserActivity.class);
        intent.putExtra("url", "http://supply.example/41.html");
        intent.putExtra("id", "41");
        intent.putExtra("title", "Cloud hosting");
        // Column 2 is passed in the intent and must come back unchanged in the comment request.
        intent.putExtra("column", "2");
        Activity product = launch(intent, ProductBrowserActivity.class);
        WebView web = product.findViewById(R.id.webView);
        // Waiting for this exact URL shows the page loaded from the url extra.
        waitUntil(() -> "http://supply.example/41.html".equals(shadowOf(web).getLastLoadedUrl()));
        // tv_num shows the product's seeded comment_num of 4.
        assertEquals("4", ((TextView) product.findViewById(R.id.tv_num)).getText().toString());

        click(product, R.id.btn_input);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog)).setText("Good service");
        // positiveButton on the latest dialog submits the text typed into et_dialog.
        tap(input.findViewById(R.id.positiveButton));
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> sent = server.lastBody("news/news/add_news_comment");
        assertEquals("41", sent.get("news_id"));
        assertEquals("Good service", sent.get("content"));
        assertEquals("2", sent.get("column"));
    }
}
