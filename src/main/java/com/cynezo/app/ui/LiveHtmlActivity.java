/*
 * Shows a live page in a WebView, read from the Intent extras in onCreate, with a top bar for
 * going back, marking, sharing, commenting, registering and PPT files. Button taps go through
 * clickListener, except the PPT button, which uses the activity's own onClick to open a list
 * popup. Marking flips isMark and the icon at once, then sends an add or remove request. On
 * success it tells LiveFragment or RecommendFragment through their static instance which row
 * changed, using the "wherefrom", "wherefromposition" and "position" extras. onResume and onPause
 * time each visible stretch in seconds and report stretches of 50 seconds or more with the news
 * id, while RxBus messages carrying a three-item List start an upload until onDestroy releases the
 * subscription.
 */
package com.cynezo.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.AndroidBug5497Workaround;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.fragment.LiveFragment;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.other.UI.AcPptPopupWin;
import com.cynezo.app.other.bean.ACPpt;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.RemindDialogUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LiveHtmlActivity extends Activity implements View.OnClickListener {

    /**
     * Matched exactly against each link the page tries to open; a tap on this address opens the
     * comment list instead of loading it.
     */
    public static String COMMENT_URL = "http://www.news-portal.example/comment";
    /**
     * Matched exactly in shouldOverrideUrlLoading; a tap on this address opens or downloads the
     * file named by ppt instead of navigating.
     */
    public static String DOWN_URL = "http://www.news-portal.example/cio_xiazai";
    /**
     * Action of the local broadcast sent after each like tap, carrying the extras "id" and "like".
     */
    public static String NewsLikeChangedAction = "NewsLikeChangedAction";
    public static String NewsMarkChangedAction = "NewsMarkChangedAction";
    private AcPptPopupWin acPptPopupWin;
    private View.OnClickListener listener;
    private ImageView btn_ppt;
    private RelativeLayout rl_web_top;
    /**
     * PPT entries from the "listppt" extra; the PPT button shows only when this is non-null and
     * non-empty, and the popup lists them.
     */
    private ArrayList<ACPpt> listppt;
    private WindowManager.LayoutParams params;
    /**
     * Thumbnail, description and title from the extras, handed to the share sheet; title also goes
     * to the comment screen, the tracking events and the download service.
     */
    String imurl, description, title;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shared handler for the back, comment, like, mark, share and download buttons, dispatched by
     * view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_navi_back) {
                finish();


            } else if (v.getId() == R.id.btn_comment) { // 跳转到评论列表
                // Opens the comment list with the same extras as the COMMENT_URL case in
                // shouldOverrideUrlLoading.
                Intent i = new Intent(LiveHtmlActivity.this, NewsCommentActivity.class);

                i.putExtra("id", newsId);

                i.putExtra("column", "1");
                i.putExtra("title", title);
                startActivity(i);


            } else if (v.getId() == R.id.btn_like) {
                // The like state flips locally before the request and is never rolled back, since
                // liekHandler ignores the result; the broadcast carries the new value.
                isLike = !isLike;
                CyneZoApi.likeNews(newsId, liekHandler);

                Intent intent = new Intent(NewsLikeChangedAction);
                intent.putExtra("id", newsId);
                intent.putExtra("like", isLike);
                LocalBroadcastManager.getInstance(LiveHtmlActivity.this).sendBroadcast(intent);


            } else if (v.getId() == R.id.btn_mark) { // 收藏新闻
                // Marking needs a logged-in user; otherwise the login window opens and neither
                // isMark nor the icon changes.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(LiveHtmlActivity.this);

                } else {

                    // The icon and isMark flip before the request goes out. The new value picks
                    // the call: false removes, true adds. A failed request flips them back.
                    changeStatus();
                    if (!isMark) {

                        CyneZoApi.LiveRemove(newsId, new TextHttpResponseHandler() {

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                // Tells the list the user came from to show the row as unmarked:
                                // "wherefrom" picks one of four refresh methods,
                                // "wherefromposition" names the row and "0" is the new state. Each
                                // check runs on its own, but only one value can match.
                                isMark = false;
                                if (getIntent().getStringExtra("wherefrom") != null) {
                                    if (getIntent().getStringExtra("wherefrom").equals("list1")) {
                                        if (LiveFragment.instance != null)
                                            LiveFragment.instance.refresh1(getIntent().getStringExtra("wherefromposition"), "0");
                                    }
                                    if (getIntent().getStringExtra("wherefrom").equals("list2")) {
                                        if (LiveFragment.instance != null)
                                            LiveFragment.instance.refresh2(getIntent().getStringExtra("wherefromposition"), "0");
                                    }
                                    if (getIntent().getStringExtra("wherefrom").equals("大讲堂")) {
                                        if (LiveFragment.instance != null)
                                            LiveFragment.instance.refresh3(getIntent().getStringExtra("wherefromposition"), "0");
                                    }
                                    if (getIntent().getStringExtra("wherefrom").equals("vp")) {
                                        if (LiveFragment.instance != null)
                                            LiveFragment.instance.refresh4(getIntent().getStringExtra("wherefromposition"), "0");
                                    }
                                }
                                // "position" defaults to -1 when absent, so RecommendFragment is
                                // updated, here with 0, only when the caller passed a position.
                                if (getIntent().getIntExtra("position", -1) != -1)
                                    RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 0);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                // Rolls back the early flip: the icon returns to marked and isMark
                                // to true.
                                setStatus(true);
                            }
                        });

                    } else {


                        CyneZoApi.LiveAdd(newsId, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                                ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "直播");
                                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", title);
                                // Mirrors the remove branch with "1" as the new state, after
                                // logging two tracking events and showing a toast.
                                isMark = true;
                                Toast.makeText(LiveHtmlActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                                if (getIntent().getStringExtra("wherefrom") != null) {
                                    if (getIntent().getStringExtra("wherefrom").equals("list1")) {
                                        if (LiveFragment.instance != null)
                                            LiveFragment.instance.refresh1(getIntent().getStringExtra("wherefromposition"), "1");
                                    }
                                    if (getIntent().getStringExtra("wherefrom").equals("list2")) {
                                        if (LiveFragment.instance != null)
                                            LiveFragment.instance.refresh2(getIntent().getStringExtra("wherefromposition"), "1");
                                    }
                                    if (getIntent().getStringExtra("wherefrom").equals("大讲堂")) {
                                        if (LiveFragment.instance != null)
                                            LiveFragment.instance.refresh3(getIntent().getStringExtra("wherefromposition"), "1");
                                    }
                                    if (getIntent().getStringExtra("wherefrom").equals("vp")) {
                                        if (LiveFragment.instance != null)
                                            LiveFragment.instance.refresh4(getIntent().getStringExtra("wherefromposition"), "1");
                                    }
                                }
                                if (getIntent().getIntExtra("position", -1) != -1)
                                    RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 1);

                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                // Rolls back the early flip to unmarked.
                                setStatus(false);
                            }
                        });


                    }
                }

            } else if (v.getId() == R.id.btn_share) { // 分享
                showSharedDialog();

            } else if (v.getId() == R.id.btn_down_ppt) { // 下载

                AppContext.showToast("文件正在后台下载...稍后请在文件管理中查看!");
                // The toast shows first, then UIHelper starts the download service with the ppt
                // address and the page title.
                UIHelper.openDownLoadService(LiveHtmlActivity.this, ppt, LiveHtmlActivity.this.title);
            }
        }
    };
    TextView btnDownPpt;

    /**
     * Results of likeNews are ignored in both cases.
     */
    TextHttpResponseHandler liekHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {


        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
    };
    TextHttpResponseHandler markHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {


        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
    };
    /**
     * Second-resolution timestamps kept as 10-character strings, set in onResume and onPause and
     * sent with addlivecount.
     */
    private String StartData;
    private String EndData;
    private Subscription rxSubscription;

    /**
     * Keeps isMark and the mark icon in step; also used to undo a change when a mark request
     * fails.
     */
    public void setStatus(boolean isMark) {
        this.isMark = isMark;
        if (isMark) {
            btnMark.setImageResource(R.drawable.collect_on);
        } else {
            btnMark.setImageResource(R.drawable.collect_off);
        }
    }

    /**
     * Flips the mark state, e.g. false becomes true and the icon changes to collect_on.
     */
    public void changeStatus() {

        setStatus(!isMark);
    }

    public boolean getStatus() {
        return isMark;
    }

    /**
     * Reports the result of a comment sent from the question dialog; the failure toast appends the
     * HTTP status code.
     */
    TextHttpResponseHandler handler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Toast.makeText(LiveHtmlActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            Toast.makeText(LiveHtmlActivity.this, "评论失败" + statusCode, Toast.LENGTH_SHORT).show();
        }
    };

    private static final String TAG = "NewsBrowserActivity";
    WebView webView;
    View btnBack;
    ImageView btnMark, btnShare;
    TextView tvTitle;
    TextView btn_alert;

    /**
     * newsId keys the history, like, mark, comment and view-time requests; ppt is the file address
     * used by the download button and by DOWN_URL.
     */
    String newsId, url, ppt;
    String column;
    /**
     * Read from the extras "is_like" and "is_mark", each defaulting to false.
     */
    boolean isLike, isMark;
    TextView tvComments;
    private ProgressBar web_progressBar;
    private Button bt_isFirst;
    private String reglink;
    View btnComment;
    /**
     * Raw "islive" extra, replaced by "1" when absent; showSharedDialog picks its share call by
     * whether it equals "2".
     */
    private String islive;
    private void addHisTory() {
        // Records a view of newsId under the type "3"; the results only go to the log.
        CyneZoDataApi.addUserHistory(
                "3",
                newsId,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                        Log.e(TAG, "onFailure: " );
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {

                        Log.e(TAG, "onSuccess: " );
                    }
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_html);
        AndroidBug5497Workaround.assistActivity(this);

        btnBack = findViewById(R.id.btn_navi_back);
        tvTitle = (TextView) findViewById(R.id.nav_title);
        rl_web_top = (RelativeLayout) findViewById(R.id.rl_web_top);
        btnMark = (ImageView) findViewById(R.id.btn_mark);
        btn_ppt = (ImageView) findViewById(R.id.btn_ppt);
        web_progressBar = (ProgressBar) findViewById(R.id.web_progressBar);
        btnShare = (ImageView) findViewById(R.id.btn_share);
        btnDownPpt = (TextView) findViewById(R.id.btn_down_ppt);

        btnComment = findViewById(R.id.btn_comment);
        btn_alert = (TextView) findViewById(R.id.btn_alert);

        tvComments = (TextView) findViewById(R.id.comment_count);
        webView = (WebView) findViewById(R.id.webView);
        bt_isFirst = (Button) findViewById(R.id.bt_isFirst);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setLoadWithOverviewMode(true);
        // Subscribes to RxBus before the page loads, so upload messages are received for the whole
        // life of the screen.
        InitRx();
        if (NetUtil.checkNet(this)) {
            // 开启缓存（有网络的时候有限从网络上获得最新数据，没有网络才从缓存中读取）
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 开启缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Setting a listener makes the top bar clickable, so taps on it are taken by the bar
        // itself; the listener does nothing else.
        rl_web_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        acPptPopupWin = null;
        btnBack.setOnClickListener(clickListener);
        btnMark.setOnClickListener(clickListener);
        btnShare.setOnClickListener(clickListener);
        btnComment.setOnClickListener(clickListener);
        btnDownPpt.setOnClickListener(clickListener);
        findViewById(R.id.btn_like).setOnClickListener(clickListener);
        btn_ppt.setOnClickListener(this);
        // Replaces clickListener as the back button's handler; both just finish the activity.
        btnBack.setOnClickListener((view) -> finish());

        // 获取参数
        Intent intent = getIntent();
        islive = intent.getStringExtra("islive");
        // Without "islive" the mark button is hidden and the value defaults to "1"; with any value
        // but "0" and no Wi-Fi, a notice dialog with a single dismiss button is shown.
        if(islive==null){
            islive="1";
            btnMark.setVisibility(View.GONE);
        }else{
            if(!islive.equals("0")&&!NetUtil.isWiFiNetwork(this)){
                // The custom layout is set on the dialog's window after show(), replacing the
                // default alert content.
                final AlertDialog dialog=new AlertDialog.Builder(this).create();
                dialog.show();
                Window window = dialog.getWindow();
                //将视图布局加载到dialog中
                window.setContentView(R.layout.live_dialog_item);
                //为确认按钮绑定事件
                TextView q=(TextView)window.findViewById(R.id.btnq);
                q.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        newsId = intent.getStringExtra("id");
        addHisTory();
        ppt = intent.getStringExtra("ppt");
        reglink = intent.getStringExtra("reglink");
        column = intent.getStringExtra("column");
        imurl = intent.getStringExtra("Thumb");
        description = intent.getStringExtra("description");
        isLike = intent.getBooleanExtra("is_like", false);
        isMark = intent.getBooleanExtra("is_mark", false);
        // Unchecked cast of the serializable extra; it is null when the extra is missing.
        listppt = (ArrayList<ACPpt>) getIntent().getSerializableExtra("listppt");


        if (TextUtils.isEmpty(reglink)) {
            bt_isFirst.setVisibility( View.GONE);
        } else {
            bt_isFirst.setVisibility( View.VISIBLE);
        }
          if(listppt!=null&&listppt.size()!=0) {
              btn_ppt.setVisibility( View.VISIBLE);
          }else{
              btn_ppt.setVisibility( View.GONE);
          }

        // The registration link opens in the same WebView, and the register, PPT, mark and share
        // buttons stay hidden for the rest of the visit.
        bt_isFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl(reglink);
                bt_isFirst.setVisibility(View.GONE);
                btn_ppt.setVisibility(View.GONE);
                btnMark.setVisibility(View.GONE);

                btnShare.setVisibility(View.GONE);

            }
        });



        // The icon follows the "is_mark" extra already held in isMark, matching what
        // setStatus(isMark) would show.
        if(isMark){
            btnMark.setImageResource(R.drawable.collect_on);
        } else {
            btnMark.setImageResource(R.drawable.collect_off);
        }
        webView.loadUrl(url);
        final FrameLayout flVideoContainer = (FrameLayout) findViewById(R.id.flVideoContainer);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100 and otherwise shows the value, e.g. 40 sets the progress to
                // 40 and keeps the bar visible.
                if (newProgress == 100) {
                    web_progressBar.setVisibility(View.GONE);
                } else {
                    web_progressBar.setVisibility(View.VISIBLE);
                    web_progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Log.i("ToVmp", "onShowCustomView");
                // A full-screen video view from the page is shown in flVideoContainer in place of
                // the WebView, and the screen turns to landscape if it isn't already.
                webView.setVisibility(View.GONE);

                // 全屏播放视频时切换到横屏
                flVideoContainer.setVisibility(View.VISIBLE);
                flVideoContainer.addView(view);

                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                // Reverses onShowCustomView: the video view is removed and the WebView returns.
                // The screen is set to portrait whatever it was before.
                flVideoContainer.removeAllViews();
                flVideoContainer.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e(TAG, "onReceivedError: " + error.getDescription());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished: " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Starts from the default answer and sets it to true only for the two special
                // addresses, so all other links are handled as usual.
                boolean rc = super.shouldOverrideUrlLoading(view, url);

                if (COMMENT_URL.equals(url)) {
                    rc = true;

                    Intent i = new Intent(LiveHtmlActivity.this, NewsCommentActivity.class);
                    i.putExtra("id", newsId);

                    i.putExtra("column", "1");
                    i.putExtra("title", title);
                    startActivity(i);

                }else if(DOWN_URL.equals(url)){
                     rc = true;
                    // The file name is the text after the last "/" of ppt, e.g. "files/deck.ppt"
                    // gives "deck.ppt"; with no "/" the whole string is used. An existing copy in
                    // the download folder opens directly, otherwise OpenPpt fetches it.
                    String filename=ppt.substring(ppt.lastIndexOf("/")+1);
                    String RootPath=Environment.getExternalStorageDirectory()+"/com.cynezo/download";
                    File file=new File(RootPath+"/"+filename);
                    if(!file.exists()){
                        OpenPpt(ppt);
                    }else{
                        FileDialogUtil.getInstance().openFiles(LiveHtmlActivity.this,RootPath+"/"+filename);
                    }


                }
                return rc;
            }
        });
        // 显示评论数

        tvComments.setText(intent.getStringExtra("comment_count"));


        // The download button needs a ppt address and the mark button needs a news id; either is
        // hidden when its value is empty.
        if (TextUtils.isEmpty(ppt)) btnDownPpt.setVisibility(View.GONE);

        if (TextUtils.isEmpty(newsId)) btnMark.setVisibility(View.GONE);

        findViewById(R.id.view_bottom).setVisibility(View.GONE);

        new UIHelper().initWindow(LiveHtmlActivity.this);


                /* 输入提问内容 */
        btn_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question dialog submits its text as a comment on newsId in column "1", and
                // handler toasts the outcome.
                RemindDialogUtil.showRemindDialog(LiveHtmlActivity.this, new RemindDialogUtil.DialogCallBack() {
                    @Override
                    public void clickCancel() {
                        RemindDialogUtil.hideRemindDialog();
                    }

                    @Override
                    public void clickYes(String state) {
                        // 提交评论
                        RemindDialogUtil.hideRemindDialog();
                        CyneZoApi.addNewsComment(newsId, state, null, null, "1", handler);
                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Milliseconds as text cut to the first 10 digits give whole seconds, e.g. "1234567890123"
        // becomes "1234567890"; this holds while the millisecond count has 13 digits.
        StartData = System.currentTimeMillis() + "";
        StartData = StartData.substring(0, 10);

    }

        @Override
    protected void onDestroy() {
        super.onDestroy();
        // The chrome client is cleared before the WebView is destroyed, then the RxBus
        // subscription, if one was made, is released.
        webView.setWebChromeClient(null);
        webView.destroy();
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // The current mark state is saved under "states" each time the screen pauses.
        SpUtils.saveBoolean(getApplicationContext(), "states", getStatus());
        EndData = System.currentTimeMillis() + "";
        EndData = EndData.substring(0, 10);
        // With both times in seconds, a visit under 50 seconds is not reported, e.g. start
        // 1234567890 and end 1234567920 differ by 30, so the method returns early.
        if (!TextUtils.isEmpty(StartData)) {
            int mistate = Integer.parseInt(StartData);
            int miesta = Integer.parseInt(EndData);
            if (miesta - mistate < 50) {
                return;
            }
        }
        // The handlers are empty, so the report's outcome is not acted on.
        CyneZoNet.addlivecount(newsId,StartData,EndData, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Passed to DownPptService in DownFile; it handles no messages itself.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Opens the PPT list popup, anchored at the bottom centre of the window that holds bt_isFirst.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.btn_ppt) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }};
            // The popup is built once with listppt, and the same window is reused for later taps.
            if (acPptPopupWin == null) {
                acPptPopupWin = new AcPptPopupWin(this, listener, listppt);
            }

            // 显示窗口
            acPptPopupWin.showAtLocation((View) findViewById(R.id.bt_isFirst), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置

            params = getWindow().getAttributes();
            getWindow().setAttributes(params);

            /* 当窗口消失时 */
            acPptPopupWin.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     * Opens a downloaded copy if present, otherwise chooses by GetNetype. Wi-Fi (1) downloads at
     * once, mobile (2 or 3) asks first and downloads on confirm, and no network (-1) shows a
     * notice whose buttons do nothing.
     */
    private void OpenPpt(final String ppt) {
        String RootPath = Environment.getExternalStorageDirectory()+"/com.cynezo/download";
        File file = new File(RootPath+"/"+ ppt.substring(ppt.lastIndexOf("/")+1));
        if (file.exists()) {
            FileDialogUtil.getInstance().openFiles(LiveHtmlActivity.this, RootPath + "/" + ppt.substring(ppt.lastIndexOf("/")+1));
        } else {
            // 判断当前网络状态,如果wifi连接直接下载，如果数据连接，提示用户
            int mWiFiState = GetNetype(LiveHtmlActivity.this);
            switch (mWiFiState) {
                case -1:
                    // 没有网络
                    MyDialogUtil.getInstance().showDialog(LiveHtmlActivity.this, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {
                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {
                        }
                    });
                    break;

                case 3:
                case 2:
                    // 移动网络，提示用户
                    MyDialogUtil.getInstance().showDialog(LiveHtmlActivity.this, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {
                            DownFile(ppt);
                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {
                        }
                    });
                    break;

                case 1:
                    DownFile(ppt);
                    break;

            }
        }
    }

    private ProgressDialog progressDialog;

    /**
     * 下载文件
     */
    private void DownFile(String ppt) {
        // Each call makes a new service and progress dialog; the service gets the dialog and
        // handler1, and the dialog is shown before the download starts.
        final DownPptService downPptService = new DownPptService(LiveHtmlActivity.this);

        progressDialog = new ProgressDialog(LiveHtmlActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A blank number format replaces the count text beside the bar with a space.
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        downPptService.downLoadFiletoServer(ppt, handler1,progressDialog);
    }


    /**
     * 返回当前的网络状态
     *
     * @param context 上下文
     * @return -1：没有网络 1：WIFI网络 2：wap网络 3：net网络
     */
    public int GetNetype(Context context) {
        // Starts at -1 and returns it when there is no active network or the type is neither
        // mobile nor Wi-Fi.
        int netType = -1;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            // A mobile network whose extra info, lower-cased, equals "cmnet" gives 3; any other
            // mobile network, including one with null extra info, gives 2.
            String extraInfo = networkInfo.getExtraInfo();
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }

    /**
     * 分享
     */
    private void  showSharedDialog() {
        // Two tracking events are logged, then the share sheet opens with the page's id, title,
        // thumbnail, url and description; islive "2" uses the call without the trailing false
        // argument.
        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "直播");
        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);
        if(islive.equals("2")){
            ShareSheetPop.goInto(LiveHtmlActivity.this, newsId, title, imurl, url, description, "11");
        }else {
            ShareSheetPop.goInto(LiveHtmlActivity.this, newsId, title, imurl, url, description, "11",false);
        }
    }

    private void InitRx(){
        // Listens for List events on RxBus, subscribing on an io thread and delivering on the main
        // thread.
        Subscription subscription=RxBus.getInstance().tObservable(List.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List>() {
                    @Override
                    public void call(List list) {

                        // Only lists of exactly three items start an upload, each item passed as
                        // its toString(); lists of other sizes are ignored, and the error handler
                        // does nothing.
                        if (list.size() == 3) {
                            CyneZoApi.UpLoadFilesToServer(list.get(0).toString(), list.get(1).toString(), list.get(2).toString(), new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                }
                            });

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // The subscription is registered with RxBus under this activity and kept in rxSubscription
        // so that onDestroy can unsubscribe it.
        RxBus.getInstance().addSubscription(this,subscription);
        rxSubscription = subscription;
    }
}
