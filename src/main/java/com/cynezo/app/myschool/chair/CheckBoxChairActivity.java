/*
 * Lets the user pick one of three visibility scopes and, for scope "1", a set of classes, then
 * returns that choice to the screen that opened it. initView reads the incoming "type" and
 * "checkbox" extras and restores the radio selection. initData calls getData, which loads the
 * class list from the server, shows only the option rows named in the response's title list, and
 * builds the list adapter. onClick keeps the type field, the radio buttons and the list's
 * visibility in step. On confirm it adds "type" and "id" extras to the launching intent and
 * returns it with result code 1.
 */
package com.cynezo.app.myschool.chair;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.adapter.CheckBoxChairAdapter;
import com.cynezo.app.myschool.bean.chair.CheckBoxBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.RadioButton;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CheckBoxChairActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CheckBoxChairAdapter.OnItemClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.switches_rb1)
    RadioButton rb1;
    @Bind(R.id.switches_rb2)
    RadioButton rb2;
    @Bind(R.id.switches_rb3)
    RadioButton rb3;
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
    /**
     * The adapter stays null until a server response has been parsed, and confirm will not finish
     * while it is null.
     */
    CheckBoxChairAdapter adapter;

    /**
     * This value is the result code handed to setResult on confirm.
     */
    private int PERSONNERL = 1;
    @Bind(R.id.linear_list)
    LinearLayout linearList;
    @Bind(R.id.text_isall)
    TextView textIsall;
    /**
     * "-1" means no scope has been chosen, and confirm rejects it. "0", "1" and "2" match
     * rb1/linear1, rb2/linear2 and rb3/linear3.
     */
    private String type = "-1";
    CheckBoxBean data = new CheckBoxBean();
    /**
     * After loading, this is the same list object as data.getClass_data(), so toggles made in
     * onItemClick are visible to clear().
     */
    List<CheckBoxBean.ClassDataBean> class_data = new ArrayList<>();
    /**
     * This is replaced in initView by the "checkbox" extra, which is null if the caller did not
     * supply one. It is passed to the adapter as the set of already selected classes.
     */
    ArrayList<String> checkbox = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkbox_chair;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        // The class list is hidden by default; only scope "1" shows it.
        linearList.setVisibility(View.GONE);
        textIsall.setText("选中班级可见");
        // Without a "type" extra, type stays "-1", so confirm still requires the user to pick a
        // scope.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        checkbox = getIntent().getStringArrayListExtra("checkbox");

        listView.setOnItemClickListener(this);

        if (type != null)
            switch (type) {
                case "0":
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                    break;

                case "1":
                    rb1.setChecked(false);
                    rb2.setChecked(true);
                    rb3.setChecked(false);
                    linearList.setVisibility(View.VISIBLE);
                    break;

                case "2":
                    rb1.setChecked(false);
                    rb2.setChecked(false);
                    rb3.setChecked(true);
                    break;
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void getData() {

        // The request sends the id from Utils.getCmyid, an empty second argument and the caller's
        // "appid" extra. The result arrives later in the handler callbacks.
        CyneZoApi.IsCheckList(Utils.getCmyid(this), "", getIntent().getStringExtra("appid"), new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("CheckBoxChairActivitys", responseString);
                try {

                    Type type = new TypeToken<CheckBoxBean>() {
                    }.getType();
                    data = AppContext.createGson().fromJson(responseString, type);
                    // Gson returns null for empty input, which leaves the option rows and the
                    // adapter untouched.
                    if (data != null) {
                        // Each title entry reveals its matching row, and other values are ignored.
                        // For example, titles ["0","2"] make linear1 and linear3 visible, and
                        // linear2 keeps its layout visibility.
                        for (int i = 0; i < data.getTitle().size(); i++) {
                            if (data.getTitle().get(i).equals("0")) {
                                linear1.setVisibility(View.VISIBLE);
                            } else if (data.getTitle().get(i).equals("1")) {
                                linear2.setVisibility(View.VISIBLE);
                            } else if (data.getTitle().get(i).equals("2")) {
                                linear3.setVisibility(View.VISIBLE);
                            }
                        }
                        adapter = new CheckBoxChairAdapter(CheckBoxChairActivity.this, data, checkbox, CheckBoxChairActivity.this);
                        class_data = data.getClass_data();
                        listView.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(CheckBoxChairActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {

            }

        });
    }

    /**
     * The rows and the radio buttons lead to the same three scope changes, so tapping either one
     * gives the same state.
     */
    @OnClick({R.id.btn_back_close, R.id.btn_comfirm, R.id.linear_1, R.id.switches_rb1, R.id.linear_2, R.id.switches_rb2, R.id.linear_3, R.id.switches_rb3})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back_close:
                finish();
                break;

            case R.id.btn_comfirm:
                if (type.equals("-1")) {
                    Toast.makeText(this, "请选择至少一个可见范围", Toast.LENGTH_SHORT).show();
                } else {
                    // The launching intent is reused, so the result also carries its original
                    // extras such as "appid" and "checkbox".
                    Intent intent = getIntent();
                    if (adapter == null) {
                        ToastUtils.showToast(this, "班级列表尚未加载");
                        return;
                    }
                    // With identity "1" the selection is always returned as "id", and an empty
                    // selection is refused only for type "1". For example, type "0" with nothing
                    // ticked returns an empty list. With any other identity, only type "1" returns
                    // a list, and the other types return a null "id".
                    if ("1".equals(data.getIdentity())) {
                        if (adapter.getCheckbox().size() == 0 && type.equals("1")) {
                            ToastUtils.showToast(this, "选择班级不能为空");
                            return;
                        } else {
                            intent.putStringArrayListExtra("id", adapter.getCheckbox());
                        }
                    } else {
                        if (type.equals("1")) {
                            if (adapter.getCheckbox().size() == 0 && type.equals("1")) {
                                ToastUtils.showToast(this, "选择班级不能为空");
                                return;
                            } else {
                                intent.putStringArrayListExtra("id", adapter.getCheckbox());
                            }
                        } else {
                            intent.putStringArrayListExtra("id", null);
                        }
                    }
                    intent.putExtra("type", type);
                    // The result code is 1, not Activity.RESULT_OK, so the caller has to check for
                    // 1.
                    setResult(PERSONNERL, intent);
                    finish();
                }
                break;

            // Each scope case sets type, checks exactly one radio button, and shows the class list
            // only for "1".
            case R.id.linear_1:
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

            case R.id.linear_3:
                type = "2";
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.switches_rb1:
                type = "0";
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                linearList.setVisibility(View.GONE);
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
        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's checkbox view and the bean's check flag are toggled together, and position is
        // used directly as the index into class_data.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.switches_cb1);
        checkBox.setChecked(!checkBox.isChecked());
        CheckBoxBean.ClassDataBean classDataBean = class_data.get(position);
        classDataBean.setCheck(!classDataBean.isCheck());

    }


    @Override
    public void onCheckClick(int position) {

    }

    /**
     * This unticks every class in data and redraws the list. It needs data's class list and the
     * adapter to be loaded first, or it throws a NullPointerException.
     */
    public void clear() {
        for (int i = 0; i < data.getClass_data().size(); i++) {
            data.getClass_data().get(i).setCheck(false);
        }
        adapter.notifyDataSetChanged();
    }
}
