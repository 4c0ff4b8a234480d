/*
 * Shows a title and a time taken from the intent's "title" and "time" extras, and its back icon
 * closes the screen.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.util.StringUtils;

public class ServiceDetailActivity extends BaseSwipeActivity {

	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_time)
	TextView tvTime;
	@Bind(R.id.create_dis_back)
	ImageView create_dis_back;

	@Override
	public void initView() {
		// The extras are read without checks and passed straight to the views.
		String title = getIntent().getStringExtra("title");
		String strTime = getIntent().getStringExtra("time");
		tvTitle.setText(title);
		// The raw time string goes through StringUtils.convertTimeMdHm before it is shown.
		tvTime.setText(StringUtils.convertTimeMdHm(strTime));
		// The back listener is set up here, not in the ViewBinder.
		create_dis_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.service_detail_view;
	}
}
