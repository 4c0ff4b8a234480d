/*
 * Lists the members of the company named by the "cmy_id" extra, sorted, with a letter index bar
 * for jumping through the list and a search entry. onCreate binds the views and calls initData,
 * whose request handler parses a ServiceSelectBean and hands its member list to initAdapter.
 * initAdapter shows the empty hint when needed, sorts the list in place, attaches the adapter and
 * wires the index bar. Tapping a row opens ServiceMemberDetails for that member's user id. The
 * search icon opens ServiceSearchAIActivity with the parsed bean and does nothing until a response
 * has arrived.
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
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.adapter.ServiceMembersAdapter;
import com.cynezo.app.newservice.bean.ServiceSelectBean;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceMembersActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView lv;
    private ImageView back;
    private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();
    private QuickIndexBar bar;
    private TextView tv_center, tv_name;
    /**
     * Created on the main thread along with the activity, so the hide runnables posted by
     * showLetter run on the UI thread.
     */
    private Handler mHandler = new Handler();
    private String TAG = "EnterpeiseMembeActivity";
    private ServiceMembersAdapter mAdapter;
    private LinearLayout none_msg;
    private ImageView iv_search;
    private int SELECT_CODE = 1;
    private String cmyid;
    private ArrayList<String> checkbox = new ArrayList<>();
    private String companyName;
    /**
     * Kept so the search screen can receive the same parsed data; it stays null until the request
     * succeeds.
     */
    private ServiceSelectBean serviceSelectBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cmyid = intent.getStringExtra("cmy_id");
        companyName = intent.getStringExtra("companyName");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_service_company);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_name = (TextView) findViewById(R.id.tv_name);
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        lv = (ListView) findViewById(R.id.lv);
        back = (ImageView) findViewById(R.id.Fri_back);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        // The request is asynchronous, so the listeners set below are in place before any response
        // arrives.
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
                // On failure the body only goes to ErrorBeanUtil. initAdapter is not called, so
                // the list stays without an adapter and the empty hint is left as the layout set
                // it.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                serviceSelectBean = JSON.parseObject(s, ServiceSelectBean.class);
                List<CompanyContactBean> companyContactBeen = serviceSelectBean.getAndroid();
                // The members are appended rather than replacing earlier ones; only one request is
                // made, from onCreate.
                myFriendsBeen.addAll(companyContactBeen);
                initAdapter();
            }
        };
        CyneZoNet.getInvitelistinfos(cmyid, handler);
    }

    private void initAdapter() {
        // The hint depends only on whether any member came back, and is checked before sorting.
        if (myFriendsBeen.size() == 0) {
            none_msg.setVisibility(View.VISIBLE);
        } else {
            none_msg.setVisibility(View.GONE);
        }
        // The sort reorders myFriendsBeen itself by CompanyContactBean's natural ordering. The
        // adapter, the index bar and onItemClick all index this same list, so their positions
        // agree.
        fillAndSortData(myFriendsBeen);
        mAdapter = new ServiceMembersAdapter(myFriendsBeen, this);
        lv.setAdapter(mAdapter);
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                showLetter(letter);
                // The scan jumps to the first member whose pinyin starts with the chosen letter.
                // For example, with pinyins "an", "bo", "bu", the letter "B" matches nothing
                // because the comparison is case-sensitive, while "b" selects index 1. With no
                // match, only the letter overlay appears.
                for (int i = 0; i < myFriendsBeen.size(); i++) {
                    String firstLetter = myFriendsBeen.get(i).getPinyin();
                    char c = firstLetter.charAt(0);
                    if (TextUtils.equals(letter, (c + ""))) {
                        lv.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    protected void showLetter(String letter) {
        tv_center.setText(letter);
        tv_center.setVisibility(View.VISIBLE);
        // Cancelling pending hides before posting a new one keeps the overlay visible until 2000
        // ms after the last letter change, not the first.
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
            case R.id.Fri_back:
                finish();
                break;
            case R.id.iv_search:
                // The search screen needs the parsed bean, so taps before a successful response
                // are ignored.
                if (serviceSelectBean == null) {
                    return;
                }
                Intent search = new Intent(this, ServiceSearchAIActivity.class);
                search.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
                search.putExtra("type", getIntent().getStringExtra("type"));
                search.putExtra("bean", serviceSelectBean);
                startActivity(search);
                break;
        }
    }

    private void fillAndSortData(List<CompanyContactBean> myFriendsBeen) {
        Collections.sort(myFriendsBeen);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ServiceMemberDetails.class);
        intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
        // The list position maps directly into myFriendsBeen because the adapter was built on that
        // sorted list. The detail screen is always opened with type "1".
        intent.putExtra("userid", myFriendsBeen.get(position).getUserid());
        intent.putExtra("type", "1");
        startActivity(intent);
    }
}
