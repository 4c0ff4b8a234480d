/*
 * Shows the web page named by the intent's url extra, with an optional title, and offers a share
 * action. initView reads the extras, sets up the WebView and loads the url. onViewClicked, wired
 * by the view binder, finishes on back, does nothing for the title, and on share logs two
 * analytics events and opens the share sheet with the title, image, url and description extras.
 */
package com.cynezo.app.need.activity;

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
import com.cynezo.app.util.ZhuGeUtil;

/**
 * 广告Web HTML页
 */

public class EncoShareWebActivity extends BaseSwipeActivity {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.web_need)
    WebView webNeed;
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
        // A missing or empty title keeps the title text from the layout.
        if (!TextUtils.isEmpty(title)) {
            baseTitle.setText(title);
        }

        WebSettings webSettings = webNeed.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webNeed.setWebChromeClient(new WebChromeClient());
        webNeed.loadUrl(url);
        webNeed.setWebViewClient(new WebViewClient() {

            // Returning false keeps link navigation inside this WebView instead of handing it to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    @OnClick({R.id.base_back, R.id.base_title, R.id.share})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.base_back:
                EncoShareWebActivity.this.finish();
                break;
            case R.id.base_title:
                break;
            case R.id.share:
                // Share data is read again from the same intent extras that initView used; a
                // missing extra is passed on as null.
                String desc = getIntent().getStringExtra("desc");
                String title = getIntent().getStringExtra("title");
                String img = getIntent().getStringExtra("img");
                String url = getIntent().getStringExtra("url");
                // Both events use the same event name, each carrying one property: the content
                // type, then the title.
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "广告");
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);

                ShareSheetPop.goInto(this, "", title, img,
                        url, desc, "", false);

                break;
        }
    }
}
