/*
 * Shows a pull-to-refresh list of SpecialDisscussBean seminars loaded from
 * CyneZoApi.Collectionlist, and handles taps on each row. onCreate builds the views and starts a
 * refresh. getData parses the JSON reply, and handleData either replaces the shared SpeBean list
 * or appends a page keyed by the last row's max_id. SpeciaAdapter callbacks call CollectRemove,
 * toggle a booking through MakeAdd or MakeRemove, or open a profile. Each of these changes SpeBean
 * or a bean in place and then notifies the adapter. A row tap routes by status to a preview
 * screen, to a live room after a room-token request, or to a past-discussion screen.
 */
package com.cynezo.app.newclassrooms.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.AdvanceActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.newclassrooms.adapter.SpeciaAdapter;
import com.cynezo.app.newclassrooms.bean.SpecialDisscussBean;
import com.cynezo.app.newclassrooms.util.RefreshLayout;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CollectionDiscussActivity extends Activity implements
		SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener,SpeciaAdapter.OnItemClickListener, AdapterView.OnItemClickListener {

	private RefreshLayout swipeLayout;
	private LinearLayout none;
	private ListView listView;
	private ImageView Down_back;
	private SpeciaAdapter adapter;
	private UserDao userDao;
	private String roomToken;
	/**
	 * A single dialog reused by getRoomToken: it is shown before the token request and dismissed
	 * in that request's onFinish.
	 */
	private ProgressDialog mProgressDialog;
	private TextView textView;

	/**
	 * Backing list shared with every SpeciaAdapter built here, so any change to it must be
	 * followed by notifyDataSetChanged. handleData rebuilds the adapter on refresh but reuses it
	 * on load-more.
	 */
	List<SpecialDisscussBean> SpeBean = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_discuss);

		initView();
		setListener();
		onRefresh();
		userDao = new UserDao(this);
		// Turns the spinner on for this first load; getData's onFinish turns it off.
		swipeLayout.setRefreshing(true);
	}

	@SuppressLint({ "InlinedApi", "InflateParams" })
	public void initView() {
		mProgressDialog = new ProgressDialog(this);
		swipeLayout = (RefreshLayout) findViewById(R.id.swipe_container);
		none = (LinearLayout) findViewById(R.id.none_msg);

		swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1,
				R.color.swiperefresh_color2, R.color.swiperefresh_color3,
				R.color.swiperefresh_color4);
		listView = (ListView) findViewById(R.id.list_view);
		Down_back=(ImageView)findViewById(R.id.Down_back);
		Down_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});
		textView=(TextView)findViewById(R.id.textView14);
		textView.setText("我收藏的研讨会");
		// Listview设置属性:无分割线、无滚动条、无渐变
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		listView.setFastScrollEnabled(false);
		// The activity is passed as the adapter's listener, so the row-part callbacks implemented
		// below receive its clicks.
		adapter = new SpeciaAdapter(this, SpeBean,this );
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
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
		// An empty id asks for the first page, and isRefresh true makes handleData replace the
		// rows instead of appending.
		getData("", true);
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoad() {
		// Waits 2000 ms, then asks for the page after the last row's max_id. With no rows loaded,
		// no request is made.
		swipeLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (SpeBean.size() != 0) {
					getData(SpeBean.get(SpeBean.size() - 1).getMax_id(), false);
				}
			}
		}, 2000);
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
		CyneZoApi.Collectionlist(id, new TextHttpResponseHandler() {

			@Override
			public void onFinish() {
				super.onFinish();
				// Runs after both success and failure, and clears both the load-more and refresh
				// indicators whichever one started the request.
				swipeLayout.setLoading(false);
				swipeLayout.setRefreshing(false);
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				try {
					Type speBeantType = new TypeToken<List<SpecialDisscussBean>>() {
					}.getType();
					// The TypeToken lets Gson fill a List<SpecialDisscussBean> from the reply's
					// JSON array.
					List<SpecialDisscussBean> list = AppContext.createGson()
							.fromJson(s, speBeantType);
					handleData(list, isRefresh);
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception while parsing or applying the data goes to onFailure, so the
					// user sees the same load-failure toast as for a network error.
					onFailure(i, headers, s, e);
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, String s,
					Throwable throwable) {
				ToastUtils.showToast(CollectionDiscussActivity.this, "加载失败");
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

	private void handleData(List<SpecialDisscussBean> list, boolean isRefresh) {
		// On refresh, a non-empty reply replaces all rows and rebuilds the adapter, while an empty
		// reply only shows the empty view and leaves earlier rows in SpeBean. On load-more, an
		// empty reply only toasts; otherwise rows are appended, so 10 rows plus a page of 10 gives
		// 20.
		if (isRefresh) {
			if (list.size() != 0) {
				SpeBean.clear();
				SpeBean.addAll(list);
				none.setVisibility(View.GONE);
				adapter = new SpeciaAdapter(CollectionDiscussActivity.this,
						SpeBean,this);
				listView.setAdapter(adapter);
			} else {
				none.setVisibility(View.VISIBLE);

			}
		} else {
			if (list.size() == 0) {

				ToastUtils.showToast(CollectionDiscussActivity.this, "没有更多了");
			} else {
				SpeBean.addAll(list);
				adapter.notifyDataSetChanged();
			}
		}

	}


	/*例如：Item收藏被点击时，调用收藏接口。
	 *      Item预约被点击时，调用预约/取消预约接口； 
	                     Item的照片被点击时，跳转到该直播专家/医生主页*/
	
	@Override
	public void onCollectLinClick(final SpecialDisscussBean bean, final int position) {
		CyneZoApi.CollectRemove(bean.getId(), new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				AppContext.showToast("取消收藏成功", 1000,
						0, Gravity.CENTER);

				// The row is removed by object equality, not by position, and only after the
				// server call succeeds.
				SpeBean.remove(bean);
				adapter.notifyDataSetChanged();
				
			}
			
			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2,
					Throwable arg3) {
				ToastUtils.showToast(CollectionDiscussActivity.this, "取消收藏失败");
			}
		});

	}

	@Override
	public void onMakeLinClick(final SpecialDisscussBean SpeBean) {
        // The parameter shadows the field, so SpeBean here is the tapped row. Any booking flag
        // other than "0" after trimming counts as booked and sends MakeRemove, while "0" sends
        // MakeAdd. The flag must be non-null for trim. On success the local flag is set to the new
        // state, so the next tap takes the other branch.
        if (!SpeBean.getIs_oppointment().trim().equals("0")){
        	
			CyneZoApi.MakeRemove(SpeBean.getId(), new TextHttpResponseHandler() {
				
				@Override
				public void onSuccess(int arg0, Header[] arg1, String arg2) {
					AppContext.showToast("取消预约成功", 1000,
							0, Gravity.CENTER);
					SpeBean.setIs_oppointment("0");
					adapter.notifyDataSetChanged();
				}
				
				@Override
				public void onFailure(int arg0, Header[] arg1, String arg2,
						Throwable arg3) {
					ToastUtils.showToast(CollectionDiscussActivity.this, "取消预约失败");
				}
			});
			
		}else{

        	CyneZoApi.MakeAdd(SpeBean.getId(), new TextHttpResponseHandler() {
				
				@Override
				public void onSuccess(int arg0, Header[] arg1, String arg2) {
					AppContext.showToast("预约成功", 1000,
							0, Gravity.CENTER);
					SpeBean.setIs_oppointment("1");
					adapter.notifyDataSetChanged();
					
				}
				
				@Override
				public void onFailure(int arg0, Header[] arg1, String arg2,
						Throwable arg3) {
					ToastUtils.showToast(CollectionDiscussActivity.this, "预约失败");
				}
			});
		}

	}

	@Override
	public void onImgLinClick(SpecialDisscussBean SpeBean) {
		// Group id "2" opens showCommont and any other value opens showExpertDetail. userid must
		// be a decimal integer string, or Integer.parseInt throws NumberFormatException.
		if (SpeBean.getGroupid().equals("2")) {
			UIHelper.showCommont(this, Integer.parseInt(SpeBean.getUserid()));
		}else {
			UIHelper.showExpertDetail(this, Integer.parseInt(SpeBean.getUserid()));
		}
	}

	/**
	 * 列表单击时进入相应的研讨会界面
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		SpecialDisscussBean bean = SpeBean.get(position);
		String status = bean.getStatus();
		Intent intent = new Intent();

		// A switch on a String needs status to be non-null. Values other than "0", "1" and "2"
		// match no case, so the tap does nothing.
		switch (status) {
		case "0": // 预告
			intent.setClass(this, AdvanceActivity.class);
			intent.putExtra("dis_id",bean.getId());
			startActivity(intent);
			break;
		case "1": // 直播
			goIntoNowDiscuss(bean);
			break;
		case "2": // 直播结束
			goIntoPastDiscuss(bean);
			break;
		}
	}

	/**
	 * 进入直播
	 */
	private void goIntoNowDiscuss(SpecialDisscussBean data) {
		// Entering a live room first needs a room token, so the screen only opens from
		// getRoomToken's success callback.
		getRoomToken(data.getId(), data.getGroup_id(), data);
	}

	/**
	 * 进入直播结束
	 */
	private void goIntoPastDiscuss(SpecialDisscussBean data) {
		String discussId = data.getId();
		// The bean's group_id, not its userid, is what gets sent as the "userId" extra.
		String userId = data.getGroup_id();
		Intent i = new Intent(this, NewDiscussPastActivity.class);
		i.putExtra("discussId", discussId);
		i.putExtra("userId", userId);
		startActivity(i);
	}

	/**
	 * 获取roomToken
	 */
	public void getRoomToken(final String discussId, final String userId,
			final SpecialDisscussBean data) {

		mProgressDialog.setMessage("正在进入房间 ... ");
		mProgressDialog.show();

		CyneZoApi.getRoomToken(discussId, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				ErrorBean bean = JSON.parseObject(s, ErrorBean.class);
				// fastjson reads the token from the reply. It is kept in roomToken and passed
				// along with the bean's room, stream, playback and host fields to
				// DisMainLiveActivity.
				roomToken = bean.getToken();
				Intent intent = new Intent(
						CollectionDiscussActivity.this,
						com.cynezo.app.advance.DisMainLiveActivity.class);
				intent.putExtra("discussId", discussId);
				// Before the live screen starts, the discussion id is also saved under "liveID"
				// through SpUtils.
				SpUtils.saveString(CollectionDiscussActivity.this, "liveID",
						discussId);
				intent.putExtra("roomName", data.getRoom_name());
				intent.putExtra("stream", data.getStream_url());
				intent.putExtra("playUrl", data.getRtmp_url());
				intent.putExtra("anchor", data.getUserid());
				intent.putExtra("is_guest", data.getIs_guest());
				intent.putExtra("dis_img", data.getDis_img());
				intent.putExtra("begin_date", data.getBegin_date());
				intent.putExtra("roomToken", roomToken);
				intent.putExtra("userId", userId);
				startActivity(intent);
			}

			@Override
			public void onFailure(int i, Header[] headers, String s,
					Throwable throwable) {
				ToastUtils.showToast(CollectionDiscussActivity.this, "进入房间失败");
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Dismissing here closes the dialog after both success and failure.
				mProgressDialog.dismiss();
			}
		});

	}

	private void ShowDialogTitle() {

	}

}
