/*
 * Shareable web page screen. It loads the "url" extra, shows each received page title in its title
 * bar, and offers a share button. Views are bound first. The back icon finishes the screen, and
 * the share icon opens ShareSheetPop using the title, image, url and desc extras. Then the chrome
 * client, a default WebViewClient and the same web settings as the other web screens are set
 * before the URL loads.
 */
package com.cynezo.app.newclassrooms.newcounselor.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.recruit.Base.BaseActivity;

/**
 * web
 *
 */
public class WebViewHtml extends BaseActivity {
    String titles;
    @Bind(R.id.title)
    TextView titlenew;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.share)
    ImageView share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read at tap time from the launching intent, not from the page
                // shown, so the share uses the title and url the caller passed in even after the
                // user has navigated inside the page.
                ShareSheetPop.goInto(WebViewHtml.this, "", getIntent().getStringExtra("title"), getIntent().getStringExtra("image"), getIntent().getStringExtra("url"), getIntent().getStringExtra("desc"), "");
            }
        });
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                WebViewHtml.this.titles = title;
                // The received page title replaces whatever text the title view held, so the bar
                // follows the page rather than the "title" extra used for sharing.
                titlenew.setText(titles);
            }
        };
        webview.setWebChromeClient(wvcc);
        // A plain WebViewClient keeps followed links inside this WebView. Unlike
        // WebViewComActivity, this screen does not scroll back to the top when a page finishes.
        webview.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);// 使能使用js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 使能js调用to open windows，默认为false
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 两规则，自适应内容或适屏
        webSettings.setDisplayZoomControls(false);                                                        // 隐藏缩放控制按钮
        webSettings.setAllowFileAccess(false); // 不允许访问文件
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setLoadWithOverviewMode(true);
        String url = getIntent().getStringExtra("url");
        webview.loadUrl(url);
        webview.zoomIn();
    }

    @Override
    public int getLayoutId() {
        // The webview_html layout must contain all six bound ids, including share.
        return R.layout.webview_html;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
