/*
 * Lists a school's groups, fetched from the app's server with the "id" intent extra, and shows an
 * empty view when there are none. Choosing a row or an adapter item opens a group chat. Each
 * onResume reloads the list. A swipe first syncs joined groups from the Hyphenate server on a
 * background thread; a main-thread Handler then stops the spinner and either reloads the list or
 * shows a failure toast. The running instance is published in a static field until onDestroy.
 */
package com.cynezo.app.myschool.junior;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.groupchat.GroupChatActivity;
import com.cynezo.app.myschool.group.CreateGroupActivity;
import com.cynezo.app.newclassrooms.group.activity.GroupCozeActivity;
import com.cynezo.app.newclassrooms.group.adapter.GroupListAdapter;
import com.cynezo.app.newclassrooms.group.bean.GroupListBean;
import com.cynezo.app.util.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.exceptions.HyphenateException;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 *  群组信息
 */
public class SchGroupActivity extends EaseBaseActivity implements GroupListAdapter.OnClick{
	public static final String TAG = "GroupsActivity";
	private ListView groupListView;
	protected List<EMGroup> grouplist;
	private GroupListAdapter groupAdapter;
	private InputMethodManager inputMethodManager;
	protected List<GroupListBean > groups;
	public static SchGroupActivity instance;
	private SwipeRefreshLayout swipeRefreshLayout;
	private Button addBtn;
	private LinearLayout dissmiss;
	private LinearLayout bottom;
	private Button createGroup;
	private String id;
	private boolean isShowBottom;
	private String userid;
	private String type;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_group_list);
		// Lets other classes reach the live activity; cleared again in onDestroy.
		instance = this;
		id = getIntent().getStringExtra("id");
		userid = getIntent().getStringExtra("userid");
		type = getIntent().getStringExtra("type");
		// Defaults to false when the caller sets no flag; it is passed to every GroupListAdapter
		// built in initData.
		isShowBottom = getIntent().getBooleanExtra("isShowBottom",false);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		//显示群聊列表
		grouplist = EMClient.getInstance().groupManager().getAllGroups();
		groupListView = (ListView) findViewById(R.id.list);
		dissmiss =(LinearLayout)findViewById(R.id.dissmiss);
		bottom =(LinearLayout)findViewById(R.id.bottom);
		bottom.setVisibility(View.GONE);
		groupListView.setDividerHeight(0);
		addBtn = (Button) findViewById(R.id.group_add);
		//创建群
		createGroup = (Button)findViewById(R.id.createGroup);
		createGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SchGroupActivity.this, CreateGroupActivity.class);
				startActivity(intent);
			}
		});

		View footView = View.inflate(this, R.layout.item_add_group, null);
		// The footer row sits at position groupAdapter.getCount(), one past the last group, which
		// the item-click check below relies on.
		groupListView.addFooterView(footView);

		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
		swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
				R.color.holo_green_light, R.color.holo_orange_light,
				R.color.holo_red_light);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 从服务器获取最新数据
				new Thread(){
					public void run() {
						try {
							EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
							handler.sendEmptyMessage(0);
						} catch (HyphenateException e) {
							e.printStackTrace();
							handler.sendEmptyMessage(1);
						}
					}
				}.start();
			}
		});

		groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Ignores taps made before any data has loaded and taps on the footer, e.g. with 3
				// groups the footer is at position 3, and 3 >= 3 returns.
				if (groupAdapter == null || position >= groupAdapter.getCount()) {
					return;
				}
				ToastUtils.showToast(SchGroupActivity.this,"item点击了");
				Intent intent = new Intent(SchGroupActivity.this, GroupChatActivity.class);
				intent.putExtra("chatType", 2);
				// GroupChatActivity receives the item's chat id as userId, its id as groupId and
				// its chat name as group.
				intent.putExtra("userId", groupAdapter.getItem(position).getChat_id());
				intent.putExtra("groupId", groupAdapter.getItem(position).getId());
				intent.putExtra("group",groupAdapter.getItem(position).getChat_name());
				startActivityForResult(intent,0);
			}
		});
		groupListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Hides the keyboard on any touch of the list while a view has focus and the
				// window is not set to keep it hidden; returning false leaves scrolling and item
				// clicks to the list.
				if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						&& SchGroupActivity.this.getCurrentFocus() != null) {
					inputMethodManager.hideSoftInputFromWindow(SchGroupActivity.this.getCurrentFocus().getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
				}
				return false;
			}
		});
		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the newclassrooms CreateGroupActivity, not the myschool one that
				// createGroup opens, and forwards the extras this screen was started with.
				Intent intent = new Intent(SchGroupActivity.this,com.cynezo.app.newclassrooms.group.activity.CreateGroupActivity.class);
				intent.putExtra("id",id);
				intent.putExtra("userid",userid);
				intent.putExtra("campus",getIntent().getStringExtra("campus"));
				intent.putExtra("type",getIntent().getStringExtra("type"));
				startActivity(intent);
			}
		});

	}

	/**
	 * contractid is the "id" extra passed by refresh; a failed request does nothing, so the
	 * current list stays as it is.
	 */
	private void initData(String contractid){
		CyneZoApi.getGroupsList(contractid,new TextHttpResponseHandler() {
			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				// Every successful load builds a new adapter. An empty result shows the dissmiss
				// view and clears the adapter that was set before.
				groups = JSONObject.parseArray(s,GroupListBean.class);
				if (groups.size() != 0){
					dissmiss.setVisibility(View.GONE);
					groupAdapter = new GroupListAdapter(SchGroupActivity.this,groups,SchGroupActivity.this,isShowBottom);
					groupListView.setAdapter(groupAdapter);
					groupAdapter.notifyDataSetChanged();
				}else {
					dissmiss.setVisibility(View.VISIBLE);
					groupAdapter = null;
					groupListView.setAdapter(null);
				}
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}


	@Override
	public void onResume() {
		// 获取当前账号所在学校的所有群组
		refresh();
		super.onResume();
	}


	private void refresh() {
		initData(id);
	}

	/**
	 * Created as a field on the main thread, so handleMessage runs there and can touch views for
	 * messages sent from the sync thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Stops the spinner for every message, whether it reports success or failure.
			swipeRefreshLayout.setRefreshing(false);
			switch (msg.what) {
			case 0:
				//刷新界面
				refresh();
				break;
			case 1:
				//提示失败
				Toast.makeText(SchGroupActivity.this, R.string.Failed_to_get_group_chat_information, Toast.LENGTH_LONG).show();
				break;

			default:
				break;
			}

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	@Override
	public void back(View view) {
		finish();
	}

	@Override
	public void onItemClick(int i) {
		Intent intent = new Intent(SchGroupActivity.this, GroupCozeActivity.class);
		intent.putExtra("chatType", 2);
		intent.putExtra("userId", groupAdapter.getItem(i).getChat_id());
		intent.putExtra("groupId", groupAdapter.getItem(i).getId());
		intent.putExtra("group",groupAdapter.getItem(i).getChat_name());
		intent.putExtra("time",groupAdapter.getItem(i).getChat_date());
		groupAdapter.getItem(i).getType();
		intent.putExtra("campus","学校");
		startActivityForResult(intent,0);
	}
}
