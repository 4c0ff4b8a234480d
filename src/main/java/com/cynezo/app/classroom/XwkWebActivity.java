/*
 * Shows a course web page in a WebView under a title bar with a logo, plus a bottom bar whose
 * actions depend on intent extras. initView reads the extras, picks which of two bottom buttons to
 * show from is_join, configures the WebView and loads the url; page title and load progress then
 * come back through the two nested client classes. onViewClicked handles every tap: opening a chat
 * with the consultant, showing or hiding a sign-up overlay made of grayView and tab, posting the
 * sign-up form, or finding the school and class in the class list, saving them to preferences and
 * opening KetangActivity.
 */
package com.cynezo.app.classroom;

import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ClassListBean;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class XwkWebActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.finish)
    LinearLayout finish;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.rl_web_top)
    RelativeLayout rlWebTop;
    @Bind(R.id.web_progress)
    ProgressBar webProgress;
    @Bind(R.id.webViw)
    WebView webview;
    @Bind(R.id.zx_ll)
    LinearLayout zxLl;
    @Bind(R.id.bmrx_ll)
    LinearLayout bmrxLl;
    @Bind(R.id.qxx_ll)
    LinearLayout qxxLl;
    @Bind(R.id.gray_view)
    View grayView;
    @Bind(R.id.close_iv)
    ImageView closeIv;
    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.dh_et)
    EditText dhEt;
    @Bind(R.id.submit)
    ImageView submit;
    @Bind(R.id.tab)
    LinearLayout tab;
    /**
     * Filled from intent extras of the same names in initView; getStringExtra yields null for any
     * extra the caller did not put.
     */
    private String url;
    private String contract_id;
    private String logo;
    private String cmy_id;
    private String class_id;
    private String is_join;
    private String consult_id;
    private String nickname;
    private String avater;
    private String course_id;
    /**
     * Local contact store; the zx_ll tap writes the consultant into it before opening the chat.
     */
    private UserDao userDao;


    @Override
    public int getLayoutId() {
        return R.layout.activity_xwk_web;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Extras are read first because the visibility branch and the WebView load below depend on
        // is_join and url.
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        logo = intent.getStringExtra("logo");
        cmy_id = intent.getStringExtra("cmy_id");
        class_id = intent.getStringExtra("class_id");
        contract_id = intent.getStringExtra("contract_id");
        is_join = intent.getStringExtra("is_join");
        consult_id = intent.getStringExtra("consult_id");
        nickname = intent.getStringExtra("nickname");
        avater = intent.getStringExtra("avater");
        course_id = intent.getStringExtra("course_id");
        userDao = new UserDao(this);
        Glide.with(this).load(logo).into(iv);



        // An is_join of "2" shows the sign-up button bmrx_ll; any other value shows qxx_ll, which
        // leads to the class screen, so exactly one of the two is visible.
        if(is_join.equals("2")){
            bmrxLl.setVisibility(View.VISIBLE);
            qxxLl.setVisibility(View.GONE);
        }else{
            bmrxLl.setVisibility(View.GONE);
            qxxLl.setVisibility(View.VISIBLE);
        }


        // JavaScript and DOM storage are on for the page's scripts; wide viewport with overview
        // mode fits the page to the screen width, and SINGLE_COLUMN reflows text into one column.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        //加载网页
        webview.setWebViewClient(new CusWebViewClient());
        webview.setWebChromeClient(new CusWebChromeClient());
        // With no url extra the WebView stays empty while the rest of the screen still works.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    /**
     * Every listener set up by the binder lands here; the view id picks the action.
     */
    @OnClick({R.id.finish, R.id.close_iv, R.id.submit, R.id.gray_view,R.id.zx_ll,R.id.bmrx_ll,R.id.qxx_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            // close_iv and the gray backdrop both dismiss the sign-up overlay by hiding grayView
            // and tab together.
            case R.id.close_iv:
                grayView.setVisibility(View.GONE);
                tab.setVisibility(View.GONE);
                break;

            case R.id.gray_view:
                grayView.setVisibility(View.GONE);
                tab.setVisibility(View.GONE);
                break;
            case R.id.zx_ll:
                // The consultant's name and avatar are stored locally first so the chat screen
                // opened for consult_id has them to show.
                userDao.saveOrUpdateContact(consult_id,nickname,avater);
                ChatActivity.goInto(this, consult_id + "");
                break;

            // Opens the sign-up overlay; submit sends it, and close_iv or the backdrop dismiss it.
            case R.id.bmrx_ll:
                grayView.setVisibility(View.VISIBLE);
                tab.setVisibility(View.VISIBLE);
                break;
            case R.id.qxx_ll:

                // Fetches the full class list; on failure the response text goes to
                // ErrorBeanUtil.getErrorMessage and nothing else happens here.
                CyneZoApi.classlist(new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        //解析
                        List<ClassListBean> classListBeen = JSON.parseArray(s, ClassListBean.class);
                        // Scans each school for the one whose id matches this screen's cmy_id,
                        // then saves its id, name and logo to preferences and its id and contract
                        // id through Utils before looking at its classes.
                        for (int j = 0; j < classListBeen.size(); j++) {
                            if(classListBeen.get(j).getCmy_id().equals(cmy_id)){
                                //配置学校id
                                SpUtils.saveString(XwkWebActivity.this, SpUtils.SCHOOLid, classListBeen.get(j).getCmy_id());
                                //配置学校名称
                                SpUtils.saveString(XwkWebActivity.this, SpUtils.SCHOOLNAME, classListBeen.get(j).getCmy_name());
                                //cmy_logo
                                SpUtils.saveString(XwkWebActivity.this, SpUtils.CMY_logo, classListBeen.get(j).getCmy_logo());

                                Utils.setCmyid(XwkWebActivity.this,classListBeen.get(j).getCmy_id());
                                Utils.setContractid(XwkWebActivity.this,classListBeen.get(j).getContract_id());

                                // Within a matched school, each class whose id equals class_id has
                                // its id and name saved and then starts KetangActivity; if no
                                // class matches, the school settings are still saved but no screen
                                // opens.
                                for (int k = 0; k < classListBeen.get(j).getClass_arr().size(); k++) {
                                    if(classListBeen.get(j).getClass_arr().get(k).getClass_id().equals(class_id)){
                                        SpUtils.saveString(XwkWebActivity.this, SpUtils.CLASSID, classListBeen.get(j).getClass_arr().get(k).getClass_id());
                                        //配置班级名称
                                        SpUtils.saveString(XwkWebActivity.this, SpUtils.CLASSNAME,classListBeen.get(j).getClass_arr().get(k).getClass_name());
                                        // KetangActivity receives this screen's contract_id and
                                        // cmy_id extras, and is_join under the key isTeacher.
                                        Intent intent = new Intent(XwkWebActivity.this, KetangActivity.class);
                                        intent.putExtra("contract_id", contract_id);
                                        intent.putExtra("cmy_id", cmy_id);
                                        intent.putExtra("isTeacher",is_join+"");
                                        startActivity(intent);


                                    }
                                }

                            }
                        }


                    }
                });
                break;
            // The phone field is checked before the name, so with both empty only the phone prompt
            // appears and nothing is sent.
            case R.id.submit://提交
                if(TextUtils.isEmpty(dhEt.getText().toString())){
                    Toast.makeText(this,"请填写手机号",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(nameEt.getText().toString())){
                    Toast.makeText(this,"请填写姓名",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Posts course_id with the entered name and phone; success shows a confirmation
                // toast and closes the overlay, while failure only shows a toast and leaves the
                // form open for another try.
                CyneZoNet.cmy_course_reg(course_id, nameEt.getText().toString(), dhEt.getText().toString(), new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        Toast.makeText(XwkWebActivity.this,"报名成功",Toast.LENGTH_SHORT).show();
                        grayView.setVisibility(View.GONE);
                        tab.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        Toast.makeText(XwkWebActivity.this,"报名失败",Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    /**
     * 扩展浏览器相关设置
     */
    private class CusWebChromeClient extends WebChromeClient {
        /**
         * Copies each page title into the activity's title bar; the outer field is named
         * explicitly because the parameter title shadows it.
         */
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            XwkWebActivity.this.title.setText(title);
            webview.getUrl();
        }

        /**
         * The bar hides once progress reaches 95 and shows below that, so 40 shows it filled to 40
         * and 96 hides it; setProgress runs in both cases.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 95) {
                webProgress.setVisibility(View.GONE);
            } else {
                webProgress.setVisibility(View.VISIBLE);
            }
            webProgress.setProgress(newProgress);
        }
    }

    /**
     * Any SSL certificate error cancels the load instead of proceeding, so such pages stay
     * unloaded.
     */
    private class CusWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }
}
