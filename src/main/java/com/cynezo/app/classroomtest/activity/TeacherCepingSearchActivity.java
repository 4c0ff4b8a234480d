/*
 * Teacher-side search screen for evaluations. Tapping search stores the trimmed text and calls
 * searchData, which requests the first page for the school and class ids kept in SpUtils. The
 * result replaces the adapter's list, or the empty-state view is shown instead. Pull-to-refresh
 * reruns searchData with the saved text, and load-more calls addData, which asks for a growing
 * offset and appends the rows it gets. The static instance lets other screens, such as the
 * settings screen, call refreshTitleItem, deleItem or refresh on this list while the screen is
 * alive.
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
import com.cynezo.app.classroomtest.adapter.TeacherListRvAdapter;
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

public class TeacherCepingSearchActivity extends BaseActivity {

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
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.swipeRefreshLayout)
    RecyclerRefreshLayout swipeRefreshLayout;
    /**
     * Set in getLayoutId and cleared in onDestroy. Callers on other screens null-check it before
     * use.
     */
    public static TeacherCepingSearchActivity instance;
    /**
     * Offset of the last load-more page. searchData resets it to 0 and addData advances it by 10.
     */
    private int addNum = 0;
    TeacherListRvAdapter teacherListRvAdapter = new TeacherListRvAdapter();
    /**
     * The list handed to the adapter. searchData replaces it, addData appends to it, and deleItem
     * and refreshTitleItem edit it in place and then push it to the adapter again.
     */
    private List<StudentTestListBean> studentTestListBeanList = new ArrayList<>();
    /**
     * Only set when search is tapped with non-blank text, so a pull-to-refresh before any search
     * sends the still-null value.
     */
    private String searchTxt;

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_teacher_ceping_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing it stops later calls from other screens from reaching a destroyed activity.
        instance = null;
    }

    @Override
    public void initView() {
        //刷新加载更多
        swipeRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh restarts from offset 0 with the last searched text.
                searchData();
            }

            @Override
            public void onLoadMore() {
                // Reaching the end of the list appends the next page.
                addData();
            }
        });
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
                // Blank or whitespace-only input shows a toast and sends no request, so searchTxt
                // and the list are left unchanged.
                if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请输入内容");
                    return;
                }

                // Trimmed the same way as the check above, so the input "  abc " is searched as
                // "abc".
                searchTxt = editContent.getText().toString().trim();
                searchData();

                // Records an analytics event right after the asynchronous request is sent, so the
                // event is logged whether or not the search succeeds.
                ZhuGeUtil.getmInstance().addEvent("搜索测评", "用户身份", "教师");

                break;
        }
    }


    /**
     * 搜索数据
     */
    public void searchData() {
        // Resets the offset so that the next load-more asks for 10.
        addNum = 0;
        // The arguments are the school id, the class id, the search text, an empty string, and an
        // empty offset for the first page.
        CyneZoApi.school_evaluation_teacher_listt(SpUtils.getString(this, SpUtils.SCHOOLid, ""),
                SpUtils.getString(this, SpUtils.CLASSID, ""), searchTxt, "", "", new TextHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swipeRefreshLayout.onComplete();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        List<StudentTestListBean> parsed = JSON.parseArray(responseString, StudentTestListBean.class);
                        // fastjson's parseArray can return null, for example for empty text. An
                        // empty list is used instead, so that later add and remove calls have a
                        // list to work on.
                        studentTestListBeanList = parsed != null ? parsed : new ArrayList<StudentTestListBean>();
                        if (studentTestListBeanList != null && studentTestListBeanList.size() > 0) {
                            // The layout manager and the adapter are set again on every non-empty
                            // result.
                            rv.setLayoutManager(new LinearLayoutManager(TeacherCepingSearchActivity.this));
                            teacherListRvAdapter.setStudentTestListBeanList(studentTestListBeanList);
                            rv.setAdapter(teacherListRvAdapter);

                            lineNull.setVisibility(View.GONE);
                        } else {
                            // A null or empty result shows the empty-state view and clears the
                            // adapter's previous items.
                            teacherListRvAdapter.setStudentTestListBeanList(studentTestListBeanList);
                            lineNull.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // A failure empties the shown list as well as showing the empty-state
                        // view.
                        studentTestListBeanList = new ArrayList<>();
                        teacherListRvAdapter.setStudentTestListBeanList(studentTestListBeanList);
                        lineNull.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(TeacherCepingSearchActivity.this, "加载失败");
                    }
                });
    }


    /**
     * 加载更多
     */
    private void addData() {
        // The offset grows before the request is sent: the first load-more sends "10", the second
        // "20", and so on. A failed request steps it back.
        addNum = addNum + 10;
        // Records the offset this request used. On failure, addNum is stepped back only if no
        // later load-more has moved it. For example, if requests at 10 and 20 are both in flight
        // and the one at 10 fails, addNum stays at 20.
        final int offset = addNum;
        CyneZoApi.school_evaluation_teacher_listt(SpUtils.getString(this, SpUtils.SCHOOLid, ""),
                SpUtils.getString(this, SpUtils.CLASSID, ""), searchTxt, "", addNum + "", new TextHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only the load-more indicator is finished here; the refresh state is left
                        // alone.
                        swipeRefreshLayout.onComplete();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        List<StudentTestListBean> beanList = JSON.parseArray(responseString, StudentTestListBean.class);
                        // A null or empty page appends nothing, but the adapter still receives the
                        // list again.
                        if (null != beanList && beanList.size() != 0) {
                            for (int i = 0; i < beanList.size(); i++) {
                                studentTestListBeanList.add(beanList.get(i));
                            }
                        }

                        teacherListRvAdapter.setStudentTestListBeanList(studentTestListBeanList);

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        if (addNum == offset) {
                            addNum = offset - 10;
                        }
                        ToastUtils.showToast(TeacherCepingSearchActivity.this, "加载失败");
                    }
                });
    }

    /**
     * Removes entries whose id equals the given id, then pushes the list to the adapter. addNum is
     * left unchanged.
     */
    public void deleItem(String id) {
        for (int i = 0; i < studentTestListBeanList.size(); i++) {
            if (studentTestListBeanList.get(i).getId().equals(id)) {
                studentTestListBeanList.remove(i);
            }
        }
        teacherListRvAdapter.setStudentTestListBeanList(studentTestListBeanList);
    }

    /**
     * Sets the new title on every entry with the given id. The settings screen calls this after a
     * successful save.
     */
    public void refreshTitleItem(String id, String name) {
        for (int i = 0; i < studentTestListBeanList.size(); i++) {
            if (studentTestListBeanList.get(i).getId().equals(id)) {
                studentTestListBeanList.get(i).setTitle(name);
            }
        }
        teacherListRvAdapter.setStudentTestListBeanList(studentTestListBeanList);
    }

    /**
     * Reruns the search with the last saved text from offset 0.
     */
    public void refresh() {
        searchData();
    }
}
