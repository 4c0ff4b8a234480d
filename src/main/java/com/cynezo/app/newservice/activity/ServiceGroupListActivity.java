/*
 * Lists group chats from CyneZoApi.getGroupsList, paging by the id of the last loaded item.
 * onResume reloads the first page, replacing mList. Load-more appends the next page.
 * Pull-to-refresh fetches the joined groups from the Hyphenate server on a background thread, and
 * handler then reloads the list or shows a failure toast on the main thread. Plain row taps open
 * GroupChatActivity, while the adapter's OnClick callback opens GroupCozeActivity with fuller
 * extras. A static instance field refers to the live activity between onCreate and onDestroy.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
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

import java.util.ArrayList;
import java.util.List;

public class ServiceGroupListActivity extends EaseBaseActivity implements GroupListAdapter.OnClick {

  public static final String TAG = "GroupsActivity";
  private ListView groupListView;
  protected List<EMGroup> grouplist;
  private GroupListAdapter groupAdapter;
  private InputMethodManager inputMethodManager;
  /**
   * Holds the most recently created activity until onDestroy sets it back to null.
   */
  public static ServiceGroupListActivity instance;
  private LinearLayout dissmiss, bottom; //没有参与群聊
  private RecyclerRefreshLayout swipeRefreshLayout;
  private Button addBtn;
  /**
   * Backing list shared with groupAdapter. handleData changes it in place and then notifies the
   * adapter.
   */
  protected List<GroupListBean> mList = new ArrayList<>();

  /**
   * Created as a field on the main thread, so handleMessage runs there and may touch views. The
   * refresh thread posts 0 after fetching joined groups, which reloads the list, or 1 after a
   * HyphenateException, which shows a failure toast. In both cases the refresh indicator is
   * stopped first.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      swipeRefreshLayout.setRefreshing(false); // 刷新完毕
      switch (msg.what) {
        case 0:
          refresh();
          break;
        case 1:
          Toast.makeText(ServiceGroupListActivity.this, R.string.Failed_to_get_group_chat_information, Toast.LENGTH_LONG).show();
          break;
        default:
          break;
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_list);
    instance = this;


    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    grouplist = EMClient.getInstance().groupManager().getAllGroups();
    groupListView = (ListView) findViewById(R.id.list);
    dissmiss = (LinearLayout) findViewById(R.id.dissmiss);
    bottom = (LinearLayout) findViewById(R.id.bottom);

    groupListView.setDividerHeight(0);
    addBtn = (Button) findViewById(R.id.group_add);
    View footerView = View.inflate(this, R.layout.item_add_group, null);
    // The footer is added before setAdapter, an order that older ListView versions require.
    groupListView.addFooterView(footerView);

    swipeRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.swipe_layout);
    swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);

    groupAdapter = new GroupListAdapter(this, mList, this, true);
    groupListView.setAdapter(groupAdapter);


    swipeRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
      @Override
      public void onRefreshing() {
        // 发送网络请求
        new Thread() {
          @Override
          public void run() {

            try {
              // 从服务器获取已加入的群聊列表
              EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
              // The server call runs off the main thread, and its outcome reaches the UI only
              // through handler.
              handler.sendEmptyMessage(0);
            } catch (HyphenateException e) {
              e.printStackTrace();
              handler.sendEmptyMessage(1);
            }
          }
        }.start();
      }

      @Override
      public void onLoadMore() {
        // Uses the last loaded item's id as the paging cursor, and an empty list sends no request.
        // If the last item's id is "120", initData("120") fetches the next page for appending.
        if (mList != null && mList.size() > 0) {
          initData(mList.get(mList.size() - 1).getId());
        }
      }
    });

    groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens GroupChatActivity with chat type 2, the row's chat_id as userId, its id and its
        // chat name, with request code 0.
        startActivityForResult(
          new Intent(ServiceGroupListActivity.this, GroupChatActivity.class)
            .putExtra("chatType", 2).putExtra("userId", groupAdapter.getItem(position).getChat_id())
            .putExtra("groupId", groupAdapter.getItem(position).getId()).putExtra("group", groupAdapter.getItem(position).getChat_name()), 0);

      }
    });
    groupListView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Hides the soft keyboard on any touch of the list while some view holds focus. Returning
        // false lets the list still scroll and handle clicks.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null)
          inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return false;
      }
    });

    addBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });

  }


  /**
   * 获取群组列表
   */
  private void initData(final String id) {
    // An empty id requests the first page: TextUtils.isEmpty(id) makes handleData replace the list
    // instead of appending to it.
    CyneZoApi.getGroupsList(true, id, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int statusCode, Header[] headers, String responseString) {

        List<GroupListBean> lists = JSONObject.parseArray(responseString, GroupListBean.class);
        // When parseArray yields null, an empty list is substituted so that handleData never
        // dereferences null.
        if (lists == null) {
          lists = new ArrayList<>();
        }
        handleData(lists, TextUtils.isEmpty(id));
        // The dissmiss layout acts as the empty state and is shown only when no groups are loaded
        // after the update.
        if (mList.size() != 0) {
          dissmiss.setVisibility(View.GONE);
        } else {
          dissmiss.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        swipeRefreshLayout.onComplete();
        Toast.makeText(ServiceGroupListActivity.this, R.string.Failed_to_get_group_chat_information, Toast.LENGTH_SHORT).show();
      }
    });

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onResume() {

    // Each return to the screen reloads the first page through refresh, which calls initData with
    // an empty id.
    refresh();
    super.onResume();
  }

  private void refresh() {
    initData("");
  }


  @Override
  public void back(View view) {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    instance = null;
  }

  @Override
  public void onItemClick(int position) {
    Intent intent = new Intent(this, GroupCozeActivity.class);
    intent.putExtra("chatType", 2);
    intent.putExtra("userId", groupAdapter.getItem(position).getChat_id());
    intent.putExtra("groupId", groupAdapter.getItem(position).getId());
    intent.putExtra("group", groupAdapter.getItem(position).getChat_name());
    intent.putExtra("time", groupAdapter.getItem(position).getChat_date());
    intent.putExtra("cmy_id", groupAdapter.getItem(position).getCmy_id());
    intent.putExtra("contract_id", groupAdapter.getItem(position).getContract_id());

    intent.putExtra("iService", true);

    String type = groupAdapter.getItem(position).getType();
    // Only the type values "0" and "1" set the campus extra; any other value leaves it absent.
    if (type.equals("0")) { //type: 0企业   1 学校

      intent.putExtra("campus", "企业");
    } else if (type.equals("1")) {
      intent.putExtra("campus", "学校");

    }
    startActivityForResult(intent, 0);
  }

  /**
   * On refresh, the list is replaced and the adapter notified. On load-more, an empty page only
   * shows a toast and leaves the list unchanged; a non-empty page is appended.
   */
  protected void handleData(List<GroupListBean> lists, boolean isRefresh) {
    if (isRefresh) {
      if (mList.size() > 0) {
        mList.clear();
      }
      mList.addAll(lists);
      groupAdapter.notifyDataSetChanged();

      swipeRefreshLayout.onComplete();
    } else {
      if (lists.size() == 0) {
        ToastUtils.showToast(ServiceGroupListActivity.this, "没有更多了");
      } else {
        mList.addAll(lists);
        groupAdapter.notifyDataSetChanged();
      }
    }
  }
}
