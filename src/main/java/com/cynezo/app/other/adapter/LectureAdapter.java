/*
 * Lists lectures in a RecyclerView, one jiang_item row per OtherLecture showing only its title.
 * Each holder keeps the bean and position from its last bind. A tap hands the lecture to the click
 * listener and a long press hands the position to the long-click listener; each is skipped when
 * null.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.OtherLecture;

import java.util.List;

/**
 * 我的讲座列表：每行一个讲座标题；点一行交给 OnItemClickListener，长按交给 OnItemLongClickListener。
 */
public class LectureAdapter extends RecyclerView.Adapter<LectureAdapter.VHWork> {

    private final Context context;
    /**
     * The caller's list is used directly; changes to it need a notify call before the rows update.
     */
    private final List<OtherLecture> list;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener longClickListener;

    public interface OnItemClickListener {
        void onItemClick(OtherLecture mLecture);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public LectureAdapter(Context context, List<OtherLecture> list, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.longClickListener = longClickListener;
    }

    @Override
    public VHWork onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHWork(LayoutInflater.from(context).inflate(R.layout.jiang_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VHWork holder, int position) {
        // Binding sets the title and records the bean and position that the holder's listeners
        // report later.
        holder.setView(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * The listeners are attached once when the holder is created, so a recycled holder reports the
     * data from its latest setView.
     */
    class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final TextView title;
        private OtherLecture bean;
        private int position;

        VHWork(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.jiang_title);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        void setView(OtherLecture bean, int position) {
            this.bean = bean;
            this.position = position;
            title.setText(bean.getTitle());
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
                // The reported position is the one captured at bind time.
                longClickListener.onItemLongClick(position);
            }
            // Returning true consumes the long press, so it does not also count as a tap.
            return true;
        }
    }
}
