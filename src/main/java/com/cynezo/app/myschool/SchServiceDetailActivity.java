/*
 * Shows a service detail screen built from intent extras: a title, a time string formatted for
 * display, and a manager section shown only when the caller passes isManager as true. All setup
 * happens in initView, and initData is empty.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.util.StringUtils;

//===========服务 Detail===========

public class SchServiceDetailActivity extends BaseSwipeActivity{
	@Bind(R.id.tv_title) TextView tvTitle;
	@Bind(R.id.tv_time) TextView tvTime;
	@Bind(R.id.create_dis_back) ImageView create_dis_back;
	@Bind(R.id.m_logo) ImageView mLogo;
	@Bind(R.id.tv_posi) TextView tvPosi;
	@Bind(R.id.tv_name) TextView tvName;
	@Bind(R.id.ll_manager) LinearLayout llManager;
	@Override
	public int getLayoutId() {
		return R.layout.service_detail_view_sch;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		String title = getIntent().getStringExtra("title");
		String time = getIntent().getStringExtra("time");
		// A missing extra defaults to false, so the manager section stays hidden unless the caller
		// sets it.
		boolean isManager = getIntent().getBooleanExtra("isManager", false);
		tvTitle.setText(title);
		// The raw time extra goes through StringUtils.convertTimeMdHm before display.
		tvTime.setText(StringUtils.convertTimeMdHm(time));
		if (isManager) {
			llManager.setVisibility(View.VISIBLE);
		}else{
			llManager.setVisibility(View.GONE);
		}

		// The back icon closes the screen; its click is set here because the binder attaches no
		// listeners.
		create_dis_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
}
