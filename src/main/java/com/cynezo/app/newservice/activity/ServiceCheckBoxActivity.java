/*
 * Lets the user choose one of three visibility options, coded "0", "1" and "2", for an item named
 * by the intent extras file_id and data_type. For option "1", the user also picks entries from a
 * checkable list. initView starts getData, whose success callback reveals the options the server
 * offers, builds the list adapter and presets the choice from the classtype extra. onClick keeps
 * the three radio buttons mutually exclusive and shows the list only for "1". Confirm passes type
 * and the adapter's selection to sendToServer, which picks an endpoint by data_type, sets refresh
 * flags on success and closes the screen.
 */
package com.cynezo.app.newservice.activity;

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

public class ServiceCheckBoxActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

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
     * Holds the chosen option code, "0", "1" or "2". It is first set either by the getData success
     * callback or by a tap on an option.
     */
    String type;
    /**
     * Replaced by the server's class_data in getData. That same list is handed to the adapter, so
     * onItemClick can index it by row position.
     */
    List<MsgRangeBean> mList = new ArrayList<>();
    private CheckFileBean bean;
    /**
     * Stays null until getData succeeds, and confirm is ignored while it is null.
     */
    CheckBoxSchFileAdapter adapter;
    private String classtype;

    private int FILE_CODE = 1;
    private String TAG = getClass().getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkbox_chair_service;
    }

    @Override
    public void initView() {
        // The request is asynchronous, so the item listener is attached before any rows exist.
        getData();
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.linear_1, R.id.linear_2, R.id.linear_3, R.id.btn_comfirm, R.id.btn_back_close
            , R.id.switches_rb1, R.id.switches_rb2, R.id.switches_rb3})
    public void onClick(View view) {
        // Each option row and its radio button do the same thing. For example, tapping linear_2 or
        // rb2 sets type to "1", checks only rb2 and shows the list, while "0" and "2" hide it.
        switch (view.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.linear_1:
                type = "0";
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.switches_rb1:
                type = "0";
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.linear_2:
                type = "1";
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                linearList.setVisibility(View.VISIBLE);
                break;
            case R.id.switches_rb2:
                type = "1";
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                linearList.setVisibility(View.VISIBLE);
                break;
            case R.id.switches_rb3:
                type = "2";
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.linear_3:
                type = "2";
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.btn_comfirm:
                // Before the data has loaded there is no selection to send, so confirm does
                // nothing.
                if (adapter == null) {
                    return;
                }
                ArrayList<String> checkbox = adapter.getCheckbox();

                // An empty selection is rejected only for option "1" and gets a toast. Options "0"
                // and "2" are sent even with an empty list.
                if (type.equals("1") && checkbox.size() == 0) {
                    ShowToast("选择的部分可见不能空");
                    return;
                } else {
                    sendToServer(getIntent().getStringExtra("file_id"), checkbox);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Flips both the row's checkbox widget and the bean's check flag, so the on-screen state
        // and the data stay in step. The widget is found inside the tapped row by its id.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.switches_cb1);
        boolean checked = checkBox.isChecked();
        checkBox.setChecked(!checked);

        // This works because mList is the exact list given to the adapter, so position maps to the
        // same bean.
        MsgRangeBean dataBean = mList.get(position);
        boolean check = dataBean.isCheck();
        dataBean.setCheck(!check);
    }

    public void getData() {

        // Sends the file id, the stored user run id (or "" if none is saved) and the data type,
        // all read from the intent or preferences.
        CyneZoNet.ServiceSwitchRange(getIntent().getStringExtra("file_id"),
                SpUtils.getString(this, SpUtils.USER_RUN_ID, ""),
                getIntent().getStringExtra("data_type"),
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        bean = JSON.parseObject(s, CheckFileBean.class);
                        // mList must be reassigned before the adapter is built, since the adapter
                        // and onItemClick share this list.
                        mList = bean.getClass_data();

                        // Show only the visibility options the server offers
                        for (String option : bean.getTitle()) {
                            // Codes other than "0", "1" and "2" are ignored, and option rows the
                            // server does not list keep their layout visibility.
                            switch (option) {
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

                        List<String> select_id_array = bean.getSelect_id_array();
                        // The server's selected ids go to the adapter together with the rows,
                        // presumably so it can mark them as already chosen.
                        adapter = new CheckBoxSchFileAdapter(ServiceCheckBoxActivity.this, mList, select_id_array);
                        listView.setAdapter(adapter);

                        // Called after setAdapter, so the rows it sizes from are already present.
                        LvHeightUtil.setListViewHeightBasedOnChildren(listView);
                        adapter.notifyDataSetChanged();

                        classtype = getIntent().getStringExtra("classtype");
                        // Mirrors the onClick branches. For example, classtype "1" selects rb2 and
                        // shows the list, "0" selects rb1, and any other value falls through to
                        // option "2".
                        if (classtype.equals("1")) {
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

                    // Failure shows a message. The adapter stays null, so confirm stays inert.
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        // A toast appears only when the error helper returns an empty string, and
                        // nothing else from the response is shown here.
                        if ("".equals(ErrorBeanUtil.getErrorMessage(s))) {
                            ShowToast("加载失败，请重试");
                        }
                    }
                });
    }

    private void sendToServer(String file_id, ArrayList<String> checkbox) {
        // data_type "1" goes to the file endpoint and every other value goes to the lecture
        // endpoint. Both receive the same id, selection and type.
        if (getIntent().getStringExtra("data_type").equals("1")) {
            CyneZoNet.ServieShareFile(file_id, checkbox, type,
                    new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            // Failure only hands the body to the error helper and leaves the
                            // screen open, so the user can confirm again.
                            ErrorBeanUtil.getErrorMessage(s);
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            // Sets preference flags for other screens to read. This branch sets
                            // isNeedRefreshLec, and both branches set isNeedRefresh before
                            // closing.
                            SpUtils.saveBoolean(ServiceCheckBoxActivity.this, "isNeedRefreshLec", true);
                            SpUtils.saveBoolean(ServiceCheckBoxActivity.this, "isNeedRefresh", true);
                            ToastUtils.showToast(ServiceCheckBoxActivity.this, "修改成功");
                            finish();
                        }
                    });
        } else {
            CyneZoNet.ServieShareLecture(file_id, checkbox, type,
                    new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(s);
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            // The lecture branch sets isNeedRefreshKnow in place of
                            // isNeedRefreshLec, and otherwise behaves like the file branch.
                            SpUtils.saveBoolean(ServiceCheckBoxActivity.this, "isNeedRefreshKnow", true);
                            SpUtils.saveBoolean(ServiceCheckBoxActivity.this, "isNeedRefresh", true);
                            ToastUtils.showToast(ServiceCheckBoxActivity.this, "修改成功");
                            finish();
                        }
                    });
        }
    }
}
