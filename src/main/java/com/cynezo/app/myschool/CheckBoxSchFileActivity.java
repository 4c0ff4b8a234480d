/*
 * Screen where the user chooses who can see a file: one of three options picked by radio buttons,
 * and for option "1" a list of classes to tick. On start, getData asks the server for the current
 * setting, reveals the option rows named in the response's title, fills the class list through
 * NewCheckBoxSchFileAdapter and checks the radio button that matches select_type. Clicks on rows
 * or radio buttons update the shared type string. The confirm button sends type and the adapter's
 * checked class ids through changeFileRange and then closes the screen. Because adapter is only
 * set by the server response, confirming does nothing until that response has arrived.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.schservice.CheckFileBean;
import com.cynezo.app.myschool.bean.schservice.MsgRangeBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newui.adapter.NewCheckBoxSchFileAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.RadioButton;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves both as the target of the bound button and row clicks and as listView's item click
 * listener.
 */
public class CheckBoxSchFileActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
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
     * Class rows shown in listView. getData replaces this list with the server's class_data and
     * hands the same list to the adapter, so the flags that onItemClick flips are the ones the
     * adapter reads.
     */
    List<MsgRangeBean> mList = new ArrayList<>();
    @Bind(R.id.text_isall)
    TextView text_isall;
    /**
     * Null until getData succeeds; the confirm branch checks it so selections are never read
     * before the list exists.
     */
    NewCheckBoxSchFileAdapter adapter;
    private CheckFileBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkbox_chair_sch;
    }

    @Override
    public void initData() {

    }

    /**
     * Visibility option sent on confirm, one of "0", "1" or "2". It is first taken from the
     * response's select_type and is then overwritten by each option click.
     */
    String type;

    @Override
    public void initView() {
        // getData is asynchronous; the list, the option rows and the radio states are filled later
        // in its success callback.
        getData();
        listView.setOnItemClickListener(this);
    }

    @OnClick({R.id.btn_back_close, R.id.btn_comfirm, R.id.linear_1, R.id.switches_rb1, R.id.linear_2, R.id.switches_rb2,
            R.id.linear_3, R.id.switches_rb3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            // Each option can be chosen from its row or its radio button. All three radio buttons
            // are set explicitly, so exactly one stays checked.
            case R.id.linear_1:
            case R.id.switches_rb1:
                type = "0";
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.linear_2:
            case R.id.switches_rb2:
                type = "1";
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                linearList.setVisibility(View.VISIBLE);
                linearList.setVisibility(View.VISIBLE);
                // Choosing option 1 shows the class list and sets this hint, replacing the
                // identity-based text that getData may have set.
                text_isall.setText("选中班级可见");
                break;
            case R.id.linear_3:
            case R.id.switches_rb3:
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                type = "2";
                linearList.setVisibility(View.GONE);
                break;
            case R.id.btn_comfirm:
                //把所有选中的班级按照班级id组装好，还有这种类型
                if (adapter == null) break;
                // getCheckbox supplies the checked class ids that are sent to the server.
                ArrayList<String> lists = adapter.getCheckbox();

                // Both ids come from the Intent that opened this screen; the contract_id extra is
                // passed as changeFileRange's first argument.
                String file_id = getIntent().getStringExtra("file_id");
                String cmy_id = getIntent().getStringExtra("contract_id");

                //如果是选中班级 但是呢没有选择班级 就是会toast
                if (type.equals("1") && (lists == null || lists.size() == 0)) {
                    // For example, type "1" with no ticked rows shows this toast and keeps the
                    // screen open. Types "0" and "2" are sent even when the list is empty.
                    ToastUtils.showToast(this, "至少选择一个班级");
                } else {
                    //进行请求
                    CyneZoNet.changeFileRange(cmy_id, type, file_id, lists, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            // On failure, the raw response body is handed to ErrorBeanUtil.
                            ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Toast.makeText(CheckBoxSchFileActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            // The analytics calls sit inside a try, so a failure while recording
                            // them cannot escape the callback. The range type is logged as class
                            // for "1" and as private for any other type.
                            try {
                                ZhuGeUtil.getmInstance().addEvent("设置文件可见范围", "用户身份", getIntent().getStringExtra("isTeacher"));

                                if (type.equals("1")) {
                                    ZhuGeUtil.getmInstance().addEvent("设置文件可见范围", "范围类型", "班级");

                                } else {
                                    ZhuGeUtil.getmInstance().addEvent("设置文件可见范围", "范围类型", "私有");

                                }
                            } catch (Exception e) {

                            }
                        }
                    });

                    // finish runs as soon as the request is queued, without waiting for the
                    // response; the callbacks above still run afterwards on this activity
                    // instance.
                    finish();
                }


                //然后就返回了
                break;
        }
    }

    private int FILE_CODE = 1;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips both the row's checkbox and the bean's check flag so the view and the data stay in
        // step. position indexes mList, which is the list given to the adapter.
        CheckBox ch = (CheckBox) view.findViewById(R.id.switches_cb1);
        ch.setChecked(!ch.isChecked());
        MsgRangeBean bean = mList.get(position);
        bean.setCheck(!bean.isCheck());


    }


    public void getData() {
        String contract_id = getIntent().getStringExtra("contract_id");
        String cmy_id = getIntent().getStringExtra("cmy_id");
        String file_id = getIntent().getStringExtra("file_id");

        // The member id comes from shared preferences and defaults to an empty string when none is
        // stored.
        String memeberid = SpUtils.getString(this, SpUtils.USER_RUN_ID, "");
        // The literal "1" and the class_id extra are passed to getChangeInfos unchanged.
        CyneZoNet.getChangeInfos(cmy_id, contract_id, memeberid, file_id, "1", getIntent().getStringExtra("class_id"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                bean = JSON.parseObject(responseString, CheckFileBean.class);
                // mList is replaced rather than filled, so the adapter receives the list from the
                // response.
                mList = bean.getClass_data();

                type = bean.getSelect_type();

                // Each entry of title reveals one option row, and values other than "0", "1" and
                // "2" are ignored. Rows are only ever made visible here, never hidden.
                Iterator<String> iterator = bean.getTitle().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    switch (next) {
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
                // select_id_array, the ids already selected on the server, is passed to the
                // adapter together with the class list.
                List<String> index = bean.getSelect_id_array();
                adapter = new NewCheckBoxSchFileAdapter(CheckBoxSchFileActivity.this, mList, index);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // An identity of "1" gets the selected-classes hint; any other identity gets the
                // own-class hint.
                if (bean.getIdentity().equals("1"))
                    text_isall.setText("选中班级可见");
                else text_isall.setText("仅本班同学可见");
                // classtype repeats select_type. "1" shows the class list with rb2 checked, "0"
                // checks rb1, and any other value, including "2", checks rb3 and hides the list.
                classtype = bean.getSelect_type();

                if (classtype.equals("1")) {
                    linearList.setVisibility(View.VISIBLE);
                    rb1.setChecked(false);
                    rb2.setChecked(true);
                    rb3.setChecked(false);
                } else if (classtype.equals("0")) {
                    linearList.setVisibility(View.GONE);
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                } else {
                    linearList.setVisibility(View.GONE);
                    rb1.setChecked(false);
                    rb2.setChecked(false);
                    rb3.setChecked(true);
                }
            }
        });
    }


    private String classtype;
}
