/*
 * Shows the detail page of one supply item. onCreate binds the toolbar views, configures the
 * WebView and calls getData with the "id" extra. A successful response fills bean and ppt, loads
 * the item's URL into the WebView and sets the comment count. One click listener sends each
 * control to comments, login, commenting, sharing, applying or the PPT download; sharing and the
 * ll_comment entry do nothing until bean is set. A download first asks for storage permissions,
 * then OpenPpt either opens a saved copy or, depending on GetNetype, warns the user or starts
 * DownFile with a progress dialog.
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
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.bean.Product;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.newui.ui.ApplySheetPop;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.RemindDialogUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 供应详情浏览
 */
public class ProductBrowserActivity extends Activity{

	/**
	 * Every navigation inside the WebView is compared exactly with this URL; a match opens the
	 * native comment screen and the page itself is not loaded.
	 */
	public static String COMMENT_URL = "http://www.news-site.example/comment";

	View btnBack;
	ImageView btnLike;
	ImageView btnMark;
	ImageView btnShare;
	ImageView btnDownPpt;
	ImageView imageComment;
	TextView tvComments;
	TextView tvTitle;
	TextView btnInput;
	WebView webView;
	View btnComment;
	/**
	 * Item id from the launching intent; it is the key for the detail request, the comment target
	 * and the id passed to the apply sheet.
	 */
	String newsId;
	private LinearLayout ll_apply;
	private LinearLayout ll_comment;

	String column = "2"; //标注评论来自哪里

	private TextView tv_num;
	private Product bean;
	private ProgressDialog progressDialog;
	/**
	 * PPT address from the loaded detail, null until getData succeeds; getData hides the download
	 * button when it is empty.
	 */
	private String ppt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_browser);

		btnBack = findViewById(R.id.btn_navi_back);
		tvTitle = (TextView) findViewById(R.id.nav_title);
		btnLike = (ImageView) findViewById(R.id.btn_like);
		btnMark = (ImageView) findViewById(R.id.btn_mark);
		btnShare  = (ImageView) findViewById(R.id.btn_share);
		btnDownPpt  = (ImageView) findViewById(R.id.btn_down_ppt);
		imageComment = (ImageView) findViewById((R.id.image_comment));
		tvComments = (TextView) findViewById(R.id.comment_count);
		tv_num = (TextView) findViewById(R.id.tv_num);
		btnComment = findViewById(R.id.btn_comment);
		btnInput = (TextView) findViewById(R.id.btn_input);
		ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
		ll_apply = (LinearLayout) findViewById(R.id.ll_apply);

		webView = (WebView) findViewById(R.id.webView);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);// 设置WebView属性,运行执行js脚本
		settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口,如window.open()
		settings.setUseWideViewPort(true);// 将图片调整到适合webview的大小
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setDisplayZoomControls(false);
		settings.setAllowFileAccess(true);// 可以读取文件缓存(manifest生效)
		settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
		settings.setSupportZoom(true); // 支持缩放
		settings.setLoadWithOverviewMode(true);
		
		
		btnBack.setOnClickListener(clickListener);
		btnLike.setOnClickListener(clickListener);
		btnMark.setOnClickListener(clickListener);
		btnShare.setOnClickListener(clickListener);
		btnDownPpt.setOnClickListener(clickListener);
		imageComment.setOnClickListener(clickListener);
		btnInput.setOnClickListener(clickListener);
		tvComments.setOnClickListener(clickListener);
		ll_comment.setOnClickListener(clickListener);
		ll_apply.setOnClickListener(clickListener);

		Intent intent = this.getIntent();
		newsId = intent.getStringExtra("id");
		String title    = intent.getStringExtra("title");
		String comments = intent.getStringExtra("comment_count");

		// The count from the intent is written here but the view is hidden at once, so the visible
		// count comes from tv_num after loading.
		tvComments.setText(comments);
		tvComments.setVisibility(View.GONE);

		// 解决webview点击进入其它url时会跳转到系统浏览器的问题
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The default decision is kept for every URL except COMMENT_URL, so normal links
				// load inside this WebView; a match returns true and opens NewsCommentActivity
				// with the id, column and intent title.
				boolean res = super.shouldOverrideUrlLoading(view, url);
				if (COMMENT_URL.equals(url)) {
					Intent intent = new Intent(ProductBrowserActivity.this, NewsCommentActivity.class);
					intent.putExtra("id", newsId);
					intent.putExtra("column", column);
					intent.putExtra("title", title);
					ProductBrowserActivity.this.startActivity(intent);
					res = true;
				}
				return res;
			}
		});

		// 关闭喜欢和收藏
		btnLike.setVisibility(View.GONE);
		btnMark.setVisibility(View.GONE);

		// Loading starts at once; until the response arrives bean stays null, so sharing and the
		// ll_comment click are ignored.
		getData(newsId);
	}

	public void getData(String id){
		// On failure bean stays null and the page stays empty, and a message is shown.
		CyneZoNet.ProductDetailInfos(id, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Toast.makeText(ProductBrowserActivity.this, "加载失败"+statusCode, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				// fastjson maps the whole response body onto Product, and every field read below
				// comes from that object.
				bean = JSON.parseObject(responseString, Product.class);

				ppt = bean.getPpt();
				if (TextUtils.isEmpty(ppt)){
					btnDownPpt.setVisibility(View.GONE);
				}else {
					btnDownPpt.setVisibility(View.VISIBLE);
				}

				String url = bean.getUrl();
				webView.loadUrl(url);

				//设置评论数
				String num = bean.getComment_num();
				// The server's count goes to tv_num; tvComments keeps the intent value and stays
				// hidden.
				tv_num.setText(num);

				Map<String,String> map = new HashMap<>();
				map.put("供应商名称", bean.getTitle());
				map.put("评论数", num);
				ZhuGeUtil.getmInstance().addEvent("进入供应详情页",map);
			}
		});
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Ten controls share this listener, but btn_like and btn_mark have no branch here, so
			// clicks on them do nothing; both are hidden in onCreate.
			if (v.getId() == R.id.btn_navi_back) {
				finish();
			}
			else if (v.getId() == R.id.btn_down_ppt) {
				// Logged-out users get the login window. Logged-in users are asked for both
				// storage permissions, and RxPermissions emits one combined result, so OpenPpt
				// runs only when both are granted.
				if(AppContext.getInstance().isLogin())
					//授权
					new RxPermissions(ProductBrowserActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
							.subscribe(new Observer<Boolean>() {
								@Override
								public void onSubscribe(Disposable d) {

								}

								@Override
								public void onNext(Boolean aBoolean) {
									if(aBoolean){
										OpenPpt(ppt);
									}else {
										ToastUtils.showToastCenter("需要对应权限");
									}
								}

								@Override
								public void onError(Throwable e) {

								}

								@Override
								public void onComplete() {

								}
							});
				else {
					UIHelper.showLoginWindows(ProductBrowserActivity.this);
				}
			}
			else if (v.getId() == R.id.image_comment) {
				// Unlike ll_comment, this entry and the count entry send no title, and they work
				// before the detail has loaded.
				Intent intent = new Intent(ProductBrowserActivity.this, NewsCommentActivity.class);
				intent.putExtra("id", newsId);
				intent.putExtra("column", column);
				ProductBrowserActivity.this.startActivity(intent);
			}
			else if (v.getId() == R.id.comment_count) {
				Intent intent = new Intent(ProductBrowserActivity.this, NewsCommentActivity.class);
				intent.putExtra("id", newsId);
				intent.putExtra("column", column);
				ProductBrowserActivity.this.startActivity(intent);
			}
			else if (v.getId() == R.id.btn_input) {
				if (AppContext.getInstance().isLogin()) {
					RemindDialogUtil.showRemindDialog(ProductBrowserActivity.this, new RemindDialogUtil.DialogCallBack() {
						@Override
						public void clickYes(String content) {
							RemindDialogUtil.hideRemindDialog();
							// Posts the typed text for newsId with the same column tag; the shared
							// handler below reports the outcome as a toast.
							CyneZoApi.addNewsComment(newsId, content, null, null, column, handler);
						}
						@Override
						public void clickCancel() {
							RemindDialogUtil.hideRemindDialog();
						}
					});
				}else {
					UIHelper.showLoginWindows(ProductBrowserActivity.this);
				}
			}else if(v.getId() == R.id.btn_share){
				showSharedDialog();
			}else if (v.getId() == R.id.ll_comment) {
				// Needs the loaded detail for the title, so clicks before getData succeeds are
				// dropped.
				if (bean != null) {
					String title = bean.getTitle();
					Intent intent = new Intent(ProductBrowserActivity.this, NewsCommentActivity.class);
					intent.putExtra("id", newsId);
					intent.putExtra("column", column);
					intent.putExtra("title",title);
					startActivity(intent);
				}
			}else if (v.getId() == R.id.ll_apply) {
				// Records the event first, then opens the apply sheet for this item id.
				ZhuGeUtil.getmInstance().addEvent("申请对接服务");
				ApplySheetPop.goInto(ProductBrowserActivity.this,newsId);
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private final Handler handler1 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	/**
	 * Handles the comment post with only a toast, so a successful comment neither reloads the page
	 * nor changes tv_num.
	 */
	TextHttpResponseHandler handler = new TextHttpResponseHandler() {
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			Toast.makeText(ProductBrowserActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			Toast.makeText(ProductBrowserActivity.this, "评论失败"+statusCode, Toast.LENGTH_SHORT).show();
		}
	};

	private void OpenPpt(final String file_url) {
		// The local name is the text after the last '/', so a URL ending in a/b/deck.ppt is saved
		// as deck.ppt under the download folder; the same path is built again for opening.
		String directory_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
		File file = new File(directory_path + "/"
				+ file_url.substring(file_url.lastIndexOf("/") + 1));

		// A copy downloaded earlier opens with no network check.
		if (file.exists()) {// 打开这个文件
			FileDialogUtil.getInstance().openFiles(
					ProductBrowserActivity.this,
					directory_path
							+ "/"
							+ file_url.substring(file_url.lastIndexOf("/") + 1));
		} else {
			// 直接下载或者在wifi状态下下载
			int netWorkState = GetNetype(this);
			// -1 means no usable network; the dialog only informs, and both of its buttons do
			// nothing.
			if (-1 == netWorkState) {
				MyDialogUtil.getInstance().showDialog(
						ProductBrowserActivity.this, "下载文件", "没有可用的网络",
						new MyDialogUtil.OnDialogItemClickListener() {

							@Override
							public void OnSureItemClickLitenner() {

							}

							@Override
							public void OnUnSureItemClickLitenner() {

							}
						});
			} else if (2 == netWorkState || 3 == netWorkState) {
				// Mobile data (2 or 3) asks first, and the download starts only from the confirm
				// button.
				MyDialogUtil.getInstance().showDialog(
						ProductBrowserActivity.this, "下载文件",
						"当前非WIFI状态,您确定下载吗",
						new MyDialogUtil.OnDialogItemClickListener() {

							@Override
							public void OnSureItemClickLitenner() {
								DownFile(file_url);
							}

							@Override
							public void OnUnSureItemClickLitenner() {

							}
						});
			} else {
				// Only 1 (Wi-Fi) reaches this point, because GetNetype gives -1 for any other
				// type, so the download starts without asking.
				DownFile(file_url);
			}
		}
	}

	private void DownFile(String file_url) {
		DownPptService downPptService = new DownPptService(
				ProductBrowserActivity.this);
		// A new dialog is built for each download and kept in progressDialog; the " " number
		// format hides the numeric counter, and a touch outside closes the dialog.
		progressDialog = new ProgressDialog(ProductBrowserActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgressNumberFormat(" ");
		progressDialog.setTitle("正在下载");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgress(0);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
		downPptService.downLoadFiletoServer(file_url, handler1, progressDialog);

	}

	// 弹出分享选项对话框
	private void showSharedDialog(){
		// Does nothing until getData has filled bean; it then records two events and shares the
		// title, page URL, description and thumbnail.
		if (null!=bean){
			final String title= bean.getTitle();
			final String redirect_url=bean.getUrl();
			final String description=bean.getDescription();
			String img= bean.getThumb();
			ZhuGeUtil.getmInstance().addEvent("点击分享","内容类型","供应");
			ZhuGeUtil.getmInstance().addEvent("点击分享","内容标题",title);
			ShareSheetPop.goInto(ProductBrowserActivity.this,"",title,img,redirect_url,description,"",false);
		}
	}

	// 获取网络类型: -1 无网络, 1 WIFI, 2/3 移动网络
	public int GetNetype(Context context) {
		int netType = -1;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network the method returns -1 at once.
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			// Mobile connections are split by their extra info: "cmnet" in any case gives 3, and
			// anything else, null included, gives 2. Calling equalsIgnoreCase on the constant
			// means a null value needs no check.
			if ("cmnet".equalsIgnoreCase(networkInfo.getExtraInfo())) {
				netType = 3;
			} else {
				netType = 2;
			}
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = 1;
		}
		// Network types other than mobile and Wi-Fi keep -1, so OpenPpt treats them as no network.
		return netType;
	}

}
