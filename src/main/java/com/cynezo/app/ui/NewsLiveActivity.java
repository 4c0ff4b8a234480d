/*
 * Shows the detail page of one live item in a WebView and lets the user bookmark, share, comment
 * on and open its PPT files. onCreate wires the views and listeners, reads the item id from the
 * launching Intent and records a history entry. getData then fetches the item details. The parsed
 * NewsLive is kept in newsBean and drives the bookmark icon, which buttons are visible and which
 * URL the WebView loads. Share, the PPT popup, registration and the in-page download link all do
 * nothing while newsBean is null. Bookmark state lives in isMark and is flipped before the server
 * answers, and the failure handlers set it back. An RxBus subscription made in InitRx turns
 * three-item lists into file uploads and is released in onDestroy.
 */
package com.cynezo.app.ui;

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
import android.util.Log;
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

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.NewsLive;
import com.cynezo.app.bean.RefreshCollectBean;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.other.UI.AcPptPopupWin;
import com.cynezo.app.other.bean.ACPpt;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.RemindDialogUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements OnClickListener only for btn_ppt; the bookmark, share, comment and PPT-download
 * buttons go through the clickListener field instead.
 */
public class NewsLiveActivity extends Activity implements View.OnClickListener {
    /**
     * Item id taken from the "id" extra; it is used in every server call, in the comment screen
     * extras and in the live page URL.
     */
    String newsId;
    WebView webView;
    TextView tvTitle;
    TextView tvComments;
    ImageView btnMark;
    ImageView btnShare;
    TextView  btnDownPpt;
    private ImageView btn_ppt;
    View btnBack;
    View btnComment;
    TextView btn_alert;
    /**
     * Mirrors the bookmark icon; it changes only through setStatus, so the icon and this flag stay
     * in step.
     */
    boolean isMark;
    /**
     * Compared with equals against each URL the page navigates to, so an added query string or
     * trailing slash makes the URL fall through to the id-extracting branch instead.
     */
    public static String COMMENT_URL="http://www.media-site.example/comment";//弹出评论输入框快捷键
    /**
     * Matched the same exact way as COMMENT_URL; on a match the first PPT of newsBean is opened or
     * downloaded instead of loading the URL.
     */
    public static String DOWN_URL="http://www.media-site.example/doc_xiazai";//打开或下载PPT文件快捷键

    private static final String TAG = "NewsBrowserActivity";
    private WindowManager.LayoutParams params;
    private AcPptPopupWin acPptPopupWin;
    private View.OnClickListener listener;
    private RelativeLayout rl_web_top;
    private ProgressDialog progressDialog;
    /**
     * Null until the detail request succeeds; every handler that reads it either checks for null
     * first or runs only after it is set.
     */
    private NewsLive newsBean;
    /**
     * Copied from newsBean when details arrive; it picks which page loads and which share call is
     * made.
     */
    private String live_status;
    private boolean is_live;
    /**
     * List position from the "index" extra (-1 when absent), sent in each RefreshCollectBean event
     * so a list screen can update that row.
     */
    private int index;
    private Button    bt_isFirst;
    /**
     * Kept so onDestroy can unsubscribe the RxBus subscription made in InitRx.
     */
    private Subscription rxSubscription;

    /**
     * 初始化控件/监听器
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_browser_live);

        btnBack = findViewById(R.id.btn_navi_back);
        tvTitle = (TextView) findViewById(R.id.nav_title);
        rl_web_top = (RelativeLayout) findViewById(R.id.rl_web_top);

        btnMark = (ImageView) findViewById(R.id.btn_mark);
        btn_ppt = (ImageView) findViewById(R.id.btn_ppt);
        btnShare = (ImageView) findViewById(R.id.btn_share);
        btnDownPpt=(TextView)findViewById(R.id.btn_down_ppt);
        btnComment = findViewById(R.id.btn_comment);
        btn_alert = (TextView) findViewById(R.id.btn_alert);
        tvComments = (TextView) findViewById(R.id.comment_count);
        webView = (WebView) findViewById(R.id.webView);
        bt_isFirst=(Button)findViewById(R.id.bt_isFirst);
        // The settings are applied here, before getData calls loadUrl, so the first page already
        // loads with them.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setBuiltInZoomControls(true); //支持缩放
        settings.setSupportZoom(true);//支持缩放
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        // Subscribed during creation, so upload events posted while this screen is alive are
        // handled here.
        InitRx();

        // The cache mode is chosen once at creation; a later change in connectivity does not
        // switch it.
        if (NetUtil.checkNet(this)) {  //有网访问服务器
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {  //无网访问本地缓存
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Tapping the top bar jumps the page back to the top.
        rl_web_top.setOnClickListener(view->{
            webView.scrollTo(0,0);
        });
        // Starts with no popup, so the first tap on btn_ppt builds one.
        acPptPopupWin = null;
        btnBack.setOnClickListener(clickListener);
        btnMark.setOnClickListener(clickListener);
        btnShare.setOnClickListener(clickListener);
        btnComment.setOnClickListener(clickListener);
        btnDownPpt.setOnClickListener(clickListener);
        btn_ppt.setOnClickListener(this);
        // Replaces the shared clickListener set just above for the back button; both paths end in
        // finish.
        btnBack.setOnClickListener(view->{
            finish();
        });
        //传递数据
        Intent intent = getIntent();
        // Null when the extra is absent, and that null would then be sent in the history and
        // detail requests.
        newsId = intent.getStringExtra("id");
        // Sent before the details are loaded, and its response is ignored whether it succeeds or
        // fails.
        addHisTory();
        is_live=intent.getBooleanExtra("is_live",false);
        index=intent.getIntExtra("index",-1);
        bt_isFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(newsBean!=null){
                    // The registration link opens in the plain web page, as in NewsBrowserActivity.
                    Intent intent=new Intent(NewsLiveActivity.this,NeedWebActivity.class);
                    intent.putExtra("url",newsBean.getReg_link());
                    intent.putExtra("isShowShare", false);
                    intent.putExtra("title", "详情");
                    startActivity(intent);
                }
            }
        });
        //拦截页面内的链接跳转
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Default answer from the base client, returned only when no usable id can be
                // taken from the URL, so the WebView loads that link itself.
                boolean word=super.shouldOverrideUrlLoading(view, url);
                // Returning true below stops the WebView from loading this URL, so it only opens
                // the comment screen.
                if(COMMENT_URL.equals(url)){
                    Intent commentIntent=new Intent(NewsLiveActivity.this, NewsCommentActivity.class);
                    commentIntent.putExtra("id", newsId);
                    commentIntent.putExtra("column", "1");
                    startActivity(commentIntent);
                }else if(DOWN_URL.equals(url)){
                    // Only the first PPT entry is used; with no entries the link is swallowed and
                    // nothing happens.
                    if(newsBean!=null && newsBean.getPpt()!=null && !newsBean.getPpt().isEmpty()){
                        String file_url = newsBean.getPpt().get(0).getFileurl();//下载文件的路径
                        // The local file name is the text after the last slash, e.g.
                        // ".../files/a.ppt" gives "a.ppt", stored under external storage at
                        // com.cynezo/download/a.ppt.
                        String name = file_url.substring(file_url.lastIndexOf("/") + 1);
                        String pathName = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                        File file = new File(pathName + "/" + name);
                        if (file.exists()) {//文件已存在则直接打开
                            FileDialogUtil.getInstance();
                            FileDialogUtil.openFiles(NewsLiveActivity.this, pathName + "/" + name);
                        } else {
                            OpenPpt(file_url);
                        }
                    }
                }else {
                    // The id is the text after the last '=', e.g. ".../detail?id=42" gives "42". A
                    // URL with no '=' gives the whole URL, which starts with "http" and so is
                    // handed back to the WebView; a URL ending in '=' gives an empty id.
                    String id = url.substring(url.lastIndexOf("=") + 1);
                    if (TextUtils.isEmpty(id) || id.startsWith("http")) {
                        return word;
                    }
                    // The new id opens in a fresh copy of this screen and the current one
                    // finishes, so Back does not return to the previous item.
                    Intent intent = new Intent(NewsLiveActivity.this, NewsLiveActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    finish();//关闭当前页面
                }
                // Every handled branch returns true, so the WebView itself never navigates to
                // these URLs.
                return true;
            }
        });
        findViewById(R.id.view_bottom);
        btn_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting a comment needs a logged-in user; otherwise the login window is shown
                // instead of the dialog.
                if(!AppContext.getInstance().isLogin()){
                    UIHelper.showLoginWindows(NewsLiveActivity.this);
                }else {
                    RemindDialogUtil.showRemindDialog(NewsLiveActivity.this, new RemindDialogUtil.DialogCallBack() {
                        @Override
                        public void clickYes(String txt) {
                            RemindDialogUtil.hideRemindDialog();
                            // The dialog text is posted with column "1", the same column the
                            // comment screen is opened with; the result is reported by handler.
                            CyneZoApi.addNewsComment(newsId, txt, null, null, "1", handler);
                        }

                        @Override
                        public void clickCancel() {
                            RemindDialogUtil.hideRemindDialog();
                        }
                    });
                }
            }
        });
        // Called last, after the WebViewClient is installed, so links on the loaded page are
        // already intercepted.
        getData();
    }
    //获取数据
    private void getData() {
        // On failure nothing happens: the page stays empty and newsBean stays null, which keeps
        // the share, PPT and registration actions inert.
        CyneZoNet.NewsLiveDetailsInfos(newsId, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The whole response body is parsed into one NewsLive.
                newsBean = JSON.parseObject(responseString, NewsLive.class);
                // An is_collect of "1" shows the item as bookmarked; any other value shows it as
                // not bookmarked.
                if (newsBean.getIs_collect().equals("1")) {
                    setStatus(true);
                } else {
                    setStatus(false);
                }
                // The PPT popup button appears only when the item has at least one PPT entry.
                ArrayList<ACPpt> ppt = newsBean.getPpt();
                if (ppt == null || ppt.size() == 0) {
                    btn_ppt.setVisibility(View.GONE);
                } else {

                    btn_ppt.setVisibility(View.VISIBLE);
                }

                // Hidden in every case; PPT files are reached through the btn_ppt popup or the
                // DOWN_URL page link.
                btnDownPpt.setVisibility(View.GONE);
                // The registration button shows only when reg_link is non-empty.
                if(TextUtils.isEmpty(newsBean.getReg_link())){
                    bt_isFirst.setVisibility(View.GONE);
                }else {
                    bt_isFirst.setVisibility(View.VISIBLE);
                }
                live_status = newsBean.getLive_status();
                // A live_status of "2" loads a page built from the id, e.g. id "42" gives
                // ".../live_page/42.html?"; any other status loads the item's own url.
                if (live_status.equals("2")) {
                    String live_url = "http://www.media-site.example/live_page/" + newsId + ".html?";
                    webView.loadUrl(live_url);
                } else {
                    String url  = newsBean.getUrl();
                    webView.loadUrl(url);
                }
            }
        });
    }
    private void addHisTory(){
        // Both callbacks are empty, so the outcome of recording the history entry has no effect on
        // the screen.
        CyneZoDataApi.addUserHistory("3", newsId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }
        });
    }

    /**
     * 接收文件上传事件，三个参数齐全时上传到服务器
     */
    private void InitRx() {
        // Receives every List posted on the RxBus; delivery is observed on the main thread.
        Subscription subscription = RxBus.getInstance().tObservable(List.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List>() {
                    @Override
                    public void call(List list) {
                        // Only lists of exactly three items start an upload, their items passed in
                        // order as strings; lists of any other size are ignored.
                        if (list.size() == 3) {
                            CyneZoApi.UpLoadFilesToServer(list.get(0).toString(), list.get(1).toString(), list.get(2).toString(), new TextHttpResponseHandler() {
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
        // Registered with the bus under this activity and also kept in rxSubscription for
        // onDestroy.
        RxBus.getInstance().addSubscription(this, subscription);
        rxSubscription = subscription;
    }


    /**
     * 监听点击事件
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btn_navi_back) {
                finish();

            } else if (v.getId() == R.id.btn_comment) {
                Intent intent = new Intent(NewsLiveActivity.this, NewsCommentActivity.class);
                intent.putExtra("id", newsId);
                intent.putExtra("column", "1");
                startActivity(intent);

            } else if (v.getId() == R.id.btn_mark) {
                // Bookmarking needs a logged-in user; otherwise only the login window is shown.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(NewsLiveActivity.this);
                } else {
                    // The old status is read before flipping: true sends a delete, false sends an
                    // add. The icon and the list event change right away, before the server
                    // answers.
                    boolean status = getStatus();
                    changeStatus();
                    if (status) {
                        CyneZoApi.bookmarkliveDel(newsId, markHandlers);
                        EventBus.getDefault().post(new RefreshCollectBean("刷新列表中的收藏内容",index,false));
                    } else {
                        ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "直播");
                        CyneZoApi.bookmarklive(newsId, markHandler);
                        EventBus.getDefault().post(new RefreshCollectBean("刷新列表中的收藏内容",index,true));
                    }
                }
            } else if (v.getId() == R.id.btn_share) {
                showSharedDialog();

            }else if(v.getId() == R.id.btn_down_ppt) {
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(NewsLiveActivity.this);
                } else {
                    if(newsBean!=null){
                        AppContext.showToast("文件正在后台下载...稍后请在文件管理中查看!");
                        // Assumes the item has at least one PPT entry and downloads only the
                        // first, using the item title.
                        UIHelper.openDownLoadService(NewsLiveActivity.this, newsBean.getPpt().get(0).getFileurl(), newsBean.getTitle());
                    }
                }
            }
        }
    };

    /**
     * Result of adding a bookmark. On failure the icon goes back to not bookmarked and an event
     * with false undoes the list change; the toast shows only when there is no response body.
     */
    TextHttpResponseHandler markHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            if (responseString == null) {
                ToastUtils.showToast(NewsLiveActivity.this, "服务器不给力");
            }
            setStatus(false);
            EventBus.getDefault().post(new RefreshCollectBean("刷新列表中的收藏内容",index,false));

        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Toast.makeText(NewsLiveActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
            // The separate "position" extra, when present, updates the static
            // RecommendFragment.instance with 1 for bookmarked.
            if(getIntent().getIntExtra("position", -1)!=-1){
                RecommendFragment.instance.collect(getIntent().getIntExtra("position",-1), 1);
            }
        }
    };
    /**
     * Result of removing a bookmark. On failure the icon goes back to bookmarked and a toast is
     * always shown.
     */
    TextHttpResponseHandler markHandlers = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            Log.e(TAG, "onFailure: "+ responseString);
            setStatus(true);
            ToastUtils.showToast(NewsLiveActivity.this, "服务器不给力");
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Toast.makeText(NewsLiveActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
            if(getIntent().getIntExtra("position", -1)!=-1){
                // Same position update as for adding, but with 0 for not bookmarked.
                RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 0);
            }
        }
    };
    /**
     * Result of posting a comment from the remind dialog. On failure the toast ends with the HTTP
     * status, e.g. "评论失败500"; on success analytics events are logged, the title only when newsBean
     * is set.
     */
    TextHttpResponseHandler handler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            Toast.makeText(NewsLiveActivity.this, "评论失败" + statusCode, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            ZhuGeUtil.getmInstance().addEvent("点击评论", "内容类型", "文章");
            if (newsBean != null) {
                ZhuGeUtil.getmInstance().addEvent("点击评论", "内容标题", newsBean.getTitle());
            }
            Toast.makeText(NewsLiveActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * @设置收藏状态
     */
    public void setStatus(boolean isMark) {
        // Keeps the flag and the icon in step; every bookmark change goes through here.
        this.isMark = isMark;
        if (isMark) {
            btnMark.setImageResource(R.drawable.collect_on);
        } else {
            btnMark.setImageResource(R.drawable.collect_off);
        }
    }

    /**
     * @改变收藏状态
     */
    public void changeStatus() {
        // Flips the current state through setStatus, so the icon follows.
        setStatus(!isMark);
    }

    /**
     * @查询收藏状态
     */

    public boolean getStatus() {
        return isMark;
    }
    /**
     * 显示分享面板
     */
    private void showSharedDialog() {
        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "文章");
        // Sharing needs the loaded details. A live_status of "1" uses the seven-argument call; any
        // other status passes an extra false.
        if(newsBean!=null) {
            if (live_status.equals("1")) {
                ShareSheetPop.goInto(this, newsId, newsBean.getTitle(), newsBean.getThumb(), newsBean.getUrl(), newsBean.getDescription(),"7");
            } else {
                ShareSheetPop.goInto(this, newsId, newsBean.getTitle(), newsBean.getThumb(), newsBean.getUrl(), newsBean.getDescription(),"7" ,false);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Stops upload events reaching this closed screen; the WebView is destroyed before the
        // Activity's own teardown.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
        webView.destroy();
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        // Only btn_ppt is routed to this method.
        if (v.getId() == R.id.btn_ppt) {
            listener=new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            };
            // A second tap while the popup is showing does nothing; otherwise a new popup is built
            // each time from the item's PPT list.
            if(acPptPopupWin!=null && acPptPopupWin.isShowing()){
                return;
            }
            if(newsBean ==null){
                return;
            }
            acPptPopupWin =new AcPptPopupWin(NewsLiveActivity.this, listener,newsBean.getPpt());
            // Anchored to the registration button's window and shown at bottom centre.
            acPptPopupWin.showAtLocation((View) findViewById(R.id.bt_isFirst), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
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
     *下载ppt文件
     *
     */
    private void OpenPpt(String file_url){
        // Checks again whether the file is already downloaded, then decides by network type: no
        // network shows a notice only, mobile (2 or 3) asks for confirmation first, and WiFi
        // downloads at once.
        String name = file_url.substring(file_url.lastIndexOf("/") + 1);
        String pathName = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(pathName + "/" + name);
        if (file.exists()) {//文件已存在则直接打开
            FileDialogUtil.getInstance();
            FileDialogUtil.openFiles(NewsLiveActivity.this, pathName + "/" + name);
        } else {
            int type = GetNetype(NewsLiveActivity.this);
            // GetNetype also returns -1 for connected types other than mobile and WiFi, so those
            // get the same no-network notice.
            if (type == -1) {
                MyDialogUtil.getInstance().showDialog(NewsLiveActivity.this, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {

                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else if (type == 2 || type == 3) {
                MyDialogUtil.getInstance().showDialog(NewsLiveActivity.this, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        DownFile(file_url);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                DownFile(file_url);
            }
        }
    }
    /**
     *下载
     */
    private void DownFile(String file_url){

        // A new service and a new progress dialog are created for each download; the dialog starts
        // at 0 and is handed to the service with handler1.
        DownPptService downPptService=new DownPptService(NewsLiveActivity.this);
        progressDialog =new ProgressDialog(NewsLiveActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条风格，风格为长形，有刻度的
        // A blank number format hides the dialog's default current/max counter text.
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        // Touching outside closes the dialog.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        downPptService.downLoadFiletoServer(file_url, handler1,progressDialog);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 =new Handler(){
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * 获取网络类型：-1 无网络，1 WiFi，2 移动网络，3 移动网络(cmnet)
     */
    public int GetNetype(Context context) {
        // Starts at -1 and keeps it for no active network and for any type other than mobile or
        // WiFi.
        int netType = -1;
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if(networkInfo==null){
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            // The extra info is lower-cased before comparing, so "CMNET" and "cmnet" both give 3;
            // a missing extra info gives 2.
            if(networkInfo.getExtraInfo() != null && networkInfo.getExtraInfo().toLowerCase().equals("cmnet")){
                netType=3;
            }
            else{
                netType=2;
            }
        }else if(nType==ConnectivityManager.TYPE_WIFI){
            netType=1;
        }

        return netType;
    }
}
