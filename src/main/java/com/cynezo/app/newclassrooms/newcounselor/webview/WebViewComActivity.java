/*
 * Full-screen web page for the URL in the "url" extra, with a title bar that follows the page
 * title. ButterKnife binds the views first. Then onCreate sets up the back icon, a chrome client
 * that copies each received page title into the title text, a client that scrolls to the top when
 * a page finishes, and the web settings. Only after that does it load the URL.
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
import com.cynezo.app.recruit.Base.BaseActivity;

public class WebViewComActivity extends BaseActivity {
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
        // This must come before any field below is used, because the @Bind fields stay null until
        // it runs.
        ButterKnife.bind(this);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is kept in titles as well as shown, so the last received title stays
                // available on the activity.
                WebViewComActivity.this.titles = title;
                titlenew.setText(titles);
            }
        };
        webview.setWebChromeClient(wvcc);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Resets the scroll position after every finished page load, so each page starts
                // at its top.
                webview.scrollTo(0, 0);
            }
        });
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
        // zoomIn steps one zoom level up from the overview scale that setLoadWithOverviewMode
        // starts from.
        webview.zoomIn();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound above, including share, even though this screen
        // sets no listener on share.
        return R.layout.webview_html_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
