/*
 * Lets the user change the position text. An empty or whitespace-only entry only shows a toast,
 * and success closes the screen.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Edits the position string. It is prefilled from the "company_zy" extra and saved with
 * CyneZoApi.sendZW.
 */
public class PositionActivity extends Activity {
	private EditText zy_name;
	private Button btnsave;
	private String zyName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_position);
		Intent intent = getIntent();
		String zy = intent.getStringExtra("company_zy");
		zy_name = (EditText) findViewById(R.id.zy_name);
		btnsave = (Button) findViewById(R.id.btn_save);
		// Places the cursor at the end of the prefilled text.
		if (!TextUtils.isEmpty(zy)) {
			zy_name.setText(zy);
			zy_name.setSelection(zy.length());
		}
		ImageView poi_back = (ImageView) findViewById(R.id.poi_back);
		poi_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnsave.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimmed, so input that is only spaces counts as empty.
				zyName = zy_name.getText().toString().trim();
				if (TextUtils.isEmpty(zyName)) {
					Toast.makeText(PositionActivity.this, "不能为空!", Toast.LENGTH_SHORT).show();
				} else {
					initData();
				}
			}
		});
	}

	/**
	 * Sends the saved zyName. The caller refreshes its display in onResume after this screen
	 * finishes.
	 */
	private void initData() {
		TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				Toast.makeText(PositionActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
				finish();
			}

			// A failure shows a message and the screen stays open with the entered text.
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				Toast.makeText(PositionActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
			}
		};
		// The result is asynchronous; repeated taps before it arrives each send a request.
		CyneZoApi.sendZW(zyName, responseHandler);

	}
}
