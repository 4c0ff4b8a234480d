/*
 * Shows the user's purchased courses as rows, with an optional nested list of exCourseBeans drawn
 * inside the first row. setData stores both lists and the click listener, then refreshes the whole
 * adapter. onCreateViewHolder records the parent's Context, which binding later uses for image
 * sizing and for starting activities. Each bound row fills price, title, buy time and cover from
 * its DataBean. It then picks topic-course or regular-course styling from goods_type and sends a
 * row tap to CourseSpecialActivity or VideoDetailActivity. The item count falls back to one row
 * when only exCourseBeans exist, so the nested list still appears.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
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

import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.newui.bean.AlreadyBean;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

/**
 * 内容：课程信息 综合 专题
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.Holder> {
    /**
     * Assigned from the parent in each onCreateViewHolder. Binding reads it, so it is only set
     * once a holder has been created.
     */
    Context context;
    List<AlreadyBean.DataBean> dataBeans;
    List<AlreadyBean.ExCourseBean> exCourseBeans;


    /**
     * Receives taps on the "写评价" button. It may be null, and then those taps do nothing.
     */
    OnitemClickListener onitemClickListener;

    /**
     * Stores both lists by reference, together with the listener, and redraws every row. Later
     * changes to the lists show only after another notify call.
     */
    public void setData(
            List<AlreadyBean.DataBean> dataBeans,
            List<AlreadyBean.ExCourseBean> exCourseBeans,
            OnitemClickListener onitemClickListener) {
        this.dataBeans = dataBeans;
        this.exCourseBeans = exCourseBeans;
        this.onitemClickListener = onitemClickListener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent,
                                     int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.alredy_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder,
                                 final int position) {


        // Only row 0 hosts the nested exCourseBeans list. A new ExCourseAdapter is built each time
        // that row is bound.
        //第一项上方显示 exCourseBeans 列表
        if (position == 0 && exCourseBeans != null && exCourseBeans.size() > 0) {
            holder.headerRv.setVisibility(View.VISIBLE);

            holder.headerRv.setLayoutManager(new LinearLayoutManager(context));
            ExCourseAdapter exCourseAdapter = new ExCourseAdapter();
            exCourseAdapter.setExCourseBeans(exCourseBeans);
            holder.headerRv.setAdapter(exCourseAdapter);

        } else {
            // Holders are recycled, so a holder that was once row 0, or row 0 without
            // exCourseBeans, must hide the nested list explicitly.
            holder.headerRv.setVisibility(View.GONE);
        }

        // When dataBeans is empty but exCourseBeans is not, getItemCount returns 1 and this check
        // hides the row body, so only the nested list shows.
        if (dataBeans != null && dataBeans.size() != 0) {
            // position indexes dataBeans directly. The nested header lives inside row 0, so it
            // does not shift the data rows.
            final AlreadyBean.DataBean bean = dataBeans.get(position);
            holder.llItem.setVisibility(View.VISIBLE);
            // Clears any listener left on a recycled holder. Only regular courses that are not yet
            // rated install a new one below.
            holder.btCommon.setOnClickListener(null);
            //ID
            String course_id = bean.getCatid();
            //TYPE
            String type = bean.getGoods_type();
            //VOTE_COUNT
            int vote_count = bean.getIs_comment_course_count();
            //PAY_TYPE
            String pay_type = bean.getPay_type();
            //IMG
            String img = bean.getCourse_thumb();
            //TITLE
            String title = bean.getTitle();
            //PRICE
            String price = bean.getPay();
            //NAME
            String name = bean.getNickname();
            //TIME
            String time = bean.getAdd_time();
            //IS_SPECIAL
            String is_special = bean.getType();

            // pay_type must be non-null, because a switch on a null String throws. Any other value
            // leaves tvPrice's text as it was. For example, pay_type "2" with pay "100" shows
            // "100积分".
            switch (pay_type){
                case "1":
                    holder.tvPrice.setText("¥"+price);
                    break;
                case "2":
                    holder.tvPrice.setText(price+"积分");
                    break;
                case "3":
                    holder.tvPrice.setText("兑换券");
                    break;
            }
            holder.tvTitle.setText(title);

            String timeNew = StringUtils.convertTimeHasYEARStyleHas(time);
            holder.tvBuyTime.setText("购买时间： "+timeNew);

            // The cover's corner radius is 4dp, converted to pixels for this context's screen
            // density.
            GlideLoaderUtil.getmInstance().displayImageRoundRadius(img,holder.ivCourseBg, DensityUtil.dip2px(context,4));

            // goods_type "6" marks a topic course. Its two variants differ only in the tvName
            // text: type "1" gives the nickname plus "导师专题课", and any other value gives the
            // teacher and course counts. Both show "共N章" without a click listener, so vote_count 5
            // reads "共5章".
            if (type.equals("6")) {
                //专题课
                if (is_special.equals("1")) {
                    holder.tvName.setText(name + " 导师专题课");
                    holder.tvSpecial.setVisibility(View.VISIBLE);
                    holder.tvSpecial.setText("专题课");
                    holder.btCommon.setText("共" + vote_count + "章");
                    holder.btCommon.setBackgroundResource(R.drawable.f7f9fc_bg_50);
                    holder.btCommon.setTextColor(Color.parseColor("#0096ff"));
                } else {
                    String teacherNum = bean.getTeacher_count();//导师总人数
                    String courseNum = bean.getCourse_count();//课程总个数
                    holder.tvName.setText(teacherNum + "位专业导师 共" + courseNum + "讲");
                    holder.tvSpecial.setVisibility(View.VISIBLE);
                    holder.tvSpecial.setText("专题课");
                    holder.btCommon.setText("共" + vote_count + "章");
                    holder.btCommon.setBackgroundResource(R.drawable.f7f9fc_bg_50);
                    holder.btCommon.setTextColor(Color.parseColor("#0096ff"));
                }
            } else {
                //普通课
                holder.tvName.setText(name);
                holder.tvSpecial.setVisibility(View.GONE);

                // For regular courses, is_comment_course_count works as a flag. A value of 1 shows
                // a grey "已评价" with no listener. Any other value shows a blue "写评价" that forwards
                // to onitemClickListener.
                if (vote_count == 1) {
                    holder.btCommon.setText("已评价");
                    holder.btCommon.setTextColor(Color.parseColor("#999999"));
                    holder.btCommon.setBackgroundResource(R.drawable.fa_bg_50);
                } else {
                    holder.btCommon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onitemClickListener != null) {
                                // Passes the bean and the position captured when this row was
                                // bound.
                                onitemClickListener.OnitemClick(bean, position);
                            }
                        }
                    });

                    holder.btCommon.setText("写评价");
                    holder.btCommon.setBackgroundResource(R.drawable.f7f9fc_bg_50);
                    holder.btCommon.setTextColor(Color.parseColor("#0096ff"));

                }
            }

            // The tap target follows goods_type. "6" opens CourseSpecialActivity, and anything
            // else opens VideoDetailActivity; both pass catid as "id".
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (type.equals("6")) {
                        //专题详情页
                        ZhuGeUtil.getmInstance().addEvent("进入专题详情页", "进入入口", "已购列表页");
                        Intent intent = new Intent(context, CourseSpecialActivity.class);
                        intent.putExtra("id", bean.getCatid());
                        context.startActivity(intent);
                    } else {
                        //课程详情页
                        ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "已购列表页");
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("id", bean.getCatid());
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            holder.llItem.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Example: with 4 dataBeans the count is 4, whatever exCourseBeans holds. With no
        // dataBeans and 3 exCourseBeans it is 1, and with neither list it is 0.
        if (dataBeans != null && dataBeans.size() > 0) {
            return dataBeans.size();
        } else if (exCourseBeans != null && exCourseBeans.size() > 0) {
            //只有 exCourseBeans 时保留一项用于显示头部列表
            return 1;
        }
        return 0;
    }

    /**
     * Callback for the "写评价" button. It receives the row's bean and adapter position.
     */
    public interface OnitemClickListener {
        void OnitemClick(AlreadyBean.DataBean dataBeans, int position);
    }

    /**
     * The view fields are filled in the constructor by ButterKnife through
     * DataAdapter$Holder$$ViewBinder.
     */
    class Holder extends RecyclerView.ViewHolder {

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
        @Bind(R.id.header_rv)
        RecyclerView headerRv;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
