/*
 * Shows a web page in a WebView beneath a title bar, with an optional share button and a link that
 * loads a second URL. onCreate sets the layout and binds the views through ButterKnife; initView
 * then reads url, title and isShowShare from the launching Intent, configures the WebView and
 * loads url. Clicks arrive in onViewClicked from the generated binder. Back walks the WebView's
 * history before closing the activity. quesurl and title are kept in fields because the share
 * action reuses them.
 */
package com.cynezo.app.need.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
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

public class BuyCardWebActivity extends AppCompatActivity {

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
     * Page address from the url extra. It is loaded at start, reloaded when a navigation is
     * intercepted and passed to the share sheet.
     */
    private String quesurl;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The layout must be set before ButterKnife.bind, and bind must run before initView,
        // because initView dereferences the bound fields share, baseTitle and webNeed.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        quesurl = getIntent().getStringExtra("url");
        // A missing extra defaults to false, so the share icon stays hidden unless the caller asks
        // for it.
        boolean isShowShare = getIntent().getBooleanExtra("isShowShare", false);
        if (isShowShare) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }
        title = getIntent().getStringExtra("title");
        // An empty or missing title leaves the layout's own text in place, while the field title
        // is still kept, possibly null, for sharing.
        if (!TextUtils.isEmpty(title))
            baseTitle.setText(title);
        WebSettings settings = webNeed.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持Javascript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置页面自适应
        settings.setDisplayZoomControls(false);// 不显示缩放按钮
        // File access is switched off in all three settings, so pages cannot read local files even
        // though JavaScript is enabled.
        settings.setAllowFileAccess(false);// 不允许访问文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(true);// 是否使用内置的缩放机制
        settings.setSupportZoom(true); // 支持缩放
        webNeed.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Tests the URL of the page currently shown, not the requested one. If it contains
                // the marker, returning true cancels the navigation and quesurl is loaded instead;
                // otherwise the default result lets the WebView follow the link.
                if (view.getUrl().contains("weixin://wap/pay?")) {
                    webNeed.loadUrl(quesurl);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webNeed.loadUrl(quesurl);
    }


    @OnClick({R.id.base_back, R.id.base_title, R.id.tlphll, R.id.share})
    public void onViewClicked(View view) {
        // base_title is registered in @OnClick but has no case here, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tlphll:
                // Loads the URL from the disrul extra into the same WebView, so Back can return to
                // the earlier page.
                webNeed.loadUrl(getIntent().getStringExtra("disrul"));
                break;
            case R.id.share:
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);
                // Shares the starting quesurl rather than the page the WebView is on now.
                ShareSheetPop.goInto(this, "", title, "", quesurl, "", "", false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history while it can. For example, after two followed links,
        // the first two presses step back and the third finishes the activity.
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
     * Chrome client that reacts to page titles and loading progress by working on the outer
     * webNeed and webProgressBar.
     */
    public class CustWebClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            String url = webNeed.getUrl();
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("pay.shop.example")) {
                finish();
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            webProgressBar.setProgress(newProgress);
            // At 100 the bar is hidden. Any lower value, such as 40, shows the bar at that value,
            // so it reappears when a new load starts.
            if (newProgress == 100) {
                webProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                webProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                webProgressBar.setProgress(newProgress);//设置进度值
            }
        }
    }
}
