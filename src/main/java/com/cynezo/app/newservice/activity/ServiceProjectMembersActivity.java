/*
 * Loads a project's members from the network, sorts them and shows them in a ListView with a
 * QuickIndexBar for jumping between letters. The one list myFriendsBeen is shared by the adapter,
 * the index bar's lookup, the search screen and the row-tap handler, so a position in it is a row
 * position. The members are filled only by the success callback of initData, which then builds the
 * adapter. The search icon passes the whole list to ServiceProSearchAIActivity; tapping a row
 * opens MySchoolMemberDetails.
 */
package com.cynezo.app.newservice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.myschool.membe.MySchoolMemberDetails;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.adapter.ServiceProjectMembersAdapter;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceProjectMembersActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView tv_center;
    private ServiceProjectMembersAdapter mAdapter;
    private TextView tv_name;
    private LinearLayout none_msg;
    private ListView lv;
    private ImageView back, iv_search;
    /**
     * Filled only by the network callback and sorted in place. Positions in this list are the
     * ListView row positions used by onItemClick and the index bar.
     */
    private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();
    private QuickIndexBar bar;
    private Handler mHandler = new Handler();
    private String TAG = "EnterpeiseMembeActivity";

    private String cmyid, userid;
    private String companyName;
    private int SELECT_CODE = 1;
    private ArrayList<String> checkbox = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initData runs. companyName must be present, because initData
        // calls equals on it.
        Intent intent = getIntent();
        cmyid = intent.getStringExtra("cmy_id");
        userid = intent.getStringExtra("userid");
        companyName = intent.getStringExtra("companyName");
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        setContentView(R.layout.activity_service_company_v2);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_name = (TextView) findViewById(R.id.tv_name);
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        lv = (ListView) findViewById(R.id.lv);
        back = (ImageView) findViewById(R.id.Fri_back);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        initData();
        lv.setOnItemClickListener(this);
        back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        tv_name.setText(companyName);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure the error text is only handed to ErrorBeanUtil. No adapter is set and
                // the list stays empty.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    List<CompanyContactBean> parseArray = JSON.parseArray(s, CompanyContactBean.class);
                    // Results are appended, not replaced, so loading twice would duplicate
                    // members. A parse error shows the empty state and no adapter is set.
                    myFriendsBeen.addAll(parseArray);
                    initAdapter();
                } catch (Exception e) {
                    none_msg.setVisibility(View.VISIBLE);
                }
            }
        };
        // For the "成员" title, the members are requested with the userid from the intent. Otherwise
        // the stored USER_RUN_ID from SpUtils is sent instead; both requests pass "1".
        if (companyName.equals("成员")) {
            String requestId= SpUtils.getString(this, SpUtils.USER_RUN_ID, "");
            CyneZoNet.getProjectMember(cmyid,userid, "1", handler);
        } else {

           String requestId= SpUtils.getString(this, SpUtils.USER_RUN_ID, "");
            CyneZoNet.getProjectMember(cmyid,requestId, "1", handler);
        }
    }

    private void initAdapter() {
        // The empty message follows the list size, so a successful response with no members shows
        // it.
        if (myFriendsBeen.size() == 0) {
            none_msg.setVisibility(View.VISIBLE);
        } else {
            none_msg.setVisibility(View.GONE);
        }
        // The list is sorted in place before the adapter is built, so the adapter, the index-bar
        // scan and onItemClick all see the same order.
        fillAndSortData(myFriendsBeen);
        mAdapter = new ServiceProjectMembersAdapter(myFriendsBeen, this);
        lv.setAdapter(mAdapter);
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                showLetter(letter);
                // Selects the first row whose pinyin begins with the touched letter; if no member
                // matches, the list does not move. Example: for "B" with pinyins "an", "bo", "bu",
                // row 1 is selected.
                for (int i = 0; i < myFriendsBeen.size(); i++) {
                    String nickname = myFriendsBeen.get(i).getPinyin();
                    char firstLitter = nickname.charAt(0);
                    if (TextUtils.equals(letter, firstLitter + "")) {
                        lv.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Shows the touched letter in the middle of the screen and hides it 2000 ms after the last
     * touch.
     */
    protected void showLetter(String letter) {
        tv_center.setText(letter);
        tv_center.setVisibility(View.VISIBLE);
        //移除之前的任务，移除队列中所有的消息
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                Intent intent = new Intent(ServiceProjectMembersActivity.this, ServiceProSearchAIActivity.class);
                intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                // myFriendsBeen is an ArrayList, which is Serializable, so it can travel as an
                // extra. The search screen casts it back to a List of CompanyContactBean.
                intent.putExtra("bean",(Serializable)myFriendsBeen);
                startActivity(intent);
                break;
            case R.id.Fri_back:
                finish();
                break;
        }
    }

    private void fillAndSortData(List<CompanyContactBean> contacts) {
        Collections.sort(contacts);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, MySchoolMemberDetails.class);
        intent.putExtra("cmyid", getIntent().getStringExtra("cmy_id"));
        // position maps straight onto myFriendsBeen because the adapter was built from that same
        // list. This screen sends type "2" and opens a different details screen than the search
        // results do.
        intent.putExtra("userid", myFriendsBeen.get(position).getUserid());
        intent.putExtra("type", "2");
        startActivity(intent);
    }
}
