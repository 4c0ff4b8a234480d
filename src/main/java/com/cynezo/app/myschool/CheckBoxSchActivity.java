/*
 * Lets the user choose one of three publishing options and returns that choice, plus the checked
 * list entries, to the activity that started it. initView starts an asynchronous fetch for the id
 * in the launching intent. On success the parsed beans replace mList and feed a new
 * CheckBoxSchAdapter, and tapping a row flips both the row's checkbox and that bean's check flag.
 * Every option row and radio button keeps exactly one option checked, sets type, and shows the
 * list only for option "1". Confirm returns the adapter's checked ids and type through setResult,
 * then finishes.
 */
package com.cynezo.app.myschool;

import android.content.Intent;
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
import com.cynezo.app.myschool.adapter.CheckBoxSchAdapter;
import com.cynezo.app.myschool.bean.schservice.MsgRangeBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.loopj.android.http.TextHttpResponseHandler;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.RadioButton;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxSchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Stays null until the first successful fetch. For that case confirm sends an empty id list
     * instead of calling it.
     */
    CheckBoxSchAdapter adapter;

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
     * Null until one of the six option views is clicked, so confirming first sends a null IsOpen
     * extra.
     */
    String type; //"0"为公开,"1"为指定班级,"2"为不公开
    /**
     * Starts empty and is replaced, not filled, by getData's success callback. onItemClick indexes
     * it by row position, so it has to be the list the adapter was built from.
     */
    List<MsgRangeBean> mList = new ArrayList<>();

    /**
     * 返回结果码
     **/
    private int FILE_CODE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkbox_chair_upload;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getData();
        listView.setOnItemClickListener(this);
    }


    @Override
    @OnClick({R.id.btn_back_close, R.id.btn_comfirm, R.id.linear_1, R.id.switches_rb1, R.id.linear_2, R.id.switches_rb2, R.id.switches_rb3, R.id.linear_3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close://取消
                CheckBoxSchActivity.this.finish();
                break;
            case R.id.btn_comfirm: //功能：直接跳转到上次Acitivty，并带回数据
                ArrayList<String> ids = adapter != null ? adapter.getCheckbox() : new ArrayList<String>();
                // setResult hands this intent to whichever activity started this one for a result.
                // The explicit component does not choose the receiver.
                Intent intent = new Intent(CheckBoxSchActivity.this, SchoolUpLoadActivity.class);
                intent.putStringArrayListExtra("list", ids);
                intent.putExtra("IsOpen", type);
                // FILE_CODE is 1, so the caller sees result code 1, not RESULT_OK (-1), and must
                // check for 1.
                setResult(FILE_CODE, intent);
                finish();
                break;
            // Each option has two click targets, the row and its radio button, and both do the
            // same work. Tapping linear_2 or switches_rb2, for example, checks rb2, unchecks rb1
            // and rb3, sets type to "1" and shows linearList.
            case R.id.linear_1:
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                linearList.setVisibility(View.GONE);
                type = "0";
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

            case R.id.linear_3:
                type = "2";
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                linearList.setVisibility(View.GONE);
                break;
            case R.id.switches_rb3:
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                type = "2";
                linearList.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's checkbox and the bean at the same position are flipped together. For
        // example, at position 2 an unchecked box becomes checked and mList.get(2).isCheck() goes
        // from false to true.
        CheckBox cb = (CheckBox) view.findViewById(R.id.switches_cb1);
        boolean checked = cb.isChecked();
        cb.setChecked(!checked);
        MsgRangeBean infos = mList.get(position);
        infos.setCheck(!infos.isCheck());
    }

    public void getData() {
        // The "id" extra from the launching intent selects what is fetched, and the second
        // argument is passed as an empty string.
        CyneZoNet.getMessageRangeInfos(getIntent().getStringExtra("id"),
                "",
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // On failure mList and adapter keep their previous values. If no fetch has
                        // succeeded yet, confirm still returns an empty id list.
                        Toast.makeText(CheckBoxSchActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // Each success builds a new adapter from the newly parsed list, the same
                        // list object that onItemClick updates by position.
                        mList = JSON.parseArray(responseString, MsgRangeBean.class);
                        adapter = new CheckBoxSchAdapter(CheckBoxSchActivity.this, mList);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                });
    }
}
