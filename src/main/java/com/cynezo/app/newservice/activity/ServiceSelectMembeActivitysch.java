/*
 * Shows a school's members as a teacher list placed in the header of a sorted classmate list;
 * tapping a member opens a details screen. The required extra "membe_title" chooses both the
 * request and the title: "0" loads teachers by cmy_id, and any other value loads a class by cmy_id
 * and class_id and becomes the title. On success, teach_data fills the header (which is removed
 * when empty) and classmate_data fills the main list. A tap on either list opens
 * ClassMemberDetails or MySchoolMemberDetails, depending on the member's cmy_id.
 */
package com.cynezo.app.newservice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.company.bean.CompanyMemberBean;
import com.cynezo.app.myschool.membe.MySchoolMemberDetails;
import com.cynezo.app.newclassrooms.activity.ClassMemberDetails;
import com.cynezo.app.newservice.adapter.ServiceSelectHeadLVAdaptersch;
import com.cynezo.app.newservice.adapter.ServiceSelectMembeAdaptersch;
import com.cynezo.app.newservice.bean.ServiceSelectBean;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 服务于学校的成员管理
 */
public class ServiceSelectMembeActivitysch extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * 标题
     * 返回
     * 界面加载
     */

    private ImageView back;
    private TextView tv_center;
    private LinearLayout none_msg;

    /**
     * 底部更新
     */

    private ListView lv;
    /**
     * Classmate rows, sorted in place; onItemClick maps a tap to this list by subtracting lv's
     * current header count.
     */
    private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();
    private QuickIndexBar bar;
    private Handler mHandler = new Handler();
    private ServiceSelectMembeAdaptersch mAdapter;
    private ListView lv_head;
    private String cmyid;
    /**
     * This TAG is not used in the shown code; the success log uses its own literal tag.
     */
    private String TAG = "EnterpeiseMembeActivity";
    private CompanyMemberBean personnelBean;
    private String contract_id;
    /**
     * 底部选择
     */
    private CheckBox company_ll_sure;
    private int SELECT_CODE = 1;
    private Button bt_save;
    private ArrayList<String> checkbox = new ArrayList<>();
    /**
     * Kept as a field so onSuccess can detach the header from lv when the response has no
     * teachers.
     */
    private View view;
    private TextView tv_title;

    /**
     * 我的顾问
     */
    private List<CompanyContactBean> adviser_data = new ArrayList<>();
    private ServiceSelectHeadLVAdaptersch serviceSelectHeadLVAdapter;


    /**
     * The intent must carry "membe_title", and also "class_id" when that title is not "0"; equals
     * is called on the title extra directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cmyid = intent.getStringExtra("cmy_id");
        this.contract_id = intent.getStringExtra("contract_id");
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_enter_company_service_sch);
        // 对象初始化
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_title = (TextView) findViewById(R.id.tv_title);
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        lv = (ListView) findViewById(R.id.lv);
        back = (ImageView) findViewById(R.id.Fri_back);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        company_ll_sure = (CheckBox) findViewById(R.id.company_ll_sure);
        bt_save = (Button) findViewById(R.id.bt_save);
        // 头部自定义listview
        view = getLayoutInflater().inflate(R.layout.service_me_hea_lv_sch, null);
        lv_head = (ListView) view.findViewById(R.id.lv_head);
        //填充数据
        initData();
        // 设置listview条目事件
        lv.setOnItemClickListener(this);
        // Added before any adapter exists; onSuccess may remove it, and then getHeaderViewsCount
        // drops to 0 and the index arithmetic below still lines up.
        lv.addHeaderView(view);
        //对象事件的监听
        bt_save.setOnClickListener(this);
        back.setOnClickListener(this);
        // "0" selects the teacher view and its fixed title; any other value is shown verbatim as
        // the title.
        if (getIntent().getStringExtra("membe_title").equals("0")) {
            tv_title.setText("学校教师");

        } else {
            tv_title.setText(getIntent().getStringExtra("membe_title"));

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    private void initData() {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "加载中...");
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Logs the whole raw response body at debug level.
                Log.d("ServiceSelectMembeActiv", responseString);
                ServiceSelectBean serviceSelectBean = JSON.parseObject(responseString, ServiceSelectBean.class);
                List<CompanyContactBean> android = serviceSelectBean.getClassmate_data();
                adviser_data = serviceSelectBean.getTeach_data();
                // With no teachers the header is dropped before initAdapter, so lv positions start
                // directly at the first classmate.
                if (adviser_data.size() == 0) {
                    lv.removeHeaderView(view);
                }
                // Appends, so repeated loads would duplicate rows; initData is only called from
                // onCreate.
                myFriendsBeen.addAll(android);
                initAdapter();
            }
        };
        /**
         * 获取所有成员的清单
         */
        if (getIntent().getStringExtra("membe_title").equals("0")) {
            CyneZoApi.MyTeacherMembe(getIntent().getStringExtra("cmy_id"), handler);


        } else {
            CyneZoApi.MyClassMembe(getIntent().getStringExtra("cmy_id"), getIntent().getStringExtra("class_id"), handler);

        }
    }

    /**
     * 设置界面adater信息
     */

    private void initAdapter() {
        // The empty view shows only when both teachers and classmates are empty, because either
        // list alone fills the screen.
        if (adviser_data.size() == 0 && myFriendsBeen.size() == 0) {
            none_msg.setVisibility(View.VISIBLE);
        } else {
            none_msg.setVisibility(View.GONE);

        }
        fillAndSortData(myFriendsBeen);
        // The intent's "checkbox" extra, possibly null, is passed to each adapter built below.
        checkbox = getIntent().getStringArrayListExtra("checkbox");
        mAdapter = new ServiceSelectMembeAdaptersch(myFriendsBeen, checkbox, this);
        lv.setAdapter(mAdapter);
        // The header adapter and its click listener are created only when teachers exist;
        // otherwise serviceSelectHeadLVAdapter stays null.
        if (adviser_data.size() > 0) {
            serviceSelectHeadLVAdapter = new ServiceSelectHeadLVAdaptersch(adviser_data, checkbox, this);
            lv_head.setAdapter(serviceSelectHeadLVAdapter);
            LvHeightUtil.setListViewHeightBasedOnChildren(lv_head);
            lv_head.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CompanyContactBean companyContactBean = adviser_data.get(position);
                    // Members whose cmy_id is "48" open ClassMemberDetails with type "cio"; all
                    // others open MySchoolMemberDetails. Both receive userid, cmyid and classid.
                    if (companyContactBean.getCmy_id().equals("48")) {
                        Intent intent = new Intent(ServiceSelectMembeActivitysch.this, ClassMemberDetails.class);
                        intent.putExtra("type", "cio");
                        intent.putExtra("userid", companyContactBean.getUserid());
                        intent.putExtra("cmyid", companyContactBean.getCmy_id());
                        intent.putExtra("classid", companyContactBean.getClass_id());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ServiceSelectMembeActivitysch.this, MySchoolMemberDetails.class);
                        intent.putExtra("userid", companyContactBean.getUserid());
                        intent.putExtra("cmyid", companyContactBean.getCmy_id());
                        intent.putExtra("classid", companyContactBean.getClass_id());
                        startActivity(intent);
                    }
                }

            });
        }
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                //展示对应的字母
                showLetter(letter);
                // Scans classmates for the first pinyin starting with the letter. Adding
                // getHeaderViewsCount keeps the target right whether or not the teacher header was
                // removed: with the header, a match at i = 2 selects row 3; without it, row 2.
                for (int i = 0; i < myFriendsBeen.size(); i++) {
                    if (TextUtils.equals(letter, myFriendsBeen.get(i).getPinyin().charAt(0) + "")) {
                        lv.setSelection(i + lv.getHeaderViewsCount());
                        break;
                    }
                }
            }


        });
    }

    protected void showLetter(String letter) {
        tv_center.setText(letter);
        tv_center.setVisibility(View.VISIBLE);
        // Clearing pending callbacks restarts the 2000 ms hide timer on every letter change.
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
            case R.id.bt_save:
                // Save only checks that the data has loaded; unlike the back button it does not
                // finish the activity.
                if (mAdapter == null) return;
                break;
        }
    }


    /**
     * 对数据进行填充排序
     *
     * @param myFriendsBeen
     */
    private void fillAndSortData(List<CompanyContactBean> myFriendsBeen) {
        Collections.sort(myFriendsBeen);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions before the header count belong to the teacher header.
        int index = position - lv.getHeaderViewsCount();
        if (index < 0) return;
        // Row position minus the header count indexes myFriendsBeen.
        CompanyContactBean companyContactBean = myFriendsBeen.get(index);
        // Same routing rule as the teacher header: cmy_id "48" goes to ClassMemberDetails, and
        // anything else goes to MySchoolMemberDetails.
        if (companyContactBean.getCmy_id().equals("48")) {
            Intent intent = new Intent(this, ClassMemberDetails.class);
            intent.putExtra("type", "cio");
            intent.putExtra("userid", companyContactBean.getUserid());
            intent.putExtra("cmyid", companyContactBean.getCmy_id());
            intent.putExtra("classid", companyContactBean.getClass_id());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MySchoolMemberDetails.class);
            intent.putExtra("userid", companyContactBean.getUserid());
            intent.putExtra("cmyid", companyContactBean.getCmy_id());
            intent.putExtra("classid", companyContactBean.getClass_id());
            startActivity(intent);
        }

    }
}
