/*
 * Lists LectrueBean discussion results in search_topic_view_margin rows. Both the discussion title
 * and a host-and-participant line go through the keyword highlighter. VHWork gets its views from
 * Butter Knife and records the bean and position of each bind. On a tap of the row container it
 * sends that bean to the click listener. The search keywords are set once in the constructor and
 * used for every row.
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

public class SearchDiscussAdapter extends RecyclerView.Adapter {

    /**
     * Kept as passed in; a null list yields zero rows.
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


    public SearchDiscussAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener, String keywords) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.keywords = keywords;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.search_topic_view_margin, parent, false);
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
     * Public and static with package-visible fields, so the binder class in this package can
     * assign them.
     */
    public static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @Bind(R.id.discuss_item_title)
        TextView discussItemTitle;
        @Bind(R.id.discuss_item_num)
        TextView discussItemNum;
        @Bind(R.id.discuss_item_ll)
        LinearLayout discussItemLl;

        LectrueBean bean;
        int position;

        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;


        public VHWork(View itemView, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(itemView);
            // Must run before the listener is set, since discussItemLl stays null until Butter
            // Knife fills it.
            ButterKnife.bind(this, itemView);

            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            discussItemLl.setOnClickListener(this);
        }

        public void setView(Context context, LectrueBean bean, int position, String keywords) {


            discussItemTitle.setText(StringUtils.highlight(context, keywords, bean.getDis_title()));
            // The line is built before it is passed on. Nickname "abc" and count 12 give "主持人：abc
            // 12 人参与", with three spaces between the parts. The whole string goes to highlight, so
            // the nickname and the count are matched against the keywords too.
            discussItemNum.setText(StringUtils.highlight(context, keywords, "主持人：" + bean.getNickname() + "   " + bean.getListents_count() + " 人参与"));
            // Saved for onClick, which reports the most recently bound bean.
            this.bean = bean;
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.discuss_item_ll:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {

            }
            // False leaves any long press unconsumed.
            return false;
        }
    }
}
