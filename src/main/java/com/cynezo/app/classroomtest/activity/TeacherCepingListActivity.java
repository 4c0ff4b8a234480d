/*
 * Shows a teacher's list of evaluations and filters it by publish state, loading the data from
 * CyneZoApi with the school and class ids read from SpUtils. The text of typeTv acts as the
 * current filter: "全部" (all) sends type "", "已发布" sends "1" and "未发布" sends "0". Picking a filter
 * in the popup and pulling to refresh both call initNetData, which replaces the list. Load-more
 * calls addData, which appends the next page using the offset in addNum. Code that holds the
 * static instance can call deleItem, refreshTitleItem or refresh to change the list already on
 * screen.
 */
package com.cynezo.app.classroomtest.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.PopupWindowUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class TeacherCepingListActivity extends BaseActivity {
    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.type_ll)
    LinearLayout typeLl;
    @Bind(R.id.title_rl)
    RelativeLayout titleRl;
    @Bind(R.id.recycel_lv)
    RecyclerView recycelLv;
    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout swipeLv;
    @Bind(R.id.back_shadow)
    View backShadow;
    private PopupWindow popupwindow;
    /**
     * Assigned in getLayoutId and cleared in onDestroy.
     */
    public static TeacherCepingListActivity instance;
    /**
     * Paging offset for load-more. It is reset to 0 by each full load and grows by 10 per page, so
     * the first load-more requests "10" and the next one "20".
     */
    private int addNum = 0;
    /**
     * Replaced as a whole by initNetData and changed in place by addData, deleItem and
     * refreshTitleItem.
     */
    private List<StudentTestListBean> studentTestListBeanList = new ArrayList<>();
    /**
     * One adapter instance is reused, and initNetData attaches it again after each full load.
     */
    TeacherListRvAdapter teacherListRvAdapter = new TeacherListRvAdapter();

    @Override
    public int getLayoutId() {
        // Publishes this activity through the static instance when the layout is requested.
        instance = this;
        return R.layout.activity_teacher_ceping_list;
    }

    @Override
    public void initView() {
        // Empty filters request the full list, and onSuccess then sets typeTv to "全部".
        initNetData("", "", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initData() {
        // Both callbacks take the filter from typeTv's text. If the text matches none of the three
        // labels, no request is sent.
        swipeLv.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                //刷新 重新获取数据
                if (typeTv.getText().toString().equals("全部")) {
                    initNetData("", "", "");
                } else if (typeTv.getText().toString().equals("已发布")) {
                    initNetData("", "1", "");
                } else if (typeTv.getText().toString().equals("未发布")) {
                    initNetData("", "0", "");
                }
            }

            @Override
            public void onLoadMore() {
                //加载 添加在尾部
                if (typeTv.getText().toString().equals("全部")) {
                    // addData does not use its grade argument; it sends addNum in that position
                    // instead.
                    addData("", "", "");
                } else if (typeTv.getText().toString().equals("已发布")) {
                    addData("", "1", "");
                } else if (typeTv.getText().toString().equals("未发布")) {
                    addData("", "0", "");
                }
            }
        });
    }

    @OnClick({R.id.search_ll, R.id.shop_back, R.id.type_ll})
    public void onViewClicked(View view) {
        // One handler serves three views, so it branches on the clicked id.
        switch (view.getId()) {
            case R.id.search_ll:
                startActivity(new Intent(TeacherCepingListActivity.this, TeacherCepingSearchActivity.class));
                break;
            case R.id.shop_back:
                finish();
                break;
            case R.id.type_ll:
                // The popup is anchored to the title bar (titleRl), not to the type label, even
                // though the parameter is named type_tv.
                showPopupWindow(titleRl);
                break;
        }
    }

    private void showPopupWindow(View type_tv) {
        View contentView = getPopupWindowContentView();
        // The popup is focusable and has a background, so a tap outside or the back key dismisses
        // it, which runs PoponDismissListener and hides the shadow.
        popupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupwindow.setBackgroundDrawable(new ColorDrawable());
        popupwindow.setOnDismissListener(new PoponDismissListener());
        // PopupWindowUtil computes the on-screen x and y from the anchor and the content view.
        int[] location = PopupWindowUtil.calculatePopWindowPos(type_tv, contentView);
        location[0] = location[0] - 0;
        popupwindow.showAtLocation(type_tv, Gravity.TOP | Gravity.START, location[0], location[1]);
        //设置半透明背景
        backShadow.setVisibility(View.VISIBLE);
    }

    private View getPopupWindowContentView() {
        // 加载popupwindow的布局文件
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent; the popup's size comes from the PopupWindow constructor.
        View contentView = inflater.inflate(R.layout.recommend_popupwindow_new_test_teacher, null, false);
        //全部
        LinearLayout qbLayout = ((LinearLayout) contentView.findViewById(R.id.qb));
        ImageView img_qb = ((ImageView) contentView.findViewById(R.id.img_qb));
        //已发布
        LinearLayout yfbLayout = ((LinearLayout) contentView.findViewById(R.id.yfb));
        ImageView img_yfb = ((ImageView) contentView.findViewById(R.id.img_yfb));
        //未发布
        LinearLayout wfbLayout = ((LinearLayout) contentView.findViewById(R.id.wfb));
        ImageView img_wfb = ((ImageView) contentView.findViewById(R.id.img_wfb));
        //对号显示
        if (typeTv.getText().toString().equals("全部")) {
            img_qb.setVisibility(View.VISIBLE);
            img_yfb.setVisibility(View.INVISIBLE);
            img_wfb.setVisibility(View.INVISIBLE);
        } else if (typeTv.getText().toString().equals("已发布")) {
            img_qb.setVisibility(View.INVISIBLE);
            img_yfb.setVisibility(View.VISIBLE);
            img_wfb.setVisibility(View.INVISIBLE);
        } else if (typeTv.getText().toString().equals("未发布")) {
            img_qb.setVisibility(View.INVISIBLE);
            img_yfb.setVisibility(View.INVISIBLE);
            img_wfb.setVisibility(View.VISIBLE);
        }

        qbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the request. typeTv only changes when the request
                // succeeds, so a failed request leaves the previous label and check mark.
                popupwindow.dismiss();
                //显示数据
                initNetData("", "", "");

                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "筛选类型", "全部");
                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "用户身份", "教师");
            }
        });
        yfbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                //显示数据
                initNetData("", "1", "");

                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "筛选类型", "已发布");
                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "用户身份", "教师");
            }
        });
        wfbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                //显示数据
                initNetData("", "0", "");

                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "筛选类型", "未发布");
                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "用户身份", "教师");
            }
        });

        return contentView;
    }

    // 关闭popupWindow的时候，背景透明的View隐藏 - 隐藏时.
    class PoponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Runs on every dismissal, including the dismiss calls made by the filter items, so
            // the shadow shown in showPopupWindow is always hidden again.
            backShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the first page. keyword, type and grade are passed to the server unchanged.
     */
    public void initNetData(String keyword, String type, String grade) {
        CyneZoApi.school_evaluation_teacher_listt(
                SpUtils.getString(this, SpUtils.SCHOOLid, ""),
                SpUtils.getString(this, SpUtils.CLASSID, ""),
                keyword, type, grade, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or failure, so both the load-more and the
                        // refresh indicators stop either way.
                        swipeLv.onComplete();
                        swipeLv.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        // The label is set from the type that was requested: "0" gives 未发布, "1"
                        // gives 已发布, and anything else, including "", gives 全部.
                        if (type.equals("0")) {
                            typeTv.setText("未发布");
                        } else if (type.equals("1")) {
                            typeTv.setText("已发布");
                        } else {
                            typeTv.setText("全部");
                        }
                        List<StudentTestListBean> listBeanList = JSON.parseArray(s, StudentTestListBean.class);
                        // The parsed list becomes the shared list, and addNum returns to 0, so the
                        // next load-more asks for offset "10".
                        studentTestListBeanList = listBeanList;
                        addNum = 0;
                        // A new layout manager and the adapter are set again on every successful
                        // full load.
                        recycelLv.setLayoutManager(new LinearLayoutManager(TeacherCepingListActivity.this));
                        teacherListRvAdapter.setStudentTestListBeanList(studentTestListBeanList);
                        recycelLv.setAdapter(teacherListRvAdapter);
                    }
                });

    }

    /**
     * Appends the next page for the same filter. For example, with addNum at 0 it requests "10";
     * if the request fails, addNum goes back to 0 and the next attempt asks for "10" again.
     */
    private void addData(String keyword, String type, String grade) {
        // Advanced before the request and rolled back if the call fails, so the same page is
        // requested again.
        addNum = addNum + 10;
        CyneZoApi.school_evaluation_teacher_listt(SpUtils.getString(this, SpUtils.SCHOOLid, ""),
                SpUtils.getString(this, SpUtils.CLASSID, ""),
                keyword, type, addNum + "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                addNum = addNum - 10;
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the load-more state only; unlike initNetData, this handler does not call
                // setRefreshing(false).
                swipeLv.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                if (type.equals("0")) {
                    typeTv.setText("未发布");
                } else if (type.equals("1")) {
                    typeTv.setText("已发布");
                } else {
                    typeTv.setText("全部");
                }
                // A null or empty page shows the "没有更多了" (no more) toast. addNum keeps its
                // advanced value, so after an empty page at 10 the next load-more asks for 20.
                List<StudentTestListBean> listBeanList = JSON.parseArray(s, StudentTestListBean.class);
                // 有新数据则追加到列表尾部
                if (listBeanList != null && listBeanList.size() > 0) {
                    for (int j = 0; j < listBeanList.size(); j++) {
                        studentTestListBeanList.add(listBeanList.get(j));
                    }
                } else {
                    ToastUtils.showToast(TeacherCepingListActivity.this, "没有更多了");
                }

                // The adapter is given the list again after the new items are appended.
                teacherListRvAdapter.setStudentTestListBeanList(studentTestListBeanList);
            }
        });
    }


    /**
     * Removes entries whose id equals the given id from the local list and updates the adapter,
     * without sending a new request.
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
     * Changes the title of matching entries in place, without reloading.
     */
    public void refreshTitleItem(String id, String title) {
        for (int i = 0; i < studentTestListBeanList.size(); i++) {
            if (studentTestListBeanList.get(i).getId().equals(id)) {
                studentTestListBeanList.get(i).setTitle(title);
            }
        }
        teacherListRvAdapter.setStudentTestListBeanList(studentTestListBeanList);
    }

    /**
     * Reloads with the "全部" filter, whatever filter typeTv showed before.
     */
    public void refresh() {
        initNetData("", "", "");
    }
}
