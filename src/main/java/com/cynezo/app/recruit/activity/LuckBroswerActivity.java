/*
 * Shows a lottery web page and lets the signed-in user join the lottery from it. initView
 * configures the WebView and loads the page. A link whose URL matches LUCK_URL starts joinLuck,
 * which sends the user's uid to the server and closes the screen once the join succeeds. The back
 * button also closes the screen.
 */
package com.cynezo.app.recruit.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class LuckBroswerActivity extends BaseActivity {
    /**
     * Every link the page opens is compared against this value for exact equality. The page itself
     * is loaded from this address plus "/html".
     */
    public static String LUCK_URL = "http://www.lottery.example/recruit_lottery";
    @Bind(R.id.luck_post_back)
    ImageView luckPostBack;
    @Bind(R.id.luck_wv)
    WebView webView;

    @Override
    public void initView() {

        WebSettings webSettings = webView.getSettings();

//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局

        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setBuiltInZoomControls(true); //设置支持缩放
        webSettings.setSupportZoom(true); //设置支持缩放

        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);

                // Only an exact match triggers the join, so a URL with a trailing slash or a query
                // string does not.
                if (LUCK_URL.equals(url)) {
                    joinLuck();
                }

                // Returning true for every URL means the WebView never navigates to a tapped link,
                // so the page stays on screen while the join runs.
                return true;
            }
        });
        webView.loadUrl("http://www.lottery.example/recruit_lottery/html");
    }

    @OnClick(R.id.luck_post_back)
    public void onClick() {
        finish();
    }

    public void joinLuck() {
        showWaitDialog();
        // The uid is read from app properties at call time. onFinish hides the wait dialog after
        // both success and failure, and on failure the screen stays open.
        CyneZoApi.JoinLuck(AppContext.getInstance().getProperty("user.uid"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(LuckBroswerActivity.this, "参与成功!");
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.luck_brosw_view;
    }

    @Override
    public void initData() {

    }
}
