/*
 * Shows an exhibition ad page in a WebView, using the ExhibitionIndexBean passed under "bean".
 * initView configures the WebView, retitles the header from each page's title, drives a progress
 * bar from load progress and keeps followed links inside the view before loading the bean's ad
 * URL. The share button opens ShareSheetPop with the bean's share title, image, URL and
 * description. The bean is read once in initView and kept in a field for later share clicks.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.newui.bean.ExhibitionIndexBean;

public class ExhiAdWebActivity extends BaseSwipeActivity {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.web_need)
    WebView webNeed;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.web_progressBar)
    ProgressBar webProgressBar;
    private ExhibitionIndexBean bean;

    public static void goInto(Context context, ExhibitionIndexBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, ExhiAdWebActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        // The ad URL loaded at the end of initView comes from this bean, so the screen expects the
        // "bean" extra to be set.
        bean = (ExhibitionIndexBean) getIntent().getSerializableExtra("bean");
        // Makes the share button visible so that onViewClicked can open the share sheet.
        share.setVisibility(View.VISIBLE);

        WebSettings webSettings = webNeed.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webNeed.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title the page reports replaces the header text, so following a link
                // retitles the screen.
                baseTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: progress 40 shows the bar at 40, and 100 hides it; progress values run
                // from 0 to 100.
                if (newProgress == 100) {
                    webProgressBar.setVisibility(View.GONE);
                } else {
                    webProgressBar.setVisibility(View.VISIBLE);
                    webProgressBar.setProgress(newProgress);
                }
            }

        });

        webNeed.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView.
                webNeed.loadUrl(url);
                return true;
            }
        });
        webNeed.loadUrl(bean.getAd_url());
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.need_web_activity;
    }

    @OnClick({R.id.base_back, R.id.base_title, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_title:
                break;
            case R.id.share:
                // A missing bean makes the share tap do nothing.
                if (bean == null)
                    return;
                // Shares the ad URL itself together with the ad's own share title, image and
                // description.
                ShareSheetPop.goInto(this, "", bean.getAd_share_title(), bean.getAd_share_img(), bean.getAd_url(), bean.getAd_share_desc(), "",false);
                break;
        }
    }
}
