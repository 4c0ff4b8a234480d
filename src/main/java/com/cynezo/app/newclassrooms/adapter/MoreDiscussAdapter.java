/*
 * Lists discussion topics under a header row that switches between two orderings. Position 0 is
 * always the header holder, and each later position shows the topic at index position minus one.
 * Both holder types forward taps to the same OnHotItemClickListener. The header colours its two
 * title tabs from the heat string given at construction, and recolours them itself when one is
 * tapped while the listener is told which ordering was chosen.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.MoreDisscussBean;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreDiscussAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * The list is stored by reference, not copied, so changes the caller makes to it appear after
     * a notify call; heat picks which header tab is highlighted.
     */
    public MoreDiscussAdapter(Context context, List<MoreDisscussBean> hot_discuss, String heat, OnHotItemClickListener onHotItemClickListeners) {
        this.context = context;
        this.hotListener = onHotItemClickListeners;
        this.hot_discuss = hot_discuss;
        this.heat=heat;
    }

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_NewList = 2;
    /**
     * Field initializers run before the constructor body, so these defaults are replaced by the
     * constructor arguments, which may be null.
     */
    List<MoreDisscussBean> hot_discuss = new ArrayList<>();
    private MoreDiscussAdapter.OnHotItemClickListener hotListener;
    String heat = "";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                View view_title = View.inflate(context, R.layout.discuss_item_title_more, null);
                return new HolderTypeTitle(view_title);
            case TYPE_NewList:
                View view_news = View.inflate(context, R.layout.discuss_item, null);
                return new HolderTypeNewList(view_news);
        }
        // getItemViewType only returns TYPE_TITLE or TYPE_NewList, so this fallback isn't reached
        // through this adapter's own type mapping.
        Log.d("error", "viewholder is null");
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderTypeTitle) {
            ((HolderTypeTitle) holder).bindTypeList(position, hotListener,heat);
        } else if (holder instanceof HolderTypeNewList) {
            // Shifted by one for the header: position 3, for example, shows hot_discuss.get(2).
            MoreDisscussBean moreDisscussBean = hot_discuss.get(position - 1);
            ((HolderTypeNewList) holder).bindTypeList(position, moreDisscussBean, hotListener);
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list yields no rows at all, header included; otherwise the header adds
        // one, so three topics give four rows.
        if (hot_discuss == null || hot_discuss.size() == 0) {
            return 0;
        } else {
            return hot_discuss.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_TITLE;
        return TYPE_NewList;

    }

    /**
     * onHotItemClick receives "" for the first header tab and "heat" for the second;
     * onNewItemClick receives the tapped topic bean.
     */
    public interface OnHotItemClickListener {
        void onHotItemClick(String s);
        void onNewItemClick(MoreDisscussBean bean);
    }

    public class HolderTypeNewList extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView discuss_item_title;
        private final TextView discuss_item_num;
        MoreDisscussBean bean;
        private final LinearLayout discuss_item_ll;
        private OnHotItemClickListener hotListener;

        public HolderTypeNewList(View inflate) {
            super(inflate);
            discuss_item_ll = (LinearLayout) inflate.findViewById(R.id.discuss_item_ll);
            discuss_item_title = (TextView) inflate.findViewById(R.id.discuss_item_title);
            discuss_item_num = (TextView) inflate.findViewById(R.id.discuss_item_num);
        }

        /**
         * The listener and bean are reset on each bind because holders are reused; the count text
         * is the reply count followed by a fixed suffix.
         */
        private void bindTypeList(int position, MoreDisscussBean moreDisscussBean, OnHotItemClickListener listener) {
            this.bean = moreDisscussBean;
            this.hotListener = listener;
            discuss_item_ll.setOnClickListener(this);
            discuss_item_title.setText(moreDisscussBean.getTitles());
            discuss_item_num.setText(moreDisscussBean.getReply_count() + "个讨论");
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.discuss_item_ll:
                    if (hotListener != null)
                        hotListener.onNewItemClick(bean);
                    break;
            }
        }
    }

    public class HolderTypeTitle extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView discuss_title;
        private final TextView discuss_titles;
        private OnHotItemClickListener hotListener;

        public HolderTypeTitle(View inflate) {
            super(inflate);
            discuss_title = (TextView) inflate.findViewById(R.id.discuss_title);
            discuss_titles = (TextView) inflate.findViewById(R.id.discuss_titles);
        }

        /**
         * When StringUtils.isEmpty reports heat as empty, the first tab is black and the second
         * uses R.color.huis; any other value reverses the two.
         */
        private void bindTypeList(int position, OnHotItemClickListener listener,String heat) {
            this.hotListener = listener;
            discuss_title.setOnClickListener(this);
            discuss_titles.setOnClickListener(this);
            if(StringUtils.isEmpty(heat)){
                discuss_title.setTextColor(context.getResources().getColor(R.color.black));
                discuss_titles.setTextColor(context.getResources().getColor(R.color.huis));
            }else{
                discuss_title.setTextColor(context.getResources().getColor(R.color.huis));
                discuss_titles.setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Each tab tap tells the listener the chosen ordering first and then applies the
                // same colouring bindTypeList uses for that value, so the header changes before
                // any rebind.
                case R.id.discuss_title:
                    if (hotListener != null)
                        hotListener.onHotItemClick("");
                    discuss_title.setTextColor(context.getResources().getColor(R.color.black));
                    discuss_titles.setTextColor(context.getResources().getColor(R.color.huis));
                    break;
                case R.id.discuss_titles:
                    if (hotListener != null)
                        hotListener.onHotItemClick("heat");
                    discuss_title.setTextColor(context.getResources().getColor(R.color.huis));
                    discuss_titles.setTextColor(context.getResources().getColor(R.color.black));
                    break;
            }
        }
    }
}
