/*
 * Shows lecture search results for the term in the host ClassRommSearchActivity's trim field, with
 * pull-to-refresh and load-more paging. initView installs a layout manager and an adapter over
 * mList. initData wires the refresh callbacks, starts a first refresh and re-runs the search when
 * the activity reports an edited term. getData sends the term and a last-id cursor through
 * CyneZoApi.searchSmLecture, and its handler parses the JSON array into mList and toggles the
 * empty-state view.
 */
package com.cynezo.app.other.OtherFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.ClassRommSearchActivity;
import com.cynezo.app.other.adapter.UserLectureFragAdapter;
import com.cynezo.app.other.bean.NewSearchItemBean;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SearchLectureFragment extends Fragment {
	private RecyclerView mListView;
	private RecyclerRefreshLayout mRefreshLayout;
	/**
	 * Every adapter here wraps this same list object; it is cleared and refilled in place, never
	 * replaced, so adapters keep seeing it.
	 */
	private List<NewSearchItemBean> mList = new ArrayList<NewSearchItemBean>();
	private UserLectureFragAdapter mAdapter;
	private String keyword;
	private LinearLayout noneMsg;


	private ClassRommSearchActivity activity;

	public String searchText;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.search_user_lv_new, null);
		mListView = (RecyclerView) view.findViewById(R.id.pro_lv);
		mRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.common_rv);
		noneMsg = (LinearLayout) view.findViewById(R.id.none_msg);

		ImageView im_null = (ImageView) view.findViewById(R.id.im_null);

		// The host must be a ClassRommSearchActivity or this cast throws; it is set before
		// initView, which reads its trim field.
		activity = (ClassRommSearchActivity) getActivity();
		initView();
		initData();
		return view;
	}

	private void initData() {
		mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
			@Override
			public void onRefreshing() {
				getData(true, 0);
			}

			@Override
			public void onLoadMore() {
				if(mList.size()!=0){
					// The cursor is the last row's id parsed as an int: a last id of "57" sends
					// "57" as lastId, and a non-numeric id throws NumberFormatException. With no
					// rows there is no cursor, so nothing is sent.
					getData(false, Integer.valueOf(mList.get(mList.size() - 1).getId()));
				}
			}
		});

		// Posted so it runs once the layout is attached; the spinner is shown and onRefresh is
		// invoked directly rather than waiting for a swipe.
		mRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				mRefreshLayout.setRefreshing(true);
				mRefreshLayout.onRefresh();
			}
		});

		if (activity != null) {
			keyword = activity.trim;
			activity.setOnEditChangeListener(new ClassRommSearchActivity.OnEditChangeListener() {
				@Override
				public void EditChangeListener(String text) {
					// The term is read from activity.trim, not from the callback argument; a new
					// adapter carries it, and a refresh from cursor 0 replaces the rows.
					mAdapter = new UserLectureFragAdapter(getContext(),mList, activity.trim);
					mListView.setAdapter(mAdapter);
					getData(true, 0);
				}
			});
		}
	}

	private void initView() {
		mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
				R.color.swiperefresh_color2, R.color.swiperefresh_color3,
				R.color.swiperefresh_color4);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		mListView.setLayoutManager(manager);
		mAdapter = new UserLectureFragAdapter(getContext(),mList, activity.trim);
		mListView.setAdapter(mAdapter);
	}

	public void getData(final boolean isRefresh, int lastId) {
		TextHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onFinish() {
				super.onFinish();
				mRefreshLayout.onComplete();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String res) {
				List<NewSearchItemBean> dataList = JSON.parseArray(res,
						NewSearchItemBean.class);
				if (dataList != null) {
					handleData(dataList, isRefresh);
				}

				// The empty view shows when a refresh parses to null or the list ends up empty,
				// e.g. a refresh returning [] clears mList to size 0. It hides only after a
				// refresh with at least one item; a load-more onto a non-empty list leaves it as
				// it was.
				if ((isRefresh&&dataList==null)|| mList.size() == 0) {
					noneMsg.setVisibility(View.VISIBLE);
				} else if (isRefresh
						&& dataList != null
						&& dataList.size() > 0) {
					noneMsg.setVisibility(View.GONE);
				}

			}

			@Override
			public void onFailure(int code, Header[] headers, String errMsg,
								  Throwable arg3) {
				ToastUtils.showToast(activity, "加载失败");
			}
		};
		CyneZoApi.searchSmLecture(isRefresh, activity.trim, lastId + "", handler);
	}

	private void handleData(List<NewSearchItemBean> data, boolean isRefresh) {
		if (isRefresh) {
			mList.clear();
			mList.addAll(data);
			mAdapter.notifyDataSetChanged();
		} else {
			mList.addAll(data);
			// New rows start at the old size: 10 rows plus a page of 5 notifies positions 10 to
			// 14, count 5.
			mAdapter.notifyItemRangeInserted(mList.size() - data.size(),
					data.size());
			if (data.size() == 0) {
				ToastUtils.showToast(activity, "没有更多了");
			}
		}
	}

}
