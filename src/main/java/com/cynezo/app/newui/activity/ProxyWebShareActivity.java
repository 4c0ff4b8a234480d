/*
 * Shows a web page whose address and optional title come from the launching intent, and offers a
 * share sheet for it. initView sets up the WebView, keeps link navigation inside it, and copies
 * each non-empty title the page reports into the header and into webTitle. When share is tapped,
 * onViewClicked prefers that page title over the intent's title and passes the intent's url and
 * desc to ShareSheetPop.
 */
package com.cynezo.app.newui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;

/**
 * 客户端封装的网页 带分享按钮
 */

public class ProxyWebShareActivity extends BaseSwipeActivity  {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.web_need)
    WebView webNeed;
    /**
     * Last non-empty title reported by the loaded page; it stays null until a page reports one,
     * and sharing then falls back to the intent title.
     */
    String webTitle;
    @Bind(R.id.share)
    ImageView share;

    @Override
    public int getLayoutId() {
        return R.layout.need_web_activity_share;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // An empty or missing title extra leaves the layout's header text in place until the page
        // reports its own title.
        if (!TextUtils.isEmpty(title)) {
            baseTitle.setText(title);
        }
        WebSettings settings = webNeed.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);

        webNeed.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped so that a page without a title neither blanks the
                // header nor replaces the shared title.
                if (!TextUtils.isEmpty(title)) {
                    webTitle = title;
                    baseTitle.setText(title);
                }
            }
        });
        webNeed.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                // Loading every requested url in this same WebView and returning true keeps links
                // inside the activity instead of handing them to another app.
                webNeed.loadUrl(url);
                return true;
            }
        });


        webNeed.loadUrl(url);
    }


    @OnClick({R.id.base_back, R.id.base_title, R.id.share})
    public void onViewClicked(View view) {
        // A tap on base_title is routed here too but matches no case, so it does nothing.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.share:
                String desc = getIntent().getStringExtra("desc");
                String share_url = getIntent().getStringExtra("url");
                String share_title= getIntent().getStringExtra("title");;
                String title;
                // Example: intent title "A" and page title "B" share as "B"; if no page has
                // reported a title yet, "A" is shared.
                if (TextUtils.isEmpty(webTitle)) {
                    title = share_title;
                } else {
                    title = webTitle;
                }
                ShareSheetPop.goInto(this, "", title, "", share_url, desc, "",false);

        }
    }
}
