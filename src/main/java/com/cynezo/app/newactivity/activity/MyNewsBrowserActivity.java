/*
 * Shows a news article in a WebView set up from intent extras, with bottom-bar actions for
 * bookmarking, sharing, commenting and downloading an attached file. onCreate reads the extras,
 * records a history entry, sets which buttons are visible, and intercepts WebView navigation. A
 * comment link opens the comment screen, a download link opens or fetches the file, and any other
 * link restarts this activity on that URL. Downloads pass through OpenPpt, which checks the local
 * folder and then the network type before DownFile starts DownPptService. An RxBus subscription
 * uploads three-item lists posted on the bus and is released in onDestroy.
 */
package com.cynezo.app.newactivity.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.other.UI.AcPptPopupWin;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.ui.NewsCommentActivity;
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
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements OnClickListener only for the ppt button; the other bottom-bar buttons go through the
 * clickListener field or their own anonymous listeners.
 */
public class MyNewsBrowserActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "NewsBrowserActivity";

    View btnBack;
    TextView btnDownPpt,btn_alert;
    ImageView btnMark, btnShare;
    private ImageView btn_ppt;
    View btnComment;
    TextView tvTitle;
    TextView tvComments;
    WebView webView ;
    String title;
    String url;
    String description;
    String imurl;
    String newsId;
    /**
     * isMark drives the bookmark icon through setStatus and is saved on pause; isLike is only
     * toggled and broadcast by clickListener.
     */
    boolean isMark,isLike;
    /**
     * COMMENT_URL and DOWN_URL are matched by exact string equality in shouldOverrideUrlLoading,
     * so any variant of them, such as an added query string, falls into the branch that reopens
     * this activity.
     */
    public static String COMMENT_URL = "http://www.news-site.example/comment";
    public static String DOWN_URL = "http://www.news-site.example/xiazai";
    /**
     * Local broadcast actions sent after a toggle; receivers get the news "id" plus the new "like"
     * or "mark" boolean.
     */
    public static String NewsLikeChangedAction = "NewsLikeChangedAction";
    public static String NewsMarkChangedAction = "NewsMarkChangedAction";
    /**
     * ppt holds the remote file URL; its last path segment becomes the local file name under the
     * download folder.
     */
    String ppt;
    String column;
    private Button bt_isFirst;
    private String reglink;
   private  RelativeLayout rl_web_top;
    private  ProgressDialog progressDialog;
    /**
     * Read from the "AcPpt" entry of the "acbundle" extra; its getPpt list decides whether btn_ppt
     * is shown and fills the popup.
     */
    private CommonAtivityBean ad;
    private boolean noBottom;
    /**
     * Created on the first ppt click and then reused, so its list is the one taken from ad at that
     * first click.
     */
    private AcPptPopupWin acPptPopupWin;
    private View.OnClickListener listener;
    private WindowManager.LayoutParams params;
    /**
     * Kept so onDestroy can unsubscribe the RxBus listener created in InitRx.
     */
    private Subscription rxSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_browser);
        btnBack = findViewById(R.id.btn_navi_back);

        tvTitle = (TextView) findViewById(R.id.nav_title);
        rl_web_top = (RelativeLayout) findViewById(R.id.rl_web_top);
        btnMark = (ImageView) findViewById(R.id.btn_mark);
        btn_ppt = (ImageView) findViewById(R.id.btn_ppt);
        btnShare = (ImageView) findViewById(R.id.btn_share);
        btnDownPpt = (TextView) findViewById(R.id.btn_down_ppt);
        btnComment = findViewById(R.id.btn_comment);
        btn_alert = (TextView) findViewById(R.id.btn_alert);
        tvComments = (TextView) findViewById(R.id.comment_count);
        webView = (WebView) findViewById(R.id.webView);
        bt_isFirst = (Button) findViewById(R.id.bt_isFirst);

        // JavaScript is on and file access is allowed, while access from file URLs to other files
        // or origins stays off.
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setDisplayZoomControls(false);
        ws.setAllowFileAccess(true);  //允许访问文件
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setBuiltInZoomControls(true); //设置显示缩放按钮
        ws.setSupportZoom(true); //支持缩放
        ws.setLoadWithOverviewMode(true);

        // Subscribes to RxBus list events for the lifetime of this activity.
        InitRx();

        // The cache mode is chosen once at creation; offline, cached pages are used even if stale,
        // and the network only if nothing is cached.
        if (NetUtil.checkNet(this)) {
            // 根据cache-control获取数据。
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 没网，则从本地获取，即离线加载
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        acPptPopupWin = null;


        //初始化按钮事件
        btnBack.setOnClickListener(clickListener);
        btnMark.setOnClickListener(clickListener);
        btnShare.setOnClickListener(clickListener);
        btnComment.setOnClickListener(clickListener);
        btnDownPpt.setOnClickListener(clickListener);
        btn_ppt.setOnClickListener(this);

        // Replaces the clickListener set on btnBack above, so back only finishes the activity.
        btnBack.setOnClickListener(v -> MyNewsBrowserActivity.this.finish());
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        newsId = intent.getStringExtra("id");
        ppt = intent.getStringExtra("ppt");
        reglink = intent.getStringExtra("reglink");
        column = intent.getStringExtra("column");
        imurl = intent.getStringExtra("Thumb");
        // Must run after newsId is read from the intent, since the history request sends that id.
        addHisTory();
        description = intent.getStringExtra("description");
        isLike = intent.getBooleanExtra("is_like", false);
        noBottom = intent.getBooleanExtra("noBottom", false);
        isMark = intent.getBooleanExtra("is_mark", false);
        // Without the bundle, ad stays null and the ppt button is hidden below.
        Bundle bundle = intent.getBundleExtra("acbundle");
        if (bundle != null) {
            ad = (CommonAtivityBean) bundle.get("AcPpt");
        }

        // The registration button appears only when a reglink was passed; its click opens
        // NeedWebActivity on that link with sharing turned off.
        if(TextUtils.isEmpty(reglink)){
            bt_isFirst.setVisibility(View.GONE);
        }else {
            bt_isFirst.setVisibility(View.VISIBLE);
        }

        // btn_ppt is shown only when ad exists and has at least one ppt entry, which is what lets
        // onClick use ad without a null check.
        if(ad!=null&&ad.getPpt().size()!=0){
            btn_ppt.setVisibility(View.VISIBLE);
        }else {
            btn_ppt.setVisibility(View.GONE);
        }


        /**
         * 点击去注册
         */
        bt_isFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //调转到web页面
                Intent intent = new Intent(MyNewsBrowserActivity.this, NeedWebActivity.class);
                intent.putExtra("url",reglink);
                intent.putExtra("isShowShare",false);
                intent.putExtra("title","详情");
                startActivity(intent);

            }
        });



        // Sets the initial icon from the is_mark extra, using the same mapping as setStatus.
        if (isMark) {
            btnMark.setImageResource(R.drawable.collect_on);
        } else {
            btnMark.setImageResource(R.drawable.collect_off);
        }

        // Starts loading the article; link clicks inside it are routed by the client set next.
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                if (COMMENT_URL.equals(url)) {
                    Intent intent = new Intent(MyNewsBrowserActivity.this, NewsCommentActivity.class);
                    intent.putExtra("id", newsId);
                    intent.putExtra("column", "1");
                    intent.putExtra("title", title);
                    startActivity(intent);
                }else if(DOWN_URL.equals(url)){
                    // With no ppt URL, a download link is swallowed and does nothing.
                    if(TextUtils.isEmpty(ppt)){
                        return true;
                    }
                    // For a ppt ending in "files/report.ppt" this gives "report.ppt", looked up as
                    // /com.cynezo/download/report.ppt under external storage.
                    String file_name = ppt.substring(ppt.lastIndexOf("/")+1);
                    String CONFIG_DOWNLOAD_PATH =Environment.getExternalStorageDirectory()
                            + "/com.cynezo/download";
                    File file = new File(CONFIG_DOWNLOAD_PATH+"/"+file_name);
                    if(!file.exists()){
                         OpenPpt(ppt);
                    }else {
                        FileDialogUtil.getInstance();
                        FileDialogUtil.openFiles(MyNewsBrowserActivity.this,CONFIG_DOWNLOAD_PATH+"/"+file_name);
                    }

                }
                else {
                    // The news id is everything after the last '='; "...?id=42" gives "42", and a
                    // URL without '=' gives the whole URL, since lastIndexOf returns -1 and
                    // substring starts at 0. The new instance gets only id and url, so title, ppt
                    // and flags take their defaults, and this one finishes.
                    String newsId = url.substring(url.lastIndexOf("=") + 1);
                    Intent intent = new Intent(MyNewsBrowserActivity.this, MyNewsBrowserActivity.class);
                    intent.putExtra("id", newsId);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    MyNewsBrowserActivity.this.finish();
                }
                return true;
            }
        });
        // Shows the comment_count extra exactly as passed; no count is fetched here.
        tvComments.setText(intent.getStringExtra("comment_count"));

        if(TextUtils.isEmpty(ppt)){
            btnDownPpt.setVisibility(View.GONE);
        }
        // noBottom hides the bookmark button and the whole bottom bar.
        if(noBottom){
            btnMark.setVisibility(View.GONE);
            findViewById(R.id.view_bottom).setVisibility(View.GONE);
        }
        new UIHelper().initWindow(this);


        // Opens a text dialog; on confirm the text is posted as a comment with column "1", and
        // handler reports the outcome in a toast.
        btn_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RemindDialogUtil.showRemindDialog(MyNewsBrowserActivity.this, new RemindDialogUtil.DialogCallBack() {
                    @Override
                    public void clickCancel() {
                        RemindDialogUtil.hideRemindDialog();
                    }

                    @Override
                    public void clickYes(String content) {
                        RemindDialogUtil.hideRemindDialog();
                        CyneZoApi.addNewsComment(newsId,content,null,null,"1", handler);
                    }
                });
            }
        });

    }

     /**
      * Records that this news item was viewed, with type "1"; both responses are ignored.
      */
     private  void addHisTory(){
         CyneZoDataApi.addUserHistory("1",newsId, new TextHttpResponseHandler() {
             @Override
             public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
             }
             @Override
             public void onSuccess(int i, Header[] headers, String s) {
             }
         });
     }


    /**
     * On the main thread, each List posted on RxBus with exactly three elements has the toString
     * of each element passed to UpLoadFilesToServer; lists of any other size are ignored and
     * errors are swallowed. The subscription is registered with RxBus under this activity and also
     * kept in rxSubscription.
     */
    private void InitRx(){
       Subscription subscription = RxBus.getInstance().tObservable(List.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List>() {
                    @Override
                    public void call(List o) {

                        if(o.size()==3){
                            CyneZoApi.UpLoadFilesToServer(o.get(0).toString(), o.get(1).toString(), o.get(2).toString(), new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                                }
                            });
                        }
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        RxBus.getInstance().addSubscription(this,subscription);
        rxSubscription = subscription;


    }

    /**
     * Updates both the field and the icon, with true showing collect_on, so the two never
     * disagree.
     */
    public void setStatus(boolean mark) {
        isMark = mark;
        if (isMark) {
            btnMark.setImageResource(R.drawable.collect_on);
        } else {
            btnMark.setImageResource(R.drawable.collect_off);
        }
    }

    /**
     * Toggles before the bookmark request is sent, so the broadcast that follows carries the new
     * state.
     */
    public void changeStatus(){
        setStatus(!isMark);
    }

    public boolean  getStatus(){
        return isMark;
    }

    /**
     * Dispatches bottom-bar clicks by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_navi_back) {
                MyNewsBrowserActivity.this.finish();
            } else if (v.getId() == R.id.btn_comment) {
                Intent intent = new Intent(MyNewsBrowserActivity.this, NewsCommentActivity.class);
                intent.putExtra("id", newsId);
                intent.putExtra("column", "1");
                intent.putExtra("title", title);
                startActivity(intent);


            } else if (v.getId() == R.id.btn_like) {
                // Toggled locally before the request; liekHandler ignores the response, so the
                // broadcast value stands whatever the server answers.
                isLike = !isLike;
                CyneZoApi.likeNews(newsId, liekHandler);
                Intent intent = new Intent(NewsLikeChangedAction);
                intent.putExtra("id", newsId);
                intent.putExtra("like", isLike);
                LocalBroadcastManager.getInstance(MyNewsBrowserActivity.this).sendBroadcast(intent);
            } else if (v.getId() == R.id.btn_mark) {
                // The mark state flips, the bookmark request goes out, and the new isMark is
                // broadcast; markHandler ignores the result, so local state is kept even if the
                // request fails.
                changeStatus();
                CyneZoApi.bookmarkNews(newsId, markHandler);
                Intent intent = new Intent(NewsMarkChangedAction);
                intent.putExtra("id", newsId);
                intent.putExtra("mark", isMark);
                LocalBroadcastManager.getInstance(MyNewsBrowserActivity.this).sendBroadcast(intent);
            } else if (v.getId() == R.id.btn_share) {
                // Shares the article url, title, thumbnail from the Thumb extra and description,
                // then logs a share event.
                showSharedDialog();
                ZhuGeUtil.getmInstance().addEvent("点击分享","内容类型","文章");
            } else if(v.getId()==R.id.btn_down_ppt){
                // The toast appears at once; the file itself is fetched by the download service
                // using ppt and title.
                AppContext.showToast("文件正在后台下载...稍后请在文件管理中查看!");
                UIHelper.openDownLoadService(MyNewsBrowserActivity.this,ppt,title);
            }
        }
    };

    /**
     * Like and bookmark responses are received but not acted on.
     */
    TextHttpResponseHandler liekHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
        }
    };
    TextHttpResponseHandler markHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
        }
    };

    /**
     * Reports the result of a comment posted from the btn_alert dialog; the failure toast appends
     * the HTTP status code.
     */
    TextHttpResponseHandler handler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            Toast.makeText(MyNewsBrowserActivity.this, "评论失败" + i, Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            Toast.makeText(MyNewsBrowserActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
        }
    };

    private void showSharedDialog() {
        UIHelper.shareH5Message(MyNewsBrowserActivity.this,url,title,imurl,description);

    }

    /**
     * No extra work on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the RxBus listener before the activity goes, so later bus events no longer trigger
        // uploads from it.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current bookmark state under the "states" key every time the activity pauses.
        SpUtils.saveBoolean(this.getApplicationContext(), "states", getStatus());
    }

    /**
     *点击多个子控件，利用id实现功能的细化
     */
    @Override
    public void onClick(View v) {
        // ad is non-null here because the button is visible only when ad has ppt entries.
        if (v.getId() == R.id.btn_ppt) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
            if (acPptPopupWin == null) {
                acPptPopupWin = new AcPptPopupWin(MyNewsBrowserActivity.this, listener, ad.getPpt());
            }
            // The popup is anchored on the registration button's view, at the bottom centre of the
            // window.
            acPptPopupWin.showAtLocation((View) MyNewsBrowserActivity.this.findViewById(R.id.bt_isFirst), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The window attributes are read and written back unchanged.
            params = getWindow().getAttributes();
            getWindow().setAttributes(params);
            acPptPopupWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }


    }



    /**
     * 文件已在本地则直接打开，否则按网络状态下载
     * @param download_url
     */
    private void OpenPpt(String download_url) {
        // Builds the same local path as shouldOverrideUrlLoading, so a file fetched by either
        // route is found by both.
        String CONFIG_DOWNLOAD_PATH = Environment.getExternalStorageDirectory()
                + "/com.cynezo/download";


        File file = new File(CONFIG_DOWNLOAD_PATH+"/"+download_url.substring(download_url.lastIndexOf("/")+1));
        if(file.exists()){//文件是否位于本地。
            FileDialogUtil.getInstance();
            FileDialogUtil.openFiles(this,CONFIG_DOWNLOAD_PATH+"/"+download_url.substring(download_url.lastIndexOf("/")+1));

        }else {
            // -1 only shows an information dialog, 2 or 3 asks before using mobile data, and only
            // 1 (wifi) downloads at once.
            int netype = GetNetype(this);
            if(netype==-1){
                MyDialogUtil.getInstance().showDialog(MyNewsBrowserActivity.this, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                    }
                    @Override
                    public void OnUnSureItemClickLitenner() {
                    }
                });

            }else if(netype==2||netype==3) {
                MyDialogUtil.getInstance().showDialog(MyNewsBrowserActivity.this, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        DownFile(download_url);
                    }
                    @Override
                    public void OnUnSureItemClickLitenner() {
                    }
                });

            }else {
                DownFile(download_url);
            }
        }

    }
    private void DownFile(String download_url) {
        // Each call makes a new service and a new dialog that replaces the progressDialog field;
        // the dialog closes on an outside touch and is handed to the service together with
        // handler1.
        DownPptService service = new DownPptService(MyNewsBrowserActivity.this);

        progressDialog = new ProgressDialog(this);
        //设置进度条的形式为水平进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //不显示进度数字
        progressDialog.setProgressNumberFormat(" ");
        //设置标题显示信息
        progressDialog.setTitle("正在下载");
        //设置提示显示信息
        progressDialog.setMessage("请稍候...");
        //设置初始进度
        progressDialog.setProgress(0);
        //设置是否触摸屏幕取消
        progressDialog.setCanceledOnTouchOutside(true);
        //显示进度条
        progressDialog.show();
        service.downLoadFiletoServer(download_url, handler1, progressDialog);
    }

    /**
     * 获取网络类型：-1 没有网络，1 无线网络，2/3 移动网络（3 为 cmnet）
     * @param context
     * @return
     */
    public  int GetNetype(Context context){
        // Starts at -1, which is also returned for an active network that is neither mobile nor
        // wifi. Mobile with extra info "CMNET" lowercases to "cmnet" and gives 3, other mobile
        // gives 2, and wifi gives 1.
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }

        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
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
     * Passed to DownPptService; handleMessage is empty, so messages sent to it change nothing
     * here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Back follows the default behaviour and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
