/*
 * Lets the user pick members from a company or group list and returns the picked ids to the
 * caller. onCreate reads the id, userid, campus and type extras, binds views and calls initData,
 * which fetches either an invite list (when the iService extra is true) or a personnel list. Both
 * paths end in initAdapter, which sorts the fetched members, fills myFriendsBeen, builds the
 * adapter and wires the letter index bar. Row clicks and the select-all box change the selection
 * held by the adapter, and the save button returns it through setResult in one of two modes,
 * chosen by whether userid is null.
 */
package com.cynezo.app.newclassrooms.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.group.adapter.CorporateMemberAdapter;
import com.cynezo.app.newclassrooms.group.bean.CorporateMemberBean;
import com.cynezo.app.newservice.bean.ServiceSelectBean;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CorporateMemberActivity extends AppCompatActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
    private TextView textTitle;
    private ImageView imgLogo;
    private TextView tvName;
    private LinearLayout none_msg;
    private ListView lv;
    private ImageView back;
    private Context context;
    /**
     * Replaced in onCreate by the caller's userid extra, so it is null when the caller sends none;
     * that null selects the two-member save mode and lets every row toggle.
     */
    private ArrayList<String> userid = new ArrayList<>();
    /**
     * Result code used by the null-userid save branch; CreateGroupActivity compares resultCode to
     * 1 rather than to RESULT_OK.
     */
    private int INTEGER_CODE=1;
    private TextView text;
    private TextView textTitles;
    private QuickIndexBar bar;
    private CheckBox company_ll_sure;
    private String id;
    /**
     * Rows shown by the list, in display order; positions from onItemClick and the index bar index
     * straight into it.
     */
    private List<CompanyContactBean> myFriendsBeen = new ArrayList<CompanyContactBean>();
    List<CompanyContactBean> personinfos = new ArrayList<CompanyContactBean>();
    private CorporateMemberAdapter mAdapter;
    private CorporateMemberBean personnelBean;
    private TextView tv_center;
    /**
     * Runs the delayed hide of the centre letter hint posted by showLetter.
     */
    private Handler mHandler = new Handler();
    private String TAG= "EnterpeiseMembeActivity";
    private String campus;
    private String type;
    private Button bt_save;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        //获取企业ID
        id = getIntent().getStringExtra("id");
        userid = getIntent().getStringArrayListExtra("userid");
        campus =getIntent().getStringExtra("campus");
        type = getIntent().getStringExtra("type");
        //隐藏actionbar
        if (getSupportActionBar() != null){getSupportActionBar().hide();}
       // 设置显示的界面布局
        setContentView(R.layout.activity_enter_activity);
        tv_center = (TextView) findViewById(R.id.tv_center);
        text = (TextView) findViewById(R.id.textView13);
        // Only the exact campus value 校园 relabels the header; any other value or null keeps the
        // layout's text.
        if(campus != null && campus.equals("校园")){
            text.setText("成员");
        }
        tvName = (TextView) findViewById(R.id.tv_name);
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        lv = (ListView) findViewById(R.id.lv);
        back = (ImageView) findViewById(R.id.Fri_back);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        company_ll_sure = (CheckBox)findViewById(R.id.company_ll_sure);
        bt_save = (Button) findViewById(R.id.bt_save);
        initData();
        lv.setOnItemClickListener(this);
        bt_save.setOnClickListener(this);
        back.setOnClickListener(this);

        // Checking the select-all box asks the adapter to mark every row, and unchecking also
        // empties the checkbox list first; before a load succeeds mAdapter is null and the change
        // is ignored.
        company_ll_sure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (mAdapter == null) {
                    return;
                }
                if (isChecked) {
                    mAdapter.setCheckboxState(true);
                }else {
                    if(checkbox != null && checkbox.size() > 0){
                        checkbox.clear();
                    }
                    mAdapter.setCheckboxState(false);
                }
                //刷新界面
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    // 获取数据
    private void initData() {

        //是否是服务进来
        if(getIntent().getBooleanExtra("iService", false)){
            // In service mode the invite list is requested by the cmy_id extra, not by the id
            // extra.
            CyneZoNet.getInvitelistinfos(getIntent().getStringExtra("cmy_id"), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    // On failure the body only goes to ErrorBeanUtil; mAdapter stays null, so save
                    // and select-all do nothing and the empty-state view is left as the layout set
                    // it.
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {

                    // In this mode myFriendsBeen starts empty and initAdapter appends the sorted
                    // invite list.
                    List<CompanyContactBean> data = JSON.parseObject(s, ServiceSelectBean.class).getAndroid();
                    myFriendsBeen.clear();

                    // The second argument is the current size of personinfos, not a count taken
                    // from the response.
                    initAdapter(data, personinfos.size());
                }
            });
        }else{
            CyneZoApi.GroupPersonnelList(id, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    new TypeToken<CorporateMemberBean>(){}.getType();
                    personnelBean = JSON.parseObject(s, CorporateMemberBean.class);
                    if(personnelBean !=null){
                        List<CompanyContactBean> data = personnelBean.getCompany_members();
                        List<CompanyContactBean> personnellist = personnelBean.getContract_lists();
                        // Clearing first keeps rows from any earlier load out of the list.
                        myFriendsBeen.clear();
                        // Contract entries go first in their server order; only the company
                        // members that follow are sorted, and the contract count is passed as the
                        // personnel argument.
                        myFriendsBeen.addAll(personnellist);
                        initAdapter(data, personnellist.size());
                    }
                }
            });
        }

    }

    private void initAdapter(List<CompanyContactBean> data, int personnel) {

        //给集合排序
        fillAndSortData(data);
        // fillAndSortData sorts data in place, and the result is appended after anything already
        // in myFriendsBeen, so in personnel mode the sorted members sit below the unsorted
        // contract rows.
        myFriendsBeen.addAll(data);
        // Runs after the company members are appended, so the empty state reflects every row in
        // myFriendsBeen.
        if(myFriendsBeen.size()==0){
            none_msg.setVisibility(View.VISIBLE);
        }else{
            none_msg.setVisibility(View.GONE);
        }
        // Replaces the field with the caller's preselection; when the caller sent none this is
        // null, the count label is left alone and the adapter receives null.
        checkbox = getIntent().getStringArrayListExtra("checkbox");
        if (checkbox != null){
            tvName.setText("已选择 " + checkbox.size());

        }
        // The adapter gets the rows, personinfos, the preselection, userid and both mode strings;
        // save and row clicks later read the selection back through its getCheckbox.
        mAdapter = new CorporateMemberAdapter(myFriendsBeen, personinfos, checkbox,userid, personnel, campus, type,CorporateMemberActivity.this);
        lv.setAdapter(mAdapter);
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                showLetter(letter);
                // Scans in display order and stops at the first row whose pinyin starts with the
                // letter; for example touching Z with rows Bai, Zhang, Zhou selects index 1. If no
                // row matches, the list does not move.
                for (int i = 0; i < myFriendsBeen.size(); i++) {//循环整个集合，目的就是将当前触摸到的索引中数据在集合中的位置得出
                    if (TextUtils.equals(letter, myFriendsBeen.get(i).getPinyin().charAt(0) + "")) {
                        //把集合中这个条目显示在ListView的最上面
                        lv.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 显示中间字母的提示
     * @param letter
     */
    protected void showLetter(String letter) {
        tv_center.setText(letter);
        tv_center.setVisibility(View.VISIBLE);
        // Cancelling the pending hide restarts the timer, so the hint disappears 2000 ms after the
        // last letter touch rather than the first.
        mHandler.removeCallbacksAndMessages(null);
        //延时隐藏中间提示框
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
            case R.id.Fri_back://返回
                finish();
                break;
            case R.id.bt_save://保存
                // Nothing can be saved until a load has succeeded and built the adapter.
                if (mAdapter == null) {
                    break;
                }
                // Null userid is the group-creation mode: at least two picks are needed, and they
                // go back under checkbox with result code 1, which is the pair
                // CreateGroupActivity's onActivityResult checks.
                if(userid == null){
                    ArrayList<String> checkboxID = mAdapter.getCheckbox();

                    if (checkboxID == null || checkboxID.size() < 2){
                        ToastUtils.showToast(CorporateMemberActivity.this,"请至少选择两名成员");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("checkbox",checkboxID);
                    setResult(INTEGER_CODE,intent);
                    finish();
                }else{
                    // With a userid list one pick is enough, and the ids return under userids with
                    // RESULT_OK.
                    ArrayList<String> checkboxID = mAdapter.getCheckbox();

                    if (checkboxID == null || checkboxID.size() < 1){
                        ToastUtils.showToast(CorporateMemberActivity.this,"请至少选择一名成员");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("userids", checkboxID);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }
    /**
     * 按照拼音给集合排序
     */
    private void fillAndSortData(List<CompanyContactBean> data) {
        //Java中sort排序
        Collections.sort(data);
    }

    private ArrayList<String> checkbox = new ArrayList<>();//选中的成员

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click on a row whose userid is already in the caller's list is only logged; useridlist
        // is built purely for the log output.
        if (userid != null){ //userid  -------防止重复添加
            Log.d("CorporateMeivitycc", "userid:" + userid );
            ArrayList<String> useridlist = new ArrayList<>();
            for(CompanyContactBean info:myFriendsBeen){
                useridlist.add(info.getUserid());
            }
            Log.d("CorporateMeivitycc", "myFriendsBeen:" + useridlist);
            if (!userid.contains(myFriendsBeen.get(position).getUserid())){
                CheckBox company_ll_sure = (CheckBox)view.findViewById(R.id.company_ll_sure);
                Log.d("CorporateMeivitycc", "!company_ll_sure.isChecked():" + !company_ll_sure.isChecked());
                // Flips both the clicked row's visible box and the bean's check flag, then shows
                // the size of the adapter's selection in the count label.
                company_ll_sure.setChecked(!company_ll_sure.isChecked());
                CompanyContactBean cber = myFriendsBeen.get(position);
                cber.setCheck(!cber.isCheck());
                ArrayList<String> checkbox = mAdapter.getCheckbox();
                tvName.setText("已选择 " + checkbox.size());
            }
            Log.d("CorporateMeivitycc", "路过");
        }else{
            // Without a userid list every row toggles the same way.
            CheckBox company_ll_sure = (CheckBox)view.findViewById(R.id.company_ll_sure);
            company_ll_sure.setChecked(!company_ll_sure.isChecked());
            CompanyContactBean cber = myFriendsBeen.get(position);
            cber.setCheck(!cber.isCheck());
            ArrayList<String> checkbox = mAdapter.getCheckbox();
            tvName.setText("已选择 " + checkbox.size());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // No result is set before finishing, so the caller receives RESULT_CANCELED; the key still
        // goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
