/*
 * Shows the web page passed as the "url" intent extra, with a title bar, a progress bar and a
 * share button driven by the loaded page. onCreate binds the views, reads the extras, configures
 * and loads the WebView, then publishes itself in the static instance field. The chrome client
 * copies each page title into the bar and into mTitle, which showSharedDialog later matches to
 * choose share content. When the page reaches one fixed address, the activity closes and,
 * depending on fromType, also acts on other screens.
 */
package com.cynezo.app.need;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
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
import com.cynezo.app.need.activity.NewCourseHistoryActivity;
import com.cynezo.app.newservice.ui.BaiTuanWebShareSheetPop;
import com.cynezo.app.newui.NetSchoolFragment;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ToastUtils;

/**
 * 百团PK活动的web页
 */

public class BaiTuanPkWebActivity extends AppCompatActivity {

    private String url;
    private String mTitle = "";
    private String fromType = "";

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.finish)
    LinearLayout finish;
    @Bind(R.id.btn_share)
    ImageView btnShare;
    @Bind(R.id.webViw)
    WebView webview;
    @Bind(R.id.web_progress)
    ProgressBar webProgress;

    /**
     * Static handle through which other classes reach the live activity. onDestroy clears it only
     * while it still points at this object, so a newer instance stored meanwhile is kept.
     */
    public static BaiTuanPkWebActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_bai_tuan_pk_web);
        // Order matters: views are bound before initWebView uses webview, and initData sets url
        // before initWebView decides whether to load it.
        ButterKnife.bind(this);
        initData();
        initWebView();
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // fromType falls back to an empty string so later equals calls need no null check. url may
        // stay null, and then initWebView loads nothing.
        fromType = intent.getStringExtra("fromType");
        if(fromType == null){
            fromType = "";
        }

    }

    /**
     * 自定义的webviewclient类
     */
    private class CusWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding, so that page is not
            // shown.
            handler.cancel();
        }
    }

    /**
     * 自定义的ChromeClient类
     *
     */
    private class CusWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // 设置标题
            BaiTuanPkWebActivity.this.title.setText(title);
            mTitle = title;
            String url = webview.getUrl();
            Log.d("CusWebChromeClient",url);
            // Reaching this exact address ends the activity, and fromType picks the follow-up.
            // "NetSchoolBanner" only finishes; "CourseHistoryList" also finishes the course
            // history screen through its static instance; any other value switches the main screen
            // to its net school tab. Afterwards the net school fragment reloads if one exists.
            if(url.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.cynezo.app")){
                if(fromType.equals("NetSchoolBanner")){
                    finish();
                }else if(fromType.equals("CourseHistoryList")){
                    finish();
                    NewCourseHistoryActivity.instance.finish();
                }else {
                    finish();
                    MainActivity.instance.toNetSchoolFragment();
                }
                if(NetSchoolFragment.thisfragment != null) {
                    NetSchoolFragment.thisfragment.getData();
                }
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // The bar hides from 90 onward rather than at 100. A report of 95 hides it, and a
            // later report of 40 for a new page shows it again; setProgress runs in both cases.
            if (newProgress >= 90) {
                webProgress.setVisibility(View.GONE);
            }
            else {
                webProgress.setVisibility(View.VISIBLE);
            }
            webProgress.setProgress(newProgress);
        }
    }

    @OnClick({R.id.finish, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.btn_share:
                showSharedDialog();
                break;
        }
    }

    /**
     * 初始化WebView的方法
     */
    public void initWebView() {
        WebSettings settings = webview.getSettings();

        // 开启js脚本
        settings.setJavaScriptEnabled(true);
        // 设置支持缩放
        settings.setSupportZoom(true);
        // 设置在js中调用window.open并且打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        // 缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        // 设置默认字体编码
        settings.setDefaultTextEncodingName("utf-8");
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置排列的顺序
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置缓存
        settings.setAppCacheEnabled(true);
        // 开启DOM Storage
        settings.setDomStorageEnabled(true);
        // 设置webviewclient
        webview.setWebViewClient(new CusWebViewClient());
        // 设置webchromeclient
        webview.setWebChromeClient(new CusWebChromeClient());
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when no earlier page
        // remains.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
    /**
     * 分享的sheet
     */
    private void showSharedDialog() {
        // Only these two exact titles open a share sheet. Any other title, including the empty
        // value before the first title arrives, leaves the button without effect. The invite
        // variant shares the current page address instead of a fixed one.
        if(!mTitle.equals("")) {
            if(mTitle.equals("百团PK")) {
                BaiTuanWebShareSheetPop.goInto(BaiTuanPkWebActivity.this, "百团PK，你学习我给奖", "http://pay.shop.example/Public/Phone/War/war_share.png",
                        "http://pay.shop.example/index.php/Phone/War/war_index", "快来参加示例APP网校的【百团PK】活动，让你边学习边得奖~");
            }
            if(mTitle.equals("百团PK邀请好友")) {
                BaiTuanWebShareSheetPop.goInto(BaiTuanPkWebActivity.this, "Hi！我正在参加【百团PK】活动，邀请你一起PK赢大奖", "http://pay.shop.example/Public/Phone/War/war_share.png",
                        webview.getUrl(), "和我一起边学习边赢大奖吧~");
            }
        }
    }

    /**
     * 刷新webview
     */
    public void refreshWev() {
        // The null check only tests whether an address was supplied at launch; reload then
        // refreshes whatever page is current.
        webview.scrollTo(0, 0);
        if (url != null) {
            webview.reload();
        } else {
            ToastUtils.showToast(BaiTuanPkWebActivity.this, "刷新失败,请退出重新进入");
        }

    }
}
