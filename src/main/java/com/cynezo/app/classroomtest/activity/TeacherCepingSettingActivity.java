/*
 * Edits an evaluation's name and class range. initView reads the id and title from the Intent,
 * shows the title, and loads the class range, whose set_num is shown as the selected count. The
 * name row opens CepingMultipleNameActivity for a result, and the scope row opens the class-list
 * screen with the current range. The save button sends the trimmed name and the ids of classes
 * with is_share 1. On success it pushes the new title to whichever of four screens' static
 * instances are alive, then finishes.
 */
package com.cynezo.app.classroomtest.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroomtest.bean.SelectClassBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class TeacherCepingSettingActivity extends BaseActivity {

    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.btn_over)
    Button btnOver;
    /**
     * 问卷名称
     */
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.linear)
    LinearLayout linear;
    /**
     * 几个班级
     */
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.scope)
    LinearLayout scope;

    public static final int PROJECT = 3;
    /**
     * Used both as the request code for the name screen and as the result code that
     * onActivityResult checks.
     */
    public static final int PROJECT_INTRODUCE = 4;


    /**
     * Class list from the server, where entries with is_share 1 are the selected classes. It
     * starts empty, and saving is skipped until it has loaded.
     */
    private ArrayList<SelectClassBean.RangeBean> range = new ArrayList<>();
    /**
     * Becomes true only after the range response has been parsed. The save button checks it.
     */
    private boolean rangeLoaded;
    private String id;
    /**
     * Set in getLayoutId and cleared in onDestroy, so other screens can reach this one only while
     * it is alive.
     */
    public static TeacherCepingSettingActivity instance;
    private String title;

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_teacher_ceping_setting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initView() {
        // The id is reused by the range request, the name screen, the save call, and the updates
        // to the other screens.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        name.setText(title);
        getClassList();
    }

    private void getClassList() {
        // Runs once from initView. On failure the response only goes to ErrorBeanUtil, range stays
        // empty and rangeLoaded stays false.
        CyneZoApi.school_evaluation_evaluation_range(SpUtils.getString(this, SpUtils.CLASSID, ""),
                SpUtils.getString(this, SpUtils.SCHOOLid, ""), Utils.getContractid(this), id, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        SelectClassBean selectClassBean = JSON.parseObject(responseString, SelectClassBean.class);
                        // The server's count is shown as is; for example, set_num 3 gives
                        // "已选择3个班级".
                        int set_num = selectClassBean.getSet_num();
                        num.setText("已选择" + set_num + "个班级");
                        range = selectClassBean.getRange();
                        rangeLoaded = true;
                    }
                });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.Down_back, R.id.linear, R.id.scope, R.id.btn_over})
    public void onViewClicked(View view) {
        // One Intent is built on every click, but only the linear and scope cases use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.linear:
                intent.setClass(this, CepingMultipleNameActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", name.getText().toString());
                startActivityForResult(intent, PROJECT_INTRODUCE);
                break;
            case R.id.scope:
                intent.setClass(this, CepingSettingClassListFanWeiActivity.class);
                // The current range is passed as extra "data", and the class-list screen is
                // started without waiting for a result.
                intent.putExtra("data", range);
                startActivity(intent);
                break;
            case R.id.btn_over:

                // Save is ignored until the range has loaded, so an empty id list is never sent in
                // place of the server's range.
                if (!rangeLoaded) {
                    break;
                }
                // Collects the class ids of entries marked is_share 1. For example, entries with
                // is_share 1, 0 and 1 give two ids.
                List<String> idList = new ArrayList<>();
                for (int x = 0; x < range.size(); x++) {
                    if (range.get(x).getIs_share() == 1) {
                        idList.add(range.get(x).getClass_id());
                    }
                }

                // Sends the evaluation id, the trimmed name, the selected class ids, the school id
                // and the contract id.
                CyneZoApi.school_evaluation_range_save(id, name.getText().toString().trim(),
                        idList, SpUtils.getString(this, SpUtils.SCHOOLid, ""), Utils.getContractid(this), new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(responseString);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                // Each screen is updated only if its static instance is set,
                                // meaning it is still open.
                                if (TeacherCepingListActivity.instance!=null){
                                    TeacherCepingListActivity.instance.refreshTitleItem(id,name.getText().toString().trim());
                                }
                                if (TeacherCepingSearchActivity.instance != null) {
                                    TeacherCepingSearchActivity.instance.refreshTitleItem(id,name.getText().toString().trim());
                                }
                                if (CepingTeacherDetailActivity.instance!=null){
                                    CepingTeacherDetailActivity.instance.refreshTitleItem(name.getText().toString().trim());
                                }
                                if (TeacherShiTiShuomingActivity.instance!=null){
                                    TeacherShiTiShuomingActivity.instance.refreshTitleItem(name.getText().toString().trim());
                                }
                                // Finishes only on success, so after a failure the screen stays
                                // open for another attempt.
                                finish();
                            }
                        });
                break;
        }
    }

    /**
     * 接收回传的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 根据回传的结果码来区别
        if (resultCode == PROJECT_INTRODUCE) {
            // An empty returned title is ignored, and the current name is kept.
            if (!StringUtils.isEmpty(data.getStringExtra("title"))) {
                name.setText(data.getStringExtra("title"));
            }
        }
    }

    /**
     * Overwrites range position by position from range1, then recounts the entries marked is_share
     * 1 for the label. For example, flags 1, 1 and 0 give "已选择2个班级". The count is computed locally
     * rather than taken from the server's set_num.
     */
    public void refreshRanger(ArrayList<SelectClassBean.RangeBean> range1) {
        for (int i = 0; i < range1.size(); i++) {
            range.set(i, range1.get(i));
        }
        int a = 0;
        for (int k = 0; k < range.size(); k++) {
            if (range.get(k).getIs_share() == 1) {
                a += 1;
            }
        }

        num.setText("已选择" + a + "个班级");
    }
}
