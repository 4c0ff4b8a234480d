/*
 * Shows a news article or live item in a WebView and hangs the bookmark, share, comment,
 * file-download and registration actions around it. onCreate wires the buttons and web clients,
 * then getData fetches the details for the "id" extra, stores them in newsBean and loads their
 * url; any action that needs newsBean does nothing until that request has succeeded. Bookmarking
 * flips the icon through setStatus before the request is sent, and the two mark handlers report
 * the server's answer. Links tapped inside the page go through shouldOverrideUrlLoading to the
 * comment screen, the PPT open-or-download flow, or a new activity, which usually closes this one.
 * An RxBus subscription made in InitRx forwards three-element lists to an upload call and is
 * unsubscribed in onDestroy.
 */
package com.cynezo.app.ui;

import android.Manifest;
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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.News;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewsBrowserActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "NewsBrowserActivity";
	/**
	 * Compared by exact string equality in shouldOverrideUrlLoading, so a link with an extra slash
	 * or query string does not match and falls through to the generic branch.
	 */
	public static String DOWN_URL = "http://www.news-site.example/cio_xiazai";
	/**
	 * Null until getData succeeds; share, download, registration and analytics titles all check it
	 * first.
	 */
	private News newsBean;
	public static String COMMENT_URL = "http://www.news-site.example/comment";
	public static String NewsLikeChangedAction = "NewsLikeChangedAction";
	public static String NewsMarkChangedAction = "NewsMarkChangedAction";

	WebView webView;
	View btnBack;
	TextView btnDownPpt;
	ImageView btnMark;
	ImageView btnShare;
	View btnComment;
	TextView btn_alert,tvComments, tvTitle;
	private RelativeLayout rl_web_top;

	String newsId;
	/**
	 * Mirrors the bookmark icon; setStatus is the only place that writes it.
	 */
	boolean isMark;
	private String title;
	/**
	 * Taken from the "index" extra (default -1) and carried in each RefreshCollectBean event so
	 * listening lists can update that row.
	 */
	private int                  index;
	/**
	 * Chooses the live bookmark endpoints instead of the article ones and hides the bottom bar.
	 */
	private boolean is_live;

	private ProgressBar progressBar;
	private Button bt_isFirst;

	private AcPptPopupWin acPptPopupWin;
	private ImageView       btn_ppt;
	private WindowManager.LayoutParams params;
	private Subscription rxSubscription;
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btn_navi_back) {
				finish();
			} else if (v.getId() == R.id.btn_comment) {
				Intent intent = new Intent(NewsBrowserActivity.this,
						NewsCommentActivity.class);
				intent.putExtra("id", newsId);
				intent.putExtra("column", "1");
				intent.putExtra("title", title);
				startActivity(intent);
			} else if (v.getId() == R.id.btn_mark) {
				if(!AppContext.getInstance().isLogin())
				{
					UIHelper.showLoginWindows(NewsBrowserActivity.this);
				}else
				{
					// The state is read before changeStatus flips the icon, so true means the item
					// was bookmarked and this tap removes it. Example: isMark true gives status
					// true, the icon turns off, and the delete call plus an event with false are
					// sent.
					boolean status = getStatus(); // 当前状态
					changeStatus();
					if (is_live) {
						if (status) {
							CyneZoApi.bookmarkliveDel(newsId, markHandlers);
							// The refresh event is posted immediately, not after the server
							// answers, so lists change even if the request later fails.
							EventBus.getDefault().post(
									new RefreshCollectBean("刷新列表中的收藏内容",
											index, false));
						} else {
							ZhuGeUtil
									.getmInstance()
									.addEvent(
											"点击收藏",
											"内容类型",
											"直播");
							if (newsBean != null) {
								ZhuGeUtil
										.getmInstance()
										.addEvent(
												"点击收藏",
												"内容标题",
												newsBean.getTitle());
							}
							CyneZoApi.bookmarklive(newsId, markHandler);
							EventBus.getDefault().post(
									new RefreshCollectBean("刷新列表中的收藏内容",
											index, true));
						}

					} else {
						if (status) {
							CyneZoApi.bookmarkNewsDel(newsId,
									markHandlers);
							EventBus.getDefault().post(
									new RefreshCollectBean("刷新列表中的收藏内容",
											index, false));
						} else {
							ZhuGeUtil
									.getmInstance()
									.addEvent(
											"点击收藏",
											"内容类型",
											"文章");
							if (newsBean != null) {
								ZhuGeUtil
										.getmInstance()
										.addEvent(
												"点击收藏",
												"内容标题",
												newsBean.getTitle());
							}

							CyneZoApi.bookmarkNews(newsId, markHandler);
							EventBus.getDefault().post(
									new RefreshCollectBean("刷新列表中的收藏内容",
											index, true));
						}
					}
				}
			} else if (v.getId() == R.id.btn_share) {
                showSharedDialog();
			}else if(v.getId()==R.id.btn_down_ppt)
			{
				// Downloading needs a login; with no loaded newsBean the tap does nothing after
				// the check.
				if(!AppContext.getInstance().isLogin())
				{
					UIHelper.showLoginWindows(NewsBrowserActivity.this);
				}else
				{
					if(newsBean!=null)
					{
						AppContext.showToast("文件正在后台下载...稍后请在文件管理中查看!");
						UIHelper.openDownLoadService(NewsBrowserActivity.this, newsBean.getPpt(), newsBean.getTitle());
					}

				}

			}
		}
	};

	/**
	 * Callback for adding a bookmark. On success it also updates RecommendFragment's row when the
	 * "position" extra is present. On failure it toasts only when no response body came back, and
	 * the icon stays as changeStatus set it.
	 */
	TextHttpResponseHandler markHandler = new TextHttpResponseHandler() {

		@Override
		public void onSuccess(int arg0, Header[] arg1, String arg2) {
			Toast.makeText(NewsBrowserActivity.this, "收藏成功",
					Toast.LENGTH_SHORT).show();
            // -1 is the default when no "position" extra was passed, which skips the fragment
            // update.
            if (getIntent().getIntExtra("position",-1) != -1  && RecommendFragment.instance != null) {
                RecommendFragment.instance.collect(getIntent().getIntExtra("position",-1), 1);
            }
		}

		@Override
		public void onFailure(int arg0, Header[] arg1, String arg2,
				Throwable arg3) {
			if (arg2 == null) {
				ToastUtils.showToast(NewsBrowserActivity.this, "服务器不给力");
			}
		}
	};
	/**
	 * Callback for removing a bookmark. A failure calls setStatus(true), putting the icon back to
	 * bookmarked to undo the early toggle, and toasts for every failure.
	 */
	TextHttpResponseHandler markHandlers = new TextHttpResponseHandler() {

		@Override
		public void onSuccess(int arg0, Header[] arg1, String arg2) {
			Toast.makeText(NewsBrowserActivity.this, "取消收藏成功",
					Toast.LENGTH_SHORT).show();
			if (getIntent().getIntExtra("position",-1) != -1 && RecommendFragment.instance != null) {
				RecommendFragment.instance.collect(getIntent().getIntExtra("position",-1), 0);
			}
		}

		@Override
		public void onFailure(int arg0, Header[] arg1, String arg2,
				Throwable arg3) {
			setStatus(true);
			ToastUtils.showToast(NewsBrowserActivity.this, "服务器不给力");
		}
	};

	/**
	 * Callback for comments posted from the btn_alert dialog. The failure toast appends arg0, the
	 * HTTP status code, for example 404.
	 */
	TextHttpResponseHandler handler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int arg0, Header[] arg1, String arg2) {
			ZhuGeUtil.getmInstance().addEvent("点击评论","内容类型","文章");
			if(newsBean!=null) {
				ZhuGeUtil.getmInstance().addEvent("点击评论","内容标题",newsBean.getTitle());
			}
			Toast.makeText(NewsBrowserActivity.this, "评论成功",
					Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onFailure(int arg0, Header[] arg1, String arg2,
				Throwable arg3) {
			Toast.makeText(NewsBrowserActivity.this, "评论失败"+arg0,
					Toast.LENGTH_SHORT).show();
		}
	};
	private ProgressDialog progressDialog;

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
		progressBar = (ProgressBar) findViewById(R.id.web_progressBar);
		// JavaScript is on for the article pages; wide viewport with overview mode fits the page
		// to the screen width, and zooming works without the on-screen zoom buttons.
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		setting.setUseWideViewPort(true);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		setting.setDisplayZoomControls(false);
		setting.setAllowFileAccess(true);
		setting.setBuiltInZoomControls(true);
		setting.setSupportZoom(true);        //启用支持缩放
		setting.setLoadWithOverviewMode(true);
		// Subscribes to the RxBus before any network request is sent from this screen.
		InitRx();

		// Online the normal cache rules apply; offline LOAD_CACHE_ELSE_NETWORK lets a cached copy
		// of a page show.
		if (NetUtil.checkNet(this)) {
			setting.setCacheMode(WebSettings.LOAD_DEFAULT);
		}else {
			setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		// Tapping the top bar scrolls the article back to its start.
		rl_web_top.setOnClickListener(v -> webView.scrollTo(0,0));

		acPptPopupWin = null;
		btnBack.setOnClickListener(clickListener);
		btnMark.setOnClickListener(clickListener);
		btnShare.setOnClickListener(clickListener);
		btnComment.setOnClickListener(clickListener);
		btnDownPpt.setOnClickListener(clickListener);
		btn_ppt.setOnClickListener(this);
		// Replaces clickListener, set a few lines above, as the back button's listener; both
		// simply finish.
		btnBack.setOnClickListener(v -> finish());

		Intent intent = getIntent();
		newsId = intent.getStringExtra("id");
		// Records the view in the user's history as soon as the id is known; the response is
		// ignored.
		addHisTory();
		is_live  = intent.getBooleanExtra("is_live", false);
        index = intent.getIntExtra("index", -1);
        title = intent.getStringExtra("title");
		// The PPT button stays hidden when the list is null or empty, so the popup is only
		// reachable with at least one entry.
		listppt=(ArrayList<ACPpt>) getIntent().getSerializableExtra("listppt");
		if(listppt==null || listppt.size()==0)
		{
			btn_ppt.setVisibility(View.GONE);
		}else
		{
			btn_ppt.setVisibility(View.VISIBLE);
		}
		// Opens newsBean's registration link; getData makes this button visible only when that
		// link is not empty.
		bt_isFirst.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (newsBean != null) {
					Intent intent = new Intent(NewsBrowserActivity.this, NeedWebActivity.class);
					intent.putExtra("url", newsBean.getReg_link());
					intent.putExtra("isShowShare", false);
					intent.putExtra("title", "详情");
					NewsBrowserActivity.this.startActivity(intent);
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Holds the default WebViewClient result, which is returned in two branches; every
				// other path returns handled (true), which stops the WebView from loading the URL
				// itself.
				boolean isComment = super.shouldOverrideUrlLoading(view, url);
				boolean handled = true;
				if(COMMENT_URL.equals(url)) {
					Intent intent = new Intent(NewsBrowserActivity.this, NewsCommentActivity.class);
					intent.putExtra("id", newsId);
					intent.putExtra("column", "1");
					startActivity(intent);
				}else if (DOWN_URL.equals(url)){
					if (newsBean != null) {
						String newPpt = newsBean.getPpt();
						// File name is the text after the last '/', e.g. ".../files/a.ppt" gives
						// "a.ppt", looked up in the download folder on external storage.
						final String filePath = newPpt.substring(newPpt.lastIndexOf("/") + 1);
						final String fileRoot = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
						final File file = new File(fileRoot +"/"+ filePath);
						RxPermissions rxPermission=new RxPermissions(NewsBrowserActivity.this);
						// RxPermissions emits true only when both storage permissions are granted;
						// a refusal just shows a toast.
						rxPermission.request(
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.READ_EXTERNAL_STORAGE).
								subscribe(new Observer<Boolean>() {
									@Override
									public void onSubscribe(Disposable d) {}
									@Override
									public void onNext(Boolean aBoolean) {
										if(aBoolean){
											// A missing file goes to OpenPpt, which checks the
											// network and downloads; an existing one is opened
											// directly.
											if (!file.exists()) {
												OpenPpt(newPpt);
											} else {
												FileDialogUtil.getInstance().openFiles(NewsBrowserActivity.this, fileRoot +"/"+ filePath);
											}
										}else {
											ToastUtils.showToastCenter("需要对应权限");
										}
									}
									@Override
									public void onError(Throwable e) {}
									@Override
									public void onComplete() {}
								});
					}

				} else {
					String newsTempId = url.substring(url.lastIndexOf("=") + 1);
					Log.d("idNews",url);
					Log.d("idNews",newsTempId);
					// Both an empty id (URL ending in '=') and a whole URL go to
					// NewNewsBrowserActivity, and this screen closes.
					if(TextUtils.isEmpty(newsTempId) || newsTempId.startsWith("http")){
						Intent intent = new Intent(NewsBrowserActivity.this, NewNewsBrowserActivity.class);
						intent.putExtra("url", url);
						startActivity(intent);
						finish();
						return isComment;
					}
					// Links on these two hosts are treated as another article: the page goes back
					// and a new NewsBrowserActivity opens with the extracted id.
					if(url.contains("www.news-site.example") || url.contains("http://203.0.113.10:8686")) {
						webView.goBack();
						Intent intent = new Intent();
						intent.putExtra("id", newsTempId);
						intent.setClass(NewsBrowserActivity.this, NewsBrowserActivity.class);
						startActivity(intent);
						finish();
						handled = isComment;
					} else {
						// Links on any other host open in NeedWebActivity without a share button.
						Intent intent = new Intent(NewsBrowserActivity.this, NeedWebActivity.class);
						intent.putExtra("url", url);
						intent.putExtra("isShowShare", false);
						intent.putExtra("title", "详情");
						startActivity(intent);
						finish();
					}
				}
				return handled;
			}
		});
		// The bar is hidden once loading reaches 100 and shown again for any lower value.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int i) {
				progressBar.setProgress(i);
				if (i == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(i);
				}
			}
		});
		View view = findViewById(R.id.view_bottom);
		// Without an id the bookmark button and bottom bar are hidden; a live item hides the bar
		// even when it has an id.
		if (TextUtils.isEmpty(newsId)) {
			btnMark.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
		if (is_live) {
			view.setVisibility(View.GONE);
		}
		btn_alert.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//判断是否登陆
				if(!AppContext.getInstance().isLogin())
				{
					UIHelper.showLoginWindows(NewsBrowserActivity.this);
				}else
				{
					// Posting a comment needs a login; clickYes sends the typed text with column
					// "1" and reports through handler.
					RemindDialogUtil.showRemindDialog(NewsBrowserActivity.this, new RemindDialogUtil.DialogCallBack() {
						@Override
						public void clickCancel() {
							RemindDialogUtil.hideRemindDialog();
						}
						@Override
						public void clickYes(String comment) {
							RemindDialogUtil.hideRemindDialog();
							CyneZoApi.addNewsComment(newsId,comment,null,null,"1",handler);
						}
					});
				}
			}
		});
		getData();
	}

	/**
	 * Fire-and-forget call; both callbacks are empty.
	 */
	private void addHisTory() {
		CyneZoDataApi.addUserHistory("1", newsId, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
			}
		});
	}

	/**
	 * Passed to DownPptService during a download; handleMessage ignores every message.
	 */
	@SuppressLint("HandlerLeak")
	private Handler       handler1       = new Handler() {

		@Override
		public void handleMessage(Message msg) {
		}
	};


	/**
	 * On success the JSON body is parsed into newsBean, the icon is set from its collect flag, the
	 * download and registration buttons are shown or hidden, and the article url is loaded. A
	 * parse failure or a null field is caught and shows the same toast as a network failure.
	 */
	private void getData() {
		CyneZoNet.NewsDetailsInfos(newsId,
				new TextHttpResponseHandler() {
					@Override
					public void onFailure(int arg0, Header[] arg1, String arg2,
							Throwable arg3) {
						ToastUtils.showToast(NewsBrowserActivity.this, "请求数据失败");
					}

					@Override
					public void onSuccess(int arg0, Header[] arg1, String arg2) {
						try {
							newsBean = JSON.parseObject(arg2, News.class);
							if (Boolean.valueOf(newsBean.getIs_collect())) {
								setStatus(true);
							} else {
								setStatus(false);
							}
							// Only ever hides the download button; nothing here makes it visible
							// again.
							if (TextUtils.isEmpty(newsBean.getPpt())){
								btnDownPpt.setVisibility(View.GONE);
							}
							if(TextUtils.isEmpty(newsBean.getReg_link())){
								bt_isFirst.setVisibility(View.GONE);
							}else {
								bt_isFirst.setVisibility(View.VISIBLE);
							}
							String url = newsBean.getUrl();
							webView.loadUrl(url);
						} catch (Exception e) {
							ToastUtils.showToast(NewsBrowserActivity.this, "请求数据失败");
						}
					}
				});
	}

	/**
	 * Events from the bus are observed on the main thread. Only lists with exactly three items
	 * trigger UpLoadFilesToServer, using each item's toString; other sizes and stream errors are
	 * ignored. The subscription is registered with RxBus under this activity and kept for
	 * onDestroy.
	 */
	private void InitRx() {
		Subscription subscription = RxBus.getInstance().tObservable(List.class).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List>() {
					@Override
					public void call(List s) {
						if (s.size() == 3) {
							CyneZoApi.UpLoadFilesToServer(s.get(0)
											.toString(), s.get(1).toString(), s.get(2)
											.toString(),
									new TextHttpResponseHandler() {
										@Override
										public void onFailure(int arg0, Header[] arg1,
												String arg2, Throwable arg3) {
										}

										@Override
										public void onSuccess(int arg0, Header[] arg1,
												String arg2) {
										}
									});
						}

					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
					}
				});
		RxBus.getInstance().addSubscription(this, subscription);
		rxSubscription = subscription;

	}

	/**
	 * Keeps isMark and the bookmark icon in step.
	 */
	public void setStatus(boolean isMark) {
		this.isMark = isMark;
		if (isMark) {
			btnMark.setImageResource(R.drawable.collect_on);
		} else {
			btnMark.setImageResource(R.drawable.collect_off);
		}
	}
	public void changeStatus() {
		setStatus(!isMark);
	}
	public boolean getStatus() {
		return isMark;
	}

	/**
	 * 分享弹框
	 */
    private void showSharedDialog() {
        // The content-type event is logged even when newsBean is null; the share sheet opens only
        // once the details have loaded.
        ZhuGeUtil.getmInstance().addEvent("点击分享","内容类型","文章");
        if(newsBean!=null) {
            ZhuGeUtil.getmInstance().addEvent("点击分享","内容标题",newsBean.getTitle());
            ShareSheetPop.goInto(this, newsId, newsBean.getTitle(), newsBean.getThumb(), newsBean.getUrl(), newsBean.getDescription(), "7");
        }
    }

    /**
     * Ends the bus subscription and destroys the WebView before the activity itself is destroyed.
     */
    @Override
	protected void onDestroy() {
		if (rxSubscription != null) {
			rxSubscription.unsubscribe();
		}
		webView.destroy();
		super.onDestroy();
	}

	private ArrayList<ACPpt> listppt;
	private View.OnClickListener listener;

	/**
	 * Handles only the PPT button. The popup is built once, with listppt and a no-op listener, and
	 * reused on later taps, shown at the bottom centre anchored to bt_isFirst.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.btn_ppt)
		{
			listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			};
			if (acPptPopupWin == null) {
				acPptPopupWin = new
						AcPptPopupWin(NewsBrowserActivity.this, listener,listppt);

			}
			//       底部显示
			acPptPopupWin.showAtLocation((View) findViewById(R.id.bt_isFirst),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			// Reads the window attributes and writes them back unchanged.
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
	 * Builds the same download path as the link handler and opens the file if it exists. Otherwise
	 * GetNetype decides: -1 shows a no-network dialog whose buttons do nothing, 2 or 3 (mobile)
	 * asks for confirmation first, and any other value (1, Wi-Fi) downloads at once.
	 */
	private void OpenPpt(String file_url)
	{
		String fileRoot = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
		File file = new File(fileRoot +"/"+ file_url.substring(file_url.lastIndexOf("/") + 1));
		if(file.exists())
		{
			FileDialogUtil.getInstance().openFiles(this, fileRoot +"/"+ file_url.substring(file_url.lastIndexOf("/") + 1));
		}else
		{
			int type=GetNetype(NewsBrowserActivity.this);
			if(type==-1)
			{
				MyDialogUtil.getInstance().showDialog(NewsBrowserActivity.this, "下载文件", "没有可用的网络",
						new MyDialogUtil.OnDialogItemClickListener() {
							@Override
							public void OnSureItemClickLitenner() {
							}

							@Override
							public void OnUnSureItemClickLitenner() {
							}
						});
			}else if(type==2|| type==3)
			{
				MyDialogUtil.getInstance().showDialog(NewsBrowserActivity.this, "下载文件", "当前非WIFI状态,您确定下载吗",
						new MyDialogUtil.OnDialogItemClickListener() {
							@Override
							public void OnSureItemClickLitenner() {
								DownFile(file_url);
							}
							@Override
							public void OnUnSureItemClickLitenner() {
							}
						});
			}else
			{
				DownFile(file_url);
			}


		}

	}
	/**
	 * Shows a horizontal progress dialog starting at 0 with a blank number format, so only the bar
	 * is visible. A touch outside cancels it, and it is handed to DownPptService along with
	 * handler1.
	 */
	private void DownFile(String file_url)
	{
		DownPptService downPptService=new DownPptService(NewsBrowserActivity.this);
		progressDialog = new ProgressDialog(NewsBrowserActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgressNumberFormat(" ");
		progressDialog.setTitle("正在下载");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgress(0);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
		downPptService.downLoadFiletoServer(file_url
				, handler1, progressDialog);
	}
	/**
	 * Returns -1 with no active network or with any type other than mobile or Wi-Fi, and 1 for
	 * Wi-Fi. Mobile gives 3 when the extra info equals "cmnet" ignoring case, e.g. "CMNET", and 2
	 * otherwise, including when the extra info is null.
	 */
	public int GetNetype(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		int netType = -1;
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
}
