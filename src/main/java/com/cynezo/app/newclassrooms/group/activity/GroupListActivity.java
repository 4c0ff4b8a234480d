/*
 * Lists the group chats for the contract id passed as the "id" extra, fetched through
 * CyneZoApi.getGroupsList and parsed with fastjson into GroupListBean rows. Every onResume
 * refetches the list. A swipe refresh first asks the Hyphenate group manager for joined groups on
 * a background thread, then posts to the main-thread handler, which stops the spinner and either
 * refetches or shows a toast. Tapping a row opens GroupCozeActivity with that group's ids, name,
 * date, company id and contract id, and both add buttons open CreateGroupActivity.
 */
package com.cynezo.app.newclassrooms.group.activity;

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
import com.cynezo.app.newclassrooms.group.adapter.GroupListAdapter;
import com.cynezo.app.newclassrooms.group.bean.GroupListBean;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * The group chats of one contract or campus ("id"). A row opens the group chat; the bottom
 * buttons create a new group with the same contract, campus and type.
 */
public class GroupListActivity extends EaseBaseActivity implements GroupListAdapter.OnClick {
    private ListView groupListView;
    private GroupListAdapter groupAdapter;
    private InputMethodManager inputMethodManager;
    protected List<GroupListBean> groups;
    /**
     * Set to this in onCreate and reset to null in onDestroy, so it is null once the screen has
     * been destroyed.
     */
    public static GroupListActivity instance;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button addBtn;
    private LinearLayout dissmiss;
    private Button createGroup;
    private String id;
    /**
     * Read from the "isShowBottom" extra, false if absent, and passed to every adapter built in
     * initData.
     */
    private boolean isShowBottom;
    private String userid;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_group_list);
        instance = this;
        // The contract id used by every fetch; if the extra is missing it is null and goes to
        // getGroupsList unchanged.
        id = getIntent().getStringExtra("id");
        userid = getIntent().getStringExtra("userid");
        isShowBottom = getIntent().getBooleanExtra("isShowBottom", false);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        groupListView = (ListView) findViewById(R.id.list);
        dissmiss = (LinearLayout) findViewById(R.id.dissmiss);
        groupListView.setDividerHeight(0);
        addBtn = (Button) findViewById(R.id.group_add);
        createGroup = (Button) findViewById(R.id.createGroup);
        // One listener serves both the add button and the create button, so both start
        // CreateGroupActivity with the same extras. The campus and type values are read from this
        // screen's intent at click time.
        View.OnClickListener create = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupListActivity.this, CreateGroupActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("userid", userid);
                intent.putExtra("campus", getIntent().getStringExtra("campus"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                startActivity(intent);
            }
        };
        addBtn.setOnClickListener(create);
        createGroup.setOnClickListener(create);

        View footView = View.inflate(this, R.layout.item_add_group, null);
        // The footer becomes one extra list position after the data rows; the item-click check
        // below ignores taps on it.
        groupListView.addFooterView(footView);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getJoinedGroupsFromServer throws HyphenateException and is called off the main
                // thread. Its result reaches the UI only through handler messages: 0 on success, 1
                // on failure.
                new Thread() {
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
                // The position is checked against the adapter count because the footer also gets
                // clicks. For example, with 3 groups, positions 0 to 2 open a chat and position 3,
                // the footer, does nothing. The null check covers a tap before any adapter has
                // been set.
                if (groupAdapter != null && position < groupAdapter.getCount()) {
                    GroupListActivity.this.onItemClick(position);
                }
            }
        });
        groupListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the soft keyboard when the list is touched while a view has focus and the
                // window's soft input mode is not the hidden state. Returning false lets the list
                // still scroll and handle clicks.
                if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        && GroupListActivity.this.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(GroupListActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    private void initData(String contractid) {
        CyneZoApi.getGroupsList(contractid, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(GroupListActivity.this, R.string.Failed_to_get_group_chat_information, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // groups may be null or empty here. Both cases show the dissmiss view, and the
                // adapter is built with the same value either way.
                groups = JSONObject.parseArray(s, GroupListBean.class);
                if (groups != null && groups.size() != 0) {
                    dissmiss.setVisibility(View.GONE);
                } else {
                    dissmiss.setVisibility(View.VISIBLE);
                }
                // A new adapter is made on each successful fetch, so onItemClick always reads from
                // the latest list.
                groupAdapter = new GroupListAdapter(GroupListActivity.this, groups, GroupListActivity.this, isShowBottom);
                groupListView.setAdapter(groupAdapter);
                groupAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        // Refetching here also reloads the list when the user returns from another screen, such as
        // group creation or an opened chat.
        refresh();
        super.onResume();
    }

    private void refresh() {
        initData(id);
    }

    /**
     * The handler is created with the activity, so its messages run on the main thread and may
     * touch views. It stops the refresh spinner for every message before acting on the code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            swipeRefreshLayout.setRefreshing(false);
            switch (msg.what) {
                case 0:
                    refresh();
                    break;
                case 1:
                    Toast.makeText(GroupListActivity.this, R.string.Failed_to_get_group_chat_information, Toast.LENGTH_LONG).show();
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

    /**
     * Takes the clicked View so it can serve as a click handler; it only finishes the activity.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Serves both GroupListAdapter.OnClick and the list's item listener, and i must be below the
     * adapter's count. The chat id goes as "userId" and the row's own id as "groupId", while
     * campus comes from this screen's intent rather than from the row.
     */
    @Override
    public void onItemClick(int i) {
        Intent intent = new Intent(GroupListActivity.this, GroupCozeActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", groupAdapter.getItem(i).getChat_id());
        intent.putExtra("groupId", groupAdapter.getItem(i).getId());
        intent.putExtra("group", groupAdapter.getItem(i).getChat_name());
        intent.putExtra("time", groupAdapter.getItem(i).getChat_date());
        intent.putExtra("campus", getIntent().getStringExtra("campus"));
        intent.putExtra("cmy_id", groupAdapter.getItem(i).getCmy_id());
        intent.putExtra("contract_id", groupAdapter.getItem(i).getContract_id());
        startActivityForResult(intent, 0);
    }
}
