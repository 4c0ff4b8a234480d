/*
 * Flattens a list of item groups and a parallel list of headers into one RecyclerView position
 * space, where each section adds an optional header row followed by its items. locate maps an
 * adapter position back to a section and index, and both the view-type lookup and binding use it.
 * The option object supplies view types, layouts and the code that fills rows, and can cap each
 * section's item count.
 */
package com.cynezo.app.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over sections: each section has a header (H) followed by its items (T). The
 * option decides the view types, the layouts and how rows are filled.
 */
public class HeaderRecycleAdapter<T, H> extends RecyclerView.Adapter<HeaderRecycleViewHolder> {

    private final Context mContext;
    private List<List<T>> mGroupList;
    private List<H> mHeaderList;
    private IHeaderAdapterOption<T, H> mOption;

    public HeaderRecycleAdapter(Context context, IHeaderAdapterOption<T, H> option, List<List<T>> groupList, List<H> headerList) {
        mContext = context;
        mOption = option;
        setData(groupList, headerList);
    }

    public void setData(List<List<T>> groupList, List<H> headerList) {
        // Null lists are replaced by empty ones, so an adapter built with no data reports zero
        // rows.
        mGroupList = groupList == null ? new ArrayList<List<T>>() : groupList;
        mHeaderList = headerList == null ? new ArrayList<H>() : headerList;
    }

    private int sectionCount() {
        return mGroupList.size();
    }

    private int itemCount(int section) {
        List<T> items = mGroupList.get(section);
        int count = items == null ? 0 : items.size();
        if (mOption instanceof IAdjustCountOption) {
            int adjust = ((IAdjustCountOption) mOption).getAdjustCount();
            // A negative value, or one not below the real size, leaves the count alone: with five
            // items, 3 shows three and 7 shows five.
            if (adjust >= 0 && adjust < count) {
                count = adjust;
            }
        }
        return count;
    }

    private boolean hasHeader(int section) {
        // A section gets a header row only when the header list reaches that index and the entry
        // is non-null.
        return section < mHeaderList.size() && mHeaderList.get(section) != null;
    }

    /**
     * {section, index}; index -1 is the section's header.
     */
    private int[] locate(int position) {
        // Walks the sections from the start on every call, subtracting each header and item count.
        // Example: section 0 has a header and two items, and section 1 has no header and three
        // items; position 3 drops to 2 after the header, to 0 after the two items, and lands at
        // {1, 0}.
        int p = position;
        for (int s = 0; s < sectionCount(); s++) {
            if (hasHeader(s)) {
                if (p == 0) return new int[]{s, -1};
                p--;
            }
            int n = itemCount(s);
            if (p < n) return new int[]{s, p};
            p -= n;
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < sectionCount(); s++) {
            count += (hasHeader(s) ? 1 : 0) + itemCount(s);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        boolean isHeader = place[1] == -1;
        // Uses the capped count, so the last shown item of a section counts as last even when more
        // items exist.
        boolean isLast = !isHeader && place[1] == itemCount(place[0]) - 1;
        return mOption.getItemViewType(position, place[0], place[1], isHeader, isLast);
    }

    @Override
    public HeaderRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mOption.getLayoutId(viewType), parent, false);
        // Runs once per created holder, after inflation and before any binding.
        mOption.onCreateViewEverytime(view, parent, this, viewType);
        return new HeaderRecycleViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(HeaderRecycleViewHolder holder, int position) {
        int[] place = locate(position);
        boolean isHeader = place[1] == -1;
        holder.setItemPlace(position, place[0], place[1], isHeader);
        if (isHeader) {
            mOption.setHeaderHolder(position, mHeaderList.get(place[0]), holder);
        } else {
            mOption.setViewHolder(position, place[0], place[1], mGroupList.get(place[0]).get(place[1]), holder);
        }
    }

    /**
     * Decides the rows of a HeaderRecycleAdapter.
     */
    public interface IHeaderAdapterOption<T, H> {
        int getItemViewType(int position, int section, int index, boolean isHeader, boolean isLast);

        int getHeaderViewType(int section, int position);

        int getLayoutId(int type);

        void setHeaderHolder(int position, H t, HeaderRecycleViewHolder holder);

        void setViewHolder(int position, int section, int index, T t, HeaderRecycleViewHolder holder);

        void onCreateViewEverytime(@NonNull View view, @NonNull ViewGroup parent, @NonNull HeaderRecycleAdapter adapter, int type);
    }
}
