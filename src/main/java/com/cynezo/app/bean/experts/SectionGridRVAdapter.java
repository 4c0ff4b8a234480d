/*
 * Flattens a list of section models into one RecyclerView grid, where each section is a full-width
 * header row followed by its child items, one cell each. getItemCount rebuilds the list of header
 * row positions. getItemViewType, the span lookup set on the GridLayoutManager and getDataPosition
 * all read that list, so they reflect the last getItemCount call. Subclasses create and bind the
 * two holder kinds, and binding passes section and child indexes rather than flat positions.
 */
package com.cynezo.app.bean.experts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionGridRVAdapter<T extends SectionGridRVModelParent> extends RecyclerView.Adapter {
    protected static final int TYPE_PARENT = 1;
    protected static final int TYPE_CHILD = TYPE_PARENT + 1;
    protected LayoutInflater inflater;
    protected List<T> parentModelsList;
    /**
     * Flat row index of each section header, in section order; entry i is the header row of
     * section i.
     */
    private List<Integer> parentPositionsList;
    protected Context context;
    protected GridLayoutManager gridLayoutManager;

    /**
     * 给父子 holder赋值
     */
    public abstract void  onBindParentHolder(RecyclerView.ViewHolder holder, int parentPosition);

    public abstract void  onBindChildHolder(RecyclerView.ViewHolder holder, int parentPosition, int childPosition);

    /**
     * 初始化父子 holder
     */
    public abstract SectionGridRVHolderParent onCreateParentHolder(ViewGroup parent, int viewType);
    public abstract SectionGridRVHolderChild onCreateChildHolder(ViewGroup parent, int viewType);

    public SectionGridRVAdapter(@NonNull Context context, @NonNull final GridLayoutManager gridLayoutManager, @NonNull List<T> parentModelsList) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.gridLayoutManager = gridLayoutManager;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows fill the whole grid row, while children take one cell each.
                return parentPositionsList.contains(position) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        this.parentModelsList = parentModelsList;
        this.parentPositionsList = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            return onCreateParentHolder(parent, viewType);
        } else if (viewType == TYPE_CHILD) {
            return onCreateChildHolder(parent, viewType);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionGridRVModelParent.DataPosition dataPosition = getDataPosition(position);
        // Chooses the binding by holder class, not by view type; any holder that is not a
        // SectionGridRVHolderParent goes to onBindChildHolder.
        if (holder instanceof SectionGridRVHolderParent) {
            onBindParentHolder(holder, dataPosition.parentPosition);
        } else {
            onBindChildHolder(holder, dataPosition.parentPosition, dataPosition.childPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return parentPositionsList.contains(position) ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        // Rebuilds the header positions on every call. For example, sections with 2, 0 and 3
        // children give headers at 0, 3 and 4 and a count of 8; a null child list counts as zero.
        parentPositionsList.clear();
        int size = parentModelsList.size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            index++;
            parentPositionsList.add(index - 1);
            List<SectionGridRVModelChild> childSizeList = parentModelsList.get(i).getChildModels();
            index += childSizeList != null ? childSizeList.size() : 0;
        }
        Log.i("xxxTag",""+index);

        return index;
    }

    /**
     * Section index of a header row, or -1 for a child row.
     */
    public int getParentDataPosition(int position){
        if(parentPositionsList.contains(position)){
            return parentPositionsList.indexOf(position);
        }else{
            return -1;
        }
    }
    public SectionGridRVModelParent.DataPosition getDataPosition(int position) {
        SectionGridRVModelParent.DataPosition dataPosition = new SectionGridRVModelParent.DataPosition(-1,-1);
        if (parentPositionsList.contains(position)) {
            dataPosition.parentPosition = parentPositionsList.indexOf(position);
            dataPosition.childPosition = -1;
        } else {
            // Keeps the last header that lies below the position. With headers [0,3,4], row 6
            // passes 0 and 3, ends on header 4 and yields section 2, child 6-4-1=1. With no
            // sections the result stays (-1,-1).
            int size = parentPositionsList.size();
            for (int i = 0; i < size; i++) {
                int j = parentPositionsList.get(i);
                if(position <= j){
                    break;
                }else{
                    dataPosition.parentPosition = i;
                    dataPosition.childPosition = position - j - 1;
                }
            }
        }

        return dataPosition;
    }
}
