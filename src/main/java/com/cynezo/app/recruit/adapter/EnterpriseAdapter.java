/*
 * Binds a list of Enterprise records to rows that show the company name, address, a line of job
 * names and a logo loaded from the network through ImageLoaderUtil. onCreateViewHolder inflates
 * each row and wraps it in a VHWork holder that carries the click listener. onBindViewHolder hands
 * the context, record and position to VHWork.setView, which fills the views and keeps the record.
 * A tap on the row's inner layout then passes that same record to the listener.
 */
package com.cynezo.app.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.recruit.bean.Enterprise;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class EnterpriseAdapter
        extends RecyclerView.Adapter {

    private Context context;
    private List<Enterprise> list;
    /**
     * May be null; onClick checks for null before calling it, so clicks are then ignored.
     */
    private final OnItemClickListener listener;

    public EnterpriseAdapter(Context context, List<Enterprise> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recruit_enterprise_item, parent, false);
        // onCreateViewHolder always returns a VHWork, and every holder shares the one listener
        // given to the constructor.
        return new VHWork(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only VHWork holders are created here, so this check passes for every row; the list must
        // hold an element at each position reported by getItemCount.
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return list != null ? list.size() : 0;
    }

    private static class VHWork
            extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        private final TextView firmName;
        private final TextView firmLocal;
        private final TextView firmJobs;
        private final ImageView firmIcon;
        /**
         * Replaced on every bind, so a recycled holder always reports the record it shows now.
         */
        Enterprise bean;
        int position;
        OnItemClickListener listener;
        private RelativeLayout layout;

        public VHWork(View view, OnItemClickListener listener) {
            super(view);
            firmName = (TextView) view.findViewById(R.id.recruit_firm_item_name);
            firmLocal = (TextView) view.findViewById(R.id.recruit_firm_item_local);
            firmJobs = (TextView) view.findViewById(R.id.recruit_firm_item_jobs);
            firmIcon = (ImageView) view.findViewById(R.id.recruit_firm_item_img);
            layout = (RelativeLayout) view.findViewById(R.id.recruit_firm_item_layout);
            this.listener = listener;
        }

        public void setView(Context context, Enterprise bean, int position) {
            this.bean = bean;
            this.position = position;
            firmName.setText(bean.getCmy_name());
            firmLocal.setText(bean.getCmy_address());//设置工作地点
            List<Enterprise.JobBean> job = bean.getJob();//获取职位列表
            String j = "";
            // Up to four job names are joined with two spaces after each, trailing spaces
            // included. An empty job list gives empty text, and a null list throws.
            if (job.size() <= 4) {
                for (Enterprise.JobBean jobe : job) {
                    j += jobe.getJob_name() + "  ";
                }
                firmJobs.setText(j);
            } else {
                // With more than four jobs, only the first four are shown and a three-character
                // suffix is added. For example, names "A" to "F" give "A  B  C  D  " (12 chars)
                // plus the suffix, 15 chars in all. The span at 0–12 gets the first color and
                // 12–15 gets the second.
                for (int i = 0; i < 4; i++) {
                    j += job.get(i).getJob_name() + "  ";
                }
                j += "等职业";
                SpannableStringBuilder builder = new SpannableStringBuilder(j);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#F27A83"));
                // The j.length()-3 split works only because the suffix added above is exactly
                // three characters long.
                builder.setSpan(redSpan, 0, j.length()-3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ForegroundColorSpan grendar = new ForegroundColorSpan(Color.parseColor("#666666"));
                builder.setSpan(grendar, j.length()-3, j.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                firmJobs.setText(builder );
            }
            ImageLoaderUtil.SetImaForNet(bean.getCmy_logo(),firmIcon);//企业logo

            // The listener is set on the inner layout rather than on itemView, so taps elsewhere
            // in the row are not reported.
            layout.setOnClickListener(this);
        }

        /**
         * Passes on the record stored by the last setView call.
         */
        @Override
        public void onClick(View v) {
            v.getId();
            //职位详情
            if (listener != null) listener.onItemClick(bean);
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    /**
     * Receives the Enterprise whose row was tapped.
     */
    public interface OnItemClickListener {

        void onItemClick(Enterprise b);

    }
}
