/*
 * Shows a web page whose URL and optional title come from the launching intent, with a share
 * button only when the intent asks for one. ButterKnife binds the header and WebView in onCreate
 * before initView configures and loads the page. CustWebClient then swaps which header title is
 * visible based on keywords in the current URL and drives the progress bar. Back steps through the
 * web history before closing.
 */
package com.cynezo.app.need.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.util.ZhuGeUtil;

public class NeedWebActivity extends AppCompatActivity {


    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.xscx_title)
    TextView xscx_title;
    @Bind(R.id.tlph_title)
    TextView tlph_title;
    @Bind(R.id.web_need)
    WebView webNeed;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.web_progressBar)
    ProgressBar webProgressBar;
    @Bind(R.id.tlphll)
    LinearLayout tlphll;

    /**
     * URL from the "url" extra; it is loaded first and is also the link passed to the share sheet.
     */
    private String quesurl;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden because the layout provides its own header with back and title
        // views.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(getLayoutId());
        // Binding must come before initView, which reads share, baseTitle and webNeed.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        quesurl = getIntent().getStringExtra("url");

        if (getIntent().getBooleanExtra("isShowShare", false)) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            baseTitle.setText(title);
        }
        //步骤1：加载JavaScript的支持
        WebSettings settings = webNeed.getSettings();
        //设置JavaScript是否可用（true为可用）
        settings.setJavaScriptEnabled(true);
        //JavaScript是否可以打开通知窗口（true为可以）
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否使用wideviewport属性（通俗点讲，页面适配，如果写了width=device-width，那么就需要把这个设置为true）
        settings.setUseWideViewPort(true);
        //单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //隐藏缩放控件
        settings.setDisplayZoomControls(false);
        //允许访问文件
        settings.setAllowFileAccess(true);
        //启用内置缩放
        settings.setBuiltInZoomControls(true);
        //设置可以支持缩放
        settings.setSupportZoom(true);
        //设置是否开启web视图概述模式（此处开启）
        settings.setLoadWithOverviewMode(true);
        // The WebViewClient set after loadUrl below replaces this one; the chrome client stays in
        // place.
        webNeed.setWebViewClient(new WebViewClient());
        webNeed.setWebChromeClient(new CustWebClient());
        //步骤2：设置浏览器访问的url地址
        webNeed.loadUrl(quesurl);


        // Returning false lets the WebView load every URL itself; URLs containing that payment
        // host also close the activity.
        webNeed.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("wx.tenpay.com")) {
                    finish();
                }
                return false;
            }
        });

    }

    /**
     * The back view closes the screen. tlphll loads the URL in the "disrul" extra. Share logs an
     * event and opens the share sheet with the title and page URL. A title click does nothing.
     */
    @OnClick({R.id.base_back, R.id.base_title, R.id.share, R.id.tlphll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tlphll:
                webNeed.loadUrl(getIntent().getStringExtra("disrul"));
                break;
            case R.id.share:
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);
                ShareSheetPop.goInto(NeedWebActivity.this, "", title, "", quesurl, "", "", false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through pages visited inside the WebView and finishes only when there is no
        // history left.
        if (webNeed != null && webNeed.canGoBack()) {
            webNeed.goBack();
        } else {
            finish();
        }
    }

    public int getLayoutId() {
        return R.layout.need_web_activity;
    }

    /**
     * Reacts to page titles and progress for webNeed. Each new title first resets the header to
     * baseTitle. A "classhour_list" URL shows tlphll with the page title, "student_hour" shows
     * xscx_title, and "discuss_rank" shows tlph_title. Any other URL keeps the previous baseTitle
     * text.
     */
    public class CustWebClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {

            String url = webNeed.getUrl();
            Log.d("CustWebClient", url);
            baseTitle.setVisibility(View.VISIBLE);
            tlph_title.setVisibility(View.GONE);
            xscx_title.setVisibility(View.GONE);
            if (url.contains("classhour_list")) {
                tlphll.setVisibility(View.VISIBLE);
                baseTitle.setText(title);
                baseTitle.setVisibility(View.VISIBLE);
                tlph_title.setVisibility(View.GONE);
                xscx_title.setVisibility(View.GONE);
            } else {
                tlphll.setVisibility(View.GONE);
                if (url.contains("student_hour")) {
                    baseTitle.setText("学时查询");
                    baseTitle.setVisibility(View.GONE);
                    tlph_title.setVisibility(View.GONE);
                    xscx_title.setVisibility(View.VISIBLE);
                }
                if (url.contains("discuss_rank")) {
                    baseTitle.setVisibility(View.GONE);
                    tlph_title.setVisibility(View.VISIBLE);
                    xscx_title.setVisibility(View.GONE);
                }
            }

            // ACTION_VIEW hands the pay-scheme URL to whichever installed app handles it.
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("pay.news-site.example"))

            {
                //微信支付完成回调
                finish();
            }
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            webProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
                webProgressBar.setVisibility(View.GONE);
            } else {
                webProgressBar.setVisibility(View.VISIBLE);
                webProgressBar.setProgress(newProgress);
            }
        }
    }
}
