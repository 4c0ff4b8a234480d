/*
 * Shows the page from the intent's "url" extra in a WebView. Four exact link URLs become launches
 * of KetangListActivity with a type code and a title, passing on contract_id and cmy_id. When a
 * page title arrives, the header switches between baseTitle and three other title views, chosen by
 * a substring of the current URL. A progress bar follows loading. Back walks the WebView history
 * first and finishes the activity only when no earlier page is left.
 */
package com.cynezo.app.classroom.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.classroom.KetangListActivity;
import com.cynezo.app.util.ZhuGeUtil;

/**
 * 课堂 带有 web 的 Activity
 * <p>
 * 选修课，必修课，正在学习，学习完成
 */

public class KetangWebActivity extends AppCompatActivity {

	/**
	 * Filled by the generated binder during ButterKnife.bind in onCreate; all these fields are
	 * null before that.
	 */
	@Bind(R.id.base_back)
	ImageView baseBack;
	@Bind(R.id.base_title)
	TextView baseTitle;
	@Bind(R.id.xscx_title)
	TextView xscx_title;
	@Bind(R.id.tlph_title)
	TextView tlph_title;

	@Bind(R.id.xxtj_title)
	TextView xxtj_title;
	@Bind(R.id.web_need)
	WebView webNeed;
	@Bind(R.id.web_progressBar)
	ProgressBar webProgressBar;
	@Bind(R.id.tlphll)
	LinearLayout tlphll;
	private String title;
	private String quesurl;
	private String isTeacher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除Title
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		setContentView(R.layout.activity_ketang_web);
		ButterKnife.bind(this);//通过注解绑定控件
		initView();
	}

	public void initView() {
		// isTeacher is compared with "0" here and again in the URL handler; only "0" logs events
		// through ZhuGeUtil and opens the list screens.
		quesurl = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		isTeacher = getIntent().getStringExtra("isTeacher");
		if (isTeacher.equals("0")) {
			ZhuGeUtil.getmInstance().addEvent("查看学习详情");
		}
		if (!TextUtils.isEmpty(title)) {
			baseTitle.setText(title);
		}

		WebSettings webSettings = webNeed.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true); //此方法可在载入的时候将图片调整为适合webview的大小
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setDisplayZoomControls(false);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setLoadWithOverviewMode(true);
		webNeed.setWebViewClient(new WebViewClient());
		webNeed.setWebChromeClient(new CustWebClient());

		webNeed.loadUrl(quesurl);
		// Returns true for the four matched URLs, so the WebView never loads them; any other URL
		// returns false and loads in place. The type codes are 3 for the first, 4 for the second,
		// 2 for the third and 1 for the fourth. When isTeacher is not "0", a matched link is still
		// swallowed, with no screen opened.
		webNeed.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent putintent = new Intent();
				putintent.setClass(KetangWebActivity.this, KetangListActivity.class);
				// Copies contract_id and cmy_id from this activity's own intent, so the list
				// screen gets the same context it was given.
				putintent.putExtra("contract_id", getIntent().getStringExtra("contract_id"));
				putintent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
				if (url.equals("https://www.site.example/xuexizhong")) {
					if (isTeacher.equals("0")) {
						ZhuGeUtil.getmInstance().addEvent("查看学习进度", "查看类型", "正在学习");
						putintent.putExtra("type", "3");
						putintent.putExtra("title", "正在学习的课程");
						startActivity(putintent);
					}
					return true;
				} else if (url.equals("https://www.site.example/xuexiwan")) {
					if (isTeacher.equals("0")) {
						ZhuGeUtil.getmInstance().addEvent("查看学习进度", "查看类型", "完成学习");
						putintent.putExtra("type", "4");
						putintent.putExtra("title", "完成学习的课程");
						startActivity(putintent);
					}
					return true;
				} else if (url.equals("https://www.site.example/xuanxiu")) {
					if (isTeacher.equals("0")) {
						ZhuGeUtil.getmInstance().addEvent("查看学习进度", "查看类型", "选修课");
						putintent.putExtra("type", "2");
						putintent.putExtra("title", "选修课");
						startActivity(putintent);
					}
					return true;
				} else if (url.equals("https://www.site.example/bixiu")) {
					if (isTeacher.equals("0")) {
						ZhuGeUtil.getmInstance().addEvent("查看学习进度", "查看类型", "必修课");
						putintent.putExtra("type", "1");
						putintent.putExtra("title", "必修课");
						startActivity(putintent);
					}
					return true;
				} else {
					return false;
				}
			}
		});
	}

	@Override//web返回
	public void onBackPressed() {
		// Steps back one page in the WebView's history; finish happens only at the first page.
		if (webNeed != null && webNeed.canGoBack()) {
			webNeed.goBack();
		} else {
			finish();
		}
	}

	@OnClick({R.id.base_back, R.id.base_title, R.id.tlphll})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.base_back:
				finish();
				break;
			// Clicking the title is bound but has no effect.
			case R.id.base_title:
				break;
			case R.id.tlphll:
				// Loads the "disrul" extra into this same WebView instead of opening another
				// screen.
				webNeed.loadUrl(getIntent().getStringExtra("disrul"));
				break;
		}
	}

	/**
	 * Non-static, because it reads and toggles the activity's bound views.
	 */
	public class CustWebClient extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {

			// Picks the header from the WebView's current URL, not from the title passed in.
			// Checks run in the order classhour_list, student_hour, discuss_rank, then anything
			// else. For example, a URL containing "discuss_rank" ends with only tlph_title visible
			// and tlphll hidden.
			String url = webNeed.getUrl();
			// Resets the header before the branches. Each branch then sets all four title views,
			// so no state carries over from the last page.
			baseTitle.setVisibility(View.VISIBLE);
			tlph_title.setVisibility(View.GONE);
			xscx_title.setVisibility(View.GONE);
			if (url.contains("classhour_list")) {
				tlphll.setVisibility(View.VISIBLE);
				baseTitle.setText(title);
				baseTitle.setVisibility(View.VISIBLE);
				tlph_title.setVisibility(View.GONE);
				xscx_title.setVisibility(View.GONE);
				xxtj_title.setVisibility(View.GONE);
			} else {
				tlphll.setVisibility(View.GONE);
				if (url.contains("student_hour")) {
					baseTitle.setText("学时查询");
					baseTitle.setVisibility(View.GONE);
					tlph_title.setVisibility(View.GONE);
					xxtj_title.setVisibility(View.GONE);
					xscx_title.setVisibility(View.VISIBLE);
				} else if (url.contains("discuss_rank")) {
					baseTitle.setVisibility(View.GONE);
					tlph_title.setVisibility(View.VISIBLE);
					xscx_title.setVisibility(View.GONE);
					xxtj_title.setVisibility(View.GONE);
				} else {
					baseTitle.setVisibility(View.GONE);
					xxtj_title.setVisibility(View.VISIBLE);
					xxtj_title.setText(title);
					tlph_title.setVisibility(View.GONE);
					xscx_title.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			//加载进度
			webProgressBar.setProgress(newProgress);
			// Hides the bar only at 100; any lower value shows it again, so a new page load brings
			// it back.
			if (newProgress == 100) {
				webProgressBar.setVisibility(View.GONE);
			} else {
				webProgressBar.setVisibility(View.VISIBLE);
				webProgressBar.setProgress(newProgress);
			}
		}
	}
}
