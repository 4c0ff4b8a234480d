/*
 * Shows a scrollable list of courses fetched from the server and opens a course page when a row is
 * tapped. initData sends the first request with an empty offset and installs pull-to-refresh,
 * which reloads from the start. It also adds a scroll listener that asks for further pages when
 * the NestedScrollView reaches its bottom. All three paths write into the shared xtkLists and push
 * it to XAdapter, while refresh and paging share the addNum offset. Each WkHolder fills its row
 * from one XtkList and the current login state.
 */
package com.cynezo.app.classroom;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.bean.XtkList;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.CustomTouchSwipeRefreshLayout;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class IndexxKActivity extends BaseActivity {

    @Bind(R.id.xrv)
    RecyclerView xrv;
    @Bind(R.id.nsv)
    NestedScrollView nsv;

    /**
     * The only list that loads replace or append to; XAdapter holds this same reference, and
     * changes are drawn once setCourseBeanList calls notifyDataSetChanged.
     */
    private List<XtkList> xtkLists = new ArrayList<>();
    private XAdapter xAdapter;
    /**
     * Offset of the most recent page request, where 0 means the first page; refresh sets it back
     * to 0 and paging raises it by 10.
     */
    private int addNum;
    @Bind(R.id.swipeRefreshLayout)
    CustomTouchSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.finish)
    LinearLayout finish;
    @Bind(R.id.rl_web_top)
    RelativeLayout rlWebTop;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for the first page again, sending the same empty offset string as
                // the initial load.
                CyneZoNet.system_course_list("", new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // Reset on every successful refresh, even an empty one, so the next
                        // bottom-of-scroll request asks for offset 10 again.
                        addNum = 0;
                        List<XtkList> xtkLists1 = JSON.parseArray(responseString, XtkList.class);
                        // An empty reply keeps the rows already shown instead of blanking the
                        // list; the spinner is still stopped and the adapter still notified.
                        if (xtkLists1.size() > 0) {
                            xtkLists.clear();
                            xtkLists.addAll(xtkLists1);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        xAdapter.setCourseBeanList(xtkLists);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // The spinner is also stopped on failure, and the current rows stay as
                        // they were.
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(IndexxKActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
        // Initial load. Unlike refresh, it touches the adapter only when the reply has rows, and
        // it leaves addNum at its starting value of 0.
        CyneZoNet.system_course_list("", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<XtkList> xtkLists1 = JSON.parseArray(responseString, XtkList.class);
                if (xtkLists1.size() > 0) {
                    xtkLists.clear();
                    xtkLists.addAll(xtkLists1);
                    xAdapter.setCourseBeanList(xtkLists);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(IndexxKActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Load the next page once the scroll view reaches its bottom
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrolled exactly to the bottom, where scrollY reaches the
                // child's height minus the visible height. For example, a 2400-pixel child in a
                // 1600-pixel view is at the bottom when scrollY is 800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // No paging starts until the list has rows, so an empty or failed first load
                    // never leads to a request for offset 10.
                    if (xtkLists.size() < 1)
                        return;
                    // The offset is bumped before the request, so successive pages ask for 10, 20,
                    // 30 and so on. An empty reply leaves the bumped value in place; a failed one
                    // steps it back so the same page is asked for again.
                    addNum += 10;
                    // Captured so the failure handler can tell whether a newer request has moved
                    // addNum. For example, two bottom hits send 10 and then 20; if the 10 request
                    // fails afterwards, addNum is 20, no longer equals 10, and is left alone.
                    final int requestNum = addNum;
                    CyneZoNet.system_course_list(addNum + "", new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            List<XtkList> xtkLists1 = JSON.parseArray(responseString, XtkList.class);
                            if (xtkLists1.size() > 0) {
                                // A new page is appended after the rows already shown, and the
                                // whole list is handed to the adapter again.
                                xtkLists.addAll(xtkLists1);
                                xAdapter.setCourseBeanList(xtkLists);
                            } else {
                                Toast.makeText(IndexxKActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            if (addNum == requestNum) {
                                addNum -= 10;
                            }
                            Toast.makeText(IndexxKActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        // The response handlers above use xAdapter, which is assigned only here, so they rely on
        // it being set before any reply is handled.
        xrv.setLayoutManager(new LinearLayoutManager(this));
        xAdapter = new XAdapter();
        xrv.setAdapter(xAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_indexx_k;
    }


    /**
     * Called from the generated binder's debounced click on the finish view; it closes this
     * screen.
     */
    @OnClick(R.id.finish)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Adapter over a list it does not own: setCourseBeanList keeps the reference it is given,
     * which here is always xtkLists.
     */
    class XAdapter extends RecyclerView.Adapter<XAdapter.WkHolder> {
        List<XtkList> courseBeanList;

        @Override
        @NonNull
        public WkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.net_school_item_new, parent, false);
            return new WkHolder(view);
        }

        public void setCourseBeanList(List<XtkList> courseBeanList) {
            this.courseBeanList = courseBeanList;
            // Rebinds every visible row, even when only one page was appended.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull WkHolder holder, int position) {
            // Called only for positions below getItemCount, so courseBeanList has been set by the
            // time this runs.
            holder.setData(courseBeanList.get(position));
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until the first setCourseBeanList call.
            if (courseBeanList == null)
                return 0;
            return courseBeanList.size();
        }

        /**
         * Holder for one course row; its constructor fills the annotated fields through the
         * generated WkHolder binder.
         */
        class WkHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_thumb)
            ImageView ivThumb;
            @Bind(R.id.tv_price)
            TextView tvPrice;
            @Bind(R.id.course_title)
            TextView courseTitle;
            @Bind(R.id.teacher_name)
            TextView teacherName;
            @Bind(R.id.teacher_posi)
            TextView teacherPosi;
            @Bind(R.id.ll)
            LinearLayout ll;
            NeedContentBean bean;
            @Bind(R.id.tv_price2)
            TextView tv_price2;
            @Bind(R.id.new_iv)
            ImageView new_iv;

            public WkHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Binds one course row. Each price branch sets both price views' visibility, because
             * rows are recycled and would otherwise keep another course's state. When up_new is
             * null, new_iv is hidden. teacher_count, and is_buy
             * when logged in, are compared with equals, so both must be non-null.
             */
            public void setData(final XtkList contentListBean) {
                ImageLoaderUtil.SetImaForNetCrilTen(contentListBean.getImage(), ivThumb);
                courseTitle.setText(contentListBean.getTitle());
                // A teacher_count of "1" shows that teacher's nickname, plus gs joined directly to
                // zy. Any other count shows the count and the number of lectures; for example,
                // teacher_count "3" and course_count "12" give "3位专业导师" and "共12讲".
                if (contentListBean.getTeacher_count().equals("1")) {
                    teacherName.setText(contentListBean.getNickname());
                    teacherPosi.setText(contentListBean.getGs() + contentListBean.getZy());
                } else {
                    teacherName.setText(contentListBean.getTeacher_count() + "位专业导师");
                    teacherPosi.setText("共" + contentListBean.getCourse_count() + "讲");
                }

                // Read once per bind, so a row keeps the price labels for the login state it was
                // bound with until it is rebound; the click handler checks login again at tap
                // time.
                boolean login = AppContext.getInstance().isLogin();
                if (contentListBean.getUp_new() != null) {
                    if (contentListBean.getUp_new().equals("1")) {
                        new_iv.setVisibility(View.VISIBLE);
                    } else {
                        new_iv.setVisibility(View.GONE);
                    }
                } else {
                    new_iv.setVisibility(View.GONE);
                }
                if (login) {
                    String is_buy = contentListBean.getIs_buy();
                    // is_buy picks the label. "0" shows the plain price, "1" shows member-free
                    // with the original price struck through, and "2" shows a promotion-free label
                    // with the struck original price. "3" shows free-to-watch with no original
                    // price, and any other value marks the course as bought.
                    if (is_buy.equals("0")) {

                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("¥ " + contentListBean.getPrice());
                        tv_price2.setVisibility(View.GONE);

                    } else if (is_buy.equals("1")) {

                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("会员免费");
                        tv_price2.setVisibility(View.VISIBLE);
                        tv_price2.setText("原价: ¥ " + contentListBean.getPrice());
                        // setFlags sets the paint's flags to strike-through; the branches that
                        // hide tv_price2 do not reset it.
                        tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    } else if (is_buy.equals("2")) {

                        tv_price2.setVisibility(View.VISIBLE);
                        tv_price2.setText("原价: ¥ " + contentListBean.getPrice());
                        tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("活动限免");
                    } else if (is_buy.equals("3")) {

                        tv_price2.setVisibility(View.GONE);

                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("免费收看");
                    } else {
                        tv_price2.setVisibility(View.GONE);

                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("√ 已购买");
                    }
                } else {

                    // When logged out, every course shows its plain price whatever is_buy holds.
                    tv_price2.setVisibility(View.GONE);

                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("¥ " + contentListBean.getPrice());
                }


                // Set again on each bind so the captured contentListBean is this row's current
                // course, not one from an earlier binding of a recycled row.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out tap opens the login window; a logged-in tap starts
                        // CourseSpecialActivity with the course id under the "id" extra.
                        if (!AppContext.getInstance().isLogin()) {
                            UIHelper.showLoginWindows(IndexxKActivity.this);
                        } else {
                            Intent specialIntent = new Intent();
                            specialIntent.putExtra("id", contentListBean.getId());
                            specialIntent.setClass(IndexxKActivity.this, CourseSpecialActivity.class);
                            startActivity(specialIntent);
                        }
                    }
                });

            }
        }
    }
}
