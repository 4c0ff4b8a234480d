/*
 * Lists contacts from a search in a RecyclerView, one row each with a nickname, an optional class
 * name and a round avatar. The adapter inflates a row per holder and passes both listeners to
 * VHWork. Each bind stores the contact and its position in the holder, so a tap on the row reports
 * that contact through OnItemClickListener.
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

public class ServiceProSearchAIAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CompanyContactBean> list;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;

    /**
     * The list is kept as given, not copied; a null list is shown as empty through getItemCount.
     */
    public ServiceProSearchAIAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.srearch_service_item, parent, false);
        return new VHWork(view, listener, mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is always inside the list here, because getItemCount reported its size.
        if (holder instanceof VHWork)
            ((VHWork) holder).setView(context, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(CompanyContactBean myFriendsBean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Static, so the holder keeps no reference to the adapter; its context is passed into each
     * setView call instead.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        CompanyContactBean bean;
        int position;
        private final TextView tv_name;
        private final TextView tv_posi;
        private final ImageView user_icon;
        private final LinearLayout ll_friend;
        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;

        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_posi = (TextView) view.findViewById(R.id.tv_posi);
            user_icon = (ImageView) view.findViewById(R.id.user_icon);
            ll_friend = (LinearLayout) view.findViewById(R.id.ll_friend);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;

            // Only ll_friend gets a click listener; this holder sets no long-click listener.
            ll_friend.setOnClickListener(this);
        }

        public void setView(Context context, CompanyContactBean bean, int position) {
            this.bean = bean;
            this.position = position;

            tv_name.setText(bean.getNickname());
            String class_name = bean.getClass_name();
            // Both branches set the text and the visibility, so a recycled row never keeps a
            // previous contact's class name.
            if (!TextUtils.isEmpty(class_name)) {
                tv_posi.setText(class_name);
                tv_posi.setVisibility(View.VISIBLE);
            } else {
                tv_posi.setText("");
                tv_posi.setVisibility(View.GONE);
            }

            // Glide loads the avatar from the contact and crops it into a circle with
            // GlideCircleTransform.
            Glide.with(context).load(bean.getAvatar())
                    .transform(new GlideCircleTransform(context)).into(user_icon);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_friend:
                    // With a null listener a tap does nothing.
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }

        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false in every case, so a long press is reported as not handled.
            switch (v.getId()) {
                case R.id.ll_friend:
                    break;
            }

            return false;
        }
    }
}
