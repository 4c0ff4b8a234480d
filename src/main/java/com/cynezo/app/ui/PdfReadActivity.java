/*
 * Displays a PDF, whose location comes from the intent's url extra, inside a WebView below a
 * header whose back area closes the screen. onCreate reads the url before initView, because
 * initView builds the viewer address from it. initData does nothing.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.util.AdapterViewUtil;

public class PdfReadActivity extends Activity {

	private LinearLayout ll_header_back;
	private ImageButton ib_header_back;
	private TextView tv_header_title;
	private TextView tv_header_confirm;
	private TextView tv_header_back;
	
	private WebView webView;

	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf_read);
		
		url = getIntent().getStringExtra("url");
		
		initView();
		initData();
	}

	void initView(){
		ll_header_back = (LinearLayout) this.findViewById(R.id.ll_header_back);
		ib_header_back = (ImageButton) this.findViewById(R.id.ib_header_back);
		tv_header_title = (TextView) this.findViewById(R.id.tv_header_title);
		tv_header_confirm = (TextView) this.findViewById(R.id.tv_header_confirm);
		tv_header_confirm.setVisibility(View.GONE);

		AdapterViewUtil.AdaptSmallView(this, ib_header_back, 66, 66,
				"LinearLayout");

		ll_header_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		webView = (WebView) findViewById(R.id.webView);
		// JavaScript is turned on for the viewer page. The url goes through Uri.encode, so
		// characters such as & and ? in it stay inside the url parameter instead of splitting the
		// viewer's query string.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		// the PDF is rendered through the Google Docs viewer
		webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+Uri.encode(url));
	}
	
	void initData(){
		
	}
}
