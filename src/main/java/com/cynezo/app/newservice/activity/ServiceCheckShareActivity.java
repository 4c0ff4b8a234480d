/*
 * Lets the user choose who can see a service item and sends that choice to the server. On start it
 * loads the available options, the class list and the previously selected ids, then presets one of
 * three radio choices from the launching intent. The three choices are recorded as type "0", "1"
 * or "2". Only choice "1" shows the checkable class list and requires at least one selection.
 * Confirming, directly or from the back dialog, posts the item id, its type, the selected ids and
 * type, and closes the screen on success.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.DialogInterface;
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
import com.cynezo.app.myschool.adapter.CheckBoxSchFileAdapter;
import com.cynezo.app.myschool.bean.schservice.CheckFileBean;
import com.cynezo.app.myschool.bean.schservice.MsgRangeBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.RadioButton;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ServiceCheckShareActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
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
    /**
     * Choice that is sent to the server: "0", "1" or "2", matching rb1, rb2 and rb3. It stays null
     * until the load succeeds or an option is tapped.
     */
    String type;
    @Bind(R.id.text_isall)
    TextView text_isall;
    /**
     * Rows from the response's class_data, replaced on load. onItemClick indexes it by list
     * position, so it must be the same list the adapter displays.
     */
    List<MsgRangeBean> mList = new ArrayList<>();
    private int FILE_CODE = 1;
    private String TAG = getClass().getSimpleName();
    private CheckFileBean bean;
    private String classtype;
    CheckBoxSchFileAdapter adapter;

    /**
     * Starts the asynchronous load. Until onSuccess runs, adapter stays null, so conFirm does
     * nothing.
     */
    @Override
    public void initView() {
        getData();
        listView.setOnItemClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkbox_chair_share;
    }

    @OnClick({R.id.linear_1, R.id.switches_rb1, R.id.linear_2, R.id.switches_rb2, R.id.switches_rb3,
            R.id.linear_3, R.id.btn_comfirm, R.id.btn_back_close})
    public void onClick(View view) {
        // The three options behave as one radio group spread across separate layouts: each sets
        // type and checks exactly one button. For example, tapping linear_2 sets type "1", checks
        // rb2 and shows linearList. The other two options hide the list.
        switch (view.getId()) {
            case R.id.linear_1:
            case R.id.switches_rb1:
                type = "0";
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.linear_2://部分可见
            case R.id.switches_rb2://部分可见
                type = "1";
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                linearList.setVisibility(View.VISIBLE);
                break;
            case R.id.linear_3:
            case R.id.switches_rb3:
                type = "2";
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.btn_comfirm://保存
                conFirm();
                break;
            case R.id.btn_back_close://关闭
                finish();
                break;
        }
    }

    //完成选择，进行提交
    private void conFirm() {
        // Stops a confirm tapped before the load has built the adapter, because there is nothing
        // to send yet.
        if (adapter == null) {
            return;
        }

        ArrayList<String> checkbox = adapter.getCheckbox();

        // Only choice "1" needs a selection. With "0" or "2", whatever getCheckbox returns is
        // sent, even an empty list.
        if (type.equals("1") && checkbox.size() == 0) {
            ShowToast("选择的部分可见不能空");
            return;
        }
        sendToServer(checkbox);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the row's check box and the bean's flag independently. They stay in agreement only
        // if they agreed before the tap.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.switches_cb1);
        checkBox.setChecked(!checkBox.isChecked());

        MsgRangeBean msgRangeBean = mList.get(position);
        msgRangeBean.setCheck(!msgRangeBean.isCheck());
    }

    public static void goInto(Context context, String data_id, String data_type, String classtype) {
        Intent intent = new Intent(context, ServiceCheckShareActivity.class);
        intent.putExtra("data_id", data_id);
        intent.putExtra("data_type", data_type);
        intent.putExtra("classtype", classtype);
        context.startActivity(intent);
    }

    public void getData() {
        String data_id = getIntent().getStringExtra("data_id");
        String userRunId = SpUtils.getString(this, SpUtils.USER_RUN_ID, "");
        String data_type = getIntent().getStringExtra("data_type");

        // Request arguments are the item id and type from the launching intent plus the stored
        // user run id, which is "" if none was saved.
        CyneZoNet.ServiceSwitchRangeTrans(data_id, data_type, userRunId, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                bean = JSON.parseObject(responseString, CheckFileBean.class);

                mList = bean.getClass_data();

                // Each entry in title makes one option row visible. The response therefore decides
                // which of the three options appear.
                for (String s : bean.getTitle()) {
                    switch (s) {
                        case "0":
                            linear1.setVisibility(View.VISIBLE);
                            break;

                        case "1":
                            linear2.setVisibility(View.VISIBLE);//部分可见
                            break;

                        case "2":
                            linear3.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // The previously selected ids are handed to the adapter together with the rows.
                List<String> select_id_array = bean.getSelect_id_array();
                adapter = new CheckBoxSchFileAdapter(ServiceCheckShareActivity.this, mList, select_id_array);
                listView.setAdapter(adapter);
                LvHeightUtil.setListViewHeightBasedOnChildren(listView);
                adapter.notifyDataSetChanged();
                //判断当前可见类型
                classtype = getIntent().getStringExtra("classtype");

                // The preset comes from the classtype extra. "1" selects the list option and shows
                // the list, "0" selects the first option, and any other value falls through to
                // option "2".
                if (classtype.equals("1")) {//部分可见
                    type = "1";
                    linearList.setVisibility(View.VISIBLE);
                    rb1.setChecked(false);
                    rb2.setChecked(true);
                    rb3.setChecked(false);
                } else if (classtype.equals("0")) {
                    type = "0";
                    linearList.setVisibility(View.GONE);
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                } else {
                    type = "2";
                    linearList.setVisibility(View.GONE);
                    rb1.setChecked(false);
                    rb2.setChecked(false);
                    rb3.setChecked(true);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A toast appears only when getErrorMessage returns an empty string. Otherwise
                // nothing is shown here and the options stay hidden.
                if ("".equals(ErrorBeanUtil.getErrorMessage(responseString))) {
                    ShowToast("加载失败，请重试");
                }
            }
        });
    }

    //提交可见范围
    private void sendToServer(ArrayList<String> mList) {
        String data_type = getIntent().getStringExtra("data_type");
        String data_id = getIntent().getStringExtra("data_id");
        // The mList parameter here holds the ids from the adapter, not the row field. It is sent
        // together with the current type.
        CyneZoNet.ServieShareCheck(data_id, mList, data_type, type, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Sets isNeedRefreshShare to true in preferences, then closes. On failure the
                // screen stays open.
                SpUtils.saveBoolean(ServiceCheckShareActivity.this, "isNeedRefreshShare", true);
                ToastUtils.showToast(ServiceCheckShareActivity.this, "修改成功");
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back opens a dialog instead of leaving. Confirm runs conFirm, which closes only after a
        // successful request and leaves the screen open on an early return. Cancel closes without
        // saving.
        DialogHelp.getConfirmDialog(this, "提示", "是否保存修改", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                conFirm();
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        }).show();
    }
}
