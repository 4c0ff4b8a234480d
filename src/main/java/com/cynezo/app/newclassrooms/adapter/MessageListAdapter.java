/*
 * Shows a paged list of service notices in a RecyclerView and reports taps back to the caller. The
 * adapter inflates one row layout per holder, passes the listener it received to each holder, and
 * on every bind hands the holder its bean. The holder fills the row and calls the listener with
 * that bean when the row's container is tapped. Field binding runs through ButterKnife, which
 * fills the @Bind fields in the holder constructor.
 */
package com.cynezo.app.newclassrooms.adapter;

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

public class MessageListAdapter extends BaseLoadMoreRecyclerAdapter<ServiceNoticeBean, MessageListAdapter.MyHolder> {
    Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ServiceNoticeBean bean);
    }

    public MessageListAdapter(Context context, OnItemClickListener listeners) {
        this.context = context;
        this.listener = listeners;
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
        /**
         * Bean and position from the latest bind; the click handler reads bean, so it reports the
         * item the row currently shows.
         */
        ServiceNoticeBean bean;
        int position;
        private OnItemClickListener listener;

        public MyHolder(View view, OnItemClickListener listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
        }

        public void setData(ServiceNoticeBean bean, int position) {
            this.bean = bean;
            this.position = position;
            openDisComLl.setOnClickListener(this);
            // Holders are reused, so every bind resets the row: the icon falls back to the notice
            // drawable and the nickname text is cleared, and only type "1" notices overwrite them
            // with the avatar and nickname; without the reset a recycled row would keep the
            // previous item's avatar and name.
            ImageLoaderUtil.displayFromDrawable(R.drawable.notice, noticeIv);
            noticeComTime.setText(StringUtils.convertTimeMdHm(bean.getBegin_date()));
            noticeComTitle.setText(bean.getContent());
            openDisComNum.setText("");
            if (bean != null && bean.getType().equals("1")) {
                ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), noticeIv);
                openDisComNum.setText(bean.getNickname());
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.open_dis_com_ll:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }
        }
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout attributes on the row's root element in the XML
        // are not applied.
        View view = View.inflate(context, R.layout.notice_com_view, null);
        return new MyHolder(view, listener);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        holder.setData(getItem(position), position);

    }

}
