/*
 * Keeps the item data in its own list and maps adapter positions onto it, with an optional header
 * row at position 0 and an optional footer row at the end. getItemViewType tells the two extra
 * rows apart from items. onCreateViewHolder builds both extra rows in code as a spinner beside a
 * text. onBindViewHolder fills the footer from hasMoreData and hands every other item row to the
 * subclass with the header offset taken off. The list methods change only the data, while
 * showHeader, hideHeader and the footer setters notify the RecyclerView.
 */
package com.cynezo.app.newclassrooms.refresh;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynezo.app.company.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T with an optional loading header row and a footer row that
 * shows "loading" while more data may come and "no more" once setHasMoreData(false). Subclasses
 * create and bind the item rows; positions given to them are positions in the list.
 */
public abstract class BaseLoadMoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header and footer types sit at the bottom of the int range so they stay apart from the item
     * types getItemType returns, 0 by default.
     */
    public static final int TYPE_HEADER = Integer.MIN_VALUE;
    public static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    /**
     * getList returns this same list object, so changes made through it show up in getItemCount at
     * once, like those from append or remove.
     */
    private final List<T> mList = new ArrayList<>();
    private boolean hasHeader = false;
    private boolean hasFooter = false;
    private boolean hasMoreData = false;
    private BaseAnimation mAnimation;
    /**
     * Highest data position animated so far; it only grows, so a row animates on its first bind
     * past this mark and not when scrolled back into view.
     */
    private int mLastAnimatedPosition = -1;

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    /**
     * Receives the data position, not the adapter position, since getItemViewType has already
     * taken the header off.
     */
    public int getItemType(int position) {
        return 0;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Null lists are ignored. Neither this nor append, remove or clear notifies the RecyclerView,
     * so the caller follows up with a notify call.
     */
    public void appendToList(List<T> list) {
        if (list == null) {
            return;
        }
        mList.addAll(list);
    }

    public void append(T t) {
        if (t == null) {
            return;
        }
        mList.add(t);
    }

    public void remove(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
        }
    }

    public void clear() {
        mList.clear();
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    public T getItem(int position) {
        if (position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    public void showHeader() {
        if (!hasHeader) {
            hasHeader = true;
            // The header always takes adapter position 0, so showing it inserts there and shifts
            // every item down by one.
            notifyItemInserted(0);
        }
    }

    public void hideHeader() {
        if (hasHeader) {
            hasHeader = false;
            notifyItemRemoved(0);
        }
    }

    public void setHasFooter(boolean hasFooter) {
        if (this.hasFooter != hasFooter) {
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }

    public void setHasMoreData(boolean hasMoreData) {
        if (this.hasMoreData != hasMoreData) {
            // Footer text and spinner depend on this flag, so a change needs a rebind; setting the
            // same value again does nothing.
            this.hasMoreData = hasMoreData;
            notifyDataSetChanged();
        }
    }

    public void setHasMoreDataAndFooter(boolean hasMoreData, boolean hasFooter) {
        // Notifies once when either flag changes, instead of twice through the two single setters.
        if (this.hasMoreData != hasMoreData || this.hasFooter != hasFooter) {
            this.hasMoreData = hasMoreData;
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }

    public void openLoadAnimation(BaseAnimation animation) {
        this.mAnimation = animation;
    }

    private int headerCount() {
        return hasHeader ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Data count plus one for each extra row shown: three items with header and footer give 5.
        return mList.size() + headerCount() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With header, footer and three items, position 0 is TYPE_HEADER, 4 is TYPE_FOOTER and 2
        // asks getItemType(1).
        if (hasHeader && position == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return getItemType(position - headerCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Sizes are dp scaled by density: at density 2.0 the padding is 20 px and the spinner
            // 40 px square.
            int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            int size = (int) (20 * parent.getResources().getDisplayMetrics().density);
            layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(padding, 0, 0, 0);
            layout.addView(textView);
            return viewType == TYPE_HEADER ? new HeaderViewHolder(layout, progressBar, textView) : new FooterViewHolder(layout, progressBar, textView);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header always shows the loading text with its spinner left visible, whatever
        // hasMoreData says.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).textView.setText("正在加载...");
            return;
        }
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            if (hasMoreData) {
                footer.progressBar.setVisibility(View.VISIBLE);
                footer.textView.setText("正在加载...");
            } else {
                footer.progressBar.setVisibility(View.GONE);
                footer.textView.setText("没有更多了");
            }
            return;
        }
        // Subclass positions are data positions, so the header row, when shown, is taken off
        // first.
        int dataPosition = position - headerCount();
        // The cast holds because every holder that is not a header or footer holder came from
        // onCreateItemViewHolder.
        onBindItemViewHolder((VH) holder, dataPosition);
        if (mAnimation != null && dataPosition > mLastAnimatedPosition) {
            for (Animator animator : mAnimation.getAnimators(holder.itemView)) {
                animator.start();
            }
            mLastAnimatedPosition = dataPosition;
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView textView;

        HeaderViewHolder(View itemView, ProgressBar progressBar, TextView textView) {
            super(itemView);
            this.progressBar = progressBar;
            this.textView = textView;
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView textView;

        FooterViewHolder(View itemView, ProgressBar progressBar, TextView textView) {
            super(itemView);
            this.progressBar = progressBar;
            this.textView = textView;
        }
    }
}
