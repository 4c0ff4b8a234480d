/*
 * Runs a screen that switches between a WebView page and a list of nearby entries. initView reads
 * the stored user id and sets up the WebView. It appends latitude, longitude and area from a
 * location helper to the "url" extra and loads the result. initData then sends two requests: one
 * decides whether re_FreeClock is shown, the other fills bean and the list. Page links containing
 * "appqz_location_info" are caught and turned into a user-info request shown in a dialog. Clicks
 * on the map, list and back views swap which view is visible, and checkTip shows the bz tip only
 * while the WebView is hidden.
 */
package com.cynezo.app.newui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.advance.bean.MyInfosBean;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.XmhdDhowBean;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsResultAction;
import com.cynezo.app.newui.adapter.NearbyListAdapter;
import com.cynezo.app.newui.bean.NearbyListBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.PromptlyListActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.GDLocationUtil;
import com.cynezo.app.util.SpUtils;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

/**
 * Implements OnClickListener so one onClick serves the four views registered at the end of
 * initView.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener{



    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_map)
    TextView tvMap;
    @Bind(R.id.tv_list)
    TextView tvList;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ll_tip)
    LinearLayout llTip;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.rl_web)
    RelativeLayout rl_web;

    @Bind(R.id.relative_free_clock)
    RelativeLayout re_FreeClock;

    @Bind(R.id.txt_wim)
    TextView txtWim;

    @Bind(R.id.time_free_learning)
    TextView txtTimeFreeLearning;

    @Bind(R.id.txt_promptly)
    TextView txtpromptly;

    /**
     * Set only in initView, with "" if nothing is stored, and sent by initData; so initData gets
     * the stored id only if initView ran first.
     */
    private  String  userid;

    /**
     * Stays null until the nearby-list request succeeds. The map and list toggles in onClick do
     * nothing while it is null.
     */
    private NearbyListBean bean;

    @Override
    public int getLayoutId() {
        return  R.layout.webview_activity_layout ;
    }

    /**
     * Passes the permissions and results through unchanged; requestCode is not forwarded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        /***
         * 权限回调统一调用PermissionsManager.notifyPermissionsChange（）这个方法
         */
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /***
     * 动态申请权限方法
     */
    @TargetApi(23)
    private void requestPermissions() {
        // Asks for the manifest's permissions through the shared manager. Both callbacks are
        // empty, so the outcome changes nothing on this screen.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {


            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    /**
     * Handles the punchShow response. Only success is overridden, so a failed request leaves
     * re_FreeClock as the layout set it.
     */
    private  final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);


            // Turns the JSONObject back into text, because Gson is given a string to parse here.
            String string = response.toString();

            Log.i("tag", "onSuccess: "+response);
            Gson gson = new Gson();
            XmhdDhowBean xmhdDhowBean = gson.fromJson(string, XmhdDhowBean.class);
            //是否显示icon
            String  oneone= xmhdDhowBean.getIs_open();
            // The is_open value alone decides whether re_FreeClock is shown.
            isopen(oneone);

        }


    };

    /**
     * "1" shows re_FreeClock and "0" removes it from the layout (GONE). Any other value leaves its
     * visibility as it was.
     */
    private  void  isopen(String str){
        if (str.equals("1")) {

            re_FreeClock.setVisibility(View.VISIBLE);

        }
        if (str.equals("0")) {

            re_FreeClock.setVisibility(View.GONE);


        }


    }

    @Override
    public void initData() {

        // The two requests are independent and asynchronous, so their callbacks may arrive in
        // either order.
        CyneZoApi.punchShow(userid,mjsHandler);

        CyneZoApi.getNearbyList(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // 用FatsJson将JSON格式的字符串解析成实体类
                bean = JSON.parseObject(responseString, NearbyListBean.class);

                // checkTip needs only bean, so the tip is updated before the adapter is built.
                checkTip();
                List<NearbyListBean.DataBean> data = bean.getData();

                NearbyListAdapter listAdapter = new NearbyListAdapter(data, WebViewActivity.this);

                recyclerview.setAdapter(listAdapter);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Shows bz only when it is non-empty and the WebView is not VISIBLE, that is, in list mode.
     * For example, after tv_list hides the WebView, a non-empty bz is shown. Once tv_map shows the
     * WebView again, the tip is hidden. TextUtils.isEmpty treats a null bz as empty.
     */
    private void checkTip() {
        String bz = bean.getBz();

        if (!TextUtils.isEmpty(bz) && webview.getVisibility() != View.VISIBLE) {
            tvTip.setText(bz);
            llTip.setVisibility(View.VISIBLE);
        } else {
            llTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {

        userid= SpUtils.getString(WebViewActivity.this, SpUtils.USER_RUN_ID,"");

        // The layout manager is set now; the adapter comes later from the initData callback.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        WebSettings webSettings = webview.getSettings();

        // JavaScript and geolocation are enabled; onGeolocationPermissionsShowPrompt below grants
        // the location requests.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport plus overview mode fits the page to the screen width. Built-in zoom with
        // hidden on-screen controls leaves pinch zoom only.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                // Returning true stops the WebView from loading marked links and handles them
                // natively instead. Every other URL loads in the WebView (false).
                if (url.contains("appqz_location_info")){

                    handleUrl(url);

                    return true;
                }
                return false;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to any requesting origin without asking the user; the final
                // false means the grant is not remembered.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Returning false leaves confirm dialogs to the WebView's default handling; the
                // same holds for alerts below.
                return false;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return false;
            }
        });



        // Appends with "&", so the extra must already carry a query string. For example,
        // "page?x=1" becomes "page?x=1&latitude=<lat>&longitude=<lng>&area=<area>".
        String url = getIntent().getStringExtra("url") + "&latitude=" + GDLocationUtil.getInstance().getLatitude()+"&"+"longitude="+GDLocationUtil.getInstance().getLongitude()+"&area="+GDLocationUtil.getInstance().getAreaData();


        Log.e("urlurl","initView: "+url);

        webview.loadUrl(url);

        // All four registrations route to onClick below.
        tvMap.setOnClickListener(this);

        tvList.setOnClickListener(this);

        ivBack.setOnClickListener(this);

        txtpromptly.setOnClickListener(this);
    }

    /**
     * Reads userid, distance and area from the caught link's query string and requests that user's
     * info. The userid here is the one from the link, not the stored field. onFinish and onFailure
     * do nothing, so a failed request shows no dialog.
     */
    private void handleUrl(final String url) {

        Uri parse = Uri.parse(url);
        String userid = parse.getQueryParameter("userid");
        final String distance = parse.getQueryParameter("distance");
        final String area = parse.getQueryParameter("area");
        CyneZoApi.getLocationUserInfos(userid, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();


            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyInfosBean myInfosBean = JSON.parseObject(responseString, MyInfosBean.class);

                // distance and area come from the link, not the server response; they are attached
                // before the dialog is built.
                myInfosBean.setDistance(distance);
                myInfosBean.setArea(area);

                DialogHelp.getLocationDialog(WebViewActivity.this, myInfosBean).show();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {


            }
        });
    }

    /**
     * Switches among map mode (WebView shown), list mode (RecyclerView shown), opening
     * PromptlyListActivity, and going back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_map:

                // The toggles are ignored until the nearby list has loaded.
                if (bean == null) {
                    return;
                }
                tvList.setVisibility(View.VISIBLE);
                tvMap.setVisibility(View.GONE);

                ivBack.setImageResource(R.drawable.back_blue);

                webview.setVisibility(View.VISIBLE);

                rl_web.setVisibility(View.VISIBLE);

                recyclerview.setVisibility(View.GONE);

                // checkTip runs again because its result depends on the WebView's visibility; in
                // map mode it hides the tip.
                checkTip();

                break;
            case R.id.tv_list:

                if (bean == null) {
                    return;
                }

                // In list mode the back icon changes to turnoff, and the back button then returns
                // to the map.
                ivBack.setImageResource(R.drawable.turnoff);
                tvMap.setVisibility(View.VISIBLE);
                tvList.setVisibility(View.GONE);

                webview.setVisibility(View.GONE);

                rl_web.setVisibility(View.GONE);

                recyclerview.setVisibility(View.VISIBLE);

                checkTip();

                break;
            //及时打卡

            case  R.id.txt_promptly:

                // Starts PromptlyListActivity with no extras.
                Intent  intent=new Intent();
                intent.setClass(WebViewActivity.this, PromptlyListActivity.class);
                startActivity(intent);

                break;

            case R.id.iv_back:

                //列表状态下点击返回切回地图状态，否则关闭页面

                if (tvList.getVisibility() == View.GONE) {
                    // tvList being GONE means list mode. This restores map mode exactly as the
                    // tv_map branch does, but with no bean check; otherwise the screen closes.
                    ivBack.setImageResource(R.drawable.back_blue);
                    tvMap.setVisibility(View.GONE);
                    tvList.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.VISIBLE);
                    rl_web.setVisibility(View.VISIBLE);

                    recyclerview.setVisibility(View.GONE);

                    checkTip();
                } else {

                    finish();
                }

                break;
        }
    }
}
