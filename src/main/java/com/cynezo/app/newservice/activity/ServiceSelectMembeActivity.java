/*
 * Lets the user pick members from a sorted contact list and from an adviser list shown as that
 * list's header, then hands the picks back to the calling screen. onCreate reads "cmy_id" and
 * "contract_id" from the launching intent, sets up the views and starts initData. initData's
 * success callback fills myFriendsBeen and adviser_data and calls initAdapter, which builds both
 * adapters with the "checkbox" extra from the intent. The QuickIndexBar scrolls the main list to a
 * letter group. Save merges the two adapters' selections into the result under SELECT_CODE and
 * finishes.
 */
package com.cynezo.app.newservice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.company.bean.CompanyMemberBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.adapter.ServiceSelectHeadLVAdapter;
import com.cynezo.app.newservice.adapter.ServiceSelectMembeAdapter;
import com.cynezo.app.newservice.bean.ServiceSelectBean;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 服务成员管理
 */
public class ServiceSelectMembeActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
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
     * Contacts for the main list. Filled once by the response and sorted in place, so onItemClick
     * can reach a row's contact at position - 1 past the single header.
     */
    private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();
    private QuickIndexBar bar;
    /**
     * Created when the activity is constructed, so its posts run on that thread. showLetter clears
     * its queue before each new delayed hide.
     */
    private Handler mHandler = new Handler();
    private ServiceSelectMembeAdapter mAdapter;
    private ListView lv_head;
    /**
     * Sent with contract_id to the member request and put back into the result intent as "cmy_id".
     */
    private String cmyid;
    private String TAG = "EnterpeiseMembeActivity";
    private CompanyMemberBean personnelBean;
    private String contract_id;
    /**
     * 底部选择
     */
    private CheckBox company_ll_sure;
    /**
     * Result code passed to setResult when the selection is returned.
     */
    private int SELECT_CODE = 1;
    private Button bt_save;
    /**
     * Replaced in initAdapter by the intent's "checkbox" extra, which is null when the caller sent
     * none. The select-all listener clears it on uncheck.
     */
    private ArrayList<String> checkbox = new ArrayList<>();

    /**
     * 我的顾问
     */
    private List<CompanyContactBean> adviser_data;
    /**
     * Stays null until the response arrives; onClick reads its selection on save, so it assumes
     * initAdapter has run.
     */
    private ServiceSelectHeadLVAdapter serviceSelectHeadLVAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cmyid = intent.getStringExtra("cmy_id");
        this.contract_id = intent.getStringExtra("contract_id");
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_enter_company_service);
        // 对象初始化
        tv_center = (TextView) findViewById(R.id.tv_center);
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        lv = (ListView) findViewById(R.id.lv);
        back = (ImageView) findViewById(R.id.Fri_back);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        company_ll_sure = (CheckBox) findViewById(R.id.company_ll_sure);
        bt_save = (Button) findViewById(R.id.bt_save);
        // 头部自定义listview
        View inflate = getLayoutInflater().inflate(R.layout.service_me_hea_lv, null);
        lv_head = (ListView) inflate.findViewById(R.id.lv_head);
        //填充数据
        initData();
        // 设置listview条目事件
        lv.setOnItemClickListener(this);
        // The header is added now, and the adapter is attached later in initAdapter. This gives lv
        // one header, so every contact row sits one position below its list index.
        lv.addHeaderView(inflate);
        //对象事件的监听
        bt_save.setOnClickListener(this);
        back.setOnClickListener(this);
        // 全选/取消全选
        company_ll_sure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling select-all before the data has loaded does nothing, because there is no
                // adapter yet.
                if (mAdapter == null) return;
                if (isChecked) {
                    // Select-all only affects the member adapter; adviser rows in the header keep
                    // their state.
                    mAdapter.setCheckboxState(true);
                } else {
                    // Clears the list that initAdapter handed to the adapters before the rows are
                    // reset to unchecked.
                    if (checkbox != null && checkbox.size() > 0) {
                        checkbox.clear();
                    }
                    mAdapter.setCheckboxState(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    private void initData() {
        // Stays on screen until onFinish, which runs after both success and failure, so the dialog
        // is always dismissed.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "加载中...");
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure no adapter is built, so mAdapter stays null and both select-all and
                // save do nothing.
                ErrorBeanUtil.getErrorMessage(responseString);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The "android" array feeds the main list and adviser_data feeds the header list.
                ServiceSelectBean serviceSelectBean = JSON.parseObject(responseString, ServiceSelectBean.class);
                List<CompanyContactBean> android = serviceSelectBean.getAndroid();
                adviser_data = serviceSelectBean.getAdviser_data();
                // Appends rather than replaces, so the list holds exactly one response only
                // because initData runs once, from onCreate.
                myFriendsBeen.addAll(android);
                initAdapter();
            }
        };
        /**
         * 获取所有成员的清单
         */
        CyneZoNet.getInvitelistinfos(cmyid, contract_id, handler);
    }

    /**
     * 设置界面adater信息
     */

    private void initAdapter() {
        // The empty-state view depends only on the main contacts; advisers in the header are not
        // counted.
        if (myFriendsBeen.size() == 0) {
            none_msg.setVisibility(View.VISIBLE);
        } else {
            none_msg.setVisibility(View.GONE);

        }
        // Sorts in place by CompanyContactBean's natural ordering, so adapter positions and
        // myFriendsBeen indexes match and each letter group is contiguous.
        fillAndSortData(myFriendsBeen);
        checkbox = getIntent().getStringArrayListExtra("checkbox");
        mAdapter = new ServiceSelectMembeAdapter(myFriendsBeen, checkbox, this);
        serviceSelectHeadLVAdapter = new ServiceSelectHeadLVAdapter(adviser_data, checkbox, this);
        lv_head.setAdapter(serviceSelectHeadLVAdapter);
        // Sizes lv_head to the total height of its rows so the nested list shows every adviser
        // inside lv's header instead of one row's height.
        LvHeightUtil.setListViewHeightBasedOnChildren(lv_head);
        lv_head.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the row's checkbox and the bean's check flag in step. lv_head has no
                // header, so position indexes adviser_data directly.
                CheckBox company_ll_sure1 = (CheckBox) view.findViewById(R.id.company_ll_sure);
                company_ll_sure1.setChecked(!company_ll_sure1.isChecked());
                CompanyContactBean companyContactBean = adviser_data.get(position);
                companyContactBean.setCheck(!companyContactBean.isCheck());
            }
        });
        lv.setAdapter(mAdapter);
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                //展示对应的字母
                showLetter(letter);
                // Linear scan for the first contact whose pinyin starts with the letter. Because
                // the list is sorted, this is the start of that letter's group. For example, a
                // match at i = 3 selects lv row 4 once the single header is added.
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
        // Cancels any pending hide so the overlay stays up for 2000 ms after the last letter
        // rather than after the first.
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
                if (mAdapter == null) return;
                // Raw list from the member adapter; selections from the header adapter are
                // appended to it when both are non-empty.
                ArrayList checkbox = mAdapter.getCheckbox();
                ArrayList<String> checkboxs = serviceSelectHeadLVAdapter.getCheckbox();
                boolean tag = false;
                boolean tag1 = false;
                if (checkbox != null && checkbox.size() > 0) {
                    tag = true;
                }
                if (checkboxs != null && checkboxs.size() > 0) {
                    tag1 = true;
                }
                // tag means contacts were picked and tag1 means advisers were picked. Each branch
                // returns whichever lists are non-empty.
                if (tag1 && tag) {
                    checkbox.addAll(checkboxs);
                    // The intent only carries result data back through setResult; the class named
                    // in it is not started.
                    Intent intent = new Intent(this, ServiceCreateInterViewActivity.class);
                    intent.putStringArrayListExtra("checkbox", checkbox);
                    intent.putExtra("cmy_id", cmyid);
                    setResult(SELECT_CODE, intent);
                    finish();
                } else if (tag1) {
                    Intent intent = new Intent(this, ServiceCreateInterViewActivity.class);
                    intent.putStringArrayListExtra("checkbox", checkboxs);
                    intent.putExtra("cmy_id", cmyid);
                    setResult(SELECT_CODE, intent);
                    finish();
                } else if (tag) {
                    Intent intent = new Intent(this, ServiceCreateInterViewActivity.class);
                    intent.putStringArrayListExtra("checkbox", checkbox);
                    intent.putExtra("cmy_id", cmyid);
                    setResult(SELECT_CODE, intent);
                    finish();
                } else {
                    // Nothing selected in either list: the activity stays open and only shows a
                    // toast.
                    ToastUtils.showToast(this, "至少选择一个人!");
                }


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
        // Position 0 is the adviser header, whose rows are handled by lv_head's own listener.
        if (position == 0) return;
        CheckBox company_ll_sure1 = (CheckBox) view.findViewById(R.id.company_ll_sure);
        company_ll_sure1.setChecked(!company_ll_sure1.isChecked());
        CompanyContactBean companyContactBean = myFriendsBeen.get(position - 1);
        companyContactBean.setCheck(!companyContactBean.isCheck());

    }
}
