/*
 * Shows the page given by the "url" extra in a full-screen WebView, and sets the title text from
 * each page that finishes loading. Leaving the screen by the back icon or the back key ends in
 * goOn. goOn opens the main or login screen depending on the saved login state, then closes this
 * one. Back presses first walk the WebView's own history, and only at its start does goOn run. The
 * activity registers with AppManager on create and unregisters on destroy.
 */
package com.cynezo.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.ui.LoginActivity;
import com.cynezo.app.ui.MainActivity;

/**
 * The page behind the start-screen ad (extra "url"). Leaving it goes on to where the start screen
 * would have gone: the main screen when logged in, else the login screen.
 */
public class AppADActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_app_ad);
        ImageView back = (ImageView) findViewById(R.id.app_ad_back);
        final TextView title = (TextView) findViewById(R.id.app_ad_title);
        webView = (WebView) findViewById(R.id.app_ad_web);
        WebSettings settings = webView.getSettings();
        // Pages that depend on script or on DOM storage only work with both settings on.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, so links followed inside the view also update
                // the title.
                title.setText(view.getTitle());
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOn();
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url or an empty one the view stays blank, and leaving still goes through goOn.
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            goOn();
        }
    }

    private void goOn() {
        Intent intent;
        if (AppContext.getInstance().isLogin()) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        // finish drops this screen, so pressing back on the next screen does not return to the ad
        // page.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, while the view still
        // exists.
        webView.destroy();
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
