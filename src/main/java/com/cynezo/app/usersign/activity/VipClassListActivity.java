/*
 * Shows a pull-to-refresh list of course videos whose title depends on the "type" extra that
 * goInto puts on the intent. initView creates the adapter and hands it the activity's own xtkLists
 * object, so the adapter and the activity share one list. The response handler in getData replaces
 * that list's contents in place and then notifies the adapter. Tapping a row shows a login prompt,
 * or, for a logged-in user, opens the course page with the row's id and the type.
 */
package com.cynezo.app.usersign.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.bean.XtkList;
import com.cynezo.app.classroom.NewKetangpastActivity;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.CustomTouchSwipeRefreshLayout;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class VipClassListActivity extends BaseActivity {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.finish)
    LinearLayout finish;
    @Bind(R.id.rl_web_top)
    RelativeLayout rlWebTop;
    @Bind(R.id.xrv)
    RecyclerView xrv;
    @Bind(R.id.nsv)
    NestedScrollView nsv;
    @Bind(R.id.swipeRefreshLayout)
    CustomTouchSwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter holds this same object, so it must be changed in place with clear and addAll and
     * never reassigned, or the adapter keeps showing the old rows.
     */
    private List<XtkList> xtkLists = new ArrayList<>();
    private XAdapter xAdapter;
    private int addNum;
    /**
     * Set in initView and passed on as vipType when a row is tapped.
     */
    private int type;


    /**
     * No new-task flag is added, so the Context passed in should be an Activity.
     */
    public static void goInto(Context context, int type) {
        Intent intent = new Intent(context, VipClassListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // A missing extra gives -1, which falls through to the second title, as does any value
        // other than 1.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            title.setText("网校课程视频");
        } else {
            title.setText("BBS硕士班课程视频");
        }
        xrv.setLayoutManager(new LinearLayoutManager(this));
        xAdapter = new XAdapter();
        // Must come before setAdapter so that getItemCount sees the shared list and not null.
        xAdapter.setCourseBeanList(xtkLists);
        xrv.setAdapter(xAdapter);
    }

    @Override
    public void initData() {
        // A pull resets addNum to 0 and calls getData again; the handler's onFinish is where the
        // spinner is turned off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                addNum = 0;
                getData();
            }
        });
        getData();
    }


    private void getData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the spinner 500 ms after the response ends, so even a fast reply shows it
                // briefly; the Handler uses the looper of the thread that created it.
                new Handler().postDelayed(
                        () -> swipeRefreshLayout.setRefreshing(false),
                        500);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // If the parsed list is null or empty, for example from "[]", the rows already
                // shown stay as they are and are not cleared.
                List<XtkList> list = JSON.parseArray(s, XtkList.class);
                if (list != null && list.size() > 0) {
                    // Clearing and refilling the shared list keeps the adapter's reference valid.
                    xtkLists.clear();
                    xtkLists.addAll(list);
                    xAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        };
    }

    @OnClick(R.id.finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Reads rows straight from the list it was given, with no copy, so changes to the list show up
     * after a notify call.
     */
    class XAdapter extends RecyclerView.Adapter<XAdapter.WkHolder> {
        List<XtkList> courseBeanList;

        public void setCourseBeanList(List<XtkList> courseBeanList) {
            this.courseBeanList = courseBeanList;
        }

        @NonNull
        @Override
        public WkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.net_school_item_new, parent, false);
            return new WkHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WkHolder holder, int position) {
            // position is always below getItemCount, so it is in range for the shared list.
            holder.setData(courseBeanList.get(position));
        }

        @Override
        public int getItemCount() {
            // Returns 0 while no list has been set.
            return courseBeanList == null ? 0 : courseBeanList.size();
        }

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
                // Runs the holder's generated binder on this row view, which fills the fields
                // above.
                ButterKnife.bind(this, view);
            }

            public void setData(XtkList bean) {
                ImageLoaderUtil.SetImaForNetCrilTen(bean.getImage(),ivThumb);
                courseTitle.setText(bean.getTitle());
                // Holders are reused, so each visibility is set on every bind; teacher name,
                // position and price are always hidden, and tv_price2 keeps whatever the layout
                // gives it.
                teacherName.setVisibility(View.GONE);
                teacherPosi.setVisibility(View.GONE);
                // A null up_new hides the "new" badge. Only "1" shows it.
                if (bean.getUp_new() != null) {
                    // The match is exact, so values like "01" or " 1" also hide the badge.
                    if (bean.getUp_new().equals("1")) {
                        new_iv.setVisibility(View.VISIBLE);
                    } else {
                        new_iv.setVisibility(View.GONE);
                    }
                } else {
                    new_iv.setVisibility(View.GONE);
                }

                tvPrice.setVisibility(View.GONE);

                // Each bind sets a new listener that captures this row's bean, so a reused holder
                // opens the right course and not the one it showed before.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login is checked when the row is tapped, not when it is bound, so
                        // logging in later takes effect without a refresh.
                        if (!AppContext.getInstance().isLogin()) {
                            UIHelper.showLoginWindows(VipClassListActivity.this);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("vipType", type);//这个字段表明是BBS的课程 还是网校的课程
                            intent.setClass(VipClassListActivity.this, NewKetangpastActivity.class);//跳到新的课谱页面
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        // BaseActivity uses this id as the screen layout, which must contain every id the activity
        // binder looks up.
        return R.layout.activity_indexx_k;
    }


}
