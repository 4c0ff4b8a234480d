/*
 * Lets the user pick one of three visibility options, coded "0", "1" and "2", and for option "1" a
 * set of classes, then returns the choice to the caller. initView restores an earlier choice from
 * the intent's "type" and "checkbox" extras. getData fetches the options, marks classes whose id
 * is in checkbox, reveals only the option rows listed in the response's title, and fills the list.
 * Row and radio clicks set the shared type field, and item clicks toggle a class's check flag.
 * Confirm gathers the checked class ids and returns them with result code 1.
 */
package com.cynezo.app.myschool.chair;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.SchoolUpLoadActivity;
import com.cynezo.app.myschool.adapter.NewCheckBoxChairAdapter;
import com.cynezo.app.myschool.bean.chair.CheckBoxBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.rey.material.widget.RadioButton;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 可见范围
 */
public class CheckBoxUpLoadActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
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
     * Result code passed to setResult on confirm; its value is 1.
     */
    private int PERSONNERL = 1;
    /**
     * "-1" means nothing chosen yet; confirm refuses to finish until a row or radio button sets
     * "0", "1" or "2".
     */
    private String type = "-1";
    //class_data:[]  title:[] isCheck选中状态
    CheckBoxBean data = new CheckBoxBean();
    /**
     * onItemClick indexes this list by list position, and confirm reads the check flags on these
     * same objects.
     */
    List<CheckBoxBean.ClassDataBean> class_data = new ArrayList<>();
    NewCheckBoxChairAdapter adapter;
    /**
     * Ids of classes to preselect. On confirm it is cleared and refilled with the ids of the
     * checked classes.
     */
    ArrayList<String> checkbox = new ArrayList<>();
    @Bind(R.id.text_isall)
    TextView textIsall;

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        textIsall.setText("选中班级可见");
        // The class list starts hidden and is shown only while option "1" is selected.
        linearList.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);

        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");//重新选择
        }
        // getStringArrayListExtra returns null when the extra is absent, hence the fallback to an
        // empty list so the later loops and clear() work.
        checkbox = getIntent().getStringArrayListExtra("checkbox");//重新选择是传班级群id
        if (checkbox == null) {
            checkbox = new ArrayList<>();
        }
        if (type != null) {
            // An unknown type leaves the radio buttons as laid out. For "1" the class list is also
            // shown, to match the restored choice.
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
    }

    private void getData() {
        String class_id = "";
        // With the boolean extra "two" set, the class id stored in shared preferences under
        // CLASSID is sent; otherwise an empty id is sent.
        if (getIntent().getBooleanExtra("two", false)) {
            class_id = SpUtils.getString(CheckBoxUpLoadActivity.this, SpUtils.CLASSID, "");
        } else {
            class_id = "";
        }
        CyneZoApi.IsCheckList(Utils.getCmyid(this), class_id, getIntent().getStringExtra("appid"), new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<CheckBoxBean>() {
                    }.getType();
                    data = AppContext.createGson().fromJson(s, type);
                    if (data != null) {
                        class_data = data.getClass_data();
                        // Checks each class whose id appears in checkbox. For example, checkbox
                        // ["12"] with classes "11" and "12" checks only the second, and a repeated
                        // id just sets the flag again.
                        for (int i = 0; i < class_data.size(); i++) {
                            for (int j = 0; j < checkbox.size(); j++) {
                                if (checkbox.get(j).equals(class_data.get(i).getClass_id())) {
                                    class_data.get(i).setCheck(true);
                                }
                            }
                        }

                        // Option rows are revealed only for codes present in title, and other
                        // codes are ignored. Rows not listed keep the visibility the layout gives
                        // them.
                        for (int j = 0; j < data.getTitle().size(); j++) {
                            if (data.getTitle().get(j).equals("0")) {
                                linear1.setVisibility(View.VISIBLE);
                            } else if (data.getTitle().get(j).equals("1")) {
                                linear2.setVisibility(View.VISIBLE);
                            } else if (data.getTitle().get(j).equals("2")) {
                                linear3.setVisibility(View.VISIBLE);
                            }
                        }
                        adapter = new NewCheckBoxChairAdapter(CheckBoxUpLoadActivity.this, class_data, checkbox);
                        listView.setAdapter(adapter);

                    }
                } catch (Exception e) {
                    // Any parse or processing error, including a null list in the response, shows
                    // a toast and is passed to onFailure, which does nothing.
                    ToastUtils.showToast(CheckBoxUpLoadActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkbox_chair;
    }

    @OnClick({R.id.btn_back_close, R.id.btn_comfirm, R.id.linear_1, R.id.linear_2, R.id.linear_3, R.id.switches_rb1, R.id.switches_rb2, R.id.switches_rb3})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.btn_comfirm:
                if (type.equals("-1")) {
                    Toast.makeText(this, "请选择至少一个可见范围", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The launching intent is reused as the result, so its original extras travel back
                // along with type and id.
                Intent data = getIntent();
                // Only option "1" returns class ids. If none is checked, a toast is shown and the
                // screen stays open.
                if (type.equals("1")) {
                    checkbox.clear();
                    for (int i = 0; i < class_data.size(); i++) {
                        if (class_data.get(i).isCheck()) {
                            checkbox.add(class_data.get(i).getClass_id());
                        }
                    }
                    if (checkbox == null || checkbox.size() == 0) {
                        ToastUtils.showToast(CheckBoxUpLoadActivity.this, "班级不能为空");
                        break;
                    }
                    Log.d("CheckBxUpLoadCC", "list:" + checkbox);
                    data.putStringArrayListExtra("id", checkbox);
                }
                // The component set here does not affect delivery, because setResult returns the
                // intent to whichever activity started this one.
                data.setClass(this, SchoolUpLoadActivity.class);
                data.putExtra("type", type);
                setResult(PERSONNERL, data);
                finish();
                break;
            case R.id.linear_1:
            // A row and its radio button share a case, so tapping either selects the same option.
            // The other two buttons are unchecked by hand to keep exactly one checked.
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
                break;
            case R.id.linear_3:
            case R.id.switches_rb3:
                type = "2";
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                linearList.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the check flag on the tapped row's bean and hands the list back to the adapter so
        // the row redraws with its new state.
        class_data.get(position).setCheck(!class_data.get(position).isCheck());
        adapter.setClass_data(class_data);
    }
}
