/*
 * Runs a text search over the class's student evaluation list and shows the results in a
 * pull-to-refresh list with paged load-more. Pressing search or pulling down calls searchData,
 * which resets the paging counter and replaces the whole list. Reaching the end calls addData,
 * which raises the counter by ten and appends the next batch. Both requests read the school and
 * class ids from SpUtils and share searchTxt, addNum and the list, and the adapter is handed the
 * list again after each change. The public static instance lets deleteitem and refreshItem change
 * a row by id while the activity is alive.
 */
package com.cynezo.app.classroomtest.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroomtest.adapter.StudentListRvAdapter;
import com.cynezo.app.classroomtest.bean.StudentTestListBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生测试结果搜索界面
 */
public class StudentCepingListSearchActivity extends BaseActivity {
    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.seach)
    TextView seach;
    @Bind(R.id.fafafa)
    RelativeLayout fafafa;

    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    /**
     * Set only when search is pressed with non-blank text, so it is still null if the user pulls
     * to refresh before any search.
     */
    private String searchTxt;
    /**
     * Sent as the last request argument on load-more: 0 after each new search, then 10, 20 and so
     * on.
     */
    private int addNum = 0;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.swipeRefreshLayout)
    RecyclerRefreshLayout swipeRefreshLayout;
    private List<StudentTestListBean> studentTestListBeanList = new ArrayList<>();
    private StudentListRvAdapter studentListRvAdapter = new StudentListRvAdapter();
    public static StudentCepingListSearchActivity instance = null;

    @Override
    public int getLayoutId() {
        // The static reference is published here and cleared in onDestroy, so it is non-null only
        // between those two points.
        instance = this;
        return R.layout.activity_student_ceping_list_search;
    }

    @Override
    public void initView() {
        // Pulling down re-runs the current search from the first page, and scrolling to the end
        // fetches the next batch.
        swipeRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                searchData();
            }

            @Override
            public void onLoadMore() {
                addData();
            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.shop_back, R.id.seach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.seach:
                // Blank or whitespace-only input only shows a toast and sends no request, and
                // searchTxt keeps its previous value.
                if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请输入内容");
                } else {
                    searchTxt = editContent.getText().toString().trim();
                    searchData();
                    ZhuGeUtil.getmInstance().addEvent("搜索测评", "用户身份", "学员");
                }
                break;
        }
    }

    public void searchData() {
        // Resetting the counter makes the next load-more send 10 again. It also makes addNum
        // differ from any pending load-more's requestedNum, so that request's failure no longer
        // rolls the counter back.
        addNum = 0;
        // The first page sends an empty string where load-more sends the counter.
        CyneZoApi.school_evaluation_student_list(SpUtils.getString(this, SpUtils.SCHOOLid, ""), SpUtils.getString(this, SpUtils.CLASSID, ""), searchTxt, "0", "", new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();

                // onFinish runs after both success and failure, so the loading indicators stop
                // either way.
                swipeRefreshLayout.onComplete();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<StudentTestListBean> parsed = JSON.parseArray(responseString, StudentTestListBean.class);
                // A response that parses to null becomes an empty list, so the empty view is shown
                // and later appends still have a list to add to.
                studentTestListBeanList = parsed != null ? parsed : new ArrayList<StudentTestListBean>();
                if (studentTestListBeanList != null && studentTestListBeanList.size() > 0) {
                    rv.setLayoutManager(new LinearLayoutManager(StudentCepingListSearchActivity.this));
                    studentListRvAdapter.setStudentTestListBeanList(studentTestListBeanList, StudentCepingListSearchActivity.this);
                    rv.setAdapter(studentListRvAdapter);
                    lineNull.setVisibility(View.GONE);
                } else {
                    lineNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void addData() {
        addNum += 10;
        // Snapshot of the counter used in this request. For example, if load-more sends 20 and
        // fails while addNum is still 20, the counter drops back to 10 so the next attempt asks
        // for 20 again.
        final int requestedNum = addNum;
        CyneZoApi.school_evaluation_student_list(SpUtils.getString(this, SpUtils.SCHOOLid, ""), SpUtils.getString(this, SpUtils.CLASSID, ""), searchTxt, "0", addNum + "", new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<StudentTestListBean> tmp = JSON.parseArray(responseString, StudentTestListBean.class);
                // An empty or unparsed batch leaves the list unchanged, though the adapter is
                // still handed it again.
                if (tmp != null && tmp.size() != 0) {
                    for (int i = 0; i < tmp.size(); i++) {
                        studentTestListBeanList.add(tmp.get(i));
                    }
                }
                studentListRvAdapter.setStudentTestListBeanList(studentTestListBeanList, StudentCepingListSearchActivity.this);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Roll back only when no new search or later load-more has changed the counter
                // since this request was sent.
                if (addNum == requestedNum) {
                    addNum -= 10;
                }
            }
        });
    }

    public void deleteitem(String id) {
        // Rows are matched by id using equals on each row's id, so each row needs a non-null id.
        // Each matching row is removed and the adapter is refreshed.
        for (int i = 0; i < studentTestListBeanList.size(); i++) {
            if (studentTestListBeanList.get(i).getId().equals(id)) {
                studentTestListBeanList.remove(i);
                studentListRvAdapter.setStudentTestListBeanList(studentTestListBeanList, StudentCepingListSearchActivity.this);
            }
        }
    }

    public void refreshItem(String id, int is_state, String add_time) {
        // Each row with the given id gets the new state and add time, then the adapter is handed
        // the updated list.
        for (int i = 0; i < studentTestListBeanList.size(); i++) {
            if (studentTestListBeanList.get(i).getId().equals(id)) {
                studentTestListBeanList.get(i).setIs_state(is_state);
                studentTestListBeanList.get(i).setAdd_time(add_time);
                studentListRvAdapter.setStudentTestListBeanList(studentTestListBeanList, StudentCepingListSearchActivity.this);
            }
        }
    }
}
