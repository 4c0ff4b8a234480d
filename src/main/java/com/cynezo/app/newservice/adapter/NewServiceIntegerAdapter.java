/*
 * Shows a list of discussion items, each with a title, reply count, author nickname and a type
 * tag, and reports taps on an item back to a listener. The adapter builds one MyHolder per row
 * from the same layout and passes it the listener and the IUser flag. On each bind it hands the
 * item from the base class's getItem to MyHolder.setData. The holder keeps the last bean it was
 * given, so a tap on its row area forwards exactly that bean to OnItemClickListener.onItemClick.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.InterviewBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;

public class NewServiceIntegerAdapter extends BaseLoadMoreRecyclerAdapter<InterviewBean.StandardDiscussBean, NewServiceIntegerAdapter.MyHolder> {

    Context context;
    private OnItemClickListener listener;
    /**
     * Defaults to false when the two-argument constructor is used; it decides once per holder
     * whether the ll_write section is shown.
     */
    boolean IUser = false;

    public NewServiceIntegerAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public NewServiceIntegerAdapter(Context context, OnItemClickListener listener, boolean isIUser) {
        this.context = context;
        this.listener = listener;
        this.IUser = isIUser;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.integer_com_view_service, null);
        // Every holder gets the same listener and flag, so all rows share one click target and one
        // write-section visibility.
        return new MyHolder(view, listener, IUser);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        holder.setData(getItem(position), position);
    }


    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @Bind(R.id.interview_com_title)
        TextView interviewComTitle;
        @Bind(R.id.interview_com_num)
        TextView interviewComNum;
        @Bind(R.id.interview_com_type)
        TextView interviewComType;
        InterviewBean.StandardDiscussBean bean;
        @Bind(R.id.lecture_com_ll)
        LinearLayout lectureComLl;
        @Bind(R.id.ll_write)
        LinearLayout ll_write;
        @Bind(R.id.inter_name)
        TextView inter_name;
        @Bind(R.id.interview_com_type_com)
        TextView interview_com_type_com;

        private OnItemClickListener listener;
        int position;

        public MyHolder(View itemView, OnItemClickListener listener, boolean isIUser) {
            super(itemView);
            this.listener = listener;
            // Binding has to come before the click listener and visibility calls below, since
            // those fields stay null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            lectureComLl.setOnClickListener(this);

            if (isIUser) {
                ll_write.setVisibility(View.VISIBLE);
            } else {
                ll_write.setVisibility(View.GONE);
            }
        }


        /**
         * When bean is null it is still stored but no view is touched, so the row keeps the texts
         * of whatever item the recycled holder showed earlier. The reply line appends "个回答" to the
         * count, so 5 gives "5个回答". An empty or null nickname clears the name view instead of
         * leaving an old value.
         */
        public void setData(InterviewBean.StandardDiscussBean bean, int position) {
            this.bean = bean;
            this.position = position;
            if (bean != null) {
                interviewComTitle.setText(bean.getTitles());
                interviewComNum.setText(bean.getReply_count() + "个回答");
                if (TextUtils.isEmpty(bean.getNickname())) {
                    inter_name.setText("");
                } else {
                    inter_name.setText(bean.getNickname());
                }
                // Only type "1" shows the "顾问" tag and hides the standard tag. Every other type
                // shows the "标准" tag instead, so exactly one of the two type views is visible,
                // each with its own background colour.
                if (bean.getType().equals("1")) {
                    interview_com_type_com.setVisibility(View.VISIBLE);
                    interviewComType.setVisibility(View.GONE);
                    interview_com_type_com.setText("顾问");
                    interview_com_type_com.setBackgroundColor(Color.parseColor("#f27a83"));
                } else {
                    interview_com_type_com.setVisibility(View.GONE);
                    interviewComType.setVisibility(View.VISIBLE);
                    interviewComType.setText("标准");
                    interviewComType.setBackgroundColor(Color.parseColor("#0096ff"));
                }

            }

        }

        @Override
        public void onClick(View v) {
            // Only the lecture_com_ll container has this holder as its click listener, so that id
            // is the only case handled; with a null listener a tap does nothing.
            switch (v.getId()) {
                case R.id.lecture_com_ll:
                    if (listener != null) {
                        //这里回调点击事件
                        listener.onItemClick(bean);
                    }
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        //回调接口，通知click事件
        void onItemClick(InterviewBean.StandardDiscussBean bean);
    }

}
