/*
 * Shows a course index: a horizontal strip of topics above a vertical list of course rows, both
 * filled from the micro_course_index request. initView sets up the two lists and fires the first
 * request; pull-to-refresh reloads from the start, and reaching the bottom of the outer scroll
 * view asks for the next page by offset. The shared list and the addNum offset tie these three
 * request paths together. Each row picks its price label from login state and the course's is_buy
 * code and opens the course detail screen on tap.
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
import com.cynezo.app.bean.WkIndexBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.newnet.adapter.ZhuanTiHorAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.CustomTouchSwipeRefreshLayout;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class WkIndexActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.finish)
    LinearLayout finish;
    @Bind(R.id.rl_web_top)
    RelativeLayout rlWebTop;
    @Bind(R.id.hrv)
    RecyclerView hrv;
    @Bind(R.id.xrv)
    RecyclerView xrv;
    @Bind(R.id.swipeRefreshLayout)
    CustomTouchSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.nsv)
    NestedScrollView nsv;
    /**
     * Single backing list shared by all request callbacks and handed to XAdapter by reference, so
     * the adapter always sees its current contents; refresh and first load replace its contents,
     * paging appends to it.
     */
    private List<WkIndexBean.CourseBean> list = new ArrayList();

    @Override
    public void initView() {
        hrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        zhuanTiHorAdapter = new ZhuanTiHorAdapter();
        hrv.setAdapter(zhuanTiHorAdapter);
        xrv.setLayoutManager(new LinearLayoutManager(this));
        // Kept in a final local so the anonymous callbacks below can reach it; no field holds it.
        final XAdapter xAdapter = new XAdapter();
        xrv.setAdapter(xAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CyneZoNet.micro_course_index("", new TextHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Done in onFinish so the spinner stops after both success and failure.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // A refresh restarts paging, so the next bottom reach asks for offset 10
                        // again. The offset is reset even when the reply has no courses, in which
                        // case the rows already shown are left as they are.
                        addNum = 0;
                        WkIndexBean bean = JSON.parseObject(responseString, WkIndexBean.class);
                        if (bean.getCourse().size() > 0) {
                            list.clear();
                            list.addAll(bean.getCourse());
                            xAdapter.setCourseBeanList(list);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
            }
        });
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrolled exactly to the end: with content 3000 px tall in a 1200
                // px viewport, that is scrollY 1800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // No paging until a first page has arrived, so an empty screen never requests
                    // offset 10.
                    if (list.size() < 1) {
                        return;
                    }
                    // Offsets step by 10: after two successful page loads addNum is 20 and the
                    // next request sends "30".
                    addNum = addNum + 10;
                    CyneZoNet.micro_course_index(addNum + "", new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            WkIndexBean bean = JSON.parseObject(responseString, WkIndexBean.class);
                            if (bean.getCourse().size() > 0) {
                                list.addAll(bean.getCourse());
                                xAdapter.setCourseBeanList(list);
                            } else {
                                // An empty page leaves addNum advanced and only shows a short
                                // toast, so each further bottom reach asks for the next offset.
                                Toast.makeText(WkIndexActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // Rolling the offset back makes the next bottom reach retry the same
                            // page: a failed request for 30 leaves addNum at 20, and the retry
                            // sends 30 again.
                            addNum = addNum - 10;
                        }
                    });

                }

            }
        });
        // Runs once from initView with an empty offset; unlike refresh it also fills the topic
        // strip, and does so even when the course list is empty.
        CyneZoNet.micro_course_index("", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                WkIndexBean bean = JSON.parseObject(responseString, WkIndexBean.class);
                if (bean.getCourse().size() > 0) {
                    list.clear();
                    list.addAll(bean.getCourse());
                    xAdapter.setCourseBeanList(list);
                }
                zhuanTiHorAdapter.setCourse_topic(bean.getCourse_topic());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Draws one row per course from the list last given to setCourseBeanList; until then the count
     * is 0 and no row is bound.
     */
    class XAdapter extends RecyclerView.Adapter<XAdapter.WkHolder> {
        List<WkIndexBean.CourseBean> courseBeanList;

        public void setCourseBeanList(List<WkIndexBean.CourseBean> courseBeanList) {
            this.courseBeanList = courseBeanList;
            // Callers change the list in place and pass the same object back, so every row is
            // redrawn rather than only the changed ones.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public WkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.net_school_item_new, parent, false);
            return new WkHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WkHolder holder, int position) {
            holder.setData(courseBeanList.get(position));
        }

        @Override
        public int getItemCount() {
            if (courseBeanList == null) {
                return 0;
            }
            return courseBeanList.size();
        }

        /**
         * One row's views; the holder is reused across positions, so setData must reset every view
         * it changes.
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
            @Bind(R.id.tv_price2)
            TextView tv_price2;
            @Bind(R.id.new_iv)
            ImageView new_iv;
            NeedContentBean bean;

            public WkHolder(View view) {
                super(view);
                // Binding here, before any setData call, fills the @Bind fields through the
                // holder's view binder.
                ButterKnife.bind(this, view);
            }

            public void setData(final WkIndexBean.CourseBean bean1) {
                ImageLoaderUtil.SetImaForNetCrilTen(bean1.getCourse_thumb(), ivThumb);
                courseTitle.setText(bean1.getCourse_name());
                teacherName.setText(bean1.getNickname());
                teacherPosi.setText(bean1.getGs() + bean1.getZy());
                // Login state is read once per bind to choose the price label; the tap handler
                // reads it again at tap time.
                boolean login = AppContext.getInstance().isLogin();

                // When up_new is null the badge is hidden.
                if (bean1.getUp_new() != null) {
                    if (bean1.getUp_new().equals("1")) {
                        new_iv.setVisibility(View.VISIBLE);
                    } else {
                        new_iv.setVisibility(View.GONE);
                    }
                } else {
                    new_iv.setVisibility(View.GONE);
                }

                // Every branch sets both price views' visibility because a reused row may still
                // show the other label from a previous course. Logged-out users always see the
                // plain price, whatever is_buy says.
                if (login) {
                    String is_buy = bean1.getIs_buy();
                    //0 可购买
                    //1 会员免费
                    //2 活动限免, 原价
                    //3 免费
                    //其他 已购买
                    if (is_buy.equals("0")) {
                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("¥ " + bean1.getPrice());
                        tv_price2.setVisibility(View.GONE);
                    } else if (is_buy.equals("1")) {
                        //显示会员免费
                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("会员免费");
                        tv_price2.setVisibility(View.VISIBLE);
                        tv_price2.setText("原价: ¥ " + bean1.getPrice());
                        // Strikes through the original price shown beside the member-free label.
                        tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if (is_buy.equals("2")) {
                        //显示活动限免
                        tv_price2.setVisibility(View.VISIBLE);
                        tv_price2.setText("原价: ¥ " + bean1.getPrice());
                        tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("活动限免");
                    } else if (is_buy.equals("3")) {
                        //免费
                        tv_price2.setVisibility(View.GONE);
                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("免费收看");
                    } else {
                        //已购买
                        tv_price2.setVisibility(View.GONE);
                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("√ 已购买");
                    }
                } else {
                    //价格
                    tv_price2.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("¥ " + bean1.getPrice());
                }
                // Each bind installs a new listener over the old one, so a tap opens the course
                // this row currently shows.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked at tap time so a login made after the row was drawn takes effect
                        // without a rebind.
                        if (!AppContext.getInstance().isLogin()) {
                            UIHelper.showLoginWindows(WkIndexActivity.this);
                        } else {
                            ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "网校首页");
                            Intent intent = new Intent(WkIndexActivity.this, VideoDetailActivity.class);
                            // The analytics event is recorded before the detail screen opens; the
                            // course ID travels in the "id" extra.
                            intent.putExtra("id", bean1.getCourse_id());
                            startActivity(intent);
                        }

                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wk_index;
    }

    @Override
    public void initData() {
    }

    /**
     * Paging offset for micro_course_index: 0 means the first page; refresh resets it, each bottom
     * reach raises it by 10, and a failed page lowers it by 10.
     */
    private int addNum;
    /**
     * Assigned in initView before the first request is sent, so the response callback always finds
     * it set.
     */
    private ZhuanTiHorAdapter zhuanTiHorAdapter;

    /**
     * Reached through the debounced click listener the view binder attaches to the finish view; it
     * closes this screen.
     */
    @OnClick(R.id.finish)
    public void onViewClicked() {
        finish();
    }
}
