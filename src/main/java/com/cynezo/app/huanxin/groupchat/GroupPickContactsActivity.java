/*
 * Lists the signed-in user's contacts, fetched from the remote API and sorted, so several can be
 * ticked and returned to the caller as new group members. onCreate builds existMembers from the
 * Hyphenate group's member names plus the nicknames in the parcelled details bean. initData then
 * loads the contacts and sets up the adapter and the letter index bar. save(View) keeps only
 * ticked contacts that are not already in existMembers. It returns their usernames under
 * 'newmembers' and their user ids under 'userids'.
 */
package com.cynezo.app.huanxin.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.adapter.PickContactAdapter;
import com.cynezo.app.huanxin.bean.GroupDetailsBean;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.other.bean.ContactsBean;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupPickContactsActivity extends EaseBaseActivity {
    private ListView listView;
    private PickContactAdapter contactAdapter;
    private QuickIndexBar bar;
    private TextView tv_center;

    /**
     * Null until the contact request succeeds; save checks it before it reads the adapter's
     * checked flags.
     */
    private List<ContactsBean> alluserList;
    /**
     * Main-thread handler used only to hide the index letter hint after a delay.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays null when no groupId extra was given.
     */
    private EMGroup group;
    /**
     * True when the screen was opened without a groupId.
     */
    protected boolean isCreatingNewGroup;
    /**
     * Never null after onCreate; it mixes Hyphenate member names with nicknames from detailsBean.
     */
    private List<String> existMembers;

    private GroupDetailsBean detailsBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_group_pick_contacts);
        String groupId = getIntent().getStringExtra("groupId");
        detailsBean = getIntent().getParcelableExtra("data");
        // With a groupId, the group manager must return a non-null group for that id, because
        // getMembers is called on it directly.
        if (groupId == null) {
            isCreatingNewGroup = true;
        } else {
            group = EMClient.getInstance().groupManager().getGroup(groupId);
            existMembers = group.getMembers();
        }
        if (existMembers == null) {
            existMembers = new ArrayList<>();
        }
        if (detailsBean != null && detailsBean.getInfos().size() > 0) {
            List<GroupDetailsBean.InfosBean> infos = detailsBean.getInfos();
            for (int i = 0; i < infos.size(); i++) {
                // Nicknames from detailsBean are added next to the Hyphenate member names.
                // getToBeAddMembers checks usernames against this list and getUserIds checks
                // usernames and nicknames.
                if(!existMembers.contains(infos.get(i).getNickname())){
                    existMembers.add(infos.get(i).getNickname());
                }
            }
        }

        listView = (ListView) findViewById(R.id.list);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        tv_center = (TextView) findViewById(R.id.tv_center);

        initData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((CheckBox) view.findViewById(R.id.select_contacts_checkbox)).toggle();
            }
        });
    }


    private void initData() {
        // On failure a toast is shown: alluserList stays null and save() does nothing.
        CyneZoApi.getFirendListJson_My(null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "获取联系人失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Parses the whole response as an array of ContactsBean; the list is sorted before
                // the adapter sees it, so adapter positions follow the sorted order.
                alluserList = JSONObject.parseArray(responseString, ContactsBean.class);

                Collections.sort(alluserList, new Comparator<ContactsBean>() {

                    @Override
                    public int compare(ContactsBean lhs, ContactsBean rhs) {

                        int result = 0;

                        // 比较首字母
                        String initialChar1 = lhs.getInitialLetter();
                        String initialChar2 = rhs.getInitialLetter();
                        // Equal initials give Integer.MAX_VALUE as a marker that falls through to
                        // comparing nicks; otherwise "#" sorts after every other initial. For
                        // example, "#" vs "B" gives 1, "A" vs "B" is negative, and "B" vs "B"
                        // compares the two nicks.
                        result = initialChar1.equals(initialChar2)? Integer.MAX_VALUE : ("#".equals(initialChar1) ? 1
                                : ("#".equals(initialChar2) ? -1 : initialChar1
                                .compareTo(initialChar2)));
                        if(result == Integer.MAX_VALUE){

                            // 比较姓名
                            String name1 = (lhs.getNick());
                            String name2 = (rhs.getNick());

                            result = name1.compareTo(name2);

                        }

                        return result;
                    }
                });
                // The adapter receives existMembers and the group, which is null when creating a
                // new group.
                contactAdapter = new PickContactAdapter(GroupPickContactsActivity.this, alluserList, existMembers, group);
                listView.setAdapter(contactAdapter);

                // 快速索引选中更新
                bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
                    @Override
                    public void onLetterUpdate(String letter) {
                        showLetter(letter);

                        // Scrolls to the first contact whose pinyin starts with the touched
                        // letter; with no match the list stays where it is, and every pinyin must
                        // be non-empty.
                        for (int i = 0; i < alluserList.size(); i++) {
                            if (TextUtils.equals(letter, "" + alluserList.get(i).getPinyin().charAt(0))) {
                                listView.setSelection(i);
                                break;
                            }
                        }
                    }
                });

            }
        });
    }

    protected void showLetter(String letter) {
        // 更新索引提示内容
        tv_center.setText(letter);
        // 显示
        tv_center.setVisibility(View.VISIBLE);

        // 1. 清空原有的隐藏任务
        mHandler.removeCallbacksAndMessages(null);

        // 2. 开始新的隐藏任务(2秒后要执行的任务)
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 隐藏
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);

    }

    /**
     * Does nothing until contacts have loaded or when the list is empty. If either result list is
     * empty, a toast asks for a selection and the screen stays open.
     */
    public void save(View view) {
        if (null != alluserList && alluserList.size() > 0) {
            List<String> toBeAddMembers = getToBeAddMembers();
            List<String> userIds = getUserIds();
            if (toBeAddMembers.size() < 1 || userIds.size() < 1) {
                Toast.makeText(getApplicationContext(), "请选择联系人", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("newmembers", toBeAddMembers.toArray(new String[toBeAddMembers.size()]));
            intent.putExtra("userids", userIds.toArray(new String[userIds.size()]));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 获取要添加的成员
     */
    private List<String> getToBeAddMembers() {
        List<String> members = new ArrayList<String>();
        // Flag i is read together with adapter item i; a ticked contact whose username is already
        // in existMembers is skipped.
        int length = contactAdapter.isCheckedArray.length;
        for (int i = 0; i < length; i++) {
            String username = contactAdapter.getItem(i).getUsername();
            if (contactAdapter.isCheckedArray[i] && !existMembers.contains(username)) {
                members.add(username);
            }
        }
        return members;
    }

    /**
     * 获取要添加的成员的userid
     */
    private List<String> getUserIds() {
        List<String> userids = new ArrayList<String>();
        int length = contactAdapter.isCheckedArray.length;
        for (int i = 0; i < length; i++) {
            String userId = contactAdapter.getItem(i).getUserid();
            // A ticked contact is dropped if its nickname or its username is in existMembers, so
            // this list can be shorter than the username list. For example, a contact whose
            // nickname matches a current member is absent here but can still appear in newmembers.
            if (contactAdapter.isCheckedArray[i] && !existMembers.contains(contactAdapter.getItem(i).getNickname())
                    && !existMembers.contains(contactAdapter.getItem(i).getUsername())) {
                userids.add(userId);
            }
        }
        return userids;
    }


    @Override
    public void back(View view) {
        finish();
    }

}
