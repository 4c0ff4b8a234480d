/*
 * Shows the page named by the launching Intent's "url" extra in a WebView under a custom top bar
 * with title, progress bar and share button. onCreate binds the views, then reads the url, then
 * sets up and loads the WebView, so initData must run before initWebView. The page's title and
 * progress feed the top bar. A tap on share, or navigation to the "Intercept_url" extra, opens
 * ChoujiangWebShareSheetPop. The live activity is kept in a static field so the share sheet can
 * call refreshWev.
 */
package com.cynezo.app.choujiang;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.util.ToastUtils;

public class ChoujiangActivity extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so other screens can see whether a page is open
     * and reload it.
     */
    public static ChoujiangActivity instance=null;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.finish)
    LinearLayout finish;
    @Bind(R.id.btn_share)
    ImageView btnShare;
    @Bind(R.id.rl_web_top)
    RelativeLayout rlWebTop;
    @Bind(R.id.web_progress)
    ProgressBar webProgress;
    @Bind(R.id.webViw)
    WebView webview;

    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        instance=this;
        setContentView(R.layout.activity_choujiang);
        ButterKnife.bind(this);
        initData();
        initWebView();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        url = getIntent().getStringExtra("url");
    }
    public void initWebView() {
        WebSettings settings = webview.getSettings();
        // JavaScript, DOM storage and script-opened windows let script-driven pages run, while
        // wide viewport with overview mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAppCacheEnabled(true);
        //开启DOM
        settings.setDomStorageEnabled(true);

        //跳转
        webview.setWebViewClient(new CusWebViewClient());
        webview.setWebChromeClient(new CusWebChromeClient());

        if (url!=null) {
            webview.loadUrl(url);
        }
    }

    @OnClick({R.id.finish, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                //关闭
                finish();
                break;
            case R.id.btn_share:
                showSharedDialog();
                break;
        }
    }

    private void showSharedDialog() {
        // Extras are renamed on the way: share_image becomes the icon, share_url the share url and
        // desc the description.
        ChoujiangWebShareSheetPop.goInto(this,getIntent().getStringExtra("title"),
                getIntent().getStringExtra("share_image"),getIntent().getStringExtra("share_url"),
                getIntent().getStringExtra("desc"));
    }

    // 自定义WebChromeClient  主要处理解析，渲染网页等浏览器做的事情
    private class CusWebChromeClient extends WebChromeClient {

        @Override
        // 获取网站标题
        public void onReceivedTitle(WebView view, String title_str) {
            title.setText(title_str);
        }


        @Override
        //获取加载进度
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides from 90 percent up, so a page at 95 shows no bar while one at 40 shows
            // it at 40.
            if (newProgress >= 90) {
                webProgress.setVisibility(View.GONE);
            } else {
                webProgress.setVisibility(View.VISIBLE);
            }
            webProgress.setProgress(newProgress);
        }
    }

    //自定义WebViewClient 主要帮助WebView处理各种通知、请求事件
    private class CusWebViewClient extends WebViewClient {
        @Override
        //在WebView中而不是默认浏览器中显示页面
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Needs an exact string match. If the extra is absent the comparison is false, and
            // returning false lets every link load inside this WebView.
            if (url.equals(getIntent().getStringExtra("Intercept_url"))) {
                showSharedDialog();
                //证明点击分享,要拦截
                return true;
            }

            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Any page whose certificate check fails stops loading instead of proceeding.
            handler.cancel();
        }
    }

    public void refreshWev(){
        // reload repeats whatever page is current; with no starting url a toast asks the user to
        // reopen.
        if (url!=null){
            webview.reload();
        }else{
            ToastUtils.showToast(this,"刷新失败,请退出重新进入");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance=null;
    }
}
