/*
 * Lets the user pick one of three visibility modes ("0", "1", "2") for an item and, in mode "1", a
 * set of classes, then submits the choice. initView reads starting values from the intent and
 * hides the class list. initData then calls getData, whose reply reveals option rows, restores the
 * saved mode and selected ids, and builds the list adapter. Row and radio taps update type and the
 * radio state, while list taps and adapter callbacks flip check flags in class_data. Confirm
 * gathers ids and getBtn posts them to an endpoint chosen by the intent's type extra, closing the
 * screen on success.
 */
package com.cynezo.app.myschool;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

/**
 * 设置谁可以看
 */
public class CheckActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CheckBoxChairAdapter.OnItemClickListener {


    /**
     * Mode codes kept in type and sent on confirm; TYPECHECKED ("1") is the one mode that shows
     * the class list and sends checked class ids.
     */
    private int PERSONNERL = 1;
    private String TYPEALL = "0";
    private String TYPECHECKED = "1";
    private String TYPEPERSON = "2";

    /**
     * Values of the intent's type extra that pick the confirm endpoint in getBtn; any other value
     * goes to the share endpoint together with the extra itself.
     */
    private String QZONE_TYPE_MOMENTS = "1";
    private String QZONE_TYPE_CLASSROOM = "2";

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
    TextView textIsall;


    /**
     * Current mode, replaced first from the intent, then by the server's select_type once loaded,
     * then by row or radio taps.
     */
    private String type = TYPEALL;
    CheckBoxBean data = new CheckBoxBean();

    /**
     * Rows of the class list whose check flags confirm reads in mode "1"; positions from the list
     * view and adapter callbacks index straight into it.
     */
    List<CheckBoxBean.ClassDataBean> class_data = new ArrayList<>();
    /**
     * Previously selected ids, handed to the adapter, whose getCheckbox list is what confirm sends
     * in modes other than "1".
     */
    ArrayList<String> checkbox = new ArrayList<>();

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        // Starting values from the caller; getData overwrites both once the server replies.
        type = getIntent().getStringExtra("type");
        checkbox = getIntent().getStringArrayListExtra("checkbox");

        listView.setOnItemClickListener(this);

        textIsall.setText("选中班级可见");
        // The class list starts hidden; only mode "1" makes it visible.
        linearList.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkbox_chair;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    CheckBoxChairAdapter adapter;

    /**
     * Loads the item's current visibility settings using class_id, id, type and userid from the
     * intent plus the stored cmyid and contract id, then fills the screen from the reply.
     */
    private void getData() {
        TextHttpResponseHandler th = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                Log.d("CheckActivity", responseString);

                try {
                    Type beanType = new TypeToken<CheckBoxBean>() {
                    }.getType();
                    data = AppContext.createGson().fromJson(responseString, beanType);
                    if (data != null) {
                        // Each title code reveals one option row: "0" the first, "1" the second,
                        // "2" the third, and other codes are ignored. A reply of ["0","2"] shows
                        // rows one and three.
                        for (int i = 0; i < data.getTitle().size(); i++) {

                            if (data.getTitle().get(i).equals("0")) {
                                linear1.setVisibility(View.VISIBLE);
                            } else if (data.getTitle().get(i).equals("1")) {
                                linear2.setVisibility(View.VISIBLE);

                            } else if (data.getTitle().get(i).equals("2")) {
                                linear3.setVisibility(View.VISIBLE);
                            }

                        }
                        type = data.getSelect_type();
                        checkbox = data.getSelect_id_array();
                        Log.d("CheckActivity", "type: " + type);

                        // Restores the saved mode on the radio buttons; a null or unknown mode
                        // leaves them untouched. Mode "1" also shows the class list, and the other
                        // modes do not change its visibility.
                        if (type != null) {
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
                        // The adapter is created only here, so confirm does nothing until a reply
                        // parses; this activity is its check-click callback.
                        adapter = new CheckBoxChairAdapter(CheckActivity.this, data, checkbox, CheckActivity.this);
                        class_data = data.getClass_data();
                        listView.setAdapter(adapter);
                    }


                } catch (Exception e) {
                    ToastUtils.showToast(CheckActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        CyneZoApi.CheckDyamic(getIntent().getStringExtra("class_id"), Utils.getCmyid(this),
                Utils.getContractid(this), getIntent().getStringExtra("id"), getIntent().getStringExtra("type"), getIntent().getStringExtra("userid"), th);

    }

    /**
     * A tap on an option row and a tap on its radio button share one case, so either one sets the
     * same mode and radio state.
     */
    @OnClick({R.id.linear_1, R.id.linear_2, R.id.linear_3,
            R.id.btn_back_close, R.id.switches_rb1, R.id.switches_rb2, R.id.switches_rb3, R.id.btn_comfirm})
    @Override
    public void onClick(View v) {
        ArrayList<String> newlist;
        switch (v.getId()) {
            case R.id.linear_1:
            case R.id.switches_rb1:
                type = TYPEALL;
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.linear_2:
            case R.id.switches_rb2:
                type = TYPECHECKED;
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                linearList.setVisibility(View.VISIBLE);
                break;
            case R.id.linear_3:
            case R.id.switches_rb3:
                type = TYPEPERSON;
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.btn_back_close:
                finish();
                break;
            // Does nothing until getData has created the adapter. In mode "1" the ids come from
            // the class_data flags: rows a, b, c flagged true, false, true send [a, c]. Every
            // other mode sends the adapter's getCheckbox list.
            case R.id.btn_comfirm:

                if (adapter == null) {
                    break;
                }
                Log.d("Check", "checkbox:" + adapter.getCheckbox());
                Log.d("Check", "type: " + type);
                Log.d("Check", "typeIntent" + getIntent().getStringExtra("type"));
                if (TYPECHECKED.equals(type)) {
                    newlist = new ArrayList<>();
                    for (int i = 0; i < class_data.size(); i++) {
                        if (class_data.get(i).isCheck()) {
                            newlist.add(class_data.get(i).getClass_id());
                        }
                    }
                    // The endpoint is chosen by the intent's type extra, not by the selected mode
                    // held in type.
                    getBtn(getIntent().getStringExtra("type"), newlist);
                    Log.d("Check", "newlist:" + newlist);
                } else {
                    getBtn(getIntent().getStringExtra("type"), adapter.getCheckbox());
                }

                break;
        }

    }

    /**
     * Flips both the row's checkbox view and the matching class_data flag so what is shown and
     * what confirm reads stay in step; position must be within class_data.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox cb = (CheckBox) view.findViewById(R.id.switches_cb1);
        cb.setChecked(!cb.isChecked());
        class_data.get(position).setCheck(!class_data.get(position).isCheck());
    }

    /**
     * Sends the chosen mode and id list to one of three endpoints picked by bType: "1" and "2"
     * have their own calls, and anything else goes to the share call with bType included. bType
     * must be non-null. On success it shows a toast and closes the activity; on failure it shows a
     * toast and stays open.
     */
    private void getBtn(String bType, ArrayList<String> newlistbox) {
        TextHttpResponseHandler th = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(CheckActivity.this, "修改失败");

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(CheckActivity.this, "修改成功");
                finish();
            }


        };
        if (bType.equals(QZONE_TYPE_MOMENTS)) {
            CyneZoApi.CheckBtnOne(Utils.getContractid(this), getIntent().getStringExtra("id"),
                    type, newlistbox, th);
        } else if (bType.equals(QZONE_TYPE_CLASSROOM)) {
            CyneZoApi.CheckBtnTow(Utils.getContractid(this), getIntent().getStringExtra("id"),
                    type, newlistbox, th);
        } else {
            CyneZoApi.CheckBtnShare(Utils.getContractid(this), getIntent().getStringExtra("id"),
                    type, bType, newlistbox, th);
        }
    }


    /**
     * Called through CheckBoxChairAdapter.OnItemClickListener; toggles the class_data flag at
     * position, which confirm reads in mode "1", and unlike onItemClick it touches no view.
     */
    @Override
    public void onCheckClick(int position) {
        class_data.get(position).setCheck(!class_data.get(position).isCheck());
    }

}
