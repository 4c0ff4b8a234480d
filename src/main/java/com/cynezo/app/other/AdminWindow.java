/*
 * A popup menu activity, opened from the lecture admin screen, with four entries that each open
 * ManagerActivity with a type extra of "1" to "4", and a fifth that only closes the menu. A touch
 * that no view consumes also closes it. Every click finishes it as well, so the menu does not stay
 * on the back stack behind the screen it launches.
 */
package com.cynezo.app.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.cynezo.app.R;

public class AdminWindow extends Activity implements View.OnClickListener {
	private String id;
	private LinearLayout cio_linear, zj_linear, ll_vip, teacher_linear,
			fin_linear;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admin_window);
		// Called after setContentView so the window spans the full width but is only as tall as
		// its content.
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		cio_linear = (LinearLayout) findViewById(R.id.cio_linear);
		zj_linear = (LinearLayout) findViewById(R.id.zj_linear);
		ll_vip = (LinearLayout) findViewById(R.id.ll_vip);
		teacher_linear = (LinearLayout) findViewById(R.id.teacher_linear);
		fin_linear = (LinearLayout) findViewById(R.id.fin_linear);
		cio_linear.setOnClickListener(this);
		zj_linear.setOnClickListener(this);
		teacher_linear.setOnClickListener(this);
		fin_linear.setOnClickListener(this);
		ll_vip.setOnClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The type extra is passed as a String, not an int.
		switch (v.getId()) {
		case R.id.zj_linear:
			intent.setClass(this, ManagerActivity.class);
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
		case R.id.cio_linear:
			intent.setClass(this, ManagerActivity.class);
			intent.putExtra("type", "2");
			startActivity(intent);
			break;
		case R.id.teacher_linear:
			intent.setClass(this, ManagerActivity.class);
			intent.putExtra("type", "3");
			startActivity(intent);
			break;
		case R.id.ll_vip:
			intent.setClass(this, ManagerActivity.class);
			intent.putExtra("type", "4");
			startActivity(intent);
			break;
		case R.id.fin_linear:
			finish();
			break;
		}
		// Every branch, including an unmatched id, reaches this line, so any click closes the
		// menu.
		finish();
	}
}
