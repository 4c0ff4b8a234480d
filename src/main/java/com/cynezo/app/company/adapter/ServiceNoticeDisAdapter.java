/*
 * Lists notices as rows built from the notice_com_view layout. Each row shows a fixed notice icon,
 * the start date as month, day and time, and the notice content. The holder's annotated view
 * fields are filled by ButterKnife in its constructor. setData stores the record and its position,
 * and a tap on the row body passes that stored record to the caller's listener.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.ServiceNoticeBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

public class ServiceNoticeDisAdapter extends BaseLoadMoreRecyclerAdapter<ServiceNoticeBean, ServiceNoticeDisAdapter.MyHolder> {

    Context context;
    private OnItemClickListener listener;

    public ServiceNoticeDisAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // A null root means layout params from the row's root element are not applied.
        View view = View.inflate(context, R.layout.notice_com_view, null);
        MyHolder holder = new MyHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        holder.setData(getItem(position), position);
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.notice_iv)
        ImageView noticeIv;
        @Bind(R.id.open_dis_com_num)
        TextView openDisComNum;
        @Bind(R.id.notice_com_time)
        TextView noticeComTime;
        @Bind(R.id.notice_com_title)
        TextView noticeComTitle;
        @Bind(R.id.open_dis_com_ll)
        LinearLayout openDisComLl;
        ServiceNoticeBean bean;
        int position;
        private OnItemClickListener listener;

        public MyHolder(View view, OnItemClickListener listener) {
            super(view);
            this.listener = listener;
            // This binding fills the @Bind fields, so it has to run before setData touches any of
            // them.
            ButterKnife.bind(this, view);
        }

        public void setData(ServiceNoticeBean bean, int position) {
            this.bean = bean;
            this.position = position;
            // The listener is set before the null check, so a tap on a row bound with a null bean
            // reports null.
            openDisComLl.setOnClickListener(this);
            if (bean != null) {
                // The icon is set again on each bind from the same drawable resource, so every row
                // shows the same image.
                ImageLoaderUtil.displayFromDrawable(R.drawable.notice,noticeIv);
                noticeComTime.setText(StringUtils.convertTimeMdHm(bean.getBegin_date()));
                noticeComTitle.setText(bean.getContent());
            }
        }


        @Override
        public void onClick(View v) {
            // The id test matches the one view registered in setData, and a null listener simply
            // ignores the tap.
            if (v.getId() == R.id.open_dis_com_ll && listener != null) {

                listener.onItemClick(bean);
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ServiceNoticeBean bean);
    }
}
