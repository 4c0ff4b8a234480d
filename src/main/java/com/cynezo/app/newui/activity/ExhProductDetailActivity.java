/*
 * Shows one product's details, received as a serialized ProductsBean extra under the key "bean".
 * When the bean has an image URL, the text area is hidden and the WebView loads that URL; after
 * each page finishes, a script fits every image to the page width. Otherwise the web and image
 * areas are hidden and a text description is shown instead, using the recruit name and description
 * when the product description is empty. initData does all of this through the bound view fields,
 * so those views must be bound before it runs.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.need.bean.ProductsBean;
import com.cynezo.app.newui.base.BaseTitleBarActivity;

public class ExhProductDetailActivity extends BaseTitleBarActivity {
    @Bind(R.id.sc_tv)
    ScrollView scTv;
    @Bind(R.id.sc_iv)
    ScrollView scIv;
    @Bind(R.id.web_iv)
    WebView webView;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.iv_bg)
    ImageView ivBg;


    /**
     * Puts the bean under "bean", the same key initData reads back with getSerializableExtra.
     */
    public static void goInto(Context context, ProductsBean bean) {
        Intent intent = new Intent(context, ExhProductDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay enabled, because imgReset works by loading a javascript: URL into
        // this view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ArticleWebViewClient());
        // A missing extra gives null, and then nothing is loaded and the title is left unchanged.
        ProductsBean productsBean = (ProductsBean) getIntent().getSerializableExtra("bean");
        if (productsBean != null) {
            String product_img = productsBean.getProduct_img();
            String product_desc = productsBean.getProduct_desc();
            String recruit_desc = productsBean.getRecruit_desc();

            setTitle("产品详情");
            // Example: a non-empty product_img hides scTv and loads the URL; a null or empty one
            // takes the text branch.
            if (!TextUtils.isEmpty(product_img)) {
                scTv.setVisibility(View.GONE);
                webView
                        .loadUrl(product_img);
            } else {
                webView.setVisibility(View.GONE);
                scIv.setVisibility(View.GONE);
                // Example: if product_desc is "", the title becomes recruit_name, replacing the
                // one set just above, and tvDesc shows recruit_desc.
                if(TextUtils.isEmpty(product_desc)){
                    this.setTitle(productsBean.getRecruit_name());
                    tvDesc.setText(recruit_desc);
                }else{
                    tvDesc.setText(product_desc);
                }
            }
        }
    }


    /**
     * webView加载成功后，设置图片宽度
     */
    private void imgReset() {
        // Called from onPageFinished; caps each img at 100% width with automatic height so that
        // wide images fit the screen.
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i];   "
                + "    img.style.maxWidth = '100%';"
                + "    img.style.height = 'auto'; " + "}" + "})()");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exh_pro_detail_layout;
    }


    /**
     * Keeps link navigation inside this WebView and resizes images whenever a page finishes
     * loading.
     */
    private class ArticleWebViewClient extends WebViewClient {

        // 在webView里跳转
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every followed link inside the app's
            // WebView.
            view.loadUrl(url);
            return true;
        }

        // 页面加载结束,设置webview里图片
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, including pages reached by following links, so each of
            // them gets its images resized.
            imgReset();
        }

    }


}
