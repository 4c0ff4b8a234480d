/*
 * Shows a page in a WebView with back, share and an optional sign-up button. onCreate reads the
 * extras, routes all three clicks to onClick, enables JavaScript and DOM storage, and keeps link
 * navigation inside the same WebView. Share hands the item's fields to ShareSheetPop. Sign-up
 * opens NeedWebActivity on reglink. Back walks the web history before closing, and onDestroy
 * destroys the WebView.
 */
package com.cynezo.app.newxiaohui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;

/**
 * Page of a college, brand or "web promotion" item shown in a web view. Extras: "url" the page,
 * "title", "Thumb" and "description" for sharing, "id" the item, "reglink" the sign-up page (the
 * sign-up button shows only when it is set).
 */
public class NewWebMeshActivity extends Activity implements View.OnClickListener {

    private WebView webView;
    private String url;
    private String title;
    private String thumb;
    private String description;
    private String id;
    private String reglink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_web_mesh);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        thumb = intent.getStringExtra("Thumb");
        description = intent.getStringExtra("description");
        id = intent.getStringExtra("id");
        reglink = intent.getStringExtra("reglink");

        ImageView back = (ImageView) findViewById(R.id.web_mesh_back);
        ImageView share = (ImageView) findViewById(R.id.web_mesh_share);
        TextView titleView = (TextView) findViewById(R.id.web_mesh_title);
        Button regButton = (Button) findViewById(R.id.web_mesh_reg);
        webView = (WebView) findViewById(R.id.web_mesh_webview);

        titleView.setText(title);
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        regButton.setOnClickListener(this);
        // The button is shown only when reglink is non-empty, so the sign-up click case always has
        // a link to open.
        regButton.setVisibility(TextUtils.isEmpty(reglink) ? View.GONE : View.VISIBLE);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Loading every link in this same WebView keeps navigation in-page, which is what lets
        // onBackPressed step back through history.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // A missing or empty url leaves the WebView blank rather than loading an empty address.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web_mesh_back:
                onBackPressed();
                break;
            case R.id.web_mesh_share:
                // Shares the url field set once in onCreate, not the page currently shown after
                // in-page navigation.
                ShareSheetPop.goInto(this, id, title, thumb, url, description, "7");
                break;
            case R.id.web_mesh_reg:
                Intent intent = new Intent(this, NeedWebActivity.class);
                // Opens the sign-up page with sharing turned off and a fixed "详情" title.
                intent.putExtra("url", reglink);
                intent.putExtra("isShowShare", false);
                intent.putExtra("title", "详情");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first goes one page back in the web history and only closes the activity at the
        // first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy; webView must not be used after this point.
        webView.destroy();
        super.onDestroy();
    }
}
