/*
 * Shows found users in a RecyclerView, one search_user_view row each with a circular avatar and a
 * nickname. Each row's holder keeps the bean and position from its last bind. A tap sends the bean
 * to the click listener and a long press sends the position to the long-click listener; either
 * listener may be null.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.bean.FriendSearchBean;

import java.util.List;

/**
 * 搜索到的用户列表：头像、昵称；点一行交给 OnItemClickListener，长按交给 OnItemLongClickListener。
 */
public class FriendSearchAdapter extends RecyclerView.Adapter<FriendSearchAdapter.VHWork> {

    private final Context context;
    /**
     * The caller's list is used as given, so after changing it the caller must notify the adapter.
     */
    private final List<FriendSearchBean> list;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener longClickListener;

    public interface OnItemClickListener {
        void onItemClick(FriendSearchBean searchBean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public FriendSearchAdapter(Context context, List<FriendSearchBean> list, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.longClickListener = longClickListener;
    }

    @Override
    public VHWork onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but false for attachment gives the row the RecyclerView's
        // layout params, leaving attachment to the RecyclerView.
        return new VHWork(LayoutInflater.from(context).inflate(R.layout.search_user_view, parent, false));
    }

    @Override
    public void onBindViewHolder(VHWork holder, int position) {
        holder.setView(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list != null ? list.size() : 0;
    }

    /**
     * Click and long-click listeners are set once per view in the constructor. Recycled holders
     * report whatever bean and position setView stored most recently.
     */
    class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ImageView userIcon;
        private final TextView userTitle;
        private final TextView userDes;
        private FriendSearchBean bean;
        private int position;

        VHWork(View itemView) {
            super(itemView);
            userIcon = (ImageView) itemView.findViewById(R.id.user_icon);
            userTitle = (TextView) itemView.findViewById(R.id.userview_title);
            userDes = (TextView) itemView.findViewById(R.id.userview_des);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        void setView(FriendSearchBean bean, int position) {
            this.bean = bean;
            this.position = position;
            userTitle.setText(bean.getNickname());
            // The description line is hidden on every bind, so a recycled row never shows old
            // text.
            userDes.setVisibility(View.GONE);
            // Glide loads the avatar URL asynchronously through GlideCircleTransform into the icon
            // view.
            Glide.with(context).load(bean.getAvatar()).transform(new GlideCircleTransform(context)).into(userIcon);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                // This is the position recorded at the last bind, not one looked up at the moment
                // of the press.
                longClickListener.onItemLongClick(position);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }
}
