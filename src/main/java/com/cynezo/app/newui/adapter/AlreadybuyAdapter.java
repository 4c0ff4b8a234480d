/*
 * Lists purchased CourseInfoBean entries as already_buy_special_item rows and routes taps to a
 * detail screen or to a caller-supplied listener. onBindDefaultViewHolder passes each item and
 * position to ViewHolder.setData, which fills price, title, purchase time and thumbnail, then
 * styles the button by item kind. goods_type "6" rows show a topic badge and chapter count; other
 * rows show a review button that calls OnitemClickListener only while unreviewed. Tapping the
 * whole row logs an analytics event and opens CourseSpecialActivity or VideoDetailActivity with
 * the item's catid as "id".
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class AlreadybuyAdapter extends BaseRecycleAdapter<CourseInfoBean> {
    /**
     * Supplied once in the constructor; it may be null, in which case review taps do nothing.
     */
    OnitemClickListener onitemClickListener;

    public interface OnitemClickListener {
        void OnitemClick(CourseInfoBean courseInfoBean, int position);
    }

    public AlreadybuyAdapter(List<CourseInfoBean> dataList, Context context, OnitemClickListener onitemClickListener) {
        super(dataList, context);
        this.onitemClickListener= onitemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CourseInfoBean item, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.already_buy_special_item;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_special)
        TextView tvSpecial;
        @Bind(R.id.rl_course_bg)
        RelativeLayout rlCourseBg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_buy_time)
        TextView tvBuyTime;
        @Bind(R.id.bt_common)
        TextView btCommon;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.iv_course_bg)
        ImageView ivCourseBg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final CourseInfoBean item, final int position) {
            // The returned value is discarded; catid is read again in the row click handler.
            item.getCatid();
            final String goods_type = item.getGoods_type();
            final String is_comment_course_count = item.getIs_comment_course_count();
            String pay_type = item.getPay_type();
            String course_thumb = item.getCourse_thumb();
            String title = item.getTitle();
            String pay = item.getPay();
            String nickname = item.getNickname();
            String add_time = item.getAdd_time();
            String type = item.getType();


            // pay_type must not be null, since switching on a null String throws
            // NullPointerException. Any value outside 1 to 3 leaves tvPrice as it was, which on a
            // reused row is the previous item's text. Example: pay "99" shows "¥99" for type 1 and
            // "99积分" for type 2.
            switch (pay_type) {
                case "1"://钱
                    tvPrice.setText("¥" + pay);
                    break;
                case "2"://积分
                    tvPrice.setText(pay + "积分");
                    break;
                case "3"://兑换券
                    tvPrice.setText("兑换券");
                    break;
            }
            tvTitle.setText(title);
            // The raw add_time string is formatted by StringUtils and prefixed with the
            // purchase-time label.
            tvBuyTime.setText("购买时间： " + StringUtils.convertTimeHasYEARStyleHas(add_time));

            // The corner radius is 4 dp converted to pixels for the current screen density.
            GlideLoaderUtil.getmInstance().displayImageRoundRadius(course_thumb, ivCourseBg,
                    DensityUtil.dip2px(context, 4));
            // Clearing the listener first matters because holders are reused: without it a topic
            // row or a reviewed course could keep the previous item's review click.
            btCommon.setOnClickListener(null);
            // goods_type must not be null, or equals throws NullPointerException; the same check
            // repeats inside the row click.
            if (goods_type.equals("6"))//专题
            {
                // type "1" credits a single tutor by nickname; any other value shows teacher and
                // lecture counts, e.g. 3 and 12 give "3位专业导师 共12讲". Both branches use
                // is_comment_course_count as the chapter total, e.g. "8" gives "共8章".
                if (type.equals("1")) {
                    tvName.setText(nickname + " 导师专题课");
                    tvSpecial.setVisibility(View.VISIBLE);
                    tvSpecial.setText("专题课");
                    btCommon.setText("共" + is_comment_course_count + "章");
                    btCommon.setBackgroundResource(R.drawable.f7f9fc_bg_50);
                    btCommon.setTextColor(Color.parseColor("#0096ff"));
                } else {
                    tvName.setText(item.getTeacher_count() + "位专业导师 共" + item.getCourse_count() + "讲");
                    tvSpecial.setVisibility(View.VISIBLE);
                    tvSpecial.setText("专题课");
                    btCommon.setText("共" + is_comment_course_count + "章");
                    btCommon.setBackgroundResource(R.drawable.f7f9fc_bg_50);
                    btCommon.setTextColor(Color.parseColor("#0096ff"));
                }
            } else//课程
            {
                tvName.setText(nickname);
                tvSpecial.setVisibility(View.GONE);
                // Here the same field acts as a review flag: "1" leaves the button with no
                // listener, any other value gets the write-review click.
                if (is_comment_course_count.equals("1"))//是否评价  0 未 1 已评价
                {
                    btCommon.setText("已评价");
                    btCommon.setTextColor(Color.parseColor("#999999"));
                    btCommon.setBackgroundResource(R.drawable.fa_bg_50);
                } else {
                    // Reports the position captured at bind time, which can differ from the
                    // adapter position if the list changes without a rebind.
                    btCommon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onitemClickListener != null) {
                                onitemClickListener.OnitemClick(item, position);
                            }
                        }
                    });
                    btCommon.setText("写评价");
                    btCommon.setBackgroundResource(R.drawable.f7f9fc_bg_50);
                    btCommon.setTextColor(Color.parseColor("#0096ff"));
                }
            }
            // Replaced on every bind, so it opens the item currently shown in this row; both
            // targets receive catid under the "id" extra.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (goods_type.equals("6"))//专题
                    {
                        ZhuGeUtil.getmInstance().addEvent("进入专题详情页", "进入入口", "已购列表页");
                        Intent intent = new Intent(context, CourseSpecialActivity.class);
                        intent.putExtra("id", item.getCatid());
                        context.startActivity(intent);
                    } else  //课程
                    {
                        ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "已购列表页");
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("id", item.getCatid());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
