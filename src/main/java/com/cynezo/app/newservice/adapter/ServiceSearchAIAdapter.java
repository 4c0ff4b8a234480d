/*
 * Shows CompanyContactBean contacts in a RecyclerView, one row per bean with a nickname, an
 * office-and-job line and an avatar, and hands the bean of a tapped row to the caller.
 * onCreateViewHolder inflates a row and gives the adapter's two listeners to a new VHWork.
 * onBindViewHolder then passes the bean at that position to the holder's setView. The holder keeps
 * the bean from its latest bind, so a tap reports what the row currently shows, even after the row
 * has been recycled.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.other.GlideCircleTransform;

import java.util.List;

public class ServiceSearchAIAdapter extends RecyclerView.Adapter {
    private List<CompanyContactBean> list;
    private Context context;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;

    /**
     * The raw List is stored into the typed field without a check, so every element must be a
     * CompanyContactBean; any other type fails with a ClassCastException only when its row is
     * bound.
     */
    public ServiceSearchAIAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.srearch_service_item, parent, false);
        return new VHWork(view, listener, mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return (list != null) ? list.size() : 0;
    }

    /**
     * Being static, a holder keeps no reference to the adapter, so the Context arrives with each
     * setView call instead.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final TextView tv_name, tv_posi;
        private final ImageView user_icon;
        /**
         * Overwritten on every bind, so onClick reports the data for the row's current position
         * rather than the first position it showed.
         */
        CompanyContactBean bean;
        int position;
        OnItemClickListener listener;
        private final LinearLayout ll_friend;
        OnItemLongClickListener mLongClickListener;

        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_posi = view.findViewById(R.id.tv_posi);
            user_icon = view.findViewById(R.id.user_icon);
            ll_friend = view.findViewById(R.id.ll_friend);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            ll_friend.setOnClickListener(this);
        }

        public void setView(Context context, CompanyContactBean bean, int position) {
            this.bean = bean;
            this.position = position;

            tv_name.setText(bean.getNickname());
            String is_teacher = bean.getOffice();
            String position_ = bean.getMyjob();
            // The line is hidden only when office and job are both empty. Otherwise each null
            // becomes an empty string around a two-space gap, e.g. office "A" and job null give "A
            // " with trailing spaces.
            if (TextUtils.isEmpty(is_teacher) && TextUtils.isEmpty(position_)) {
                tv_posi.setText(is_teacher);
                tv_posi.setVisibility(View.GONE);
            } else {
                tv_posi.setText((is_teacher == null ? "" : is_teacher) + "  " + (position_ == null ? "" : position_));

                tv_posi.setVisibility(View.VISIBLE);
            }
            // Glide loads the avatar asynchronously through GlideCircleTransform. Loading into the
            // same ImageView replaces any earlier request, so a recycled row does not keep showing
            // a stale image.
            Glide.with(context)
                    .load(bean.getAvatar())
                    .transform(new GlideCircleTransform(context))
                    .into(user_icon);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_friend:
                    // With no listener a tap is ignored.
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }

        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
            }
            // Returning false leaves the long press unconsumed, so Android goes on handling it as
            // usual.
            return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CompanyContactBean bean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int pos);
    }
}
