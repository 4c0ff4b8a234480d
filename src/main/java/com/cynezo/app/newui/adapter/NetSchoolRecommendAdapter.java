/*
 * Shows recommended courses in a RecyclerView built on BaseRecycleAdapter. The adapter supplies
 * the row layout and holder, and each holder's setData fills the thumbnail, title, teacher text,
 * new badge and price area from a NeedContentBean. The price area depends on whether the user is
 * logged in and on the bean's is_have code. A tap on a row opens the login window, or, once the
 * user is logged in, passes the bean and its position to the OnCourseClickListener given at
 * construction.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;

import java.util.List;

public class NetSchoolRecommendAdapter extends BaseRecycleAdapter<NeedContentBean> {

    /**
     * May be null; a logged-in tap then does nothing after the login check.
     */
    OnCourseClickListener onCourseClickListener;
    /**
     * Only OnItemClick is invoked by the row click below.
     */
    public interface OnCourseClickListener {
        void OnItemClick(NeedContentBean needContentBean,int position);

        void OnNoteClick(NeedContentBean needContentBean,int position);

        void OnAudioClick(NeedContentBean needContentBean, int position);
    }

    public NetSchoolRecommendAdapter(List<NeedContentBean> list, Context context,OnCourseClickListener onCourseClickListener) {
        super(list, context);
        this.onCourseClickListener = onCourseClickListener;
    }

    /**
     * 提示：从BaseRecycleAdapter中获取context： this.context
     * 提示：从BaseRecycleAdapter中获取显示的数据集合 this.list
     */

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, NeedContentBean item, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ViewHolder)
            ((ViewHolder) holder).setData(item, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.net_school_item_new;
    }


    /**
     * Not static, so the click handler can read the adapter's context and onCourseClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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

        private int BUY_CODE = 3;
        NeedContentBean bean;
        int position;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Stores bean and position on the holder, then sets every view explicitly in each branch.
         * Holders are reused, so any view left untouched would keep the previous course's state.
         */
        public void setData(final NeedContentBean bean, final int position) {
            this.bean = bean;
            this.position = position;

            ImageLoaderUtil.SetImaForNetCrilTen(bean.getCourse_thumb(), ivThumb);
            courseTitle.setText(bean.getCourse_name());
            teacherName.setText(bean.getNickname());
            teacherPosi.setText(bean.getGs() + bean.getZy());
            AppContext mAppContext = AppContext.getInstance();
            // Login state is read here for the price text and again at tap time, so a row bound
            // before login keeps the logged-out price until it is rebound.
            boolean loginState = mAppContext.isLogin();
            bean.getIs_team_user();

            // Only an up_new of exactly "1" shows the badge; null or any other value hides it.
            if (bean.getUp_new() != null) {
                if (bean.getUp_new().equals("1")) {
                    new_iv.setVisibility(View.VISIBLE);
                } else {
                    new_iv.setVisibility(View.GONE);
                }
            } else {
                new_iv.setVisibility(View.GONE);
            }
            if (loginState) {
                // is_have picks the price display. For example, "1" shows the member-free label on
                // tvPrice and the original price, struck through, on tv_price2. Any code other
                // than "0" to "3" shows the purchased label.
                String d = bean.getIs_have();
                if (d.equals("0")) {//普通
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("¥ " + bean.getPrice());
                    tv_price2.setVisibility(View.GONE);
                } else if (d.equals("1")) {//会员
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("会员免费");
                    tv_price2.setVisibility(View.VISIBLE);
                    tv_price2.setText("原价: ¥ " + bean.getPrice());
                    // setFlags replaces the paint's whole flag set with the strike-through flag.
                    tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                } else if (d.equals("2")) {//活动
                    tv_price2.setVisibility(View.VISIBLE);
                    tv_price2.setText("原价: ¥ " + bean.getPrice());
                    tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("活动限免");
                } else if (d.equals("3")) {
                    tv_price2.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("免费收看");
                } else {//已购买
                    tv_price2.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("√ 已购买");
                }
            } else {
                // Logged-out users always see the plain price, whatever is_have says.
                tv_price2.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("¥ " + bean.getPrice());
            }

            // bean and position are captured at bind time, so the callback reports the item this
            // holder was last bound to.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked again on each tap instead of reusing loginState, since the
                    // user may log in after the row was bound.
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);    //会员登录
                    } else {
                        if (onCourseClickListener != null)
                            onCourseClickListener.OnItemClick(bean, position);
                    }

                }
            });


        }

    }

}
