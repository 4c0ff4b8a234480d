/*
 * Shows InterviewBean.StandardDiscussBean items in a load-more RecyclerView, each row giving the
 * title, a reply count and a type button, plus two click areas. BaseLoadMoreRecyclerAdapter calls
 * onCreateItemViewHolder and onBindItemViewHolder for item rows, and the holder gets its bean
 * through getItem. Clicks on the main area go to onItemClick and clicks on the write area go to
 * onItemTvClick, each with the bean last bound to that holder.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.InterviewBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.newclassrooms.util.UtilsType;

public class ServiceInterAdapter extends BaseLoadMoreRecyclerAdapter<InterviewBean.StandardDiscussBean, ServiceInterAdapter.MyHolder> {
    private OnItemClickListener listener;

    Context context;
    /**
     * Stays false when the two-argument constructor is used. It is stored and handed to each new
     * MyHolder.
     */
    boolean IUser = false;
    public ServiceInterAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ServiceInterAdapter(Context context, OnItemClickListener listener,boolean IUser) {
        this.context = context;
        this.listener = listener;
        this.IUser = IUser;
    }
    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root gives the row no layout params from the RecyclerView
        // parent.
        View view = View.inflate(context, R.layout.integer_com_view, null);
        return new MyHolder(view, listener,IUser);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        holder.setData(getItem(position),position);
    }

    public interface OnItemClickListener {
        public void onItemClick(InterviewBean.StandardDiscussBean bean);
        public void onItemTvClick(InterviewBean.StandardDiscussBean bean);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.interview_com_title)
        TextView interviewComTitle;
        @Bind(R.id.interview_com_num)
        TextView interviewComNum;
        @Bind(R.id.interview_com_type)
        Button interviewComType;

        @Bind(R.id.lecture_com_ll)
        LinearLayout lectureComLl;
        @Bind(R.id.ll_write)
        LinearLayout ll_write;
        private OnItemClickListener listener;
        InterviewBean.StandardDiscussBean bean;
        int position;

        public MyHolder(View view, OnItemClickListener listener,boolean IUser) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
            lectureComLl.setOnClickListener(this);
            ll_write.setOnClickListener(this);
            // UtilsType.isStatus is read once, when each holder is created: true hides the write
            // area and false shows it. Holders that already exist keep their state if the flag
            // changes later.
            if (UtilsType.isStatus)
            {
                ll_write.setVisibility(View.GONE);
            }
            else {
                ll_write.setVisibility(View.VISIBLE);
            }
        }
        public void setData(InterviewBean.StandardDiscussBean bean,int position) {
            this.bean = bean;
            this.position = position;
            // A null bean leaves the views showing whatever the holder displayed before, while
            // bean and position are still overwritten.
            if(bean!=null) {
                interviewComTitle.setText(bean.getTitles());
                // The reply count is concatenated with a fixed suffix string.
                interviewComNum.setText(bean.getReply_count() + "个回答");
                // A type of exactly "1" selects the first label and the red background, and any
                // other value gets the second label and the blue background.
                if (bean.getType().equals("1")) {
                    interviewComType.setText("顾问");
                    interviewComType.setBackgroundDrawable(interviewComType.getResources().getDrawable(R.drawable.shape_red_maggen_guwen));
                } else {
                    interviewComType.setText("标准");
                    interviewComType.setBackgroundDrawable(interviewComType.getResources().getDrawable(R.drawable.shape_btn_blue_class_room));
                }
            }
        }
        @Override
        public void onClick(View v) {
            // One listener serves both click areas and dispatches on the clicked view's id. With a
            // null listener, clicks are ignored.
            switch (v.getId()) {
                case R.id.lecture_com_ll:
                    if(listener!=null)
                    {
                        listener.onItemClick(bean);
                    }
                    break;
                case R.id.ll_write:
                    if(listener!=null)
                    {
                        listener.onItemTvClick(bean);
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
