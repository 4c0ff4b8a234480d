/*
 * Shows topic search results in a RecyclerView, one row per LectrueBean. Each row shows the topic
 * title and its reply count followed by the text 个讨论, both passed through StringUtils.highlight
 * with the adapter's keyword string. onCreateViewHolder inflates a row and builds a VHWork, and
 * onBindViewHolder gives it the bean at that position. A tap on the row container passes that bean
 * to the item click listener.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.LectrueBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class SearchTopicAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LectrueBean> list;
    private final OnItemLongClickListener mLongClickListener;
    private final OnItemClickListener listener;
    String keywords;

    /**
     * The list is held by reference, not copied, and its items are read as LectrueBean.
     */
    public SearchTopicAdapter(Context context, List allLabels, OnItemClickListener listener,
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
        View view = LayoutInflater.from(context).inflate(R.layout.search_topic_view_margin, parent, false);
        return new VHWork(view, listener, mLongClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            VHWork vHwork = (VHWork) holder;
            // The list index equals the adapter position.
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
        void onItemClick(LectrueBean bean);
    }

    public static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @Bind(R.id.discuss_item_title)
        TextView discussItemTitle;
        @Bind(R.id.discuss_item_num)
        TextView discussItemNum;
        @Bind(R.id.discuss_item_ll)
        LinearLayout discussItemLl;
        LectrueBean bean;
        OnItemLongClickListener mLongClickListener;
        OnItemClickListener listener;
        int position;

        /**
         * ButterKnife.bind must run before discussItemLl is used, since it sets that field; the
         * holder then stays the click listener for the row container.
         */
        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            discussItemLl.setOnClickListener(this);
        }

        public void setView(Context context, LectrueBean bean, int position, String keywords) {
            // Uses the highlight variant that takes no Context.
            discussItemTitle.setText(StringUtils.highlight(keywords, bean.getTitles()));
            // The reply count is joined with its label before highlighting.
            discussItemNum.setText(StringUtils.highlight(keywords, bean.getReply_count() + " 个讨论"));

            // Saved for onClick, which runs later and needs the bean of the row as it is currently
            // bound.
            this.bean = bean;
            this.position = position;
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.discuss_item_ll:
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
