/*
 * Shows a choice window with two options, which open DiscussQuestionActivity or
 * EditableTextViewActivity. Each option forwards the questionId and isCompany values this window
 * received in its own intent. Any click closes the window, and touches outside the views are
 * consumed.
 */
package com.cynezo.app.newclassrooms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.cynezo.app.R;

import cz.msebera.android.httpclient.util.TextUtils;

public class ToPicPopupWindow extends Activity implements View.OnClickListener{
	LinearLayout imRecord;
	LinearLayout imText;
	private LinearLayout dismiss_linear;
	String questionId;
	private boolean isCompany;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_dialog);

		Window dialogWindow = getWindow();
		// The window fills the screen width, and its height wraps the content.
		dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		imRecord = (LinearLayout) findViewById(R.id.ll_record);
		imText = (LinearLayout) findViewById(R.id.ll_text);
		dismiss_linear = (LinearLayout) findViewById(R.id.dismiss_linear);
		imRecord.setOnClickListener(this);
		imText.setOnClickListener(this);
		dismiss_linear.setOnClickListener(this);

		Intent intent = getIntent();
		questionId = intent.getStringExtra("questionId");
		// isCompany defaults to false when the extra was not passed.
		isCompany = intent.getBooleanExtra("isCompany",false);
		TextUtils.isEmpty(questionId);
	}

	// 消费所有触屏事件，不做其他处理
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_record:
				Intent intent = new Intent(this,DiscussQuestionActivity.class);
				intent.putExtra("questionId",questionId);
				intent.putExtra("isCompany",isCompany);
				startActivity(intent);
				// Finishing after starting the next screen means Back from that screen does not
				// return to this window.
				finish();
				break;
			case R.id.ll_text:
				Intent textIntent = new Intent(this,EditableTextViewActivity.class);
				textIntent.putExtra("questionId",questionId);
				textIntent.putExtra("isCompany",isCompany);
				startActivity(textIntent);
				finish();
				break;
			case R.id.dismiss_linear:
				finish();
				break;
		}
		// This runs after every branch, so each click closes the window, even a click from a view
		// that matched no case.
		finish();
	}
}
