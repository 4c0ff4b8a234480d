/*
 * Shows a list of OtherExpert messages in a RecyclerView, with one msg_item row each holding a
 * title, a description and a formatted input time. The adapter inflates the rows and gives each
 * holder its item and position. The holder keeps both so its own click handlers can report them. A
 * tap on the title or content passes the bound item to the click listener, and a long press on the
 * content passes the bound position to the long-click listener.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.OtherExpert;
import com.cynezo.app.util.StringUtils;

import java.util.List;

/**
 * 消息列表点击adapter
 */

public class AllMsgAdapter extends RecyclerView.Adapter {

    private List<OtherExpert> list;

    private Context context;


    /**
     * Keeps the given list itself rather than a copy. Either listener may be null, and then the
     * matching gesture does nothing.
     */
    public AllMsgAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }


    private final OnItemClickListener listener;

    private final OnItemLongClickListener mLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(OtherExpert mOtherExpert);
    }

    //长按
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.msg_item, parent, false);
        return new VHWork(view, listener, mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns VHWork, so this check always passes. list.get runs
        // only for positions below getItemCount, which is zero when the list is null.
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Static, so it holds no adapter reference and gets the listeners through its constructor
     * instead.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final TextView other_title;
        private final TextView other_content;
        private final TextView other_time;

        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;
        OtherExpert bean;
        int position;

        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            other_title = (TextView) view.findViewById(R.id.other_title);
            other_content = (TextView) view.findViewById(R.id.other_content);
            other_time = (TextView) view.findViewById(R.id.other_time);

            other_content.setOnLongClickListener(this);
            other_title.setOnClickListener(this);
            other_content.setOnClickListener(this);

            this.listener = listener;
            this.mLongClickListener = mLongClickListener;

        }

        /**
         * Item and position are stored on every bind because a recycled holder is reused for other
         * rows, and the click handlers must report the current row.
         */
        public void setView(Context context, OtherExpert bean, int position) {

            this.bean = bean;
            this.position = position;
            String description = bean.getDescription();
            String inputtime = bean.getInputtime();
            String title = bean.getTitle();
            other_title.setText(title);

            other_content.setText(description);
            other_time.setText(StringUtils.convertTime(inputtime));


        }

        // 消息listener
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.other_title:
                case R.id.other_content:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;

            }


        }

        /**
         * Only the content view is registered for long presses. Returning false leaves the press
         * unconsumed, so Android can also deliver a click to the same view when the finger lifts.
         */
        @Override
        public boolean onLongClick(View v) {

            switch (v.getId()) {
                case R.id.other_content:
                    if (mLongClickListener != null) {
                        mLongClickListener.onItemLongClick(position);
                    }

            }
            return false;
        }
    }
}
