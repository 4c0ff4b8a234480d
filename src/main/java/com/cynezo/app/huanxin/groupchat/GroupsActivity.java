/*
 * Shows the group chats the user belongs to, loaded from the app server through
 * CyneZoApi.getGroups and parsed into GroupBean items for GroupsAdapter. The list reloads whenever
 * the activity resumes and after a pull to refresh. A pull first syncs joined groups with the chat
 * SDK on a worker thread, then hands the outcome to a main-thread handler, which stops the spinner
 * and either reloads or shows an error. Tapping a row opens GroupChatActivity for that group, and
 * the add button opens CreateGroupActivity.
 */
package com.cynezo.app.huanxin.groupchat;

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
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.adapter.GroupsAdapter;
import com.cynezo.app.huanxin.bean.GroupBean;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.exceptions.HyphenateException;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 群聊列表
 */
public class GroupsActivity extends EaseBaseActivity {

    public static final String TAG = "GroupsActivity";
    private ListView groupListView;
    protected List<EMGroup> grouplist;
    protected List<GroupBean> groups;
    private Button addBtn;
    private GroupsAdapter groupAdapter;
    private InputMethodManager inputMethodManager;
    /**
     * Points at the live activity from onCreate until onDestroy, where it is reset to null so the
     * finished activity is not held.
     */
    public static GroupsActivity instance;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.em_fragment_groups);
        instance = this;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        grouplist = EMClient.getInstance().groupManager().getAllGroups();


        groupListView = (ListView) findViewById(R.id.list);
        addBtn = (Button) findViewById(R.id.group_add);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // getJoinedGroupsFromServer is a synchronous server call that throws
                // HyphenateException, so it runs on its own thread and reaches the views only
                // through handler messages 0 and 1.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // 从服务器同步已加入的群组
                            EMClient.getInstance().groupManager().getJoinedGroupsFromServer();

                            // The synced groups are not read here. Success only triggers refresh,
                            // which reloads the list from CyneZoApi.getGroups.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // groupAdapter stays null until the first getGroups response, so taps before then
                // do nothing.
                if (groupAdapter != null) {
                    Intent intent = new Intent(GroupsActivity.this, GroupChatActivity.class);
                    // Passes the row's chat_id as userId, its id as groupId and its chat_name as
                    // group; chatType is fixed at 2 for every row.
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userId", groupAdapter.getItem(position).getChat_id());
                    intent.putExtra("groupId", groupAdapter.getItem(position).getId());
                    intent.putExtra("group", groupAdapter.getItem(position).getChat_name());
                    startActivityForResult(intent, 0);
                }

            }

        });

        groupListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides the soft keyboard unless the window's soft input mode is
                // the hidden state. Returning false lets the list still scroll and handle item
                // taps.
                if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        addBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 0 is also used for the chat screen. onActivityResult only calls
                // super, and the list reloads in onResume when this activity comes back.
                startActivityForResult(new Intent(GroupsActivity.this, CreateGroupActivity.class), 0);
            }
        });

        initData();

    }


    private void initData() {
        // 给适配器提供数据
        CyneZoApi.getGroups(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(GroupsActivity.this, R.string.Failed_to_get_group_chat_information, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The body is parsed as a JSON array of GroupBean, and each response builds a new
                // adapter over the new list rather than updating the old one.
                groups = JSONObject.parseArray(s, GroupBean.class);
                groupAdapter = new GroupsAdapter(GroupsActivity.this, groups);
                groupListView.setAdapter(groupAdapter);
                groupAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, including the first one right after onCreate, so coming back
        // from a chat or from creating a group shows current data.
        refresh();
        super.onResume();

    }

    // 获取群聊列表后刷新界面
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, where the activity created this handler. The spinner stops
            // for every message; what 0 then reloads the list and what 1 reports the sync failure.
            swipeRefreshLayout.setRefreshing(false);
            switch (msg.what) {
                case 0:
                    refresh();
                    break;
                case 1:
                    android.widget.Toast.makeText(GroupsActivity.this, R.string.Failed_to_get_group_chat_information, android.widget.Toast.LENGTH_LONG)
                            .show();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * refresh does nothing beyond initData, so every reload path ends in the same getGroups
     * request.
     */
    private void refresh() {

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void back(View view) {
        finish();
    }
}
