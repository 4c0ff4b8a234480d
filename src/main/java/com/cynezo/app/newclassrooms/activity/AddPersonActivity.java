/*
 * Shows a company's staff as an alphabetically indexed, checkable list and submits the checked
 * people to be added. onCreate reads "cmyid" from the intent, binds the views and calls initData,
 * which asks the server for the staff of cmyid. A successful reply replaces myFriendsBeen, and
 * initAdapter then sorts and displays it and hooks the side letter bar so it scrolls the list. The
 * checkbox callbacks keep chid in step with the adapter's checked positions, and the add button
 * sends chid to the server, closing the screen on HTTP 200.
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
import com.cynezo.app.greendao.ContactsBeanDao;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.newclassrooms.adapter.EnterPeronnelAdapter;
import com.cynezo.app.newclassrooms.base.PersonBean;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.other.bean.PersonnelBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddPersonActivity extends AppCompatActivity implements EnterPeronnelAdapter.OnCheckBoxListener {

    private ListView lv;
    private QuickIndexBar bar;
    private List<PersonnelBean> person = new ArrayList<>();
    //覆盖在屏幕中央的字母
    private TextView tv_center;
    private EnterPeronnelAdapter mAdapter;//好友列表的adapter
    //主线程的Handler,用于延迟删除显示字母的textView
    private Handler mHandler = new Handler();
    private LinearLayout none_msg;
    private String id;
    /**
     * Company id taken from the intent; it keys both the staff-list request and the add request.
     */
    private String cmyid;
    private int PERSONNERL = 1;
    private ArrayList<String> companyid = new ArrayList<>();
    /**
     * User ids of the checked rows. The same instance is handed to the adapter, so it is cleared
     * and refilled in place rather than replaced.
     */
    private ArrayList<String> chid = new ArrayList<>();
    private Button friend_search;
    private Button btnOver;
    private TextView checkboxSize;
    private UserDao userDao;
    /**
     * Rows shown in the ListView. The adapter's checked positions index into this list, so it must
     * stay the same sorted list the adapter was built with.
     */
    private List<ContactsBean> myFriendsBeen;

    private ContactsBeanDao contactsBeanDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        cmyid = intent.getStringExtra("cmyid");
        if (getSupportActionBar() != null) {//隐藏自带的actionbar
            getSupportActionBar().hide();
        }
        userDao = new UserDao(this);
        contactsBeanDao = AppContext.getInstance().getDaoSession().getContactsBeanDao();
        setContentView(R.layout.enterprise_personnel_activity);

        friend_search = (Button) findViewById(R.id.friend_search);
        btnOver = (Button) findViewById(R.id.btn_over);
        btnOver.setText("添加");
        friend_search.setVisibility(View.GONE);
        tv_center = (TextView) findViewById(R.id.tv_center);
        checkboxSize = (TextView) findViewById(R.id.checkbox_size);
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        lv = (ListView) findViewById(R.id.lv);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        initData();
        //返回
        ImageView back = (ImageView) findViewById(R.id.Fri_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //完成
        btnOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter == null) {
                    return;
                }
                String[] checkbox = mAdapter.getCheckbox();
                sendCheckInfos(checkbox);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate already sets myFriendsBeen, so the first onResume after creation also takes
        // this branch and requests the list again, as does every later return to the screen.
        if (myFriendsBeen != null) {
            myFriendsBeen.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                // With mAdapter null, the add button returns early until the reload's reply builds
                // a new adapter.
                mAdapter = null;
            }
            initData();
        }
    }

    /**
     * 初始化ListView数据
     */
    private void initData() {
        // The locally stored contacts fill the field until the reply arrives, which keeps it
        // non-null for onResume's check; they are not passed to an adapter here.
        myFriendsBeen = contactsBeanDao.loadAll();


        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {

                    Type typeList_m = new TypeToken<List<PersonBean>>() {
                    }.getType();
                    // The reply is parsed with the app's Gson into PersonBean, written back to
                    // JSON and re-read by fastjson as ContactsBean. Fields whose JSON names match
                    // in both beans carry over, and the rest stay unset.
                    person = AppContext.createGson().fromJson(responseString, typeList_m);
                    if (person != null) {
                        String require = new Gson().toJson(person);
                        myFriendsBeen = JSONObject.parseArray(require, ContactsBean.class);
                        initAdapter();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error is routed to onFailure, which does nothing, so the previous
                    // list and adapter stay as they were.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        };
        // The request is asynchronous, so setListener runs before any reply and initAdapter runs
        // later on the success callback.
        CyneZoApi.PersonnelList(cmyid, handler);
        setListener();
    }

    /**
     * 初始化ListView的adapter
     */
    private void initAdapter() {

        // An empty list still gets an adapter; only the placeholder view is switched on.
        if (myFriendsBeen.size() == 0) {
            none_msg.setVisibility(View.VISIBLE);
        } else {
            none_msg.setVisibility(View.GONE);
        }
        //给数据进行排序
        fillAndSortData(myFriendsBeen);
        mAdapter = new EnterPeronnelAdapter(myFriendsBeen, chid, this, this);
        lv.setAdapter(mAdapter);
        //设置字母更新监听
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            //每个字母按下去的回调
            @Override
            public void onLetterUpdate(String letter) {
                //返回字母显示在屏幕中央的TextView上
                showLetter(letter);
                //根据第一次出现的位置,设置listView,使条目显示出来
                for (int i = 0; i < myFriendsBeen.size(); i++) {
                    // Compares the letter with the first pinyin character of each row. For
                    // example, with sorted pinyin "an", "bo", "chen", "cui", the letter "C"
                    // selects index 2, the start of the C group. Each row's pinyin must be
                    // non-empty for charAt(0).
                    if (TextUtils.equals(letter, myFriendsBeen.get(i).getPinyin().charAt(0) + "")) {
                        lv.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    private void setListener() {
        //设置条目点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }


    /**
     * 显示在屏幕中央TextView中的字母
     */
    protected void showLetter(String letter) {
        //显示对应的字母
        tv_center.setText(letter);
        tv_center.setVisibility(View.VISIBLE);
        // Drops any pending hide, so during fast scrubbing the letter stays visible until 2000 ms
        // after the last change.
        mHandler.removeCallbacksAndMessages(null);
        //一段时间后让TextView自动消失
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * 给所有的数据填充,排序,字母信息
     */
    private void fillAndSortData(List<ContactsBean> names) {
        //调用集合的工具类也可以进行排序 Collections
        Collections.sort(names, new Comparator<ContactsBean>() {//传入比较器

            @Override
            public int compare(ContactsBean lhs, ContactsBean rhs) {

                // Rows with equal initials are ordered by nick. Otherwise "#" always sorts last
                // and other initials compare as strings. For example, initials "B", "#", "A" come
                // out as A, B, #.
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    // 如果首字母相同, 比较nick,先按照昵称排序

                    return lhs.getNick().compareTo(rhs.getNick());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());//如果首字母不相同，按照首字拼音顺序排序

                }
            }
        });
    }


    /**
     * 完成发送
     */
    private void sendCheckInfos(String[] checkbox) {

        for (int i = 0; i < checkbox.length; i++) {
            // Each checked entry is a row position held as a string and parsed back to an index
            // into myFriendsBeen.
            String userid = myFriendsBeen.get(Integer.parseInt(checkbox[i])).getUserid();
            companyid.add(userid);
        }

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                try {
                    // The screen is closed here only when reading the error body itself throws;
                    // otherwise it stays open.
                    ErrorBeanUtil.getErrorMessage(s);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Only status 200 shows the toast and closes the screen; any other success code
                // leaves it open.
                if (i == 200) {
                    ToastUtils.showToast(AddPersonActivity.this, "添加成功！");
                    finish();
                }
            }
        };
        // The ids sent are those in chid, as last rebuilt by the checkbox callbacks.
        CyneZoApi.AddPersonnel(cmyid, "", chid, handler);


    }

    @Override
    public void onCheckBoxClick() {
        // Rebuilds the id list from scratch on every click. For example, checked positions
        // {"0","3"} give the user ids of rows 0 and 3 and the label "已选择 2".
        chid.clear();
        String[] checkbox = mAdapter.getCheckbox();
        for (int i = 0; i < checkbox.length; i++) {
            String userid = myFriendsBeen.get(Integer.parseInt(checkbox[i])).getUserid();
            chid.add(userid);
        }
        checkboxSize.setText("已选择 " + chid.size());
    }

    @Override
    public void onCheckBoxClicks() {
        // Handles the adapter's second callback exactly like onCheckBoxClick, so either event
        // leaves chid and the count label in the same state.
        chid.clear();
        String[] checkbox = mAdapter.getCheckbox();
        for (int i = 0; i < checkbox.length; i++) {
            String userid = myFriendsBeen.get(Integer.parseInt(checkbox[i])).getUserid();
            chid.add(userid);
        }
        checkboxSize.setText("已选择 " + chid.size());
    }
}
