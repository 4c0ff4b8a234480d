/*
 * Lets the user choose one of three ranges, stored in data_type as "0", "1" or "2", and returns
 * that choice to the caller. On start getData asks the server for the available options, keyed by
 * the user id saved in SharedPreferences and the "fileOrLecture" extra, shows only the option rows
 * the reply lists, and restores the earlier choice and checked classes from the "data_type" and
 * "list" extras. The class list is shown only for range "1", where tapping a row toggles its check
 * box and records the state on the matching MsgRangeBean. Confirm reads those flags through
 * getCheckbox and returns them with result code 1.
 */
package com.cynezo.app.newservice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.CreateLcNowAc;
import com.cynezo.app.myschool.adapter.CheckBoxSchFileAdapter;
import com.cynezo.app.myschool.bean.schservice.CheckFileBean;
import com.cynezo.app.myschool.bean.schservice.MsgRangeBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.RadioButton;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the list's item listener, set in initView, so row taps arrive at onItemClick.
 */
public class ServiceCheckDiscussActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.switches_rb1)
    RadioButton rb1;
    @Bind(R.id.switches_rb2)
    RadioButton rb2;
    @Bind(R.id.switches_rb3)
    RadioButton rb3;
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_comfirm)
    Button btnComfirm;
    @Bind(R.id.linear_1)
    LinearLayout linear1;
    @Bind(R.id.linear_2)
    LinearLayout linear2;
    @Bind(R.id.linear_3)
    LinearLayout linear3;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.linear_list)
    LinearLayout linearList;
    @Bind(R.id.text_isall)
    TextView text_isall;
    /**
     * Created only after the server replies, so it stays null until then.
     */
    CheckBoxSchFileAdapter adapter;
    /**
     * Starts empty so getCheckbox returns an empty list if confirm is tapped before the reply;
     * onSuccess then replaces it with the server's class_data.
     */
    List<MsgRangeBean> mList = new ArrayList<MsgRangeBean>();
    private CheckFileBean bean;
    /**
     * Stays null until the reply or a tap picks a range; confirm passes whatever value it holds,
     * null included.
     */
    String data_type;
    /**
     * Result code handed to setResult on confirm.
     */
    private int LECTURE_CODE=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkbox_chair_service_dis;
    }


    private String TAG = getClass().getSimpleName();


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The request is asynchronous, so the listener below is set before any reply arrives.
        getData();
        listView.setOnItemClickListener(this);
    }


    @Override
    @OnClick({R.id.btn_back_close, R.id.linear_1, R.id.linear_2, R.id.linear_3,
            R.id.switches_rb1, R.id.switches_rb2, R.id.switches_rb3,
            R.id.btn_comfirm})
    public void onClick(View view) {
        // Each linear row id shares a case with its radio button, so either one selects the same
        // range.
        switch (view.getId()) {
            case R.id.btn_back_close:

                finish();
                break;
            case R.id.btn_comfirm:
                Intent intent = new Intent(this, CreateLcNowAc.class);
                // Collected before the type check, though only range "1" uses it.
                ArrayList<String> list =getCheckbox();
                // For a null, "0" or "2" range no list is attached and nothing is checked, so
                // confirm always succeeds.
                if (data_type!=null){
                    if (data_type.equals("1")){
                        // Range "1" needs at least one checked class; otherwise an error toast is
                        // shown and the activity stays open.
                        if (list==null||list.size()==0){
                            ToastUtils.showToast(this,"选择的范围为空");
                            return;
                        }else {
                            intent.putStringArrayListExtra("list", list);
                        }
                    }else {

                    }
                }
                intent.putExtra("data_type", data_type);
                // The result carries data_type and, for range "1", the checked class ids under
                // "list".
                setResult(LECTURE_CODE,intent);
                finish();
                break;
            case R.id.linear_1:
            case R.id.switches_rb1:
                // Unchecks the other two buttons by hand so only one of the three is ever checked,
                // and hides the class list.
                data_type = "0";
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.linear_2:
            case R.id.switches_rb2:
                data_type = "1";
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                // Only range "1" shows the class list.
                linearList.setVisibility(View.VISIBLE);
                break;
            case R.id.linear_3:
            case R.id.switches_rb3:
                data_type = "2";
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                linearList.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the check box from the tapped row view, flips it, then copies the new state into
        // mList at the same position, which is what getCheckbox later reads.
        CheckBox checkBox1 = (CheckBox) view.findViewById(R.id.switches_cb1);
        checkBox1.setChecked(!checkBox1.isChecked());
        mList.get(position).setCheck(checkBox1.isChecked());
    }


    public void getData() {
        // The first argument is an empty string; an empty user id is sent if none is saved, and
        // any failure closes the activity after a toast.
        CyneZoNet.ServiceSwitchRange("", SpUtils.getString(this, SpUtils.USER_RUN_ID, ""), getIntent().getStringExtra("fileOrLecture"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(ServiceCheckDiscussActivity.this, "获取范围失败");
                finish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String vc) {
                bean = JSON.parseObject(vc, CheckFileBean.class);
                // Replaces the field's list, so onItemClick and getCheckbox work on the server's
                // data from here on.
                mList = bean.getClass_data();
                // Each title entry "0", "1" or "2" reveals one option row; other values are
                // ignored, and rows not listed keep their layout visibility.
                for (String title : bean.getTitle()) {
                    switch (title) {
                        case "0":
                            linear1.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                            linear2.setVisibility(View.VISIBLE);
                            break;
                        case "2":
                            linear3.setVisibility(View.VISIBLE);
                            break;

                    }
                }

                ArrayList<String> arrayList = getIntent().getStringArrayListExtra("list");
                // The ids passed in "list" go to the adapter with the classes, so earlier checks
                // can be shown again.
                adapter = new CheckBoxSchFileAdapter(ServiceCheckDiscussActivity.this, mList, arrayList);
                listView.setAdapter(adapter);
                LvHeightUtil.setListViewHeightBasedOnChildren(listView);

                adapter.notifyDataSetChanged();

                // This local shadows the field, so the branches below must write the field through
                // ServiceCheckDiscussActivity.this; any value other than "1" or "0" selects range
                // "2".
                String data_type = getIntent().getStringExtra("data_type");
                if (data_type.equals("1")) {
                    ServiceCheckDiscussActivity.this.data_type = "1";
                    linearList.setVisibility(View.VISIBLE);
                    rb1.setChecked(false);
                    rb2.setChecked(true);
                    rb3.setChecked(false);
                } else if (data_type.equals("0")) {
                    ServiceCheckDiscussActivity.this.data_type = "0";
                    linearList.setVisibility(View.GONE);
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                } else {
                    ServiceCheckDiscussActivity.this.data_type = "2";
                    linearList.setVisibility(View.GONE);
                    rb1.setChecked(false);
                    rb2.setChecked(false);
                    rb3.setChecked(true);
                }
            }
        });
    }

    /**
     * Builds the class_id of every MsgRangeBean flagged as checked, in list order; for example
     * with three classes where the first and third are checked, it returns those two ids. An empty
     * or null mList gives an empty list, never null.
     */
    public ArrayList<String> getCheckbox() {
        if (mList == null || mList.size() == 0) {
            return new ArrayList<String>();
        }
        ArrayList<String> mLists = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                mLists.add(mList.get(i).getClass_id());
            }
        }
        return mLists;
    }

}
