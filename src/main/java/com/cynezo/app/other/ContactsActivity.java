/*
 * Shows the logged-in user's friend list. initData fetches the list once, or reuses it if it is
 * already loaded. initAdapter sorts it by initial letter, puts a "群组" row at the top, and binds
 * both the ListView and the quick index bar. setListener routes taps to the group list or to a
 * single contact's detail, and routes long presses to a confirm-and-delete dialog. myFriendsBeen
 * is the one list shared by the adapter and every listener, so adapter positions map directly to
 * list indexes.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.groupchat.GroupsActivity;
import com.cynezo.app.huanxin.singlechat.SingleDetailActivity;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.other.adapter.ContactsAdapter;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.CioPopUpDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 好友列表页面
 */

public class ContactsActivity extends AppCompatActivity {

    private ListView lv;
    private QuickIndexBar bar;
    /**
     * Used only by showLetter to hide the centered letter after a delay.
     */
    private Handler mHandler = new Handler();
    private TextView tv_center;
    private List<ContactsBean> myFriendsBeen;
    private LinearLayout none_msg;
    private ContactsAdapter friendAdapter;
    private String TAG = getClass().getSimpleName();
    private UserDao userDao;
    private Button friend_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        userDao = new UserDao(this);
        setContentView(R.layout.friend_list);
        friend_search = (Button) findViewById(R.id.friend_search);
        friend_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContactsActivity.this, FriendSearchActivity.class);
                startActivity(intent);
            }
        });
        tv_center = (TextView) findViewById(R.id.tv_center);
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        lv = (ListView) findViewById(R.id.lv);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        initData();

        ImageView backImage = (ImageView) findViewById(R.id.Fri_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * A reload happens only when the network is up, the list has been loaded before, and the
     * "FriendRefresh" preference is true. Clearing the list first makes initData's size check
     * fail, so it fetches again instead of reusing the old data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (NetUtil.checkNet(this)) {
            if (myFriendsBeen != null) {
                boolean vbool = SpUtils.getBoolean(this, "FriendRefresh", false);
                if (vbool) {
                    myFriendsBeen.clear();
                    initData();
                }
            }

        }

    }

    private void initData() {

        // The fetch happens only when the list is null or empty, and a non-empty list is just
        // bound again. setListener runs right away in both branches, without waiting for the
        // reply.
        if (myFriendsBeen == null || myFriendsBeen.size() <= 0)
            CyneZoApi.getFirendListJson_My(null, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    myFriendsBeen = JSONObject.parseArray(s, ContactsBean.class);
                    initAdapter();
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    AppContext.getInstance().showToast("获取好友列表失败");
                }
            });
        else initAdapter();
        setListener();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The empty hint is decided before the "群组" row is added, so an empty reply shows the hint
        // and gets no group row.
        if(myFriendsBeen.size() == 0){
            none_msg.setVisibility(View.VISIBLE);
        }else{
            none_msg.setVisibility(View.GONE);
        }

        // Sorting happens before the insert below, so the group row stays at index 0 and is not
        // moved in among the letters.
        fillAndSortData(myFriendsBeen);
        ContactsBean chatRoom = new ContactsBean();
        chatRoom.setNickname("群组");
        if (myFriendsBeen != null && myFriendsBeen.size() > 0) {
            // The group row is added only if the first entry is not already "群组". This keeps a
            // repeat initAdapter call on the same list from adding a second one.
            if (!myFriendsBeen.get(0).getNickname().equals("群组"))
                myFriendsBeen.add(0, chatRoom);
        }
        friendAdapter = new ContactsAdapter(myFriendsBeen, this);
        lv.setAdapter(friendAdapter);
        //快速索引的监听
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                //显示字母提示框
                showLetter(letter);
                // 听到A->集合中所有A字母开头的联系人定位到listView最上方
                for (int i = 0; i < myFriendsBeen.size(); i++) {
                    char c = myFriendsBeen.get(i).getPinyin().charAt(0);
                    if (TextUtils.equals(letter, c + "")) {
                        lv.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 设置/控制单个的联系人或列表
     */
    private void setListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String userid = myFriendsBeen.get(position).getUserid();
                String nickname = myFriendsBeen.get(position).getNickname();
                String avatar = myFriendsBeen.get(position).getAvatar();
                String remark = myFriendsBeen.get(position).getRemark();

                // The "群组" row is recognized by its nickname alone, and it opens the group list
                // instead of a contact detail.
                if (nickname.equals("群组")) {
                    startActivity(new Intent(ContactsActivity.this, GroupsActivity.class));
                } else {
                    // As in CommonActivity.getImage, a non-empty remark is stored as the contact's
                    // name in place of the nickname before the detail screen opens.
                    if(!TextUtils.isEmpty(remark)){
                        userDao.saveOrUpdateContact(userid, remark, avatar);
                    }else{
                        userDao.saveOrUpdateContact(userid, nickname, avatar);
                    }
                    Intent intent = new Intent(ContactsActivity.this, SingleDetailActivity.class);
                    intent.putExtra("userId", userid);
                    startActivity(intent);
                }


            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Returning true consumes the long press so no item click follows. The group row
                // returns false, so it cannot be deleted.
                if (!myFriendsBeen.get(i).getNickname().equals("群组")) {
                    final CioPopUpDialog cioPopUpDialog = new CioPopUpDialog(ContactsActivity.this);
                    // The button labeled "确定" sends the delete request, and "取消" only closes the
                    // dialog.
                    cioPopUpDialog.setContent("是否删除好友？").setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CyneZoApi.delFriend(Long.parseLong(myFriendsBeen.get(i).getUserid()), new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                                    AppContext.getInstance().showToast("删除失败");
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String s) {
                                    AppContext.getInstance().showToast("删除成功");
                                    // The row is removed by the index captured at long-press time,
                                    // and the shared list and the adapter are updated together
                                    // through notifyDataSetChanged.
                                    myFriendsBeen.remove(i);
                                    friendAdapter.notifyDataSetChanged();
                                }
                            });
                            // The dialog closes as soon as the request is sent, without waiting
                            // for the reply, which later shows its own toast.
                            cioPopUpDialog.close();
                        }
                    }).setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cioPopUpDialog.close();
                        }
                    }).show();
                    return true;
                }
                return false;
            }
        });
    }

    //显示当前的字母
    protected void showLetter(String letter) {
        tv_center.setText(letter);
        tv_center.setVisibility(View.VISIBLE);
        // Pending hide runnables are cancelled first, so each new letter gets a full 2000 ms
        // before tv_center is hidden.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    private void fillAndSortData(List<ContactsBean> filledData) {
        // 根据a-z进行排序源数据
        Collections.sort(filledData, new Comparator<ContactsBean>() {

            @Override
            public int compare(ContactsBean lhs, ContactsBean rhs) {
                // Entries with the same initial are ordered by getNick. Among different initials,
                // "#" always sorts last and the rest compare as strings. So initials "#", "B" and
                // "A" end up as A, B, #.
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getNick().compareTo(rhs.getNick());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }

            }
        });
    }


    /**
     * These pause, stop and destroy overrides only call through to AppCompatActivity.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
