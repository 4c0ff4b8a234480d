/*
 * Shows one recruitment entry passed in as a ProductsBean and lets the user send a resume for it.
 * goInto starts the screen for a result with request code 3000. initData fills the title, the
 * description, optional web content and the sent or unsent state from the bean, and initView
 * configures the WebView. A tap on the resume row calls the send API only while the entry is
 * unsent, and a success marks the bean as sent. Leaving by back or by the header button goes
 * through setFinish, which returns the bean and its list position only when isSend is true.
 */
package com.cynezo.app.newui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.need.bean.ProductsBean;
import com.cynezo.app.newui.base.BaseTitleBarActivity;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.CommonDialogHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 投简历  详情
 */

public class ResumeDetailActivity extends BaseTitleBarActivity {

    @Bind(R.id.sc_tv)
    ScrollView scTv;
    @Bind(R.id.iv_send_type)
    ImageView ivSendType;
    @Bind(R.id.tv_send_type)
    TextView tvSendType;
    @Bind(R.id.ll_resume)
    LinearLayout llResume;
    @Bind(R.id.web_iv)
    WebView webView;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    /**
     * True once the job is applied to, either from the bean's is_td flag or after a successful
     * send request. It gates both the send tap and whether a result is returned.
     */
    private boolean isSend;
    /**
     * Entry shown on screen, read from the intent; its is_td flag becomes "1" after a successful
     * send, and it is handed back in the result.
     */
    private ProductsBean bean;
    /**
     * Both ids come from the intent and go unchanged to sendResume; ex_id is also passed on to
     * MyResumeActivity.
     */
    String company_id;
    String ex_id;

    /**
     * position is stored only so that setFinish can echo it back; the value 3000 serves as the
     * request code here and as the result code in setFinish.
     */
    public static void goInto(Activity activity, int position, ProductsBean bean, String ext_id, String companyId) {
        Intent intent = new Intent(activity, ResumeDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("position", position);
        intent.putExtra("ex_id", ext_id);
        intent.putExtra("company_id", companyId);
        activity.startActivityForResult(intent,3000);
    }

    @Override
    protected void initData() {
        company_id = getIntent().getStringExtra("company_id");
        ex_id = getIntent().getStringExtra("ex_id");
        bean = (ProductsBean) getIntent().getSerializableExtra("bean");
        // With no bean in the intent the views keep their layout defaults and isSend stays false.
        if (bean != null) {
            String desc = bean.getRecruit_desc();
            String img = bean.getRecruit_img();
            setTitle(bean.getRecruit_name());
            tvDesc.setText(desc);

            // A non-empty recruit_img is loaded as a URL into the WebView, which replaces the
            // scroll view holding the description; otherwise the WebView is hidden and the
            // description stays visible.
            if (!TextUtils.isEmpty(img)) {
                scTv.setVisibility(View.GONE);
                webView.loadUrl(img);
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.GONE);
            }
            // Only the exact string "1" counts as sent; null or any other value leaves the entry
            // unsent.
            isSend = "1".equals(bean.getIs_td());
            if (isSend) {
                ivSendType.setImageResource(R.drawable.sended_ico);
                tvSendType.setText("已投递");
                tvSendType.setTextColor(Color.parseColor("#9297AC"));
            } else {
                tvSendType.setTextColor(Color.parseColor("#0096ff"));
                ivSendType.setImageResource(R.drawable.send_ico);
                tvSendType.setText("投递简历");

            }
        }
    }

    @Override
    protected void initView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ArticleWebViewClient());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_detail_layout;
    }

    @OnClick({R.id.ll_resume})
    public void onViewClicked() {
        // An entry that is already sent ignores the tap, so no second request is made for it.
        if (!isSend) {
            // The loading indicator is hidden in onFinish, which runs after either a success or a
            // failure.
            showNativeLoading();
            CyneZoDataApi.sendResume(ex_id, company_id, bean.getId(), new TextHttpResponseHandler() {

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ErrorBean errorBean = ErrorBeanUtil.parse(responseString);
                    // Error code 6002 in the parsed body opens a dialog whose confirm button leads
                    // to MyResumeActivity; any other code, or a null parse result, shows a plain
                    // failure toast instead.
                    if (errorBean != null && errorBean.getCode() == 6002) {
                        CommonDialogHelper.getInstance().getCommonTipTextDialog(mContext, "取消", "上传简历", "您未上传简历不可投递", new CommonDialogHelper.DialogCallBack() {
                            @Override
                            public void onButtonConfirmClick() {
                                MyResumeActivity.goInto(mContext, ex_id);
                            }

                            @Override
                            public void onButtonCancleClick() {

                            }
                        });
                    } else {
                        ShowToast("投递失败！");
                    }

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    ivSendType.setImageResource(R.drawable.sended_ico);
                    tvSendType.setText("已投递");
                    tvSendType.setTextColor(Color.parseColor("#9297AC"));
                    // Updating the bean as well as isSend lets setFinish hand the changed entry
                    // back to the caller.
                    bean.setIs_td("1");
                    isSend = true;
                }


                @Override
                public void onFinish() {
                    super.onFinish();
                    hideNativeLoading();
                }
            });
        }
    }


    public void setFinish() {
        // The result is returned whenever isSend is true, including for an entry that arrived
        // already sent. Example: opened at position 4 and sent here, the caller gets result code
        // 3000 with position 4 and the updated bean; if the entry was never sent, setResult is not
        // called. A missing position extra yields -1.
        if (isSend) {
            Intent intent = new Intent();
            intent.putExtra("position", getIntent().getIntExtra("position", -1));
            intent.putExtra("bean", bean);
            setResult(3000, intent);
        }
        finish();
    }

    @Override
    public void onHeadLeftButtonClick(View v) {
        setFinish();
    }

    @Override
    public void onBackPressed() {

        // Going through setFinish instead of the default back handling makes back return the same
        // result as the header button.
        setFinish();
    }

    /**
     * Keeps link navigation inside this WebView and resizes the page's images after each page
     * finishes loading.
     */
    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Loading the url here and returning true stops the system from opening the link
            // somewhere else.
            webView.loadUrl(s);
            return true;
        }
    }

    /**
     * 利用js动态设置图片的最大宽度
     */
    private void imgReset() {
        // The script runs in the current page and caps each img at 100% of its container width
        // with auto height, so wide images shrink to fit instead of overflowing.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }
}
