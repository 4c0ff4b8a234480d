/*
 * Splits one RecyclerView into four runs of rows in a fixed order: a first header section, a
 * second header section, a third header section, then the items. Subclasses give the size of each
 * section and create and bind its holders. getItemViewType maps an adapter position to a section
 * by comparing it against running totals of the counts. onCreateViewHolder picks a factory method
 * by view type. onBindViewHolder turns the adapter position into an offset within the section
 * before calling the subclass. The four count methods must return the same values during one
 * layout pass, because types and offsets are worked out from them on every call.
 */
package com.cynezo.app.recruit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class MultipleItemAdapter
        <HeaderHolder extends RecyclerView.ViewHolder, HeaderTHolder extends RecyclerView.ViewHolder, ItemHolder extends RecyclerView.ViewHolder,
                HeaderRHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The switches below use the literal values 0, 1, 3 and 2, so these non-final fields must keep
     * those values for the types to match.
     */
    public static int TYPE_HEAD = 0;
    public static int TYPE_HEAD_TWO = 1;
    public static int TYPE_HEAD_THREE = 3;
    public static int TYPE_ITEM = 2;


    /**
     * Stored for subclasses to use; this class never calls it.
     */
    public DetalisCallBack detalisCallBack;

    public DetalisCallBack getDetalisCallBack() {
        return detalisCallBack;
    }

    public void setDetalisCallBack(DetalisCallBack detalisCallBack) {
        this.detalisCallBack = detalisCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return onCreateHeaderViewHolder(parent, viewType);
            case 1:
                return onCreateHeaderTViewHolder(parent, viewType);
            case 3:
                return onCreateHeaderRViewHolder(parent, viewType);
            // View type 2, and any other value not listed, gets an item holder.
            default:
                return onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The counts are read again on each bind, so they must agree with those used when
        // getItemViewType placed this position.
        int headViewCount = getHeadViewCount();
        int headTViewCount = getHeadTViewCount();
        switch (getItemViewType(position)) {
            case 0:
                // The first section starts at position 0, so the adapter position is already the
                // offset within the section.
                onBindHeaderViewHolder((HeaderHolder) holder, position);
                break;
            case 1:
                // Shifted by the first section's size: with 2 head rows, adapter position 3 binds
                // as second-section row 1.
                onBindHeaderTViewHolder((HeaderTHolder) holder, position - headViewCount);
                break;
            case 2:
                // Item positions are shifted by all three earlier counts. With 1 head row, 2
                // second-section rows and no third-section rows, adapter position 3 binds as item 0.
                onBindItemHolderViewHolder((ItemHolder) holder, position - headTViewCount - headViewCount - getHeadRViewCount());
                break;
            // Rows of the third section (type 3) reach this branch, which calls no bind method.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With counts 1, 2, 1 and 5 items, the list has 9 rows.
        return getItemViewCount() + getHeadTViewCount() + getHeadViewCount() + getHeadRViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headViewCount = getHeadViewCount();
        int headTViewCount = getHeadTViewCount();
        int headRViewCount = getHeadRViewCount();
        // With counts 1, 2 and 1, position 0 is TYPE_HEAD, 1–2 are TYPE_HEAD_TWO, 3 is
        // TYPE_HEAD_THREE and 4 onward are TYPE_ITEM. An empty section is skipped because its
        // range is empty.
        if (position < headViewCount) {
            return TYPE_HEAD;
        } else if (position < headViewCount + headTViewCount) {
            return TYPE_HEAD_TWO;
        } else if (position < headViewCount + headTViewCount + headRViewCount) {
            return TYPE_HEAD_THREE;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 得到头部view数量
     */
    public abstract int getHeadViewCount();

    /**
     * 得到头部热门view数量
     */
    public abstract int getHeadTViewCount();

    /**
     * 得到头部职位view数量
     */
    public abstract int getHeadRViewCount();

    /**
     * 得到itemview数量
     */
    public abstract int getItemViewCount();

    /**
     * 创建第一个Header
     */
    public abstract HeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    /**
     * 创建第二个Header
     */
    public abstract HeaderTHolder onCreateHeaderTViewHolder(ViewGroup parent, int viewType);

    /**
     * 创建第三个Header
     */
    public abstract HeaderRHolder onCreateHeaderRViewHolder(ViewGroup parent, int viewType);

    /**
     * 创建item
     */
    public abstract ItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 第一个Headerview
     */
    public abstract void onBindHeaderViewHolder(HeaderHolder holder, int position);

    /**
     * 第二个Headerview
     */
    public abstract void onBindHeaderTViewHolder(HeaderTHolder holder, int position);

    /**
     * 更新item数据
     */
    public abstract void onBindItemHolderViewHolder(ItemHolder holder, int position);

    /**
     * Takes a key and a position as ints; what they mean is up to the subclass and whoever
     * implements this.
     */
    public interface DetalisCallBack {
        void getDetalisData(int key, int position);
    }
}
