/*
 * Lists course rows in a RecyclerView through BaseRecycleAdapter: the base class takes the list
 * and context, inflates getLayoutId and calls createHolder and onBindDefaultViewHolder. Each
 * ViewHolder fills thumbnail, title, teacher and position text, then chooses the price labels from
 * the login state and the bean's is_buy value. Row clicks are forwarded to an
 * OnCourseClickListener, but only for a logged-in user; otherwise the login window opens.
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

public class NetSchoolAdapter extends BaseRecycleAdapter<NeedContentBean> {

    /**
     * May be null; the row click then does nothing after the login check.
     */
    OnCourseClickListener onCourseClickListener;

    public NetSchoolAdapter(List<NeedContentBean> list, Context context, OnCourseClickListener onCourseClickListener) {
        super(list, context);
        this.onCourseClickListener = onCourseClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View rootView) {
        // The root view passed in is already inflated from getLayoutId by the base class.
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final NeedContentBean data, final int position) {
        // Holders of any other type are left untouched, so only rows created by createHolder are
        // filled.
        if (holder instanceof NetSchoolAdapter.ViewHolder) {
            ((NetSchoolAdapter.ViewHolder) holder).setData(data,position);
        }
    }

    @Override
    public int getLayoutId() {
        // Must contain every id that the ViewBinder requires, or binding throws when a holder is
        // created.
        return R.layout.net_school_item_new;
    }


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

        /**
         * The position and bean are stored so the click listener, created in setData, reports the
         * row it was last bound to.
         */
        int position;
        NeedContentBean bean;

        private int BUY_CODE = 3;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * Runs on every bind of a possibly reused holder, so each view state it sets overwrites
         * the one from the previous row.
         */
        public void setData(final NeedContentBean bean,final int position) {

            this.bean = bean;
            this.position = position;

            ImageLoaderUtil.SetImaForNetCrilTen(bean.getCourse_thumb(),ivThumb);
            courseTitle.setText(bean.getCourse_name());
            teacherName.setText(bean.getNickname());
            // Concatenated directly, so "A" and "B" give "AB".
            teacherPosi.setText(bean.getGs()+bean.getZy());


            // Read once at bind time; a later change in login state does not reach the labels
            // until the row is bound again.
            boolean isLogin = AppContext.getInstance().isLogin();
            String is_team_user = bean.getIs_team_user();
            String up_new = bean.getUp_new();
            // When up_new is null, new_iv keeps whatever visibility it already had; "1" shows it
            // and any other value hides it.
            if(up_new!=null){
                if(up_new.equals("1")){
                    new_iv.setVisibility(View.VISIBLE);
                }else {
                    new_iv.setVisibility(View.GONE);
                }
            }
            // A logged-in user gets a label chosen from is_buy, while a logged-out user always
            // sees the plain price.
            if(isLogin){
                String is_buy = bean.getIs_buy();
                if(is_buy.equals("0")){
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("¥ " + bean.getPrice());
                    tv_price2.setVisibility(View.GONE);
                }else if(is_buy.equals("1")){
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("会员免费");
                    tv_price2.setVisibility(View.VISIBLE);
                    tv_price2.setText("原价: ¥ "+bean.getPrice());
                    tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else if(is_buy.equals("2")){
                    tv_price2.setVisibility(View.VISIBLE);
                    tv_price2.setText("原价: ¥ "+bean.getPrice());
                    tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("活动限免");
                }
                else if(is_buy.equals("3")){
                    tv_price2.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("免费收看");
                } else {
                    tv_price2.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("√ 已购买");
                }

            }else {
                tv_price2.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("¥ " + bean.getPrice());
            }


            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked again at click time, because it may have changed since the
                    // row was bound.
                    if(!AppContext.getInstance().isLogin()){
                        UIHelper.showLoginWindows(context);
                    }else {
                        if(onCourseClickListener!=null){
                            onCourseClickListener.OnItemClick(bean,position);
                        }
                    }
                }
            });


        }



    }

    /**
     * Receives the clicked bean and its adapter position.
     */
    public interface OnCourseClickListener {
        void OnItemClick(NeedContentBean bean, int i);
    }
}
