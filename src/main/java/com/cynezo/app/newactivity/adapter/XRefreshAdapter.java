/*
 * Builds every row in code and lays out positions as an optional header, then one row per mList
 * entry, then an optional footer. headerCount gives the header offset that getItemViewType,
 * getItemCount and onBindViewHolder all use, so the three stay consistent only while
 * isShowRefreshHeader does not change between calls. The caller owns mList and must notify the
 * adapter after changing it. setHeaderState redraws only position 0, and setCustomLoadMoreView
 * rebinds everything because it changes the count.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

/**
 * The activity trailer list: one row (title and time) per trailer. While isShowRefreshHeader is
 * set, a first row tells the pull state of the list (setHeaderState: 0 normal, 1 ready,
 * 2 refreshing, 3 finished); the load-more view given by setCustomLoadMoreView is the last row.
 */
public class XRefreshAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Public and read on every count and position lookup; flipping it shifts every position by
     * one, so the whole list has to be rebound after a change.
     */
    public boolean isShowRefreshHeader = true;

    /**
     * The caller's own list, not a copy; rows reflect it only after a notify call.
     */
    private final List<CommonAtivityBean> mList;
    private final Context context;
    /**
     * One view instance shared by any footer holder; being a single view it can have only one
     * parent at a time.
     */
    private View customLoadMoreView;
    /**
     * Any value other than 1, 2 or 3 shows the default pull text.
     */
    private int headerState = 0;

    public XRefreshAdapter(List<CommonAtivityBean> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    public void setCustomLoadMoreView(View footerView) {
        this.customLoadMoreView = footerView;
        // A full refresh because setting or clearing the footer adds or removes a row.
        notifyDataSetChanged();
    }

    public void setHeaderState(int state) {
        this.headerState = state;
        // Position 0 is a trailer row when the header is off, so it is left alone then.
        if (isShowRefreshHeader) {
            notifyItemChanged(0);
        }
    }

    private int headerCount() {
        return isShowRefreshHeader ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with header on, 3 trailers and a footer view: position 0 is the header, 1 to 3
        // are items, 4 is the footer, and getItemCount returns 5.
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (position - headerCount() < mList.size()) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        return headerCount() + mList.size() + (customLoadMoreView == null ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Detaches the footer from any earlier parent first, since adding a view that already
            // has a parent throws.
            if (customLoadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customLoadMoreView.getParent()).removeView(customLoadMoreView);
            }
            customLoadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SimpleHolder(customLoadMoreView);
        }
        if (viewType == TYPE_HEADER) {
            // The header is a bare TextView; its text is filled in on each bind from headerState.
            TextView header = new TextView(context);
            header.setGravity(Gravity.CENTER);
            header.setTextColor(Color.parseColor("#999999"));
            int pad = dp(10);
            header.setPadding(0, pad, 0, pad);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SimpleHolder(header);
        }
        // A vertical row with the title above the time; ItemHolder keeps both TextViews so binding
        // needs no lookups.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(dp(15), dp(10), dp(15), dp(10));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(title);
        TextView time = new TextView(context);
        time.setTextColor(Color.parseColor("#999999"));
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        row.addView(time);
        return new ItemHolder(row, title, time);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            ((TextView) holder.itemView).setText(headerText());
        } else if (type == TYPE_ITEM) {
            // Removes the header offset: with the header on, position 1 reads mList index 0.
            CommonAtivityBean bean = mList.get(position - headerCount());
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.title.setText(bean.getTitle());
            String inputtime = bean.getInputtime();
            // Null or empty inputtime hides the time line; visibility is set in both branches
            // because a recycled holder may arrive hidden or shown.
            if (TextUtils.isEmpty(inputtime)) {
                itemHolder.time.setVisibility(View.GONE);
            } else {
                itemHolder.time.setVisibility(View.VISIBLE);
                itemHolder.time.setText(StringUtils.convertTime(inputtime));
            }
        }
    }

    /**
     * Chooses the header text from headerState; read on every header bind, so a state change shows
     * only after position 0 is rebound.
     */
    private String headerText() {
        switch (headerState) {
            case 1:
                return "松开查看更早的预告";
            case 2:
                return "正在加载...";
            case 3:
                return "加载完成";
            default:
                return "下拉查看更早的预告";
        }
    }

    private int dp(int value) {
        // Truncates toward zero: with density 1.5, dp(15) gives 22 pixels.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Holder for the header and footer, whose views need no extra references.
     */
    static class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;

        ItemHolder(View itemView, TextView title, TextView time) {
            super(itemView);
            this.title = title;
            this.time = time;
        }
    }
}
