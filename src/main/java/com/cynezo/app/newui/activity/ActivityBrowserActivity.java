/*
 * Shows the detail page for an activity or live item in a WebView and handles bookmarking,
 * sharing, commenting and PPT download around it. onCreate sets up the views and WebView settings,
 * records a history entry, then getData fetches the detail JSON into newsBean, which drives the
 * bookmark icon, the download and registration buttons, and the page URL. Links tapped inside the
 * page are intercepted: the comment URL opens the comment screen, the download URL opens or
 * downloads the PPT, and other links carrying a non-http id after their last "=" reopen this
 * activity for that id. Bookmark taps flip isMark before the request is sent, and the response
 * handlers restore it on failure. An RxBus subscription made in InitRx uploads files when a
 * three-element list is posted, and onDestroy unsubscribes it.
 */
package com.cynezo.app.newui.activity;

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
import com.cynezo.app.bean.News;
import com.cynezo.app.bean.RefreshCollectBean;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.other.UI.AcPptPopupWin;
import com.cynezo.app.other.bean.ACPpt;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.ui.NewsCommentActivity;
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
 * Activity web
 */
public class ActivityBrowserActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "NewsBrowserActivity";
	public static String NewsMarkChangedAction = "NewsMarkChangedAction";
	public static String NewsLikeChangedAction = "NewsLikeChangedAction";
	/**
	 * Compared with equals against each URL the page tries to open, so only an exact match
	 * triggers the comment screen or the download path.
	 */
	public static String COMMENT_URL = "http://www.news-portal.example/comment";
	public static String DOWN_URL = "http://www.news-portal.example/doc_xiazai";
	WebView webView;
	String newsId;
	/**
	 * Read from the "index" extra with -1 as default and passed unchanged in every
	 * RefreshCollectBean event posted by the bookmark branch.
	 */
	private int index; // 新闻位置
	View btnComment;
	TextView tvTitle;
	View btnBack;
	TextView tvComments;
	/**
	 * Bookmark state the icon currently shows; it is written only through setStatus so the flag
	 * and the image stay in step.
	 */
	boolean isMark;
	ImageView btnMark;
	ImageView btnShare;
	TextView btnDownPpt;
	private RelativeLayout rl_web_top;
	/**
	 * Chooses the live bookmark endpoints over the article endpoints in the bookmark click branch.
	 */
	private boolean is_live;
	private ArrayList<ACPpt> listppt;
	private ImageView btn_ppt;
	private Subscription rxSubscription;
	TextView btn_alert;
	/**
	 * Stays null until getData parses a response, so the code that uses it checks for null first.
	 */
	private News newsBean;
	private AcPptPopupWin acPptPopupWin;
	private String title;
	private WindowManager.LayoutParams params;
	private Button bt_isFirst;
	//网络下载
	private ProgressDialog progressDialog; //正在下载文件框
	/**
	 * Passed to DownPptService in DownFile; its handleMessage has no body, so messages sent to it
	 * change nothing in this screen.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler1 = new Handler() //处理Handler(面向主线程的消息)
	{

		@Override
		public void handleMessage(Message message) {
		}


	};
	/**
	 * 初始化控件
	 *
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_browser_live_activity);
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
		WebSettings settings = webView.getSettings();
		// JavaScript is on and wide viewport is paired with overview mode so pages are laid out at
		// full width and scaled to fit the screen.
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setDisplayZoomControls(false);
		settings.setAllowFileAccess(true);// 设置允许访问文件数据
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		settings.setLoadWithOverviewMode(true);
		// The upload subscription is created before any page loads, so posts made while the page
		// is open are seen.
		InitRx();
		// With a connection the cache obeys cache-control headers; offline, cached copies are
		// preferred and the network is tried only if nothing is cached.
		if (NetUtil.checkNet(this)) {
			settings.setCacheMode(WebSettings.LOAD_DEFAULT); //根据cache-control决定是否从网络上取数据。

		}
		//没网状态
		else {
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用本地缓存数据
		}
		rl_web_top.setOnClickListener(view -> {
			//webView滑动到顶部
			webView.scrollTo(0, 0);
		});
		acPptPopupWin = null;
		btnBack.setOnClickListener(clickListener);
		btnMark.setOnClickListener(clickListener);
		btnShare.setOnClickListener(clickListener);
		btnComment.setOnClickListener(clickListener);
		btnDownPpt.setOnClickListener(clickListener);
		btn_ppt.setOnClickListener(this);
		// Replaces the clickListener registered on btnBack a few lines earlier; both paths end in
		// finish().
		btnBack.setOnClickListener(view -> {
			finish();
		});
		Intent intent = getIntent();
		newsId = intent.getStringExtra("id");
		// Must follow the line that reads newsId, because the history request sends that id.
		addHisTory();
		is_live = intent.getBooleanExtra("is_live", false);
		index = intent.getIntExtra("index", -1);
		title = intent.getStringExtra("title");
		listppt = (ArrayList<ACPpt>) getIntent().getSerializableExtra("listppt");
		// The PPT list button is shown only when the intent carried a non-empty list.
		if (listppt == null || listppt.size() == 0) {
			btn_ppt.setVisibility(View.GONE);
		} else {
			btn_ppt.setVisibility(View.VISIBLE);
		}
		// Opens the registration link in a separate web screen; taps before getData succeeds are
		// ignored because newsBean is still null.
		bt_isFirst.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (newsBean != null) {
					Intent intent = new Intent(ActivityBrowserActivity.this, NeedWebActivity.class);
					intent.putExtra("url", newsBean.getReg_link());
					intent.putExtra("isShowShare", false);
					intent.putExtra("title", "详情");
					startActivity(intent);
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Default result returned for links this client leaves to the WebView.
				boolean b = super.shouldOverrideUrlLoading(view, url);
				if (COMMENT_URL.equals(url)) {
					Intent intent = new Intent(ActivityBrowserActivity.this, NewsCommentActivity.class);
					intent.putExtra("id", newsId);
					intent.putExtra("column", "1");
					startActivity(intent);
					return true;

				} else if (DOWN_URL.equals(url)) {
					if (newsBean != null) {
						String url1 = newsBean.getPpt();
						// The local file name is the text after the last "/", e.g.
						// ".../files/report.ppt" gives "report.ppt", looked up in the app's
						// download folder on external storage.
						String ppt_url = url1.substring(url1.lastIndexOf("/") + 1);
						String path = Environment.getExternalStorageDirectory().toString() + "/" + "com.cynezo" + "/" + "download";
						File file = new File(path + "/" + ppt_url);
						if (!file.exists()) {
							// OpenPpt repeats the existence check and then chooses between opening
							// and downloading by network type.
							OpenPpt(url1);
						} else {
							FileDialogUtil.getInstance().openFiles(ActivityBrowserActivity.this, path + "/" + ppt_url);
						}
					}
				} else {
					// Takes the text after the last "=", e.g. "...detail?id=42" gives "42"; a URL
					// with no "=" yields the whole URL, which starts with "http" and so falls back
					// to the default.
					String id = url.substring(url.lastIndexOf("=") + 1);
					if (TextUtils.isEmpty(id)) {
						return b;
					}
					if (id.startsWith("http")) {//暂时跳过
						return b;
					} else {
						// Starts a fresh copy of this screen for the new id and finishes the
						// current one so the back stack does not grow with each followed link.
						Intent intent = new Intent(ActivityBrowserActivity.this, ActivityBrowserActivity.class);
						intent.putExtra("id", id);
						intent.putExtra("url", url);
						startActivity(intent);
						finish();
					}
				}
				// Reached from the download branch and the id branch; returning true keeps the
				// WebView from loading the URL itself.
				return true;

			}
		});

		findViewById(R.id.view_bottom);

		// 发表评论
		btn_alert.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only logged-in users get the comment dialog; the text entered is sent with
				// addNewsComment and the result arrives in handler.
				if (AppContext.getInstance().isLogin()) {
					RemindDialogUtil.showRemindDialog(ActivityBrowserActivity.this, new RemindDialogUtil.DialogCallBack() {
						@Override
						public void clickCancel() {
							RemindDialogUtil.hideRemindDialog();
						}

						@Override
						public void clickYes(String text) {
							RemindDialogUtil.hideRemindDialog();
							CyneZoApi.addNewsComment(newsId, text, null, null, "1", handler);

						}
					});
				} else {
					UIHelper.showLoginWindows(ActivityBrowserActivity.this);
				}
			}
		});
		getData();
	}

	private void addHisTory() {
		// The response is ignored either way, so a failed history write is silent.
		CyneZoDataApi.addUserHistory("1", newsId, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {

			}
		});
	}

	private void getData() {
		CyneZoNet.ActivityDetailsInfos(newsId, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				ToastUtils.showToast(ActivityBrowserActivity.this, "请求数据失败");
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {

				try {
					// A null parse result makes the first getter throw, which lands in the catch
					// below and shows the same failure toast.
					newsBean = com.alibaba.fastjson.JSON.parseObject(responseString, News.class);
					if (Boolean.valueOf(newsBean.getIs_collect())) {
						setStatus(true);
					} else {
						setStatus(false);
					}
					// The download button is only hidden here, never shown, so its visibility
					// otherwise comes from the layout.
					if (TextUtils.isEmpty(newsBean.getPpt())) {
						btnDownPpt.setVisibility(View.GONE);
					}
					if (TextUtils.isEmpty(newsBean.getReg_link())) {
						bt_isFirst.setVisibility(View.GONE);
					} else {
						bt_isFirst.setVisibility(View.VISIBLE);
					}
					String url1 = newsBean.getUrl();
					// The page is loaded only after the bean is parsed and the buttons are set, so
					// the link handlers can rely on newsBean.
					webView.loadUrl(url1);

				} catch (Exception e) {
					ToastUtils.showToast(ActivityBrowserActivity.this, "请求数据失败");
				}
			}
		});
	}

	private void InitRx() {
		// Listens for List posts on RxBus, subscribing on the io scheduler and delivering on the
		// main thread.
		Subscription subscription = RxBus.getInstance().tObservable(List.class)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<List>() {
					@Override
					public void call(List integer) {
						// Only a list of exactly three items starts an upload; the items are
						// turned into strings and passed in order.
						if (integer.size() == 3) {
							CyneZoApi.UpLoadFilesToServer(integer.get(0).toString(), integer.get(1).toString(), integer.get(2).toString(), new TextHttpResponseHandler() {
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
		// Registered with RxBus under this activity and also kept in rxSubscription so onDestroy
		// can unsubscribe it.
		RxBus.getInstance().addSubscription(this, subscription);
		rxSubscription = subscription;
	}


	/**
	 * 设置收藏状态
	 *
	 * @param isMark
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
	 * 修改收藏状态
	 */
	public void changeStatus() {
		setStatus(!isMark);
	}

	/**
	 * 获取收藏状态
	 *
	 * @return
	 */
	public boolean getStatus() {
		return isMark;
	}

	/**
	 * Response handler for adding a bookmark; since the icon was already switched on, failure sets
	 * it back to false, and a null body gets the "server" toast instead of the plain failure text.
	 */
	TextHttpResponseHandler markHandler = new TextHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			if (responseString == null) {
				ToastUtils.showToast(ActivityBrowserActivity.this, "服务器不给力");
			} else {
				ToastUtils.showToast(ActivityBrowserActivity.this, "收藏失败");
			}
			setStatus(false);

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			Toast.makeText(ActivityBrowserActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
			// A "position" extra other than -1 means the screen was opened from the recommend
			// list, so that row is marked collected (1).
			if (getIntent().getIntExtra("position", -1) != -1)
				RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 1);


		}
	};
	/**
	 * Response handler for removing a bookmark; failure restores the icon to marked, and success
	 * clears the list row with 0.
	 */
	TextHttpResponseHandler markHandlers = new TextHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			Log.e(TAG, "onFailure: " + responseString);
			ToastUtils.showToast(ActivityBrowserActivity.this, "取消收藏失败");
			setStatus(true);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			Toast.makeText(ActivityBrowserActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
			if (getIntent().getIntExtra("position", -1) != -1)
				RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 0);


		}
	};

	/**
	 * 返回、评论、收藏、分享、下载按钮的点击处理
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if (v.getId() == R.id.btn_navi_back) {
				finish();
			} else if (v.getId() == R.id.btn_comment) {


				Intent intent = new Intent(ActivityBrowserActivity.this, NewsCommentActivity.class);
				intent.putExtra("id", newsId);
				intent.putExtra("column", "1");
				intent.putExtra("title", title);
				startActivity(intent);
			} else if (v.getId() == R.id.btn_mark) {

				if (!AppContext.getInstance().isLogin()) {

					UIHelper.showLoginWindows(ActivityBrowserActivity.this);
				} else {

					// The old state is read before the toggle so the request matches it; e.g. a
					// marked item gives islike true, so a delete is sent while the icon already
					// shows unmarked.
					boolean islike = getStatus();
					changeStatus();
					if (is_live) {//直播
						if (islike) {
							// markHandler serves adding a bookmark.
							// markHandlers serves removing one, for both live items and articles.
							CyneZoApi.bookmarkliveDel(newsId, markHandlers);
							//刷新列表中的收藏内容
							EventBus.getDefault().post(new RefreshCollectBean("刷新列表中的收藏内容", index, false));

						} else {
							ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "直播");
							if (newsBean != null) {
								ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", newsBean.getTitle());
							}
							CyneZoApi.bookmarklive(newsId, markHandler);
							//刷新列表中的收藏内容
							EventBus.getDefault().post(new RefreshCollectBean("刷新列表中的收藏内容", index, true));

						}
					} else {//文章
						if (islike) {
							CyneZoApi.bookmarkNewsDel(newsId, markHandlers);
							//刷新列表中的收藏内容
							EventBus.getDefault().post(new RefreshCollectBean("刷新列表中的收藏内容", index, false));

						} else {
							ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "文章");
							if (newsBean != null) {
								ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", newsBean.getTitle());
							}
							CyneZoApi.bookmarkNews(newsId, markHandler);
							//刷新列表中的收藏内容
							EventBus.getDefault().post(new RefreshCollectBean("刷新列表中的收藏内容", index, true));
						}
					}
				}
			} else if (v.getId() == R.id.btn_share) {
				showSharedDialog();
			}else if (v.getId() == R.id.btn_down_ppt) {//下载报告
				// Downloading the report needs login; the PPT URL and title are handed to the
				// download service started through UIHelper.
				if (!AppContext.getInstance().isLogin()) {

					UIHelper.showLoginWindows(ActivityBrowserActivity.this);
				} else {

					if (newsBean != null){
						AppContext.showToast("文件正在后台下载...稍后请在文件管理中查看!");
						UIHelper.openDownLoadService(ActivityBrowserActivity.this, newsBean.getPpt(),newsBean.getTitle());

				   }
				}
			}
		}
	};
	/**
	 * Receives the result of the comment posted from the alert dialog and shows success or failure
	 * with the status code.
	 */
	TextHttpResponseHandler handler = new TextHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			Toast.makeText(ActivityBrowserActivity.this, "评论失败" + statusCode, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			ZhuGeUtil.getmInstance().addEvent("点击评论", "内容类型", "文章");
			if (newsBean != null) {
				ZhuGeUtil.getmInstance().addEvent("点击评论", "内容标题", newsBean.getTitle());
			}
			Toast.makeText(ActivityBrowserActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * The share sheet opens only after newsBean is loaded, since it needs the title, thumbnail,
	 * URL and description.
	 */
	private void showSharedDialog() {
		ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "文章");
		if (newsBean != null) {
			ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", newsBean.getTitle());
			ShareSheetPop.goInto(ActivityBrowserActivity.this, newsId, newsBean.getTitle(), newsBean.getThumb(), newsBean.getUrl(), newsBean.getDescription(), "7", false);
		}
	}

	/**
	 * The bus subscription is cancelled and the WebView destroyed before super.onDestroy().
	 */
	@Override
	protected void onDestroy() {
		if (rxSubscription != null) {
			rxSubscription.unsubscribe();
		}
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_ppt) {

			listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}

			};
			// The popup is built once on first tap and reused afterwards, keeping the list it was
			// given then.
			if (acPptPopupWin == null) {

				acPptPopupWin = new AcPptPopupWin(ActivityBrowserActivity.this, listener, listppt);
			}
			// Anchored to the registration button's window and placed at the bottom centre of the
			// screen.
			acPptPopupWin.showAtLocation((View) ActivityBrowserActivity.this.findViewById(R.id.bt_isFirst),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			// The window attributes are read and written back without change.
			params = getWindow().getAttributes();
			getWindow().setAttributes(params);
			acPptPopupWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
				}
			});

		}
	}

	private View.OnClickListener listener;



	/**
	 * Opens the file when it is already in the download folder; otherwise downloads it after
	 * checking the network type.
	 */
	private void OpenPpt(String url1) {

		String ppt_url = url1.substring(url1.lastIndexOf("/") + 1);
		String path = Environment.getExternalStorageDirectory().toString() + "/" + "com.cynezo" + "/" + "download";
		File file = new File(path + "/" + ppt_url);
		if (file.exists()) {
			FileDialogUtil.getInstance().openFiles(ActivityBrowserActivity.this, path + "/" + ppt_url);
		} else {

			// GetNetype maps only mobile and Wi-Fi, so any other active connection also returns -1
			// and is treated as no network here.
			int type = (GetNetype(this));
			if (type == -1) //判断是否存在网络
			{
				MyDialogUtil.getInstance().showDialog(this, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
					@Override
					public void OnUnSureItemClickLitenner() {

					}

					@Override
					public void OnSureItemClickLitenner() {

					}
				});//提醒是否设置网络

			} else {
				// Mobile (2 or 3) asks for confirmation and downloads only on "sure"; Wi-Fi (1)
				// downloads straight away.
				if (type == 2 || type == 3)//判断是否是移动网络
				{
					MyDialogUtil.getInstance().showDialog(this, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
						@Override
						public void OnUnSureItemClickLitenner() {

						}

						@Override
						public void OnSureItemClickLitenner() {
							DownFile(url1);

						}
					});//提醒是否继续

				} else {
					DownFile(url1);
				}
			}
		}
	}

	/**
	 * Shows a horizontal progress dialog starting at 0 and passes it with handler1 to
	 * DownPptService to fetch the file at url1.
	 */
	private void DownFile(String url1) {
		DownPptService down = new DownPptService(ActivityBrowserActivity.this);
		progressDialog = new ProgressDialog(ActivityBrowserActivity.this);//生成新的进度对话框
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置风格为长进度条
		progressDialog.setProgressNumberFormat(" ");//设置进度条的提示数据为空值
		progressDialog.setTitle("正在下载");// 设置进度条的标题信息
		progressDialog.setMessage("请稍候...");// 设置进度条的提示信息

		progressDialog.setProgress(0);
		// Touching outside closes the dialog; that only hides it and does not touch the download
		// call already made.
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();//进度条显示

		down.downLoadFiletoServer(url1, handler1, progressDialog);
	}


	/**
	 * 作用:获得当前是否wifi或者手机网络
	 *
	 * @param context
	 * @return -1:没有网络 1：WIFI网络 2：wap网络 3：net网络
	 */
	public int GetNetype(Context context) {
		// Starts at -1 and is returned unchanged when there is no active network or its type is
		// neither mobile nor Wi-Fi.
		int netType = -1;
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			// On mobile, an extra info of "cmnet" in any letter case gives 3; null or any other
			// value gives 2.
			String extraInfo = networkInfo.getExtraInfo();
			if (extraInfo != null && extraInfo.toLowerCase()
					.equals("cmnet")) {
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
