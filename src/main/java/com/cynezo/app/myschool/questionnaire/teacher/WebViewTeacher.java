/*
 * Shows a questionnaire's answer list as a web page at a URL built from the intent's "id". The
 * screen has a back button, a share button, and an unanswered count that opens NoStudentList for
 * the same id. initView builds url and onCreate loads it after binding the views, so url has to be
 * set before that load runs. The WebChromeClient keeps the latest page title in titles.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ShareAddPop;

public class WebViewTeacher extends BaseActivity {


    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.scro_news)
    ScrollView scroNews;
    String url;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.webview)
    WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.webview_teacher;
    }

    @Override
    public void initView() {
        // Uri.encode escapes the id so it stays one path segment; for example, id "a b" becomes
        // ".../answer_list/a%20b.html".
        url = "http://www.questionnaire.example/answer_list/" + Uri.encode(getIntent().getStringExtra("id")) + ".html";

    }

    /**
     * Set by onReceivedTitle each time the page reports a title; nothing in this class reads it.
     */
    String titles;

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A missing "num" extra shows as the text "null" in front of the suffix, because string
        // concatenation turns null into "null".
        num.setText(getIntent().getStringExtra("num") + "人未答");

        num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WebViewTeacher.this, NoStudentList.class);
                // Passes the same questionnaire id on, so the list screen asks the server about
                // the same questionnaire.
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent);
            }
        });


        // The share uses url and the intent's "title" extra, not the page title held in titles.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                ShareAddPop.goInto(WebViewTeacher.this, "", "1", url, getIntent().getStringExtra("title"));
            }
        });


        WebChromeClient webChromeClient = new WebChromeClient() {
            //--------可获取WebView加载的网页的title-----//
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titles = title;
            }
        };
        webview.setWebChromeClient(webChromeClient);


        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        WebViewClient client = new WebViewClient();
        webview.setWebViewClient(client);
        WebSettings webSettings = webview.getSettings();
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置启用内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        //设置网页自适应屏幕大小,缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置加载进来的页面自适应手机屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webview.loadUrl(url);
        // Applies one zoom step to the view right after the load starts.
        webview.zoomIn();


    }
}
