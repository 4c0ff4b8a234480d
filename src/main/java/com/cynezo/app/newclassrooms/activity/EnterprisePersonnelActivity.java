/*
 * Shows the company's members in a list sorted by initial letter, lets the user tick members, and
 * hands the ticked user ids back to the screen that opened it. onCreate reads the preselected ids
 * ("ansid") into chid and calls initData, which requests the member list and attaches the item
 * listeners. A successful response is parsed into myFriendsBeen, sorted, and bound to a new
 * adapter that shares chid. The checkbox callbacks, the index bar, the click handlers and
 * sendCheckInfos all treat adapter positions as indexes into myFriendsBeen, so the sort must
 * happen before the adapter is built. The finish button returns the ticked ids with result code 1.
 */
package com.cynezo.app.newclassrooms.activity;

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
import com.cynezo.app.huanxin.singlechat.SingleDetailActivity;
import com.cynezo.app.newclassrooms.adapter.EnterPeronnelAdapter;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.other.bean.PersonnelBean;
import com.cynezo.app.widget.CioPopUpDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *
 * 企业园人员列表的Activity
 *
 */

public class EnterprisePersonnelActivity extends AppCompatActivity implements EnterPeronnelAdapter.OnCheckBoxListener {

    /**
     * Rebuilds chid from scratch out of the adapter's checked positions, which are strings holding
     * indexes into myFriendsBeen. For example, checked {"0","3"} adds the user ids of items 0 and
     * 3, and the label then reads "已选择 2".
     */
    @Override
    public void onCheckBoxClick() {
        chid.clear();
        String[] strings = mAdapter.getCheckbox();
        for (int i = 0; i < strings.length; i++) {
            String user_id = myFriendsBeen.get(Integer.parseInt(strings[i])).getUserid();
            chid.add(user_id);
        }
        checkboxSize.setText("已选择 " + chid.size() + "");
    }

    /**
     * Recomputes the selection exactly as onCheckBoxClick does, so both adapter callbacks leave
     * chid and the label in the same state.
     */
    @Override
    public void onCheckBoxClicks() {
        chid.clear();
        String[] strings = mAdapter.getCheckbox();
        for (int i = 0; i < strings.length; i++) {
            String user_id = myFriendsBeen.get(Integer.parseInt(strings[i])).getUserid();
            chid.add(user_id);
        }
        checkboxSize.setText("已选择 " + chid.size() + "");
    }

    /**
     * Parsed server response; only its company_members list is read from it.
     */
    private PersonnelBean personnelBean;
    private EnterPeronnelAdapter mAdapter;
    private ListView lv;
    private QuickIndexBar bar;
    private TextView tv_center;
    private TextView checkboxSize;
    /**
     * Sorted member list, in the same order the adapter shows, so that a row position is also an
     * index here.
     */
    private List<ContactsBean> myFriendsBeen;
    private String listid;
    private UserDao userDao;
    private Button friend_search;
    private Button btnOver;
    private LinearLayout none_msg;
    /**
     * Holds the caller's "id" extra; the member request below is keyed by UtilsType.cmyid instead.
     */
    private String id;
    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread and
     * may change views.
     */
    private Handler mHandler = new Handler();

    /**
     * Result code passed to setResult when the selection is returned.
     */
    private int PERSONNERL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        // Ids that were already chosen when this screen opened; the list is passed to the adapter
        // and replaced by the checkbox callbacks.
        chid = intent.getStringArrayListExtra("ansid");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        userDao= new UserDao(this);
        setContentView(R.layout.enterprise_personnel_activity);

        friend_search = (Button) findViewById(R.id.friend_search);
        btnOver = (Button) findViewById(R.id.btn_over);
        friend_search.setVisibility(View.GONE);
        tv_center = (TextView) findViewById(R.id.tv_center);
        checkboxSize = (TextView) findViewById(R.id.checkbox_size);
        checkboxSize.setText("已选择 " + chid.size() + "");

        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        lv = (ListView) findViewById(R.id.lv);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        // Only sends the request and attaches the listeners; the list fills later, when the
        // response arrives.
        initData();
        ImageView backBtn = (ImageView) findViewById(R.id.Fri_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter exists only after the first successful response, so a tap before
                // then does nothing.
                if (mAdapter == null) {
                    return;
                }
                String[] cbInfo = mAdapter.getCheckbox();
                sendCheckInfos(cbInfo);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to this screen, but only after a first load has produced a list,
        // so the onResume that follows onCreate sends no second request.
        if (myFriendsBeen!=null){
            initData();
        }
    }

    /**
     * 请求数据
     */
    private void initData() {
        // onSuccess parses the body as a PersonnelBean, serialises its company_members back to
        // JSON with Gson, and parses that again with fastjson into ContactsBean objects. Any
        // exception is printed and passed to onFailure, which ignores it, so the previous list and
        // adapter stay as they were.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onSuccess(int i, Header[] headers, String json) {
                try {
                    Type type = new TypeToken<PersonnelBean>() {}.getType();
                    personnelBean = AppContext.createGson().fromJson(json,type );
                    if (personnelBean!=null){

                        String jjj = new Gson().toJson(personnelBean.getCompany_members());
                        myFriendsBeen= JSONObject.parseArray(jjj,ContactsBean.class);
                        initAdapter();

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    this.onFailure(i, headers, json, e);
                }
            }
        };

        CyneZoApi.EnterPersonnelList(UtilsType.cmyid, null, handler);
        // The listeners read myFriendsBeen only when an item is clicked, so they can be attached
        // before any data has arrived.
        setListener();

    }
    private void initAdapter() {

        // An empty list shows the none_msg placeholder, and the adapter is still rebuilt so that
        // an older list is replaced.
        if (myFriendsBeen.size() == 0) {
            none_msg.setVisibility(View.VISIBLE);
        } else {
            none_msg.setVisibility(View.GONE);
        }
        // Sorts in place before the adapter is created, so the positions the adapter reports match
        // the indexes in myFriendsBeen.
        fillAndSortData(myFriendsBeen);
        //创建适配器
        ContactsBean contactsBean = new ContactsBean();
        // Each load builds a new adapter around the same chid list, with this activity as both the
        // context and the checkbox listener.
        mAdapter = new EnterPeronnelAdapter(myFriendsBeen,chid,this,this);
        //显示ListView
        lv.setAdapter(mAdapter);
        //设置快速回索的监听器
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                showLetter(letter);
                //根据字母获取首次出现的位置
                for (int i = 0; i < myFriendsBeen.size(); i++) {
                    char firstLetter = myFriendsBeen.get(i).getPinyin().charAt(0);
                    if (TextUtils.equals(letter, firstLetter + "")) {
                        lv.setSelection(i);
                        break;
                    }
                }
            }
        });

    }

    private void setListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String userid = myFriendsBeen.get(position).getUserid();
                String userName = myFriendsBeen.get(position).getNickname();
                String headimage = myFriendsBeen.get(position).getAvatar();
                String alias = myFriendsBeen.get(position).getRemark();
                // Caches the contact locally only when id, nickname and avatar are all non-empty,
                // and uses the remark in place of the nickname when there is one. The detail
                // screen opens either way.
                if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(headimage)) {
                    if (!TextUtils.isEmpty(alias)) {
                        userDao.saveOrUpdateContact(userid, alias, headimage);
                    } else {
                        userDao.saveOrUpdateContact(userid, userName, headimage);
                    }
                }
                Intent intent = new Intent(EnterprisePersonnelActivity.this, SingleDetailActivity.class);
                intent.putExtra("userId", userid);
                startActivity(intent);

            }
        });
        //长按删除联系人
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // For items nicknamed "群组" no dialog appears, and the long press returns false so
                // the event is not consumed.
                if (!myFriendsBeen.get(position).getNickname().equals("群组")) {
                    final CioPopUpDialog cioPopUpDialog = new CioPopUpDialog(EnterprisePersonnelActivity.this);
                    // "确定" is wired through setNegativeButton and "取消" through setPositiveButton.
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // response.
                    cioPopUpDialog.setContent("是否删除好友？").setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CyneZoApi.delFriend(Long.parseLong(myFriendsBeen.get(position).getUserid()), new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                    AppContext.getInstance().showToast("删除失败");
                                }

                                @Override
                                public void onSuccess(int i, Header[] headers, String s) {
                                    AppContext.getInstance().showToast("删除成功");
                                    // Removes the item by the position captured when the long
                                    // press happened, then tells the adapter so that the row
                                    // disappears.
                                    myFriendsBeen.remove(position);
                                    mAdapter.notifyDataSetChanged();

                                }
                            });

                            cioPopUpDialog.close();
                        }
                    }).setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cioPopUpDialog.close();
                        }
                    }).show();
                } else {
                    return false;
                }
                // Returning true consumes the long press, so a normal click does not fire as well.
                return true;
            }
        });
    }

    protected void showLetter(String letter) {
        //显示首字母对应的TextView上 并且显示此字母 2秒后再隐藏
        tv_center.setText(letter);
        tv_center.setVisibility(View.VISIBLE);
        // Cancels any pending hide, so during rapid letter changes the overlay stays up and
        // disappears 2000 ms after the last change.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * 填充数据并进行排序
     * 排序
     */
    private void fillAndSortData(List<ContactsBean> sourceDataList) {

        // 根据a-z进行排序源数据
        Collections.sort(sourceDataList, new Comparator<ContactsBean>() {
            @Override
            public int compare(ContactsBean lhs, ContactsBean rhs) {
                // Items with the same initial letter are ordered by nick, "#" items go after every
                // lettered group, and any other letters compare as strings. For example, initials
                // "#", "B", "A" sort to A, B, #.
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
     * User ids of the ticked members, rebuilt by sendCheckInfos and returned to the caller.
     */
    private ArrayList<String> companyid = new ArrayList<>();
    private ArrayList<String> chid = new ArrayList<>();

    private void sendCheckInfos(String[] cbInfo) {

        companyid.clear();
        // Each checked position string is parsed as an index into the sorted list; for example,
        // {"2"} returns the user id of the third item shown.
        for (int i = 0; i < cbInfo.length; i++) {
            String user_id = myFriendsBeen.get(Integer.parseInt(cbInfo[i])).getUserid();
            companyid.add(user_id);
        }

        // The intent serves only as result data. finish then returns to the caller with result
        // code 1 and the ids under "id".
        Intent it = new Intent(EnterprisePersonnelActivity.this, ScopeActivity.class);
        it.putStringArrayListExtra("id",companyid);
        setResult(PERSONNERL,it);
        finish();
    }


}
