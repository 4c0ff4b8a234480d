/*
 * Shows a pull-to-refresh, load-more list of CollectionLectureBean rows fetched from
 * CyneZoApi.LectureColllist. initView wires the views, registers this activity for refresh and
 * load-more, and starts the first refresh. getData parses the JSON reply and hands it to
 * handleData, which replaces the rows on refresh or appends them on load-more. The empty view is
 * then set from the row count. Paging sends the last row's collect_id.
 */
package com.cynezo.app.newclassrooms.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.adapter.CollectionLeAdapter;
import com.cynezo.app.newclassrooms.bean.CollectionLectureBean;
import com.cynezo.app.newclassrooms.util.RefreshLayout;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的直播
 */
public class CollectionLecture extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, CollectionLeAdapter.OnItemClickListener, AdapterView.OnItemClickListener {

	private RefreshLayout swipeLayout;
	private ListView listView;
	private CollectionLeAdapter adapter;
	private ImageView Down_back;
	private TextView textView14;
	/**
	 * Assigned by CollectionLecture$$ViewBinder from none_msg rather than by findViewById.
	 */
	@Bind(R.id.none_msg)
	LinearLayout noneMsg;

	/**
	 * Rows shown by the adapter: replaced on refresh and appended to on load-more. Its size
	 * decides whether the empty view shows.
	 */
	private List<CollectionLectureBean> Lbean = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@SuppressLint({ "InlinedApi", "InflateParams" })
	@Override
	public void initView() {
		swipeLayout = (RefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1,
				R.color.swiperefresh_color2, R.color.swiperefresh_color3,
				R.color.swiperefresh_color4);
		listView = (ListView) findViewById(R.id.list_view);
		Down_back=(ImageView)findViewById(R.id.Down_back);
		textView14=(TextView)findViewById(R.id.textView14);
		textView14.setText("我收藏的直播");
		Down_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Listview设置属性:无分割线、无滚动条、无渐变
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		listView.setFastScrollEnabled(false);
		adapter = new CollectionLeAdapter(this, Lbean,this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Registers the refresh and load-more callbacks, fetches the first page and shows the
		// spinner, which getData's onFinish later hides.
		setListener();
		onRefresh();
		swipeLayout.setRefreshing(true);
	}
	/**
	 * 当前页面的监听器初始化
	 */
	private void setListener() {
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setOnLoadListener(this);
	}
	/**
	 * 页面刷新
	 */
	@Override
	public void onRefresh() {
		getData("", true);
	}
	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoad() {
		// After 2000 ms, asks for the page after the last row's collect_id. With no rows loaded,
		// nothing is requested.
		swipeLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(Lbean.size() == 0){
				}else{
              
				getData(Lbean.get(Lbean.size() - 1).getCollect_id(), false);
				}
			}
		}, 2000);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * 获取页面数据
	 * 
	 * @param id
	 *            分页Id
	 * @param isRefresh
	 *            是否刷新
	 */
	private void getData(String id, final boolean isRefresh) {
		CyneZoApi.LectureColllist(id, new TextHttpResponseHandler() {

			@Override
			public void onFinish() {
				super.onFinish();
				// Only the indicator for this kind of request is cleared: a refresh stops the
				// spinner and a load-more stops the footer.
				if (isRefresh) {
					swipeLayout.setRefreshing(false);
				} else {
					swipeLayout.setLoading(false);
				}
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				try {
					Type speBeantType = new TypeToken<List<CollectionLectureBean>>() {
					}.getType();
					List<CollectionLectureBean> list = AppContext.createGson()
							.fromJson(s, speBeantType);
					handleData(list, isRefresh);
					// Shows the empty view only while no rows are loaded, on both refresh and
					// load-more.
					noneMsg.setVisibility(Lbean.size() == 0 ? View.VISIBLE : View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
					// Errors while parsing, handling or updating views go to onFailure and show
					// the retry toast.
					onFailure(i, headers, s, e);
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, String s,
					Throwable throwable) {
				ToastUtils.showToast(CollectionLecture.this, "加载失败，请稍后重试");
			}
		});
	}
	
	/**
	 * 处理获取到的数据
	 * 
	 * @param list
	 *            多条数据
	 * @param isRefresh
	 *            是否刷新
	 */
	private void handleData(List<CollectionLectureBean> list, boolean isRefresh) {
		// An empty refresh keeps earlier rows. With 5 rows loaded and 0 returned, Lbean stays at 5
		// and the empty view stays hidden; the view appears only when no rows exist.
		if (isRefresh) {
			if (list.size() != 0) {
				Lbean.clear();
				Lbean.addAll(list);
				adapter = new CollectionLeAdapter(CollectionLecture.this,Lbean,this);
				listView.setAdapter(adapter);
			} 
		} else {
			if (list.size() == 0) {
				
				ToastUtils.showToast(CollectionLecture.this, "没有更多了");
			} else {
				Lbean.addAll(list);
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void initData() {	
	}
	
	@Override
	public void onCollectLinClick(final CollectionLectureBean bean,
			final int position) {

	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}
	
	@Override
	public int getLayoutId() {
		// This layout must contain swipe_container, list_view, Down_back, textView14 and none_msg,
		// which initView and the binder look up.
		return R.layout.lecture_room_list;
	}
}
