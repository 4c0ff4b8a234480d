/*
 * Shows user search results in a RecyclerView, one row per SearchUserBean, with the nickname, the
 * gs and zy values joined, and an avatar loaded by Glide through GlideCircleTransform. The
 * nickname and the joined text go through StringUtils.highlight with the adapter's keyword string.
 * onCreateViewHolder inflates a row and builds a VHWork, and onBindViewHolder gives it the bean at
 * that position. A tap on the user-info area passes that bean to the item click listener.
 */
package com.cynezo.app.other.adapter;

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
import com.cynezo.app.other.bean.SearchUserBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SearchUserBean> list;
    private final OnItemLongClickListener mLongClickListener;
    private final OnItemClickListener listener;
    String keywords;

    /**
     * The list is kept by reference, and its items are read as SearchUserBean.
     */
    public SearchUserAdapter(Context context, List allLabels, OnItemClickListener listener,
                             OnItemLongClickListener mLongClickListener, String keywords) {
        this.context = context;
        this.list = allLabels;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.keywords = keywords;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_view_item, parent, false);
        return new VHWork(view, listener, mLongClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            VHWork vHwork = (VHWork) holder;
            // The list index equals the adapter position, and every row shares one keyword string.
            vHwork.setView(context, list.get(position), position, keywords);
        }
    }


    /**
     * 长按点击事件
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(SearchUserBean bean);
    }

    /**
     * Looks up its views with findViewById once, in the constructor, so binding a recycled row
     * only sets the text, the image and the bean.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ImageView user_icon;
        private final TextView userview_title;
        private final TextView userview_des;
        private final LinearLayout ll_user_infos;
        SearchUserBean bean;
        OnItemLongClickListener mLongClickListener;
        OnItemClickListener listener;
        int position;

        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            user_icon = (ImageView) view.findViewById(R.id.user_icon);
            userview_title = (TextView) view.findViewById(R.id.userview_title);
            userview_des = (TextView) view.findViewById(R.id.userview_des);
            ll_user_infos = (LinearLayout) view.findViewById(R.id.ll_user_infos);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            // The holder itself handles taps on the user-info area for as long as it lives;
            // setView does not replace this listener.
            ll_user_infos.setOnClickListener(this);
        }

        public void setView(Context context, SearchUserBean bean, int position, String keywords) {
            userview_title.setText(StringUtils.highlight(keywords, bean.getNickname()));
            userview_des.setText(StringUtils.highlight(keywords, bean.getGs() + bean.getZy()));


            // The Glide request is tied to the given context and replaces whatever image the
            // recycled ImageView was showing.
            Glide.with(context).load(bean.getAvatar()).transform
                    (new GlideCircleTransform(context)).into(user_icon);
            // Saved for onClick, which needs the bean of the row as bound now rather than when the
            // holder was created.
            this.bean = bean;
            this.position = position;
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_user_infos:
                    // Without a listener, the tap does nothing.
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
            }
            return false;
        }
    }


}
