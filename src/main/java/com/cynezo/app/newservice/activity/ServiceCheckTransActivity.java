/*
 * Lets the user pick one of three options and, for the second option, a set of classes, then
 * returns the choice to the caller as an activity result. initView starts a network request. Its
 * success handler fills mList from the response, shows only the option rows the response lists,
 * builds the checkbox list with the caller's preselected ids, and restores the caller's previous
 * option into data_type and the radio buttons. Clicks on rows and radio buttons change data_type,
 * and list item clicks flip the check flags in mList. Confirming reads both values to build the
 * result Intent.
 */
package com.cynezo.app.newservice.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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
import com.cynezo.app.myschool.adapter.ShareCheckBoxAdapter;
import com.cynezo.app.myschool.bean.schservice.CheckFileBean;
import com.cynezo.app.myschool.bean.schservice.MsgRangeBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.RadioButton;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ServiceCheckTransActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    @Bind(R.id.switches_rb1) RadioButton rb1;
    @Bind(R.id.switches_rb2) RadioButton rb2;
    @Bind(R.id.switches_rb3) RadioButton rb3;
    @Bind(R.id.btn_back_close) Button btnBackClose;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.btn_comfirm) Button btnComfirm;
    @Bind(R.id.linear_1) LinearLayout linear1;
    @Bind(R.id.linear_2) LinearLayout linear2;
    @Bind(R.id.linear_3) LinearLayout linear3;
    @Bind(R.id.list_view) ListView listView;
    @Bind(R.id.linear_list) LinearLayout linearList;
    @Bind(R.id.text_isall) TextView text_isall;

    ShareCheckBoxAdapter adapter;
    /**
     * Replaced wholesale by the response's class list in onSuccess, so onItemClick and getCheckbox
     * work on the same list the adapter was built from.
     */
    List<MsgRangeBean> mList = new ArrayList<>();
    /**
     * Passed to setResult as the result code, not used as a request code.
     */
    private int LECTURE_CODE = 1;
    /**
     * Holds "0", "1" or "2" for the selected option; it stays null until the response arrives or
     * an option is clicked.
     */
    String data_type;
    private String TAG = getClass().getSimpleName();
    private CheckFileBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkbox_chair_service;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getData();
        listView.setOnItemClickListener(this);
    }

    /**
     * A row layout and its radio button share a case, so tapping either one selects the same
     * option. Selecting one option unchecks the other two by hand, and only option "1" shows
     * linearList with the class checkboxes.
     */
    @OnClick({R.id.btn_back_close, R.id.btn_comfirm, R.id.linear_1, R.id.switches_rb1, R.id.linear_2, R.id.switches_rb2, R.id.linear_3,R.id.switches_rb3})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.switches_rb1:
            case R.id.linear_1:
                data_type = "0";
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.switches_rb2:
            case R.id.linear_2:
                data_type = "1";
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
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

            case R.id.btn_comfirm:
                comFirm();
                break;
        }
    }

    /**
     * When data_type is "1", the checked class ids must be non-empty; otherwise a toast is shown
     * and the activity stays open. For "0" or "2" no list extra is added. If data_type is still
     * null, the list check is skipped and a null data_type extra is returned.
     */
    private void comFirm(){

        Intent intent = new Intent();

        ArrayList<String> arrayList = getCheckbox();
        if (data_type != null){
            if (data_type.equals("1")){
                if (arrayList == null || arrayList.size() == 0){
                    ToastUtils.showToast(this,"选择的范围为空");
                    return;
                }
                intent.putStringArrayListExtra("list",arrayList);
            }
        }

        intent.putExtra("data_type",data_type);
        setResult(LECTURE_CODE, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's checkbox is toggled directly and its new state is copied into the bean at the
        // same position. For example, tapping an unchecked row 2 calls
        // mList.get(2).setCheck(true), which getCheckbox later reads.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.switches_cb1);
        checkBox.setChecked(!checkBox.isChecked());
        mList.get(position).setCheck(checkBox.isChecked());

    }

    public void getData(){
        CyneZoNet.ServiceSwitchRangeTrans(getIntent().getStringExtra("cmy_id"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A generic toast appears only when ErrorBeanUtil.getErrorMessage returns an empty
                // string for the body. On failure no adapter is set and data_type is not restored.
                if ("".equals(ErrorBeanUtil.getErrorMessage(s))) {
                    ShowToast("加载失败，请重试");
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                bean = JSON.parseObject(s,CheckFileBean.class);
                mList = bean.getClass_data();


                // Each title entry "0", "1" or "2" makes the matching option row visible. Other
                // values are ignored, and unlisted rows keep the visibility set in the layout.
                for (String str : bean.getTitle()){
                    switch (str){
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

                // The caller's previously chosen class ids are passed to the adapter along with
                // the class list.
                ArrayList<String> list = getIntent().getStringArrayListExtra("list");
                adapter = new ShareCheckBoxAdapter(ServiceCheckTransActivity.this, mList,list);

                listView.setAdapter(adapter);
                //控制listview 的高度
                LvHeightUtil.setListViewHeightBasedOnChildren(listView);

                adapter.notifyDataSetChanged();

                // Restores the caller's option. A null or empty extra and "0" both select option
                // 0, "1" selects option 1 and shows the class list, and any other value, such as
                // "5", falls through to option 2.
                String type = getIntent().getStringExtra("data_type");
                if (TextUtils.isEmpty(type)){
                    data_type = "0";
                    linearList.setVisibility(View.GONE);
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                }else if (type.equals("1")){
                    data_type = "1";
                    linearList.setVisibility(View.VISIBLE);
                    rb1.setChecked(false);
                    rb2.setChecked(true);
                    rb3.setChecked(false);
                }else if (type.equals("0")){
                    data_type = "0";
                    linearList.setVisibility(View.GONE);
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                }else {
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
     * Collects getClass_id of every checked bean in list order. A null or empty mList gives an
     * empty list, so comFirm's size check catches both cases.
     */
    public ArrayList<String> getCheckbox(){
        if (mList == null || mList.size() == 0){
            return new ArrayList<>();
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++){

            if (mList.get(i).isCheck()){
                result.add(mList.get(i).getClass_id());
            }
        }
        return result;
    }

    /**
     * Back does not close the activity directly. Confirming runs comFirm, which may return early
     * on an empty class selection and leave the activity open, while cancelling finishes without
     * setting a result.
     */
    @Override
    public void onBackPressed() {
        DialogHelp.getConfirmDialog(this, "提示", "是否保存修改", "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        comFirm();
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();
                    }
                }).show();
    }
}
