/*
 * Lets the user pick one of three service-range options and, for the partial option, a set of
 * classes, then hands the choice back to the caller. initView starts a network request. Its
 * success handler fills mList, shows only the option rows the server lists in its title data,
 * builds the checkbox list and restores the earlier selection from the launching intent. Row
 * clicks and list item clicks update data_type and each item's check flag. Confirm reads these
 * back through getCheckbox, sets result code 1 with the extras, and finishes.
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
 * 校务服务-服务范围
 */
public class ServiceCheckLectureActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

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
     * Replaced by the server's class data in onSuccess. Each item's check flag is what getCheckbox
     * reads, and onItemClick keeps it in step with the row checkboxes.
     */
    List<MsgRangeBean> mList = new ArrayList<>();//数据
    CheckBoxSchFileAdapter adapter;
    /**
     * Result code sent only with a confirmed selection. Back/close finishes without calling
     * setResult.
     */
    private int LECTURE_CODE = 1;
    /**
     * Selected range as a string: "0", "1" or "2", matching the three rows; only "1" carries a
     * class list. It stays null until a row is clicked or the server response arrives.
     */
    String data_type;
    private CheckFileBean bean;

    private String TAG = getClass().getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkbox_chair_service;
    }

    @Override
    public void initData() {

    }

    /**
     * The item listener is set right after the request is sent, but the adapter is only attached
     * in onSuccess, so the list has no rows until then.
     */
    @Override
    public void initView() {
        getData();
        listView.setOnItemClickListener(this);
    }

    @OnClick({R.id.btn_comfirm, R.id.btn_back_close, R.id.linear_3, R.id.switches_rb3, R.id.linear_1, R.id.switches_rb1, R.id.linear_2, R.id.switches_rb2})
    @Override
    public void onClick(View v) {
        // Each option is reachable from both its row and its radio button. All three buttons are
        // set explicitly because nothing else keeps them mutually exclusive, and only option 1
        // reveals the class list.
        switch (v.getId()) {
            case R.id.linear_3:
            case R.id.switches_rb3:
                data_type = "2";
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.linear_1:
            case R.id.switches_rb1:
                data_type = "0";
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.linear_2:
            case R.id.switches_rb2://只有此项显示可选列表
                data_type = "1";
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                linearList.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_back_close://  取消/关闭
                finish();
                break;
            case R.id.btn_comfirm:
                // For option 1 the list must be non-empty, otherwise the screen stays open with a
                // toast. For options 0 and 2, no list extra is added even if boxes were ticked
                // earlier. If confirm is pressed before any option is set, data_type is sent as
                // null.
                Intent intent=new Intent(this,CreateLcNowAc.class);
                ArrayList<String>list=getCheckbox();
                if(data_type!=null&&data_type.equals("1")){//部分范围时必须选择
                    if (list==null||list.size()==0) {
                        ToastUtils.showToast(ServiceCheckLectureActivity.this,"选择的范围为空");
                        return;
                    }else{
                        intent.putStringArrayListExtra("list",list);
                    }
                }
                intent.putExtra("data_type",data_type);
                setResult(LECTURE_CODE,intent);
                finish();
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the row's checkbox directly and copies the new state into the item at the same
        // position. Positions line up because the adapter was built from mList.
        CheckBox cb = (CheckBox) view.findViewById(R.id.switches_cb1);  //获取控件
        cb.setChecked(!cb.isChecked());//取反
        mList.get(position).setCheck(cb.isChecked());
    }

    public void getData() {
        // Sends an empty first argument, the stored user id under SpUtils.USER_RUN_ID (empty if
        // absent), and the caller's fileOrLecture extra.
        CyneZoNet.ServiceSwitchRange("",
                SpUtils.getString(ServiceCheckLectureActivity.this, SpUtils.USER_RUN_ID, ""), getIntent().getStringExtra("fileOrLecture"),
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ToastUtils.showToast(ServiceCheckLectureActivity.this, "加载服务范围失败");
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        bean = JSON.parseObject(s, CheckFileBean.class);
                        mList = bean.getClass_data();
                        // Each title code "0", "1" or "2" makes the matching option row visible;
                        // other codes are ignored. Rows the server does not list keep the
                        // visibility the layout gives them.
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
                        // The caller's earlier list extra is passed to the adapter together with
                        // mList. The ListView height is then computed from its children, after the
                        // adapter is attached, so the measurement sees the new rows.
                        ArrayList<String> strlist = getIntent().getStringArrayListExtra("list");
                        adapter = new CheckBoxSchFileAdapter(ServiceCheckLectureActivity.this, mList, strlist);
                        listView.setAdapter(adapter);
                        LvHeightUtil.setListViewHeightBasedOnChildren(listView);
                        adapter.notifyDataSetChanged();


                        // Restores the previous choice from the caller. "1" and "0" map directly,
                        // while anything else, including a missing extra, falls back to option
                        // "2". For example, an extra of "1" checks rb2 and shows the class list.
                        String getData_type = getIntent().getStringExtra("data_type");
                        if ("1".equals(getData_type)) {
                            data_type = "1";
                            linearList.setVisibility(View.VISIBLE);
                            rb1.setChecked(false);
                            rb2.setChecked(true);
                            rb3.setChecked(false);
                        } else if ("0".equals(getData_type)) {
                            data_type = "0";
                            linearList.setVisibility(View.GONE);
                            rb1.setChecked(true);
                            rb2.setChecked(false);
                            rb3.setChecked(false);
                        } else {
                            data_type = "2";
                            linearList.setVisibility(View.GONE);
                            rb1.setChecked(false);
                            rb2.setChecked(false);
                            rb3.setChecked(true);
                        }
                    }
                });
    }

    /**
     * Collects the class ids of checked items in list order, and returns an empty list rather than
     * null when there are no items. For example, items A (checked), B and C (checked) give [A's
     * id, C's id].
     */
    public ArrayList<String> getCheckbox() {
        if (mList == null || mList.size() == 0) return new ArrayList<String>();
        ArrayList<String> check = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck())
                check.add(mList.get(i).getClass_id());
        }
        return check;
    }
}
