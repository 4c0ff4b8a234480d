/*
 * Lets the user pick teacher identities from a three-column grid and then opens
 * TeacherListActivity for them. initData reads the editType extra, wires up the confirm button and
 * title bar, and posts the user ID to the teacher identity endpoint. The response becomes
 * TeacherBean items, then SelectTeacherBean rows with a "全部" row put first, and those rows feed
 * the adapter. Tapping row 0 clears every selection and opens the list at once, while other rows
 * toggle and enable the confirm button only while one is selected. Confirming forwards the
 * selected positions as "expertPos", and every launch passes editType along.
 */
package com.cynezo.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.SelectTeacherAdapter;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.bean.SelectTeacherBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.other.bean.TeacherBean;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for grid rows, the confirm button and the title bar, so all user input
 * comes back to this class.
 */
public class SelectTeacherActivity extends BaseActivity implements SelectTeacherAdapter.SelectTeacherClickListener, View.OnClickListener, TitleView.OnChildClickListener {

    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;
    @Bind(R.id.title_bar_teacher_type)
    TitleView mTitleBar;
    @Bind(R.id.rl_select_teacher)
    RecyclerView mRlSelectTeacher;
    @Bind(R.id.btn_rl_select_teacher)
    Button mBtnRlSelectTeacher;

    /**
     * Shared by the adapter and both click paths; after convertData its index 0 is the "全部" row,
     * so teacher rows sit one place after their teacherList index.
     */
    private List<SelectTeacherBean> beanList = new ArrayList<>();
    private SelectTeacherAdapter adapter;
    private Intent mIntent;
    /**
     * Rebuilt on each confirm click and sent as the "expertPos" extra.
     */
    private ArrayList<Integer> selectPosList = new ArrayList<>();

    private List<TeacherBean> teacherList;
    /**
     * Passed on unchanged to every TeacherListActivity launch; stays null when the starting intent
     * has no such extra.
     */
    private String editType;


    @Override
    protected int getContentView() {
        return R.layout.activity_secect_teacher;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {

            editType = intent.getStringExtra("editType");
        }
        mBtnRlSelectTeacher.setOnClickListener(this);
        mTitleBar.setOnChildClickListener(this);
        getDataFromServer();

    }

    private void getDataFromServer() {

        // Shows the loading area in place of the data area until a response arrives.
        isShowLoading(true);

        JSONObject params = new JSONObject();
        params.put("userid", AppContext.getInstance().getLoginUser().getUserid());
        ApiHttpClient_CIO.post("teacher/all_teacher_identity", params, mHandler);

    }

    TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            // A failed request only hides the loading area and logs, so the grid stays empty.
            isShowLoading(false);
            Log.e("selectExpertDomain", "" + throwable.getMessage());

        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {

            if (i == 200) {

                isShowLoading(false);
                Gson gson = new Gson();
                // A TypeToken is needed because the generic List type is erased at runtime, and
                // Gson needs it to build TeacherBean elements.
                Type listType = new TypeToken<List<TeacherBean>>() {
                }.getType();
                teacherList = gson.fromJson(s, listType);
                convertData();
            }

        }
    };

    private void convertData() {

        // A null or empty result leaves beanList and the grid as they were.
        if (teacherList != null && !teacherList.isEmpty()) {

            // Clearing first stops a later response from appending duplicate rows.
            beanList.clear();

            for (TeacherBean expert : teacherList) {

                SelectTeacherBean bean = new SelectTeacherBean();
                bean.setSelectTeacher(expert.getIdentity());
                bean.setSelect(false);
                beanList.add(bean);
            }

            // 在列表最前面加一个“全部”选项
            SelectTeacherBean bean = new SelectTeacherBean();
            bean.setSelectTeacher("全部");
            bean.setSelect(false);
            // Inserting at 0 moves the teachers to positions 1..n; for example, three identities
            // give rows 全部, A, B, C at 0 to 3.
            beanList.add(0, bean);

            // A new adapter is built for each result, not a refresh of the old one.
            initAdapter();


        }


    }

    private void initAdapter() {


        adapter = new SelectTeacherAdapter(this, beanList, this);
        // Three columns, so four rows fill one line plus one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRlSelectTeacher.setLayoutManager(gridLayoutManager);
        mRlSelectTeacher.setNestedScrollingEnabled(false);
        mRlSelectTeacher.setAdapter(adapter);
    }

    /**
     * pos is the tapped row's index in beanList.
     */
    @Override
    public void onSelectTeacherClick(int pos) {

        //点击之后直接跳转
        if (pos == 0) {

            // Resetting every row means the 全部 launch carries no filter, and the grid shows no
            // selection when the user comes back.
            for (SelectTeacherBean bean : beanList) {
                bean.setSelect(false);
                bean.setSelectPos(-1);
                adapter.notifyDataSetChanged();
            }
            handelListSatate();
            mIntent = new Intent(this, TeacherListActivity.class);
            mIntent.putExtra("editType", editType);
            startActivity(mIntent);

        } else {//选择

            // A selected row stores its own index as selectPos, so the row at index 2 holds 2, and
            // -1 once it is deselected.
            SelectTeacherBean selectTeacherBean = beanList.get(pos);

            if (selectTeacherBean.isSelect()) {//已经选中就反向
                selectTeacherBean.setSelect(false);
                selectTeacherBean.setSelectPos(-1);
            } else {//没有选中就设置
                selectTeacherBean.setSelect(true);
                selectTeacherBean.setSelectPos(pos);
            }
            adapter.notifyDataSetChanged();

            handelListSatate();

        }

    }

    /**
     * Only the count of selected rows matters: one or more enables the confirm button, and none
     * disables it.
     */
    private void handelListSatate() {

        //根据选中状态控制按钮是否可用

        List<Integer> stateList = new ArrayList<>();

        for (SelectTeacherBean selectExpertBean : beanList) {

            if (selectExpertBean.isSelect()) {
                stateList.add(selectExpertBean.getSelectPos());
            }

        }

        if (stateList.size() > 0) {
            mBtnRlSelectTeacher.setEnabled(true);

        } else {

            mBtnRlSelectTeacher.setEnabled(false);
        }

    }

    @Override
    public void onClick(View view) {


        // Clearing first drops positions left over from an earlier confirm.
        selectPosList.clear();

        // Gathers the selectPos of each selected row, skipping repeats; rows 1 and 3 selected give
        // [1, 3]. These are beanList indexes, so they include the one-place shift from the 全部 row.
        for (SelectTeacherBean selectExpertBean : beanList) {

            if (selectExpertBean.isSelect()) {
                int pos = selectExpertBean.getSelectPos();
                if (!selectPosList.contains(pos)) {
                    selectPosList.add(pos);
                }

            }

        }


        mIntent = new Intent(this, TeacherListActivity.class);
        mIntent.putIntegerArrayListExtra("expertPos", selectPosList);
        mIntent.putExtra("editType", editType);
        startActivity(mIntent);

    }

    @Override
    public void onLeftClick() {
        // The left and right title buttons both go back, and tapping the name does nothing.
        onBackPressed();
    }

    @Override
    public void onNameClick() {

    }

    @Override
    public void onRightClick() {
        onBackPressed();


    }


    /**
     * Entry point that starts this screen with the editType extra that initData reads.
     */
    public static void getIn(Context context, String editType) {

        Intent intent = new Intent(context, SelectTeacherActivity.class);
        intent.putExtra("editType", editType);
        context.startActivity(intent);

    }

    private void isShowLoading(boolean show) {

        // Exactly one of the two areas is visible at any time.
        llRvDataArea.setVisibility(show ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(show ? View.VISIBLE : View.GONE);

    }

}
