/*
 * Shows a web page whose address and title arrive as intent extras, keeps link navigation inside
 * the embedded WebView, and offers a share action. initView configures and loads the WebView.
 * onViewClicked handles back and share, picking the tracking event and share text from further
 * extras ("desc", "titlezhuge", "sharetitle"). Those extras are read again at click time rather
 * than kept in fields.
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

public class NeedWebShareActivity extends BaseSwipeActivity {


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
    public void initView() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // The title is applied only when non-empty, so a missing extra leaves the layout's own
        // title text.
        if(!TextUtils.isEmpty(title)){
            baseTitle.setText(title);
        }
        WebSettings settings = webNeed.getSettings();
        //开启 JavaScript
        settings.setJavaScriptEnabled(true);
        //使 JavaScript 有权限自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport together with overview mode fits pages to the screen width on load.
        // Built-in pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        webNeed.setWebChromeClient(new WebChromeClient());
        webNeed.setWebViewClient(new WebViewClient() {
            // Loading every clicked URL into webNeed and returning true keeps navigation on this
            // screen instead of handing the link to another app.
            @Override
            /**
             * 防止加载网页时调起系统浏览器
             */
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                webNeed.loadUrl(url);
                return true;
            }

        });
        //加载需要显示的网页
        webNeed.loadUrl(url);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.base_back,R.id.base_title,R.id.share})
    public void onViewClicked(View view) {
        // base_title is bound to this handler too but has no case, so tapping the title does
        // nothing.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.share:
                String desc = getIntent().getStringExtra("desc");
                String url = getIntent().getStringExtra("url");
                String title = getIntent().getStringExtra("title");
                // An empty or missing "desc" selects the course-note branch: the event is tagged
                // 课程笔记 (course notes) with the "titlezhuge" extra, and the share sheet gets an
                // empty description. Otherwise the event is tagged 顾问 (consultant) with
                // "sharetitle", and the share sheet gets desc.
                if(TextUtils.isEmpty(desc)){
                    String titlezhuge = getIntent().getStringExtra("titlezhuge");
                    if(titlezhuge==null){
                        titlezhuge = "";
                    }
                    ZhuGeUtil.getmInstance().addEvent("点击分享","内容类型","课程笔记");
                    ZhuGeUtil.getmInstance().addEvent("点击分享","内容标题",titlezhuge);
                    ShareSheetPop.goInto(this, "", title,  "", url, "", "",false);
                }else{
                    String sharetitle = getIntent().getStringExtra("sharetitle");
                    if(sharetitle==null){
                        sharetitle = "";
                    }
                    ZhuGeUtil.getmInstance().addEvent("点击分享","内容类型","顾问");
                    ZhuGeUtil.getmInstance().addEvent("点击分享","内容标题",sharetitle);
                    ShareSheetPop.goInto(this, "", title,  "", url, desc, "",false);
                }
                break;
        }
    }
}
