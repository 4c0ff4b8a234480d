/*
 * Lists LectrueBean search results in ans_item_new rows and sets each title from
 * StringUtils.highlight applied to the search keywords and the bean's ask_desc. The keywords are
 * fixed when the adapter is built, so they stay the same for every row it binds. Each VHWork
 * remembers the bean and position of its latest bind. When the ans_switch area is tapped, the
 * holder hands that bean to the click listener.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.LectrueBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class SearchAnswerAdapter extends RecyclerView.Adapter {

    /**
     * Stores the list given to the constructor; a null list counts as zero rows.
     */
    private List<LectrueBean> list;
    private final OnItemClickListener listener;
    private Context context;

    private final OnItemLongClickListener mLongClickListener;
    String keywords;

    /*
    点击事件监听
     */
    public interface OnItemClickListener {
        void onItemClick(LectrueBean item);
    }


    /*
    长按事件监听
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }


    public SearchAnswerAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener, String keywords) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.keywords = keywords;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ans_item_new, parent, false);
        return new VHWork(v, listener, mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position, keywords);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Static, so the listeners are passed in rather than read from the adapter.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final TextView jiang_title;
        private final RelativeLayout ans_switch;
        LectrueBean bean;
        int position;

        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;

        public VHWork(View itemView, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(itemView);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            this.jiang_title = (TextView) itemView.findViewById(R.id.ans_title);
            this.ans_switch = (RelativeLayout) itemView.findViewById(R.id.ans_switch);

            // Only ans_switch is wired to this holder, and its taps arrive in onClick below.
            ans_switch.setOnClickListener(this);
        }

        public void setView(Context context, LectrueBean bean, int position, String keywords) {
            jiang_title.setText(StringUtils.highlight(keywords, bean.getAsk_desc()));

            // Kept so that a later tap reports the bean now shown, even after the holder is
            // recycled for another row.
            this.bean = bean;
            this.position = position;

        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ans_switch:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.ans_switch:

                    break;
            }
            // Returning false leaves the long press unconsumed, so Android goes on with its
            // default handling.
            return false;
        }
    }
}
