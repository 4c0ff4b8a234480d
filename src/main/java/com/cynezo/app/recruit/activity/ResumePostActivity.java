/*
 * Collects the fields of a job posting on one form and submits them to the server. Each row opens
 * a list dialog, a salary wheel dialog, an address picker or a child activity. Every choice is
 * kept both in a field of the activity and in the static Cache, so initView can refill the form on
 * a later visit. initData loads area data locally and asks the server for city infos and job
 * natures, and the job-nature reply restores the saved type choice. The publish button checks
 * seven text fields in order, sends them together with the index-based choices, and on success
 * clears Cache and closes.
 */
package com.cynezo.app.recruit.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.personal.ui.MyOptionsPickerView;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.bean.AllCityInfosBean;
import com.cynezo.app.recruit.bean.JobNature;
import com.cynezo.app.recruit.util.AreaDataUtil;
import com.cynezo.app.recruit.util.Cache;
import com.cynezo.app.recruit.widget.MyWheelView;
import com.cynezo.app.recruit.widget.PositionTypeDialog;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResumePostActivity
        extends BaseActivity implements PositionTypeDialog.OnItemClickListener{
    /**
     * Salary choices "0" to "99", filled in initData and used for both wheels of the salary
     * dialog; the values are thousands, as the dialog title and the "K" label show.
     */
    ArrayList<String> MoneyList = new ArrayList<>();
    @Bind(R.id.resume_post_back)
    ImageView resumePostBack;

    @Override
    public int getLayoutId() {
        return R.layout.resume_post_ac;
    }
    @Bind(R.id.ll_resume_post)
    LinearLayout llResumePost;

    @Override
    public void initData() {
        // Loads the province list; the address picker in onClick iterates mProvinceList, so it
        // stays empty until this has run.
        getAreaInfo();
        for (int i=0; i<100;i++){
            MoneyList.add(i+"");
        }
        getAllCityInfos();
        getJobNature();


    }
    private List<AllCityInfosBean> allCityInfosBeen;
    /**
     * Parses the server reply into allCityInfosBeen; a failure is only logged. onFinish runs after
     * either outcome and hides the wait dialog.
     */
    private void getAllCityInfos(){
        CyneZoApi.AllCityInfos(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e("lalalala", "onFailure: "+s );

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                allCityInfosBeen = JSONObject.parseArray(s, AllCityInfosBean.class);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });
    }
    private List<JobNature> jobNatures;
    private List<String> dialogData;
    /**
     * Requests the job natures and rebuilds dialogData as their names in server order, so a dialog
     * index is also an index into jobNatures. Calling it again, as onClick does while the list is
     * empty, clears and refills the list instead of appending to it.
     */
    private void getJobNature(){
        CyneZoApi.getJobNature(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                jobNatures = JSONArray.parseArray(s, JobNature.class);
                if (dialogData == null) {
                    dialogData = new ArrayList<>();
                }else{
                    dialogData.clear();
                }
                for (JobNature bean : jobNatures){
                    dialogData.add(bean.getNature());
                }
                // The saved type index can only be shown once the names exist, so restoring
                // happens here rather than in initView; for example Cache.typeIndex 2 shows the
                // third name and sets posi_type to it.
                if (Cache.typeIndex != -1){
                    selectedIndex = Cache.typeIndex;
                    recruit_posi_type.setText(dialogData.get(selectedIndex));
                    posi_type = dialogData.get(selectedIndex);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(ResumePostActivity.this, "网络数据加载失败");
            }
        });
    }
    @Override
    public void initView() {


        if (!StringUtils.isEmpty(Cache.positionType)){
            positionType = Cache.positionType;
            positionTypeID = Cache.positionTypeID;
            natureTv.setText(Cache.positionType);
        }
        if (!StringUtils.isEmpty(Cache.positionName)){
            resume_posi_name.setText(Cache.positionName);
            posiname = Cache.positionName;
        }
        if (!StringUtils.isEmpty(Cache.moneylow)&&!StringUtils.isEmpty(Cache.moneyhigh)){
            tv_money.setText(Cache.moneylow+"K-"+Cache.moneyhigh+"K");
            moneylow = Cache.moneylow;
            moneyhigh = Cache.moneyhigh;
        }
        if (Cache.selectedEXIndex != -1){//工作经验
            // The cached index is used directly as an array position, so it has to be within 0..5
            // here and 0..4 for RECRUITSCHOOLPER below; the dialogs that write these indices are
            // built from the same arrays.
            recruit_ex_tv.setText(RECRUITEXPER[Cache.selectedEXIndex]);
            recruit_ex = RECRUITEXPER[Cache.selectedEXIndex];
            selectedEXIndex = Cache.selectedEXIndex;
        }
        if (Cache.selectedSCHOOLIndex != -1){//学历
            recruit_sc_tv.setText(RECRUITSCHOOLPER[Cache.selectedSCHOOLIndex]);
            recruit_sch = RECRUITSCHOOLPER[Cache.selectedSCHOOLIndex];
            selectedSCHOOLIndex = Cache.selectedSCHOOLIndex;
        }
        // Only the fact that a description exists is shown: the text label is hidden and a check
        // image appears, the same swap that onActivityResult makes.
        if (!StringUtils.isEmpty(Cache.recruit_des)){
            recruit_des = Cache.recruit_des;
            recruit_office_tv.setVisibility(View.GONE);
            recruit_office_iv.setVisibility(View.VISIBLE);
            recruit_office_iv.setBackgroundResource(R.drawable.sure);
        }
        if (!StringUtils.isEmpty(Cache.add)){
            recruit_city_tv.setText(Cache.add);
            recruit_city_tx = Cache.add;
        }
    }

    private PositionTypeDialog positionTypeDialog;
    private static final String[] PLANETS = new String[]{
            "Mercury", "Venus", "Earth", "Mars",
            "Jupiter", "Uranus", "Neptune", "Pluto"
    };
    /**
     * Labels for experience and education; on publish the chosen index is sent, not the label, so
     * reordering these arrays changes the submitted values.
     */
    private static final String[] RECRUITEXPER = new String[]{
            "不限", "一年以内", "1-3年", "3-5年", "5-10年", "10年以上"
    };
    private static final String[] RECRUITSCHOOLPER = new String[]{
            "不限", "大专", "本科", "硕士", "博士"
    };
    @Bind(R.id.recruit_reposi)
    LinearLayout recruitReposi;
    @Bind(R.id.recruit_special)
    LinearLayout recruitSpecial;
    @Bind(R.id.recruit_name)
    LinearLayout recruitName;
    @Bind(R.id.recruit_money)
    LinearLayout recruitMoney;
    @Bind(R.id.recruit_experience)
    LinearLayout recruitExperience;
    @Bind(R.id.recruit_school)
    LinearLayout recruitSchool;
    @Bind(R.id.recruit_job)
    LinearLayout recruitJob;
    @Bind(R.id.recruit_jobaddress)
    LinearLayout recruitJobaddress;
    @Bind(R.id.bt_resume_post)
    Button btResumePost;
    @Bind(R.id.resume_posi_name)
    TextView resume_posi_name;
    @Bind(R.id.recruit_post_job_nature)
    TextView natureTv;
    @Bind(R.id.textView11)
    TextView tv_money;
    @Bind(R.id.recruit_posi_type)
    TextView recruit_posi_type;
    @Bind(R.id.recruit_ex_tv)
    TextView recruit_ex_tv;//经验
    @Bind(R.id.recruit_sc_tv)
    TextView recruit_sc_tv;//学历
    @Bind(R.id.recruit_office_tv)
    TextView recruit_office_tv;
    @Bind(R.id.recruit_office_iv)
    ImageView recruit_office_iv;
    @Bind(R.id.recruit_city_tv)
    TextView recruit_city_tv;
    private String posi_type;//设置职位类型
    private String posiname;//设置职位名称
    private String positionType;//设置职位分类
    private String positionTypeID;//设置职位分类
    private String recruit_des;//设置职位描述
    private String recruit_ex;//设置工作经验
    private String recruit_sch;//设置文化程度
    private String recruit_city_tx ;//设置工作地点


    @OnClick({R.id.bt_resume_post, R.id.resume_post_back, R.id.recruit_reposi, R.id.recruit_special, R.id.recruit_name, R.id.recruit_money, R.id.recruit_experience, R.id.recruit_school, R.id.recruit_job, R.id.recruit_jobaddress,R.id.ll_resume_post})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_resume_post:// 发布
                Log.e("lalala",posi_type+"="+posiname+"="+positionType+"="+recruit_des+"="+moneylow+"="+moneyhigh+"="+recruit_ex+recruit_sch+recruit_city_tx + "市");
                // Checks run in this order and stop at the first empty field with its own toast;
                // salary is not checked because moneylow and moneyhigh start at "0".
                if (TextUtils.isEmpty(posi_type)){
                    ShowToast("职位类型空了");
                    return;
                }
                if (TextUtils.isEmpty(positionType)){
                    ShowToast("职位类别空了");
                    return;
                }
                if (TextUtils.isEmpty(posiname)){
                    ShowToast("职位名称空了");
                    return;
                }
                if (TextUtils.isEmpty(recruit_des)){
                    ShowToast("职位描述空了");
                    return;
                }
                if (TextUtils.isEmpty(recruit_ex)){
                    ShowToast("工作经验空了");
                    return;
                }
                if (TextUtils.isEmpty(recruit_sch)){
                    ShowToast("学历空了");
                    return;
                }
                if (TextUtils.isEmpty(recruit_city_tx)){
                    ShowToast("工作地点空了");
                    return;
                }
                // Choices are sent as index strings: experience and education zero-based, the
                // position type one-based, so the first nature (selectedIndex 0) is sent as "1".
                // selectedEXIndex and selectedSCHOOLIndex are set together with recruit_ex and
                // recruit_sch, so after the checks above they are not -1.
                CyneZoApi.SendCompanyRecInfos(posiname,moneylow,moneyhigh,selectedEXIndex+"",selectedSCHOOLIndex+"",recruit_city_tx,(selectedIndex+1)+""
                        ,positionTypeID,recruit_des,new TextHttpResponseHandler(){
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        Log.e("lalala", "onFailure: "+s );
                        ShowToast("发布失败");
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        // Clears the stored description and the Cache so the next posting starts
                        // empty, then closes this screen.
                        SpUtils.saveString(ResumePostActivity.this, "recruit_des", "");
                        ShowToast("发布成功");
                        Cache.clear();
                        finish();
                    }
                });
                break;
            case R.id.resume_post_back:// 返回
                finish();
                break;
            case R.id.recruit_reposi:// 职位类型
                // The type dialog needs the server list. Until getJobNature succeeds, a tap shows
                // a loading toast and requests the list again.
                if (dialogData != null && dialogData.size() > 0){
                    positionTypeDialog = new PositionTypeDialog(this,dialogData, this);
                    positionTypeDialog.setTitle("职位类型");
                    // Reopening the dialog highlights the last choice; -1 means nothing was chosen
                    // yet.
                    positionTypeDialog.setSelectedIndex(selectedIndex);
                    positionTypeDialog.show();
                }else{
                    ToastUtils.showToast(this, "网络数据加载中，请稍后");
                    getJobNature();
                }
                break;
            // The results of this and the other two child activities come back through
            // onActivityResult.
            case R.id.recruit_special:// 职位分类
                intent.setClass(this, WriteTypeActivity.class);
                this.startActivityForResult(intent,WRITETYPE_CODE);
                break;
            case R.id.recruit_name:// 职位名称
                intent.setClass(this, WritePositionActivity.class);
                // Passes the current name so the editor can start from it; the extra is left out
                // when nothing was entered.
                if (!TextUtils.isEmpty(posiname)){
                    intent.putExtra("posiname",posiname);
                }
                this.startActivityForResult(intent,WRITEPOSI_CODE);
                break;
            case R.id.recruit_money:// 薪资范围
                // Both wheels receive the same 0–99 list; ShowDialog decides how the two bounds
                // relate.
                ShowDialog("薪资范围(单位:千元)", MoneyList, MoneyList);
                break;
            case R.id.recruit_experience:// 经验要求
                // A new dialog replaces positionTypeDialog on every open, and the listener closes
                // whatever the field holds at that moment, which is the dialog just opened.
                positionTypeDialog = new PositionTypeDialog(this,Arrays.asList(RECRUITEXPER), new PositionTypeDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int selectedIndex) {
                        // The parameter selectedIndex shadows the position-type field of the same
                        // name; only selectedEXIndex changes here.
                        selectedEXIndex = selectedIndex;
                        Cache.selectedEXIndex = selectedEXIndex;
                        recruit_ex = RECRUITEXPER[selectedIndex];
                        recruit_ex_tv.setText(recruit_ex);
                        positionTypeDialog.close();
                    }
                });
                positionTypeDialog.setTitle("工作经验");
                positionTypeDialog.setSelectedIndex(selectedEXIndex);
                positionTypeDialog.show();
                break;
            case R.id.recruit_school:// 学历要求
                positionTypeDialog = new PositionTypeDialog(this,Arrays.asList(RECRUITSCHOOLPER), new PositionTypeDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int selectedIndex) {
                        selectedSCHOOLIndex = selectedIndex;
                        Cache.selectedSCHOOLIndex = selectedSCHOOLIndex;
                        recruit_sch = RECRUITSCHOOLPER[selectedIndex];
                        recruit_sc_tv.setText(recruit_sch);
                        positionTypeDialog.close();
                    }
                });
                positionTypeDialog.setTitle("学历");
                positionTypeDialog.setSelectedIndex(selectedSCHOOLIndex);
                positionTypeDialog.show();
                break;
            case R.id.recruit_job:// 职位描述
                intent.setClass(this, WriteDesPosiActivity.class);
                intent.putExtra("hint", "请您输入招聘职位的岗位职责和任职要求");
                this.startActivityForResult(intent,WRITEDES_CODE);
                break;
            case R.id.recruit_jobaddress:// 工作地点
                // The lists are rebuilt on every open; options2Items.get(i) holds the cities of
                // options1Items.get(i), so a pair of picker positions maps straight to one city
                // string.
                pvOptions = new MyOptionsPickerView(this);
                pvOptions.setTitle("工作地点");
                options1Items.clear();
                options2Items.clear();
                for (String P : mProvinceList){
                    options1Items.add(P);
                    options2Items.add(mAreaDataUtil.getCityByProvince(P));
                }
                pvOptions.setPicker(options1Items, options2Items, true);
                pvOptions.setCyclic(false, false, false);
                // The picker opens on the second province and its second city, not on the first
                // entries.
                pvOptions.setSelectOptions(1,1);
                pvOptions.setOnoptionsSelectListener(new MyOptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Only the city name is stored, not its province; for example positions
                        // (1,1) store the second city of the second province.
                        String address = options2Items.get(options1).get(option2).toString();
                        recruit_city_tx = address;
                        Cache.add = recruit_city_tx;
                        recruit_city_tv.setText(address);
                    }
                });
                pvOptions.show();
                break;
            case R.id.ll_resume_post:
                intent.setClass(this,ResumeActivity.class);
                intent.putExtra("name","到电脑端发布");
                startActivity(intent);
                break;
        }
    }


    private MyOptionsPickerView pvOptions;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open address picker and consumes the key; otherwise the normal back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && pvOptions != null
                && pvOptions.isShowing()) {
            pvOptions.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private AreaDataUtil mAreaDataUtil;
    private ArrayList<String> options1Items = new ArrayList<>();// 一级菜单
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();// 二级菜单
    private ArrayList<String> mProvinceList = new ArrayList<>();
    /**
     * -1表示未填写或未选择
     */
    private int selectedIndex = -1,selectedEXIndex = -1,selectedSCHOOLIndex = -1;
    /**
     * onActivityResult matches these against resultCode, not requestCode, so a child's result is
     * applied only when the child returns this same number as its result code.
     */
    private int WRITETYPE_CODE = 200, WRITEPOSI_CODE = 100,WRITEDES_CODE = 300,WRITEDESCOM_CODE = 4000;

    private void getAreaInfo() {
        mAreaDataUtil = new AreaDataUtil(this);
        mProvinceList = mAreaDataUtil.getProvinces();
    }

    /**
     * The bounds that are sent when the salary dialog is never confirmed.
     */
    String moneylow = "0", moneyhigh = "0";

    /**
     * Both wheels record their values as they scroll. moneylow, moneyhigh, the label and Cache
     * change only on confirm; cancel leaves them as they were.
     */
    private void ShowDialog(String title, final ArrayList List, final ArrayList list1) {
        // 加载视图
        View view = LayoutInflater.from(this).inflate(R.layout.recruit_wheel_view, null);
        // lowWheel sets the lower bound and wvs the upper one; picked starts from the current
        // bounds, so confirming without scrolling keeps them.
        final MyWheelView lowWheel = (MyWheelView) view.findViewById(R.id.wheel_view_wv);
        final MyWheelView wvs = (MyWheelView) view.findViewById(R.id.wheel_view_wvs);
        final String[] picked = {moneylow, moneyhigh};
        wvs.setOffset(1);
        wvs.setItems(List);
        wvs.setSeletion(0);
        wvs.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Scrolling the upper wheel changes only the upper bound.
                picked[1] = item;

            }
        });
        lowWheel.setOffset(1);
        lowWheel.setItems(List);
        lowWheel.setSeletion(0);
        lowWheel.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d("lala", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                // Scrolling the lower wheel also resets the upper bound to one above it; picking
                // "5" gives picked {"5","6"} and moves wvs to the same index. parseInt works
                // because every item is a number string.
                if (selectedIndex <= List.size()) {
                    wvs.setSeletion(selectedIndex);
                }
                picked[0] = item;
                picked[1] = (Integer.parseInt(item) + 1) + "";
            }
        });
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only confirm copies the picked pair into the fields, the label and
                        // Cache, for example "5K-6K".
                        moneylow = picked[0];
                        moneyhigh = picked[1];
                        tv_money.setText(moneylow + "K" + "-" + moneyhigh + "K");
                        Cache.moneylow = moneylow;
                        Cache.moneyhigh = moneyhigh;
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
    @Override
    public void onItemClick(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        Cache.typeIndex = selectedIndex;
        positionTypeDialog.close();
        posi_type = dialogData.get(selectedIndex);
        recruit_posi_type.setText(posi_type);
    }


        //接收返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each block applies one child's extras to a field, to Cache and to the label; when data
        // is null nothing changes.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == WRITEPOSI_CODE && data != null) {
            posiname = data.getStringExtra("posiname");
            Cache.positionName = posiname;
            resume_posi_name.setText(posiname);
        }
        if (resultCode == WRITETYPE_CODE && data != null) {
            positionType = data.getStringExtra("positionType");
            positionTypeID = data.getStringExtra("positionTypeID");
            Cache.positionType = positionType;
            Cache.positionTypeID = positionTypeID;
            natureTv.setText(positionType);
        }
        if (resultCode == WRITEDES_CODE && data != null) {
            // The description is accepted only when the child also reports "success" under
            // office_success.
            if (data.getStringExtra("office_success").equals("success")){
                recruit_des = data.getStringExtra("recruit_des");
                Cache.recruit_des = recruit_des;
                recruit_office_tv.setVisibility(View.GONE);
                recruit_office_iv.setVisibility(View.VISIBLE);
                recruit_office_iv.setBackgroundResource(R.drawable.sure);
            }
        }
    }
}
