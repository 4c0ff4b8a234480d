/*
 * Shows a web page from the "url" extra in a full-screen WebView with its own title bar and share
 * button. When a page finishes, its title fills the header, and two injected scripts pass the
 * share_desc and share_img meta tag contents through the java_obj bridge into mdesc and img.
 * Sharing is offered only once both values have arrived. Tapped links load in place, but if the
 * text after their last '=' is not an http address, a separate detail screen opens and this one
 * closes.
 */
package com.cynezo.app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.util.ToastUtils;

import cz.msebera.android.httpclient.util.TextUtils;

public class NewNewsBrowserActivity extends AppCompatActivity {

    @Bind(R.id.nav_title)
    TextView navTitle;
    @Bind(R.id.btn_navi_back)
    LinearLayout btnNaviBack;
    @Bind(R.id.btn_share)
    ImageView btnShare;
    @Bind(R.id.rl_web_top)
    RelativeLayout rlWebTop;
    @Bind(R.id.webView)
    WebView mWebView;

    /**
     * Starts as the launch URL and is replaced by each finished page's URL, so sharing uses the
     * page loaded last.
     */
    private String url;
    private String img;
    private String mdesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own title row, so the theme's action bar is hidden when one
        // exists.
        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();
        setContentView(R.layout.activity_new_news_browser);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        init();
    }

    @OnClick({R.id.btn_share, R.id.btn_navi_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_navi_back:
                finish();
                break;
            case R.id.btn_share:
                // Both values come only from the page's meta tags; if a tag is missing, its script
                // fails before calling the bridge, the field stays null, and a toast says sharing
                // is not possible.
                if(img!=null&&mdesc!=null){
                    ShareSheetPop.goInto(this,"",navTitle.getText().toString(),img,url,mdesc,"7",false);
                }else{
                    ToastUtils.showToast(this,"不能分享");
                }
                break;
        }
    }
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init(){
        mWebView = (WebView)findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);          // 支持JavaScript
        // Registers the bridge under the name java_obj, which the scripts in onPageFinished call
        // as window.java_obj.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");            // 注册供js调用的对象
        mWebView.getSettings().setSupportZoom(true);                 // 让WebView支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);        // 启用WebView内置缩放功能
        mWebView.getSettings().setDomStorageEnabled(true);       // 支持DomStorage
        mWebView.requestFocus();
        mWebView.getSettings().setUseWideViewPort(true);                         // 优先使用广泛窗口视图
        mWebView.getSettings().setLoadWithOverviewMode(true);                    // 页面缩放至适应屏幕宽度
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself, so this explicit
                // loadUrl is what navigates in place.
                view.loadUrl(url);
                // Takes the text after the last '='. Example: "...?id=42" gives "42", which is
                // non-empty and does not start with http, so the link also opens in
                // NeedWebActivity with sharing hidden and this screen finishes. A URL with no '='
                // gives the whole URL, because lastIndexOf returns -1.
                String parms = url.substring(url.lastIndexOf("=") + 1);
                if(!TextUtils.isEmpty(parms) && !parms.startsWith("http")) {
                    Intent intent = new Intent(NewNewsBrowserActivity.this, NeedWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("isShowShare",false);
                    intent.putExtra("title", "详情");
                    startActivity(intent);
                    finish();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Keeps the URL of the page actually shown, including after in-page navigation,
                // for the share action.
                NewNewsBrowserActivity.this.url = url;
                // Falls back to the fixed "details" title when the page reports none.
                if (view.getTitle() == null){
                    navTitle.setText("详情");
                }else{
                    navTitle.setText(view.getTitle());
                }
                // Each script reads one meta tag and hands its content to the bridge; the two are
                // independent, so one value can arrive without the other.
                view.loadUrl("javascript:window.java_obj.showDescription(document.querySelector('meta[name=\"share_desc\"]').getAttribute('content'));");
                view.loadUrl("javascript:window.java_obj.showImg(document.querySelector('meta[name=\"share_img\"]').getAttribute('content'));");
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }


        });

    }
    // 提供一个JS访问的内部类
    public final class InJavaScriptLocalObj {
        /**
         * Setters called from the page scripts; each later page overwrites the stored value, and a
         * page without the tag leaves the previous page's value in place.
         */
        @JavascriptInterface
        public void showImg(String h) {
            img = h;
        }
        @JavascriptInterface
        public void showDescription(String h) {
            mdesc = h;
        }
    }
}
