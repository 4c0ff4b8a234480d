/*
 * Lists open discussions as rows built from the open_dis_com_view layout. Each row shows the
 * title, the date formatted without the year, and a reply count. ButterKnife fills the holder's
 * view fields in its constructor. setData stores the current record and position, and a tap on the
 * row body passes the stored record to the caller's listener.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.OpenDiscussBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.StringUtils;

public class ServiceOpenDisAdapter extends BaseLoadMoreRecyclerAdapter<OpenDiscussBean, ServiceOpenDisAdapter.MyHolder> {

    Context context;
    private OnItemClickListener listener;

    public ServiceOpenDisAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.open_dis_com_view, null);
        MyHolder holder = new MyHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {

        holder.setData(getItem(position), position);
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.open_dis_com_title)
        TextView openDisComTitle;
        @Bind(R.id.open_dis_com_time)
        TextView openDisComTime;
        @Bind(R.id.open_dis_com_num)
        TextView openDisComNum;
        @Bind(R.id.open_dis_com_ll)
        LinearLayout openDisComLl;
        private OnItemClickListener listener;
        OpenDiscussBean bean;
        int position;

        public MyHolder(View view, OnItemClickListener listener) {
            super(view);
            this.listener = listener;
            // This fills the @Bind fields, and setData depends on them being set.
            ButterKnife.bind(this, view);
        }

        public void setData(OpenDiscussBean bean, int position) {
            this.bean = bean;
            this.position = position;
            // The listener is registered on every bind, before the null check. A row bound with a
            // null bean therefore still reports taps, with a null record.
            openDisComLl.setOnClickListener(this);
            if (bean != null) {
                openDisComTitle.setText(bean.getTitles());
                openDisComTime.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getDate()));
                // The reply count is joined to 个讨论 ("discussions"), so a count of 3 shows as
                // "3个讨论".
                openDisComNum.setText(bean.getReply_count() + "个讨论");
            }
        }


        @Override
        public void onClick(View v) {
            // Only the row body is registered, and a null listener makes the tap a no-op.
            if (v.getId() == R.id.open_dis_com_ll && listener != null) {

                listener.onItemClick(bean);
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(OpenDiscussBean bean);
    }
}
