/*
 * Shows an existing job posting passed in through the starting intent and lets the user change its
 * salary range, experience, education, work city and description before sending the changes to the
 * server. initView fills the labels from the PositionBean, and initData loads the province and
 * city lists, the salary choices and remote lookup data. onClick opens a wheel dialog, a list
 * dialog, a place picker or the description editor for each row. The choices land in fields such
 * as moneylow, selectedEXIndex, recruit_des and the city label. On submit, each value the user
 * left untouched falls back to the bean's original, and the activity closes once the server
 * accepts the update.
 */
package com.cynezo.app.recruit.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.bigkoo.pickerview.OptionsPickerView;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.bean.AllCityInfosBean;
import com.cynezo.app.recruit.bean.JobNature;
import com.cynezo.app.recruit.bean.PositionBean;
import com.cynezo.app.recruit.bean.RecruitPosiBean;
import com.cynezo.app.recruit.util.AreaDataUtil;
import com.cynezo.app.recruit.widget.MyWheelView;
import com.cynezo.app.recruit.widget.PositionTypeDialog;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComConfirmPosiActivity extends BaseActivity implements PositionTypeDialog.OnItemClickListener {
    @Bind(R.id.resume_post_back)
    ImageView resumePostBack;
    @Bind(R.id.ll_resume_post)
    LinearLayout llResumePost;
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
    /**
     * Holds the list dialog currently shown so that its item listener can close it; each
     * experience or education tap replaces it with a new dialog.
     */
    private PositionTypeDialog positionTypeDialog;
    /**
     * Salary wheel entries "0" to "99", filled in initData; the same list feeds both the low and
     * the high wheel.
     */
    ArrayList<String> MoneyList = new ArrayList<String>();
    /**
     * -1 means the user has not picked from that dialog yet, and submit then sends the bean's
     * stored value instead of an index.
     */
    private int selectedIndex = -1;
    private int selectedEXIndex = -1;
    private int selectedSCHOOLIndex = -1;
    /**
     * Job nature names from the server; this stays null until getJobNature succeeds.
     */
    private List<String> dialogData;
    private List<JobNature> jobNatures;
    private String content;
    private String posiname;
    private String positionType;
    /**
     * onActivityResult compares these with the result code the child activity returns; only
     * WRITEDES_CODE is passed as a request code in this class.
     */
    private int WRITEPOSI_CODE = 100;
    private int WRITETYPE_CODE = 200;
    private int WRITEDES_CODE = 300;
    private int WRITEDESCOM_CODE = 4000;
    @Bind(R.id.recruit_post_job_nature)
    TextView natureTv;
    private PositionBean bean;
    @Bind(R.id.resume_posi_name)
    TextView resume_posi_name;
    @Bind(R.id.textView11)
    TextView tv_money;
    @Bind(R.id.recruit_posi_type)
    TextView recruit_posi_type;
    private String posi_type;
    @Bind(R.id.recruit_ex_tv)
    TextView recruit_ex_tv;
    @Bind(R.id.recruit_sc_tv)
    TextView recruit_sc_tv;
    private String recruit_ex;
    private String recruit_sch;
    @Bind(R.id.recruit_office_tv)
    TextView recruit_office_tv;
    @Bind(R.id.recruit_office_iv)
    ImageView recruit_office_iv;
    @Bind(R.id.recruit_city_tv)
    TextView recruit_city_tv;
    private static final String[] PLANETS = {"Mercury", "Venus", "Earth", "Mars", "Jupiter", "Uranus", "Neptune",
            "Pluto"};
    /**
     * Label tables indexed by the numeric ids stored in the bean, so the order of entries must
     * match those ids; submit sends a picked index back as the id.
     */
    private static final String[] RECRUITSCHOOLPER = {"不限",
            "大专", "本科", "硕士", "博士"};
    private static final String[] RECRUITEXPER = {"不限",
            "一年以内", "1-3年", "3-5年", "5-10年", "10年以上"};
    private static final String[] RECRUITTYPE = {"不限",
            "实习招聘", "应届招聘", "社会招聘", "1"};
    /**
     * Source of provinces and their cities for the work-place picker; created in getAreaInfo.
     */
    private AreaDataUtil mAreaDataUtil;
    private OptionsPickerView pvOptions;
    private List<AllCityInfosBean> allCityInfosBeen;
    /**
     * Description returned by the editor; null or empty means the bean's own description is kept.
     */
    private String recruit_des;
    private String recruit_city_tx;

    /**
     * One handler for every clickable row; the binder attaches it to each id listed here, and an
     * id without a case in the switch does nothing.
     */
    @OnClick({R.id.bt_resume_post, R.id.resume_post_back,R.id.recruit_money,R.id.recruit_experience,R.id.recruit_school,R.id.recruit_job,R.id.recruit_jobaddress,R.id.ll_resume_post,R.id.recruit_reposi,R.id.recruit_special,R.id.recruit_name})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_resume_post:
                SpUtils.getString(this, "recruit_des", "");
                String lowMoney = "";
                // moneylow and moneyhigh stay "0" until the salary dialog is confirmed, so "0"
                // here means no change and the bean's price is sent. Confirming 5 and 6 sends "5"
                // and "6"; never opening the dialog sends the bean's low and high prices.
                if (moneylow.equals("0")) {
                    lowMoney = bean.getJob_low_price();
                } else {
                    lowMoney = moneylow;
                }
                String highMoney = "";
                if (moneyhigh.equals("0")) {
                    highMoney = bean.getJob_high_price();
                } else {
                    highMoney = moneyhigh;
                }
                String exper = "";
                // An experience pick sends its index in RECRUITEXPER as the id, so index 2 goes
                // out as "2"; with no pick, the bean's experience id is sent unchanged.
                if (selectedEXIndex == -1) {
                    exper = bean.getJob_experience();
                } else {
                    exper = selectedEXIndex+"";
                }
                String school = "";
                if (selectedSCHOOLIndex == -1) {
                    school = bean.getEducation_id();
                } else {
                    school = selectedSCHOOLIndex+"";
                }
                // The city is always read from the label, which initView fills from the bean's
                // area and the place picker overwrites.
                String city = recruit_city_tv.getText().toString();
                String des;
                if (TextUtils.isEmpty(recruit_des)){
                    des = bean.getDescription();
                }else{
                    des = recruit_des;
                }
                // The request is asynchronous. The activity stays open until onSuccess finishes
                // it, and a failure only shows a toast, so the user can send again.
                CyneZoApi.SendConfirmCompanyRecInfos(bean.getId(),lowMoney,highMoney,exper,school,city, des, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Log.e("lalala", "onFailure: "+responseString );
                        ShowToast("修改失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        ShowToast("修改成功");
                        finish();
                    }
                });
                break;
            case R.id.resume_post_back:
                finish();
                break;
            case R.id.recruit_money:
                // ShowDialog writes moneylow and moneyhigh only when its confirm button is
                // pressed.
                ShowDialog("薪资范围(单位:千元)", MoneyList, MoneyList);
                break;
            case R.id.recruit_experience:

                // A new dialog is built on each tap, and the anonymous listener records the
                // choice, not this activity's onItemClick.
                positionTypeDialog = new PositionTypeDialog(this,
                        Arrays.asList(RECRUITEXPER), new PositionTypeDialog
                        .OnItemClickListener() {

                    @Override
                    public void onItemClick(int selIndex) {
                        selectedEXIndex = selIndex;
                        recruit_ex = RECRUITEXPER[selIndex];
                        recruit_ex_tv.setText(recruit_ex);
                        positionTypeDialog.close();
                    }
                });
                positionTypeDialog.setTitle("工作经验");
                // Passes the last pick for this row, which is -1 before any choice has been made.
                positionTypeDialog.setSelectedIndex(selectedEXIndex);
                positionTypeDialog.show();
                break;
            case R.id.recruit_school:

                positionTypeDialog = new PositionTypeDialog(this,
                        Arrays.asList(RECRUITSCHOOLPER), new PositionTypeDialog
                        .OnItemClickListener() {

                    @Override
                    public void onItemClick(int selIndex) {
                        selectedSCHOOLIndex = selIndex;
                        recruit_sch = RECRUITSCHOOLPER[selIndex];
                        recruit_sc_tv.setText(recruit_sch);
                        positionTypeDialog.close();
                    }
                });
                positionTypeDialog.setTitle("学历");
                positionTypeDialog.setSelectedIndex(selectedSCHOOLIndex);
                positionTypeDialog.show();
                break;
            case R.id.recruit_job:
                intent.setClass(this, WriteDesPosiActivity.class);
                // The description passed in is the last one returned, or the bean's original text
                // if none has been returned yet.
                intent.putExtra("description",TextUtils.isEmpty(recruit_des) ? bean.getDescription() : recruit_des);
                intent.putExtra("hint","请您输入招聘职位的岗位职责和任职要求");
                // The editor's reply comes back through onActivityResult, which matches its result
                // code against WRITEDES_CODE.
                startActivityForResult(intent,WRITEDES_CODE);
                break;
            case R.id.recruit_jobaddress:
                // The picker is rebuilt on every tap, and both option lists are cleared first so
                // that reopening it does not add the provinces a second time.
                pvOptions = new OptionsPickerView(this);
                pvOptions.setTitle("工作地点");
                options1Items.clear();
                options2Items.clear();
                for (String province : mProvinceList) {
                    options1Items.add(province);
                    // options2Items keeps the same order as options1Items, so entry i holds the
                    // cities of province i.
                    options2Items.add(mAreaDataUtil.getCityByProvince(province));
                }
                pvOptions.setPicker(options1Items, options2Items, true);
                pvOptions.setCyclic(false, false, false);
                // Opens on the second province and the second city in its list.
                pvOptions.setSelectOptions(1, 1);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 selects the province row and option2 the city within it; only
                        // two levels are supplied, so options3 is not read.
                        recruit_city_tx = options2Items.get(options1).get(option2).toString();
                        recruit_city_tv.setText(recruit_city_tx);
                    }
                });
                pvOptions.show();
                break;

        }
    }


    /**
     * Back first closes an open place picker and consumes the key; otherwise the key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pvOptions != null && pvOptions.isShowing()) {
                pvOptions.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fills mProvinceList for the place picker; this must run before the work-place row is tapped,
     * or the picker has no provinces.
     */
    private void getAreaInfo() {
        mAreaDataUtil = new AreaDataUtil(this);
        mProvinceList = mAreaDataUtil.getProvinces();
    }

    /**
     * Shows two wheels for the low and high salary bound. Choices go into a local pending pair
     * seeded with the current moneylow and moneyhigh, so scrolling and then cancelling changes
     * nothing.
     */
    private void ShowDialog(String title, final ArrayList items, final ArrayList items1) {
        View view = LayoutInflater.from(this).inflate(R.layout.recruit_wheel_view, null);
        final MyWheelView wheelView = (MyWheelView) view.findViewById(R.id.wheel_view_wv);
        final MyWheelView wheelViews = (MyWheelView) view.findViewById(R.id.wheel_view_wvs);
        final String[] pending = {moneylow, moneyhigh};
        // Both wheels take the same items and start at index 0 with an offset of 1.
        wheelViews.setOffset(1);
        wheelViews.setItems(items);
        wheelViews.setSeletion(0);
        wheelViews.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                pending[1] = item;
            }
        });

        wheelView.setOffset(1);
        wheelView.setItems(items);
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d("lala", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                if (selectedIndex <= items.size()){
                    wheelViews.setSeletion(selectedIndex);
                }
                pending[0] = item;
                // Picking a low bound forces the high bound to one more than it. Low 5 gives high
                // "6", and the high wheel is moved to the same index. The high wheel's own
                // listener can then change the high value on its own.
                pending[1] = Integer.parseInt(item)+1+"";
            }
        });
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        // The range is shown in thousands, for example "5K-6K". Cancel leaves the
                        // label, moneylow and moneyhigh alone.
                        moneylow = pending[0];
                        moneyhigh = pending[1];
                        tv_money.setText(moneylow+"K-"+ moneyhigh+"K");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }


    /**
     * Confirmed salary bounds as text; "0" marks that the salary dialog has not been confirmed,
     * and submit then sends the bean's prices.
     */
    String moneylow = "0";
    String moneyhigh = "0";


    /**
     * Records a pick from a list whose labels are read from dialogData, the job nature names;
     * dialogData is null until getJobNature has succeeded.
     */
    @Override
    public void onItemClick(int selIndex) {
        selectedIndex = selIndex;
        positionTypeDialog.close();
        posi_type = dialogData.get(selIndex);
        recruit_posi_type.setText(posi_type);
    }


    /**
     * Results are told apart by the result code the child sets, compared with the WRITE*_CODE
     * fields; a null intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == WRITEPOSI_CODE && intent != null){
            posiname = intent.getStringExtra("posiname");
            resume_posi_name.setText(posiname);
        }
        if (resultCode == WRITETYPE_CODE && intent != null){
            positionType = intent.getStringExtra("positionType");
            natureTv.setText(positionType);
        }
        if (resultCode == WRITEDES_CODE && intent != null){
            // Only a "success" reply stores the new description and swaps the text label for the
            // check icon, which shows that the description was edited.
            if (intent.getStringExtra("office_success").equals("success")){
                recruit_des = intent.getStringExtra("recruit_des");
                recruit_office_tv.setVisibility(View.GONE);
                recruit_office_iv.setVisibility(View.VISIBLE);
                recruit_office_iv.setBackgroundResource(R.drawable.sure);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.resume_post_ac_confirm;
    }

    @Override
    public void initData() {
        getAreaInfo();
        // Values 0 to 99 as strings; ShowDialog parses the picked low bound back into an int.
        for (int i =0;i < 100;i++){
            MoneyList.add(i+"");
        }
        getAllCityInfos();
        getJobNature();
    }

    private void getAllCityInfos() {
        // Stores the server's city list; onFinish runs after success or failure, so the wait
        // dialog is hidden either way.
        CyneZoApi.AllCityInfos(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("lalalala", "onFailure: "+responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                allCityInfosBeen = JSONObject.parseArray(responseString,AllCityInfosBean.class);

            }
        });
    }

    private void getJobNature() {
        // Rebuilds dialogData in place from the server's job natures in server order, so an index
        // in dialogData matches the same index in jobNatures.
        CyneZoApi.getJobNature(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                jobNatures = JSONArray.parseArray(responseString,JobNature.class);
                if (dialogData == null) {
                    dialogData = new ArrayList<String>();
                }else{
                    dialogData.clear();
                }
                for (JobNature jobNature : jobNatures){
                    dialogData.add(jobNature.getNature());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
    /**
     * Picker data: province names, and at the same index that province's cities; rebuilt each time
     * the picker opens.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private ArrayList<String> mProvinceList = new ArrayList<String>();
    private ArrayList<String> cityByProvince = new ArrayList<String>();
    @Override
    public void initView() {
        Bundle bundle = getIntent().getBundleExtra("PositionBeanBundle");
        bean = (PositionBean) bundle.getSerializable("PositionBean");
        getTypeInfos();
        String intRect = bean.getNature_id();
        String recruitType = RECRUITTYPE[Integer.parseInt(intRect)];
        recruit_posi_type.setText(recruitType);
        resume_posi_name.setText(bean.getJob_name());
        tv_money.setText(bean.getJob_low_price()+"K-"+bean.getJob_high_price()+"K");
        String intSc = bean.getEducation_id();
        // An education id of "-1" is shown with the first label, the same as index 0.
        if (intSc.equals("-1")){
            intSc = "0";
        }
        String recruitSch= RECRUITSCHOOLPER[Integer.parseInt(intSc)];
        recruit_sc_tv.setText(recruitSch);
        String intEx = bean.getJob_experience();
        String recruitExp = RECRUITEXPER[Integer.parseInt(intEx)];
        recruit_ex_tv.setText(recruitExp);
        recruit_city_tv.setText(bean.getArea());
    }

    /**
     * Shows the job class of the position type whose id equals the bean's job class; with no
     * match, or if the request fails, the label keeps its earlier text.
     */
    public void getTypeInfos() {
        CyneZoApi.getPositionType(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<RecruitPosiBean> orderBeen = JSONObject.parseArray(responseString, RecruitPosiBean.class);
                for (RecruitPosiBean bean1 : orderBeen){
                    if (bean1.getId().equals(bean.getJob_class())){
                        natureTv.setText(bean1.getJob_class());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
