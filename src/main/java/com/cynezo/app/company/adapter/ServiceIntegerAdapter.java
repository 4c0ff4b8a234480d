/*
 * Paged list of discussion questions on top of BaseLoadMoreRecyclerAdapter. Each row shows a
 * title, an answer count, the poster's nickname and one of two type tags. A flag fixed at
 * construction decides whether every row shows its ll_write section. Holders bind with
 * ButterKnife, keep the bound bean, and hand it to OnItemClickListener when the row layout is
 * tapped.
 */
package com.cynezo.app.company.adapter;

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

public class ServiceIntegerAdapter
        extends BaseLoadMoreRecyclerAdapter<InterviewBean.StandardDiscussBean, ServiceIntegerAdapter.MyHolder> {

    Context context;
    /**
     * Stays false with the two-argument constructor, so the ll_write section is hidden in every
     * row.
     */
    boolean IUser=false;
    private OnItemClickListener listener;

    public ServiceIntegerAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }
    /**
     * Use this constructor to pass true and show the ll_write section on all rows.
     */
    public ServiceIntegerAdapter(Context context, OnItemClickListener listener,boolean IUser) {
        this.context = context;
        this.listener = listener;
        this.IUser = IUser;
    }
    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the row is created without layout parameters from the
        // RecyclerView.
        View view = View.inflate(context, R.layout.integer_com_view_sch, null);
        // The flag is passed once, when the holder is created, so a holder's ll_write visibility
        // never changes while it is recycled.
        return new MyHolder(view, listener,IUser);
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
        @Bind(R.id.lecture_com_ll)
        LinearLayout lectureComLl;
        @Bind(R.id.ll_write)
        LinearLayout ll_write;
        @Bind(R.id.inter_name)
        TextView inter_name;
        @Bind(R.id.interview_com_type_com)
        TextView interview_com_type_com;
        InterviewBean.StandardDiscussBean bean;
        int position;
        private OnItemClickListener listener;

        public MyHolder(View itemView, OnItemClickListener listener, boolean IUser) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            lectureComLl.setOnClickListener(this);
            // Visibility is set in the constructor rather than in setData because it depends only
            // on the adapter-wide flag.
            if (IUser){
                ll_write.setVisibility(View.VISIBLE);

            }else {
                ll_write.setVisibility(View.GONE);
            }
        }

        public void setData(InterviewBean.StandardDiscussBean bean, int position) {
            this.bean = bean;
            this.position = position;
            // A null bean skips all updates, and the row keeps whatever it showed before.
            if (bean!=null){

                interviewComTitle.setText(bean.getTitles());
                // The reply count is followed by the suffix "answers", so 3 shows as "3个回答".
                interviewComNum.setText(bean.getReply_count()+"个回答");
                // TextUtils.isEmpty treats null and "" alike, so in both cases the name view is
                // cleared.
                if (TextUtils.isEmpty(bean.getNickname())){
                    inter_name.setText("");
                }else {
                    inter_name.setText(bean.getNickname());
                }

                // Type "1" shows only the pink "second mentor" tag; every other value shows only
                // the blue "standard" tag, and the other tag view is hidden.
                if (bean.getType().equals("1")){
                    interview_com_type_com.setVisibility(View.VISIBLE);
                    interviewComType.setVisibility(View.GONE);
                    interview_com_type_com.setText("第二导师");
                    interview_com_type_com.setBackgroundColor(Color.parseColor("#f27a83"));

                }else {
                    interview_com_type_com.setVisibility(View.GONE);
                    interviewComType.setVisibility(View.VISIBLE);
                    interviewComType.setText("标准");
                    interviewComType.setBackgroundColor(Color.parseColor("#0096ff"));

                }

            }
        }

        @Override
        public void onClick(View v) {
            // Only the row layout is registered, and the bean given is the one from the most
            // recent setData call.
            if (v.getId() == R.id.lecture_com_ll) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        }
    }

    /**
     * Receives the bean of the tapped row, which may be null if setData was given null.
     */
    public interface OnItemClickListener {
        void onItemClick(InterviewBean.StandardDiscussBean bean);
    }
}
