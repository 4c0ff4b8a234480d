/*
 * Shows a web page whose URL and optional title arrive as intent extras, and lets the user share
 * that page. The base activity receives the layout id and setup hooks from here. initView reads
 * the extras, configures the WebView and loads the URL. The share click passes that same URL, plus
 * further extras, to UIHelper.
 */
package com.cynezo.app.myschool;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.util.UIHelper;

public class NeedWebShareSchActivity extends BaseSwipeActivity {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.web_need)
    WebView webNeed;
    @Bind(R.id.share)
    ImageView share;
    /**
     * Kept from initView so that the share click sends the same URL that was loaded.
     */
    private String quesurl;

    @Override
    public int getLayoutId() {
        return R.layout.need_web_activity_share;
    }

    @Override
    public void initView() {
        quesurl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // A missing or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            baseTitle.setText(title);
        }

        WebSettings webSettings = webNeed.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        //允许访问文件
        webSettings.setAllowFileAccess(true);

        // Built-in zoom with its on-screen controls hidden keeps pinch-zoom working without
        // showing zoom buttons.
        webSettings.setBuiltInZoomControls(true);

        webSettings.setSupportZoom(true); //支持缩放

        // Together with the wide viewport, this starts the page zoomed out to fit the screen
        // width.
        webSettings.setLoadWithOverviewMode(true);


        webNeed.setWebChromeClient(new WebChromeClient());
        webNeed.loadUrl(quesurl);
    }

    @Override
    public void initData() {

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
                // Name, logo and intro are read from the intent at click time; any extra the
                // caller did not supply arrives as null.
                UIHelper.shareH5ImgAudio(this, quesurl, getIntent().getStringExtra("name"),
                        getIntent().getStringExtra("img_logo"), getIntent().getStringExtra("intro"));
                break;
        }
    }
}
