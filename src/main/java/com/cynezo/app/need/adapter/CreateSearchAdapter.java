/*
 * Shows friend search results as rows of avatar and nickname, and reports a tap on a row's
 * ll_friend area to the OnItemClickListener with that row's bean. Each VHWork holder attaches
 * itself as the click listener once, in its constructor. It keeps the bean and position from its
 * latest setView, so a tap reports whatever item the holder shows at that moment.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.bean.FriendSearchBean;

import java.util.List;

public class CreateSearchAdapter extends RecyclerView.Adapter {

    private List<FriendSearchBean> list;
    private Context context;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;


    public CreateSearchAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener
            mLongClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.srearch_lecture_item, parent, false);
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
        // A null list gives no rows instead of failing.
        return list != null ? list.size() : 0;
    }


    /**
     * Static, so it holds no reference to the adapter; the context and listeners are passed in
     * instead.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        private final TextView tv_name;
        private final LinearLayout ll_friend;
        private final ImageView user_icon;
        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;
        FriendSearchBean bean;
        int position;

        public VHWork(View itemView, OnItemClickListener listener, OnItemLongClickListener
                mLongClickListener) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            user_icon = (ImageView) itemView.findViewById(R.id.user_icon);
            ll_friend = (LinearLayout) itemView.findViewById(R.id.ll_friend);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            // Only ll_friend gets the click listener, so taps elsewhere in the row are not
            // reported.
            ll_friend.setOnClickListener(VHWork.this);
        }

        public void setView(Context context, FriendSearchBean bean, int position) {
            // bean and position are overwritten on each bind because a recycled holder shows
            // different items over time.
            this.bean = bean;
            this.position = position;
            tv_name.setText(bean.getNickname());
            // Glide loads the avatar URL and applies GlideCircleTransform before setting the image
            // on user_icon. The load is tied to the given context.
            Glide.with(context).load(bean.getAvatar()).transform(new GlideCircleTransform(context))
                    .into(user_icon);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_friend:
                    // A null listener is allowed, and the tap is then ignored.
                    if (listener != null) listener.onItemClick(bean);
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
            }
            return false;
        }
    }

    public interface OnItemClickListener { //单机回调
        void onItemClick(FriendSearchBean bean);
    }

    public interface OnItemLongClickListener { //长按回调
        void onItemLongClick(int pos);
    }

}
