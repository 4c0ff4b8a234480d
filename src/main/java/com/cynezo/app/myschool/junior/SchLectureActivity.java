/*
 * Shows a school's lectures in one RecyclerView, with pull-to-refresh and load-more through
 * RecyclerRefreshLayout. A refresh requests the first page with an empty share date and lists
 * in-progress, then upcoming, then past lectures. Load-more passes the last shown row's share date
 * and appends past lectures only. All rows live in past_lecture, which the adapter displays. The
 * first load starts by itself after layout, and the instance is published statically until
 * onDestroy.
 */
package com.cynezo.app.myschool.junior;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppConfig;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.AdviseBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomExpertBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.adapter.SchLectureAdapter;
import com.cynezo.app.myschool.chair.CreateChairActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SchLectureActivity extends BaseActivity implements View.OnClickListener,SchLectureAdapter.OnItemClickListener{

	@Bind(R.id.Down_back)
	ImageView DownBack;
	@Bind(R.id.rv_zhangjie)
	RecyclerView rvZhangjie;
	@Bind(R.id.rv_lay_question)
	RecyclerRefreshLayout rvLayQuestion;
	@Bind(R.id.launchLecture)
	Button launchLecture;

	private SchLectureAdapter mAdapter;
	private ClassRoomExpertBean bean;
	/**
	 * 进行时
	 */
	List<ClassRoomLectureBean> begin_lecture = new ArrayList<>();
	/**
	 * 即将开始的
	 */
	List<ClassRoomLectureBean> soon_lecture = new ArrayList<>();
	/**
	 * 往期的
	 */
	List<ClassRoomLectureBean> past_lecture = new ArrayList<>();
	public static SchLectureActivity instance;
	private String id;


	@Override
	public void initData() {
		instance = this;
	}

	@Override
	public void initView() {

		rvLayQuestion.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
			R.color.swiperefresh_color3, R.color.swiperefresh_color4);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		rvZhangjie.setLayoutManager(manager);
		rvZhangjie.setAdapter(mAdapter);
		id = getIntent().getStringExtra("id");

		mAdapter = new SchLectureAdapter(this,past_lecture,id,this);
		mAdapter.notifyDataSetChanged();
		rvLayQuestion.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
			@Override
			public void onRefreshing() {
				refresh();
			}

			@Override
			public void onLoadMore() {
				// Paging cursor: the share date of the last row, so each page continues after what
				// is already shown.
				Log.d("SchLreActivity",past_lecture.get(past_lecture.size()-1).getId());
				getData(id, past_lecture.get(past_lecture.size() - 1).getShare_date(),false);
			}
		});
		// Posted so it runs once the layout is attached; it shows the spinner and calls onRefresh
		// as a swipe would, which starts the first load.
		rvLayQuestion.post(new Runnable() {
			@Override
			public void run() {
				rvLayQuestion.setRefreshing(true);
				rvLayQuestion.onRefresh();
			}
		});
	}
	public void refresh() {
		getData(id,"",true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		DownBack.setOnClickListener(this);
		launchLecture.setOnClickListener(this);

	}
	/**
	 * The request is keyed by the contract id and cmyid from Utils plus shareDate. An empty
	 * shareDate with isRefresh true fetches the first page; a date with false fetches the next
	 * page.
	 */
	public void getData(String param,String shareDate,final boolean isRefresh){
		final AppConfig appConfig = AppConfig.getAppConfig(this);
		String author = appConfig.get("user.uid");
		CyneZoApi.schLecturelist(Utils.getContractid(SchLectureActivity.this),Utils.getCmyid(this),shareDate,new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
				ErrorBeanUtil.getErrorMessage(responseString);
			}
			@Override
			public void onFinish() {
				super.onFinish();
				rvLayQuestion.onComplete();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				TLog.log("tag", "success = " + responseString);
				try {
					Type type = new TypeToken<ClassRoomExpertBean>() {}.getType();
					bean = AppContext.createGson().fromJson(responseString, type);

					if (bean != null){
						begin_lecture = bean.getBeginLectureList();
						soon_lecture = bean.getSoonLectureList();
						List<ClassRoomLectureBean> temp =bean.getPastLectureList();
						List<ClassRoomLectureBean> temp2 = new ArrayList<>();
						//添加进行中的
						if (isRefresh){
							for (int i = 0;i<begin_lecture.size();i++){
								temp2.add(begin_lecture.get(i));
							}
						}
						//添加即将开始的
						if (isRefresh&&soon_lecture != null&&soon_lecture.size()!= 0){
							for (int i = 0;i<soon_lecture.size();i++){
								temp2.add(soon_lecture.get(i));
							}
						}
						//添加往期的
						for (int i =0;i<temp.size();i++){
							temp2.add(temp.get(i));
						}
						handleData(temp2,isRefresh);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Parse errors take the same path as HTTP failures, through ErrorBeanUtil.
					onFailure(statusCode, headers, responseString, e);
				}

			}
		});
	}

	private void handleData(List<ClassRoomLectureBean> lists,boolean isRefresh) {
		// A refresh clears and refills past_lecture in place and sets a new adapter over it.
		// Load-more appends and notifies the current adapter, or shows "没有更多了" when the page is
		// empty.
		if (isRefresh) {
			past_lecture.clear();
			past_lecture.addAll(lists);
			mAdapter = new SchLectureAdapter(SchLectureActivity.this,past_lecture,id,this);
			rvZhangjie.setLayoutManager(new LinearLayoutManager(this));
			rvZhangjie.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();
		} else {
			if (lists.size() == 0) {
				ToastUtils.showToast(this, "没有更多了");
			} else {
				past_lecture.addAll(lists);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.Down_back:
				finish();
				break;
			case R.id.launchLecture:
				startActivity(new Intent(this,CreateChairActivity.class));
				break;
		}
	}

	/**
	 * Falls back to "0" when the activity was started without an "id" extra.
	 */
	public String getId(){
		if (id == null){
			return "0";
		}else {
			return id;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	@Override
	public void onItemClick(AdviseBean adviseBean) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_lecture;
	}
}
