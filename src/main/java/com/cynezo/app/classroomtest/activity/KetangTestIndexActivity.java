/*
 * Shows the students of the stored school and class in a refreshable, pageable list filtered by
 * test result: 全部, 已通过, 未通过 or 未测评. The current filter lives only in the text of typeTv. Refresh
 * and load-more turn that label into a type code "0" to "3", and the request callbacks turn the
 * code back into the label, but only on success. initNetData replaces studentTestListBeanList and
 * resets the load-more offset, while addData appends the next page to the same list, and both hand
 * the list to one shared adapter. A popup opened from the filter bar starts a fresh load for each
 * choice, and the static instance lets other code call deleteitem or refreshItem to edit rows in
 * place.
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
import com.cynezo.app.classroomtest.adapter.StudentListRvAdapter;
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

/**
 * 课堂测评
 */
public class KetangTestIndexActivity extends BaseActivity {
    /**
     * Rows shown by the adapter. initNetData swaps in a new list, while addData, deleteitem and
     * refreshItem change it in place.
     */
    private List<StudentTestListBean> studentTestListBeanList = new ArrayList<>();
    /**
     * Offset sent as the page argument on load-more. initNetData resets it to 0, and each
     * load-more requests it plus 10 and stores that only on success, so the first load-more sends
     * "10", the second "20", and so on.
     */
    private int addNum = 0;
    /**
     * One adapter for the screen's lifetime. initNetData attaches it to recycelLv, and every later
     * change only hands it the list again.
     */
    private StudentListRvAdapter studentListRvAdapter = new StudentListRvAdapter();
    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.type_ll)
    LinearLayout typeLl;
    @Bind(R.id.recycel_lv)
    RecyclerView recycelLv;
    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout swipeLv;
    @Bind(R.id.title_rl)
    RelativeLayout title_rl;
    @Bind(R.id.back_shadow)
    View back_shadow;
    @Bind(R.id.line_null)
    LinearLayout line_null;

    /**
     * Rebuilt each time the filter popup opens; the option handlers dismiss the latest one.
     */
    private PopupWindow popupwindow;

    @Override
    public int getLayoutId() {
        // Published as the layout is requested, so instance is set before the screen is usable;
        // onDestroy clears it.
        instance = this;
        return R.layout.activity_ketang_test_index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the static field stops pointing at a destroyed activity, and callers see null
        // instead.
        instance = null;
    }

    /**
     * Gives other code a route to deleteitem and refreshItem while this screen exists. It is null
     * before getLayoutId runs and after onDestroy.
     */
    public static KetangTestIndexActivity instance;

    @Override
    public void initView() {
        swipeLv.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh reloads with the filter currently shown in typeTv. Any label
                // other than the three tested here, such as 未测评, maps to "3".
                if (typeTv.getText().toString().equals("全部")) {
                    initNetData("", "0", "");
                } else if (typeTv.getText().toString().equals("未通过")) {
                    initNetData("", "2", "");
                } else if (typeTv.getText().toString().equals("已通过")) {
                    initNetData("", "1", "");
                } else {
                    initNetData("", "3", "");
                }
            }

            @Override
            public void onLoadMore() {
                // Uses the same label-to-code mapping as onRefreshing, so load-more pages always
                // follow the visible filter.
                if (typeTv.getText().toString().equals("全部")) {
                    addData("", "0", "");
                } else if (typeTv.getText().toString().equals("未通过")) {
                    addData("", "2", "");
                } else if (typeTv.getText().toString().equals("已通过")) {
                    addData("", "1", "");
                } else {
                    addData("", "3", "");
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first load uses type "0", whose success sets the label to 全部.
        initNetData("", "0", "");
    }

    private void addData(String keyword, final String type, String pageNum) {
        // Stored only on success, so a failed request is retried at the same offset.
        final int nextNum = addNum + 10;
        // The pageNum argument is not used here. The offset sent is nextNum, for example "10" on
        // the first load-more after a reload.
        CyneZoApi.school_evaluation_student_list(SpUtils.getString(KetangTestIndexActivity.this, SpUtils.SCHOOLid, ""), SpUtils.getString(KetangTestIndexActivity.this, SpUtils.CLASSID
                , ""), keyword, type, nextNum + "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the label, the offset and the list all stay as they were.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and failure, so the load-more indicator always
                // stops.
                swipeLv.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Sets the label from the code that was sent, keeping typeTv in step with the rows
                // being shown.
                if (type.equals("0")) {
                    typeTv.setText("全部");
                } else if (type.equals("1")) {
                    typeTv.setText("已通过");
                } else if (type.equals("2")) {
                    typeTv.setText("未通过");
                } else {
                    typeTv.setText("未测评");
                }

                addNum = nextNum;
                // Appends the page to the existing list. A null or empty result adds nothing and
                // shows the no-more toast, yet the offset has already advanced by 10.
                List<StudentTestListBean> studentTestListBeans = JSON.parseArray(responseString, StudentTestListBean.class);
                if (studentTestListBeans != null && studentTestListBeans.size() > 0) {
                    for (int i = 0; i < studentTestListBeans.size(); i++) {
                        studentTestListBeanList.add(studentTestListBeans.get(i));
                    }
                } else {
                    ToastUtils.showToast(KetangTestIndexActivity.this, "没有更多了");
                }

                // The list is handed over again even when nothing was added.
                studentListRvAdapter.setStudentTestListBeanList(studentTestListBeanList, KetangTestIndexActivity.this);
            }
        });
    }


    @OnClick({R.id.shop_back, R.id.search_ll, R.id.type_ll})
    public void onViewClicked(View view) {
        // The three ids match those wired in the binder; any other view is ignored.
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.search_ll:
                startActivity(new Intent(this, StudentCepingListSearchActivity.class));
                break;
            case R.id.type_ll:
                showPopupWindow(title_rl);
                break;
        }
    }

    public void initNetData(String keyword, final String type, String pageNum) {
        // Reset before the request is sent, so the next load-more asks for offset 10 whatever the
        // outcome of this request.
        addNum = 0;
        // Every caller in this class passes an empty keyword and pageNum, so each reload fetches
        // from the start.
        CyneZoApi.school_evaluation_student_list(SpUtils.getString(KetangTestIndexActivity.this,
                SpUtils.SCHOOLid, ""), SpUtils.getString(KetangTestIndexActivity.this, SpUtils.CLASSID,
                ""), keyword, type, pageNum, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                swipeLv.onComplete();
                // Also ends the pull-to-refresh spinner, which addData does not touch.
                swipeLv.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (type.equals("0")) {
                    typeTv.setText("全部");
                } else if (type.equals("1")) {
                    typeTv.setText("已通过");
                } else if (type.equals("2")) {
                    typeTv.setText("未通过");
                } else {
                    typeTv.setText("未测评");
                }

                // Replaces the list rather than clearing it, so rows from an older filter never
                // mix with the new ones.
                studentTestListBeanList = JSON.parseArray(responseString, StudentTestListBean.class);
                if (studentTestListBeanList == null) {
                    // A null parse result becomes an empty list, so load-more, deleteitem and
                    // refreshItem can iterate it.
                    studentTestListBeanList = new ArrayList<>();
                }
                // The layout manager and the adapter are set again on every successful reload.
                recycelLv.setLayoutManager(new LinearLayoutManager(KetangTestIndexActivity.this));
                studentListRvAdapter.setStudentTestListBeanList(studentTestListBeanList, KetangTestIndexActivity.this);
                recycelLv.setAdapter(studentListRvAdapter);

                // line_null is shown only when the reload returned no rows; load-more never
                // changes it.
                if (studentTestListBeanList != null && studentTestListBeanList.size() != 0) {
                    line_null.setVisibility(View.GONE);
                } else {
                    line_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showPopupWindow(View rl) {
        //设置contentView
        View contentView = getPopupWindowContentView();
        // The true flag makes the popup focusable, so it takes focus while it is open.
        popupwindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupwindow.setBackgroundDrawable(new ColorDrawable());
        // The dismiss listener hides back_shadow, undoing the VISIBLE set after the popup is
        // shown.
        popupwindow.setOnDismissListener(new PoponDismissListener());

        //计算显示位置
        int[] location = PopupWindowUtil.calculatePopWindowPos(rl, contentView);
        location[0] -= 0;
        popupwindow.showAtLocation(rl, Gravity.TOP | Gravity.START,
                location[0], location[1]);
        // back_shadow stays visible until PoponDismissListener hides it on dismiss.
        back_shadow.setVisibility(View.VISIBLE);
    }

    private View getPopupWindowContentView() {
        // Inflated without a parent, so the width and height given to the PopupWindow in
        // showPopupWindow apply.
        View contentView = LayoutInflater.from(this).inflate(R.layout.recommend_popupwindow_new_test, null, false);

        LinearLayout qb = (LinearLayout) contentView.findViewById(R.id.qb);
        ImageView img_qb = (ImageView) contentView.findViewById(R.id.img_qb);
        LinearLayout wtg = (LinearLayout) contentView.findViewById(R.id.wtg);
        ImageView img_wtg = (ImageView) contentView.findViewById(R.id.img_wtg);
        LinearLayout ytg = (LinearLayout) contentView.findViewById(R.id.ytg);
        ImageView img_ytg = (ImageView) contentView.findViewById(R.id.img_ytg);
        LinearLayout wcp = (LinearLayout) contentView.findViewById(R.id.wcp);
        ImageView img_wcp = (ImageView) contentView.findViewById(R.id.img_wcp);
        // Shows the marker image only beside the option that matches the current label. Any
        // unknown label marks 未测评, matching the "3" fallback in the refresh handlers.
        if (typeTv.getText().toString().equals("全部")) {
            img_qb.setVisibility(View.VISIBLE);
            img_wtg.setVisibility(View.INVISIBLE);
            img_ytg.setVisibility(View.INVISIBLE);
            img_wcp.setVisibility(View.INVISIBLE);
        } else if (typeTv.getText().toString().equals("未通过")) {
            img_qb.setVisibility(View.INVISIBLE);
            img_wtg.setVisibility(View.VISIBLE);
            img_ytg.setVisibility(View.INVISIBLE);
            img_wcp.setVisibility(View.INVISIBLE);
        } else if (typeTv.getText().toString().equals("已通过")) {
            img_qb.setVisibility(View.INVISIBLE);
            img_wtg.setVisibility(View.INVISIBLE);
            img_ytg.setVisibility(View.VISIBLE);
            img_wcp.setVisibility(View.INVISIBLE);
        } else {
            img_qb.setVisibility(View.INVISIBLE);
            img_wtg.setVisibility(View.INVISIBLE);
            img_ytg.setVisibility(View.INVISIBLE);
            img_wcp.setVisibility(View.VISIBLE);
        }

        // Each option dismisses the popup, reloads from offset 0 with its own code and logs two
        // events. The label changes only once that reload succeeds.
        qb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                initNetData("", "0", "");
                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "筛选类型", "全部");
                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "用户身份", "学员");
            }
        });
        ytg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                initNetData("", "1", "");
                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "筛选类型", "已通过");
                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "用户身份", "学员");
            }
        });
        wtg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                initNetData("", "2", "");
                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "筛选类型", "未通过");
                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "用户身份", "学员");
            }
        });
        wcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                initNetData("", "3", "");
                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "筛选类型", "未测评");
                ZhuGeUtil.getmInstance().addEvent("点击筛选测评列表", "用户身份", "学员");
            }
        });
        return contentView;
    }

    /**
     * An inner class, so it can reach the activity's back_shadow.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            back_shadow.setVisibility(View.GONE);
        }
    }

    /**
     * Removes entries whose id equals the given one and hands the list to the adapter after each
     * removal. Ids are compared with equals, so every entry needs a non-null id.
     */
    public void deleteitem(String id) {
        for (int i = 0; i < studentTestListBeanList.size(); i++) {
            if (studentTestListBeanList.get(i).getId().equals(id)) {
                studentTestListBeanList.remove(i);
                studentListRvAdapter.setStudentTestListBeanList(studentTestListBeanList, KetangTestIndexActivity.this);
            }
        }
    }

    /**
     * Updates the state and add time of entries with the given id in place, then sends the list to
     * the adapter again. Nothing changes when no id matches.
     */
    public void refreshItem(String id, int is_state, String add_time) {
        for (int i = 0; i < studentTestListBeanList.size(); i++) {
            if (studentTestListBeanList.get(i).getId().equals(id)) {
                studentTestListBeanList.get(i).setIs_state(is_state);
                studentTestListBeanList.get(i).setAdd_time(add_time);
                studentListRvAdapter.setStudentTestListBeanList(studentTestListBeanList, KetangTestIndexActivity.this);
            }
        }
    }


}
