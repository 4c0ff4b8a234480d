/*
 * Lists the lessons of one topic course in a RecyclerView and decides, for each lesson, its label,
 * its lock icon and what a tap does. Per-lesson data comes from each CourseInfoBean in the list.
 * Purchase state, the "future" flag, the course id and the category id come from the single parent
 * bean given to the constructor, and every row shares it. BaseRecycleAdapter calls createHolder
 * and onBindDefaultViewHolder, and binding hands off to ViewHolder.SetData. SetData sets the texts
 * and installs a click listener that either opens VideoDetailActivity or shows a purchase dialog.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

/**
 * 专题课适配器
 */

public class CourseSpecialItemAdapter extends BaseRecycleAdapter<CourseInfoBean> {

    /**
     * Parent topic-course bean. Its is_have_course, future, course_id and catid values apply to
     * every row, not to single lessons.
     */
    CourseInfoBean beanSuper;

    public CourseSpecialItemAdapter(List<CourseInfoBean> data, Context context, CourseInfoBean bean) {
        super(data, context);
        this.beanSuper = bean;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Only holders of this adapter's ViewHolder type are filled. Any other holder type is left
     * untouched.
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CourseInfoBean model, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).SetData(model, position);
        }
    }

    @Override
    public int getLayoutId() {
        // Row layout inflated by the base class. It must contain all five ids bound in ViewHolder.
        return R.layout.course_special_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_course)
        ImageView ivCourse;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_test)
        TextView tvTest;
        @Bind(R.id.iv_lock)
        ImageView ivLock;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields through the generated ViewBinder. The view fields are null
            // until this call.
            ButterKnife.bind(this, view);
        }

        /**
         * Chooses one of three row states. Future rows get a grey title, the "即将上线" label and no
         * lock. Unpaid rows show "可试看" when is_test is "1", and otherwise only the lock icon. Paid
         * rows show the lesson length. For example, future "1", is_have_course "0" and is_test "0"
         * give a dark title, a hidden label and a visible lock.
         */
        public void SetData(final CourseInfoBean model, final int position) {
            final String data_name = model.getData_name();
            final String is_test = model.getIs_test();
            tvTitle.setText(data_name);
            // These values must be non-null, because equals is called on them directly and a null
            // would throw NullPointerException.
            final String pay = beanSuper.getIs_have_course();//0没买
            final String future = beanSuper.getFuture(); //0期待课时
            final String future_time = beanSuper.getFuture_time();
            final boolean isTestWatch = is_test.equals("1");//1可试看
            final boolean isFuture = future.equals("0");//0期待课时
            // Every branch below sets the visibility of both tvTest and ivLock, which matters
            // because a recycled holder may still show the previous row's state.
            if (isFuture) {
                tvTitle.setTextColor(Color.parseColor("#cdcdcd"));
                tvTest.setText("即将上线");
                tvTest.setTextColor(Color.parseColor("#cdcdcd"));
                tvTest.setVisibility(View.VISIBLE);
                ivLock.setVisibility(View.GONE);
            } else {
                //正常课表
                tvTitle.setTextColor(Color.parseColor("#666666"));
                if (pay.equals("0")) {
                    if (isTestWatch) {
                        tvTest.setText("可试看");
                        tvTest.setTextColor(Color.parseColor("#666666"));
                        tvTest.setVisibility(View.VISIBLE);
                        ivLock.setVisibility(View.GONE);
                    } else {
                        tvTest.setVisibility(View.GONE);
                        ivLock.setVisibility(View.VISIBLE);
                    }
                } else {
                    String lens = model.getData_len();
                    // data_len must be a parseable int string, or binding throws
                    // NumberFormatException. StringUtils.cal turns the number into the length text
                    // shown.
                    String len = StringUtils.cal(Integer.parseInt(lens));
                    tvTest.setText(len);
                    tvTest.setTextColor(Color.parseColor("#666666"));
                    tvTest.setVisibility(View.VISIBLE);
                    ivLock.setVisibility(View.GONE);
                }
            }

            // The tap handling repeats the display decision. Future rows ignore taps, and unpaid
            // rows without a trial get a confirm dialog. Trial rows and paid rows record an event
            // through ZhuGeUtil and open the video page.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isFuture) {
                        //正常课表
                        if (pay.equals("0")) {
                            if (isTestWatch) {
                                // 进入入口
                                ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "专题详情页");
                                // The extras carry the parent course id and category id, plus this
                                // row's bind-time position as the lesson to play.
                                Intent intent = new Intent(context, VideoDetailActivity.class);
                                intent.putExtra("id", beanSuper.getCourse_id());
                                intent.putExtra("isPlayPosition", position);
                                intent.putExtra("topicId", beanSuper.getCatid());
                                context.startActivity(intent);
                            } else {
                                // The dialog has only a confirm button, and its handler just
                                // dismisses it.
                                DialogHelp.getConfirmDialogNoNegative(
                                        context, "请购买后查看", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }

                        } else {
                            // 进入入口
                            ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "专题详情页");
                            // Paid rows open the same page with the same extras as the trial case
                            // above.
                            Intent intent = new Intent(context, VideoDetailActivity.class);
                            intent.putExtra("id", beanSuper.getCourse_id());
                            intent.putExtra("isPlayPosition", position);
                            intent.putExtra("topicId", beanSuper.getCatid());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }
}
